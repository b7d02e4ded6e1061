/*
 * Handles the reply for a following page of a PartyListFragment list. The spinner is stopped
 * first, and a reply arriving while listType is 0 is otherwise ignored. On code 200 the new items
 * are appended to parties, pageIndex and the pull direction are updated, and the adapter is
 * refreshed. On failure only a toast with the server message appears and the list stays as it was.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonParty;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;

class PartyNextPageCallback implements ResponseListener {

    final PartyListFragment partyFragment;
    PartyNextPageCallback(PartyListFragment partyFragment){
        this.partyFragment = partyFragment;
    }

    @Override
    public void onResponse(BaseInfo info) {
        partyFragment.refreshLayout.setRefreshing(false);
        // After setListType(0) a late reply must not touch parties or pageIndex, so only the
        // spinner is stopped.
        if(0 == partyFragment.listType) return;
        if(200 == info.getCode()){
            partyFragment.partyData = partyFragment.gson.fromJson(info.getData(), GsonParty.class);
            // With pageIndex 2 of 4, pulls stay BOTH and pageIndex becomes 3. At 4 of 4, only TOP
            // refresh is left.
            if(partyFragment.pageIndex < partyFragment.partyData.getTotal_page()){
                partyFragment.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                partyFragment.pageIndex ++;
            }else{
                partyFragment.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
            }
            // Items are appended, so parties must already hold the first page. A null list adds
            // nothing but still refreshes the adapter.
            if(partyFragment.partyData.getList()!=null){
                for(int i = 0; i< partyFragment.partyData.getList().size(); i++){
                    partyFragment.parties.add(partyFragment.partyData.getList().get(i));
                }
            }
            partyFragment.adapter.setParties(partyFragment.parties);

        }else{
            Dialogs.showToast(partyFragment.getActivity(),info.getMessage());
        }
    }
}
