/*
 * Handles a paged party response by adding the returned page to the end of the list fragment's
 * current items instead of replacing them. It uses the fragment's Gson instance, page counter,
 * party list, adapter and refresh layout. On any code other than 200 it only shows the server
 * message as a toast and leaves the list unchanged.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonParty;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;

class PartyAppendCallback implements ResponseListener {
    final PartyListFragment owner;

    PartyAppendCallback(PartyListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(BaseInfo result) {
        owner.refreshLayout.setRefreshing(false);
        if (200 == result.getCode()) {
            owner.gsonParty = owner.gson.fromJson(result.getData(), GsonParty.class);
            // The page counter moves ahead only while pages remain. At page 2 of 3 it becomes 3
            // and both swipe directions stay on. At page 3 of 3 only top refresh is left.
            if (owner.page < owner.gsonParty.getTotal_page()) {
                owner.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                owner.page++;
            } else {
                owner.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
            }
            if (owner.gsonParty.getList() != null) {
                for (int i = 0; i < owner.gsonParty.getList().size(); i++) {
                    owner.parties.add(owner.gsonParty.getList().get(i));
                }
            }
            owner.adapter.setParties(owner.parties);
        } else {
            Dialogs.showToast(owner.getActivity(), result.getMessage());
        }
    }
}
