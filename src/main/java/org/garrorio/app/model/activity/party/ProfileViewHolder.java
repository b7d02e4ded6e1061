/*
 * Holds the views of the profile header row at position 0, found once per inflated item. The edit
 * button is held as a TextView, so the adapter sets only its text and click listener.
 */
package org.garrorio.app.model.activity.party;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.garrorio.app.R;

class ProfileViewHolder extends RecyclerView.ViewHolder {
    final PartyAdapter adapter;

    ImageView avatar;
    ImageView companyLogo;
    TextView name;
    TextView company;
    TextView editButton;

    public ProfileViewHolder(PartyAdapter adapter, View item) {
        super(item);
        this.adapter = adapter;
        avatar = (ImageView) item.findViewById(R.id.img_profile_avatar);
        companyLogo = (ImageView) item.findViewById(R.id.img_company_logo);
        name = (TextView) item.findViewById(R.id.txt_profile_name);
        company = (TextView) item.findViewById(R.id.txt_profile_company);
        editButton = (TextView) item.findViewById(R.id.btn_edit_profile);
    }
}
