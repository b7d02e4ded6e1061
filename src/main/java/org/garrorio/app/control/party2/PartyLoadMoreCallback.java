/*
 * Handles a load-more party response by appending the returned page to the list fragment's current
 * items. It uses the fragment's Gson instance, page counter, list, adapter and refresh layout. A
 * response code other than 200 only shows the server message as a toast, and the list and page
 * counter stay as they were.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonParty;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;

class PartyLoadMoreCallback implements ResponseListener {
    final PartyListFragment2 owner;

    PartyLoadMoreCallback(PartyListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(BaseInfo result) {
        owner.refreshLayout.setRefreshing(false);
        if (200 == result.getCode()) {
            owner.partyPage = owner.gson.fromJson(result.getData(), GsonParty.class);
            // Example: at page 2 with 4 total pages, the counter becomes 3 and bottom swipes stay
            // on. At page 4 of 4 the counter stays the same and only top refresh remains.
            if (owner.currentPage < owner.partyPage.getTotal_page()) {
                owner.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                owner.currentPage++;
            } else {
                owner.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
            }
            if (owner.partyPage.getList() != null) {
                for (int i = 0; i < owner.partyPage.getList().size(); i++) {
                    owner.parties.add(owner.partyPage.getList().get(i));
                }
            }
            // The adapter gets the same list object again after the new items are added to it.
            owner.adapter.setPartyList(owner.parties);
        } else {
            Dialogs.showToast(owner.getActivity(), result.getMessage());
        }
    }
}
