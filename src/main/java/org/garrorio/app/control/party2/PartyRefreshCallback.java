/*
 * Handles a refresh party response by replacing the list fragment's items with the returned page.
 * It uses the fragment's Gson instance, page counter, list, adapter, refresh layout and empty
 * view. The swipe direction is set by whether more pages remain. A failure shows the server
 * message in the empty view only when no items are loaded.
 */
package org.garrorio.app.control.party2;

import android.view.View;

import java.util.ArrayList;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonParty;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;

class PartyRefreshCallback implements ResponseListener {
    final PartyListFragment2 owner;

    PartyRefreshCallback(PartyListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(BaseInfo result) {
        owner.refreshLayout.setRefreshing(false);
        // The empty view is hidden first on every response, so after a success it stays hidden
        // even if the page has no parties.
        owner.emptyView.setVisibility(View.GONE);
        if (200 == result.getCode()) {
            owner.partyPage = owner.gson.fromJson(result.getData(), GsonParty.class);
            // Starting from page 1 with 3 total pages, the counter becomes 2, so the next bottom
            // swipe asks for page 2.
            if (owner.currentPage < owner.partyPage.getTotal_page()) {
                owner.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                owner.currentPage++;
            } else {
                owner.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
            }
            // A null list in the response leaves the fragment with a new empty list instead of
            // null.
            owner.parties = new ArrayList<>();
            if (owner.partyPage.getList() != null) {
                for (int i = 0; i < owner.partyPage.getList().size(); i++) {
                    owner.parties.add(owner.partyPage.getList().get(i));
                }
            }
            owner.adapter.setPartyList(owner.parties);
        } else {
            // When items are already shown, a failed refresh leaves them in place and shows no
            // message.
            if (owner.parties == null
                    || owner.parties.size() == 0) {
                owner.emptyText.setText(result.getMessage());
                owner.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
