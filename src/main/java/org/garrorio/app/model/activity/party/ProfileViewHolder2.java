/*
 * Holds the profile row's views: photo, company logo, name, company and the action button. The
 * adapter labels the action button by relation, wires it to the callback, and hides or shows the
 * logo on each bind.
 */
package org.garrorio.app.model.activity.party;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.garrorio.app.R;

class ProfileViewHolder2 extends RecyclerView.ViewHolder {
    final PartyListAdapter adapter;

    ImageView photoView;
    ImageView companyLogoView;
    TextView nameView;
    TextView companyView;
    TextView actionView;

    public ProfileViewHolder2(PartyListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        photoView = (ImageView) view.findViewById(R.id.head_view);
        companyLogoView = (ImageView) view.findViewById(R.id.company_logo);
        nameView = (TextView) view.findViewById(R.id.name_view);
        companyView = (TextView) view.findViewById(R.id.company_view);
        actionView = (TextView) view.findViewById(R.id.action_view);
    }
}
