/*
 * Holds the views of the detail card shown at row 2 under tab 0: name, gender, age, hometown,
 * company, duty and company address. The adapter fills them only when the user has a non-empty
 * name.
 */
package org.garrorio.app.model.activity.party;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.garrorio.app.R;

class UserInfoViewHolder2 extends RecyclerView.ViewHolder {
    final PartyListAdapter adapter;

    TextView nameView;
    TextView genderView;
    TextView ageView;
    TextView hometownView;
    TextView companyView;
    TextView dutyView;
    TextView companyAddressView;

    public UserInfoViewHolder2(PartyListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Each lookup searches only this card's view, so ids shared with other row layouts do not
        // clash.
        nameView = (TextView) view.findViewById(R.id.name_view);
        genderView = (TextView) view.findViewById(R.id.gender_view);
        ageView = (TextView) view.findViewById(R.id.age_view);
        hometownView = (TextView) view.findViewById(R.id.from_view);
        companyView = (TextView) view.findViewById(R.id.company_view);
        dutyView = (TextView) view.findViewById(R.id.duty_view);
        companyAddressView = (TextView) view.findViewById(R.id.address_view);
    }
}
