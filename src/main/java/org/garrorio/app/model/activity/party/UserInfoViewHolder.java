/*
 * Holds the text views of the user-info row that appears at position 2 on tab 0, found once per
 * inflated item for onBindViewHolder to fill from UserInfo. The company address is read from the
 * txt_party_area id, the same id the party row uses for its area.
 */
package org.garrorio.app.model.activity.party;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.garrorio.app.R;

class UserInfoViewHolder extends RecyclerView.ViewHolder {
    final PartyAdapter adapter;

    TextView name;
    TextView sex;
    TextView age;
    TextView hometown;
    TextView company;
    TextView duty;
    TextView companyAddress;

    
    public UserInfoViewHolder(PartyAdapter adapter, View item) {
        super(item);
        this.adapter = adapter;
        name = (TextView) item.findViewById(R.id.txt_profile_name);
        sex = (TextView) item.findViewById(R.id.txt_profile_sex);
        age = (TextView) item.findViewById(R.id.txt_profile_age);
        hometown = (TextView) item.findViewById(R.id.txt_profile_hometown);
        company = (TextView) item.findViewById(R.id.txt_profile_company);
        duty = (TextView) item.findViewById(R.id.txt_profile_duty);
        companyAddress = (TextView) item.findViewById(R.id.txt_party_area);
    }
}
