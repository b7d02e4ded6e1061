/*
 * Appends a further page of parties to a FriendInfoFragment after a server reply. The spinner
 * stops in every case, and a reply is ignored while tabType is 0. A 200 reply parses the page into
 * gsonParty, updates page and the pull direction, then extends parties. Any other code is shown as
 * a toast.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonParty;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;

class FriendLoadMoreCallbackAlt implements ResponseListener {

    final FriendInfoFragment fragment;
    FriendLoadMoreCallbackAlt(FriendInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseInfo info) {
        fragment.refreshLayout.setRefreshing(false);
        // tabType 0 means the reply no longer applies, so parties and page are left as they are.
        if(0==fragment.tabType) return;
        if (200 == info.getCode()) {
            fragment.gsonParty = fragment.gson.fromJson(info.getData(), GsonParty.class);
            // Once page reaches total_page, bottom pulls are switched off. For example, page 3 of
            // 3 yields TOP and page stays 3.
            if (fragment.page < fragment.gsonParty.getTotal_page()) {
                fragment.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                fragment.page++;
            } else {
                fragment.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
            }
            // Items are added to the existing parties, so this path relies on a first page having
            // created that list.
            if (fragment.gsonParty.getList()!=null) {
                for (int i = 0; i < fragment.gsonParty.getList().size(); i++) {
                    fragment.parties.add(fragment.gsonParty.getList().get(i));
                }
            }
            fragment.adapter.setPartyList(fragment.parties);
        } else {
            Dialogs.showToast(fragment.getActivity(), info.getMessage());
        }
    }
}
