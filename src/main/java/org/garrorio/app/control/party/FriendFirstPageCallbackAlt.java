/*
 * Handles a first-page reply for a FriendInfoFragment's party list by updating the fragment's
 * gsonParty, page and parties fields directly. A 200 reply sets the pull direction from the page
 * total, replaces the list with the reply's items and refreshes the adapter. A failed reply
 * reaches the empty view only when the fragment has no items to show.
 */
package org.garrorio.app.control.party;

import android.view.View;

import java.util.ArrayList;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonParty;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;

class FriendFirstPageCallbackAlt implements ResponseListener{

    final FriendInfoFragment fragment;
    FriendFirstPageCallbackAlt(FriendInfoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseInfo info) {
        fragment.refreshLayout.setRefreshing(false);
        if(200 == info.getCode()){
            fragment.gsonParty = fragment.gson.fromJson(info.getData(), GsonParty.class);
            // With page 2 and a total of 2, only TOP remains and page stays 2. With page 1 and a
            // total of 2, BOTH is allowed and page becomes 2.
            if(fragment.page < fragment.gsonParty.getTotal_page()){
                fragment.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                fragment.page ++;
            }else{
                fragment.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
            }
            // The list is rebuilt from scratch, so earlier pages are dropped on every first-page
            // reply. A missing list yields an empty one.
            fragment.parties = new ArrayList<PartyInfo>();
            if(fragment.gsonParty.getList()!=null){
                for(int i=0; i<fragment.gsonParty.getList().size(); i++){
                    fragment.parties.add(fragment.gsonParty.getList().get(i));
                }
            }
            fragment.adapter.setPartyList(fragment.parties);
        }else{
            // An existing list hides a failure. Only an empty or null list shows the message.
            if(fragment.parties==null || fragment.parties.size()==0) {
                fragment.emptyText.setText(info.getMessage());
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
