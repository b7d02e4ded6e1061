/*
 * Receives a PartyListFragment's first-page reply and stores the parsed data, the next page index
 * and the new list in the fragment. On success the pull direction follows the page total, the list
 * is rebuilt from the reply's items and the adapter is updated. On failure the empty view shows
 * the server message only if the fragment has nothing listed.
 */
package org.garrorio.app.control.party;

import android.view.View;

import java.util.ArrayList;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonParty;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;

class PartyFirstPageCallbackAlt implements ResponseListener{

    final PartyListFragment partyFragment;
    PartyFirstPageCallbackAlt(PartyListFragment partyFragment) {
        this.partyFragment = partyFragment;
    }

    @Override
    public void onResponse(BaseInfo info) {
        partyFragment.refreshLayout.setRefreshing(false);
        if(200 == info.getCode()){
            partyFragment.partyData = partyFragment.gson.fromJson(info.getData(), GsonParty.class);
            // Paging continues only while more pages remain. With pageIndex 2 and a total of 2,
            // the layout allows only TOP and pageIndex stays 2.
            if(partyFragment.pageIndex < partyFragment.partyData.getTotal_page()){
                partyFragment.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                partyFragment.pageIndex ++;
            }else{
                partyFragment.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
            }
            // A new list drops everything loaded before, so the result always reflects just this
            // first page.
            partyFragment.parties = new ArrayList<PartyInfo>();
            if(partyFragment.partyData.getList()!=null){
                for(int i = 0; i< partyFragment.partyData.getList().size(); i++){
                    partyFragment.parties.add(partyFragment.partyData.getList().get(i));
                }
            }
            partyFragment.adapter.setParties(partyFragment.parties);
        }else{
            // When parties is null or empty, the error text fills the empty view. Otherwise the
            // current rows remain.
            if(partyFragment.parties==null || partyFragment.parties.size()==0) {
                partyFragment.emptyText.setText(info.getMessage());
                partyFragment.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
