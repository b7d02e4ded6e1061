/*
 * Handles a party-list response by replacing the list fragment's items with the returned page and,
 * on success, saving the refresh time in the preferences store. It uses the fragment's page
 * counter, list, adapter and views, and it sets the swipe direction by whether more pages remain.
 * A failed response shows the server message in the empty view only when the fragment has no
 * items, so parties that were already loaded stay on screen.
 */
package org.garrorio.app.control.party2;

import android.view.View;

import java.util.ArrayList;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonParty;
import org.garrorio.app.model.data.settings.PrefsStore;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;

class PartyCacheRefreshCallback implements ResponseListener {
    final PartyListFragment owner;

    PartyCacheRefreshCallback(PartyListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(BaseInfo result) {
        owner.refreshLayout.setRefreshing(false);
        // The empty view is hidden on every response. Only the failure branch below can show it
        // again.
        owner.emptyLayout.setVisibility(View.GONE);
        if (200 == result.getCode()) {
            owner.gsonParty = owner.gson.fromJson(result.getData(), GsonParty.class);
            if (owner.page < owner.gsonParty.getTotal_page()) {
                owner.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                owner.page++;
            } else {
                owner.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
            }
            // A new list is assigned instead of clearing the old one, so the fragment's list field
            // now refers to this new object.
            owner.parties = new ArrayList<>();
            if (owner.gsonParty.getList() != null) {
                for (int i = 0; i < owner.gsonParty.getList().size(); i++) {
                    owner.parties.add(owner.gsonParty.getList().get(i));
                }
            }
            owner.adapter.setParties(owner.parties);
            // remember when the party list was last refreshed
            PrefsStore.getInstance().putString("partytime", String.valueOf(System.currentTimeMillis()));
        } else {
            // A null or empty list means there is nothing else to show, so the server message
            // takes its place.
            if (owner.parties == null
                    || owner.parties.size() == 0) {
                owner.emptyText.setText(result.getMessage());
                owner.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
