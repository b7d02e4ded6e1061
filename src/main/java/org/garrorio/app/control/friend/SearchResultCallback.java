/*
 * Applies the search reply to AddFriendFragment. On code 200 it parses the data into a user list
 * with Gson and gives it to the adapter. Otherwise it shows the server message in the empty view,
 * but only if no results are listed.
 */
package org.garrorio.app.control.friend;

import android.view.View;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

/**
 * Callback for user search response.
 */
class SearchResultCallback implements ResponseListener {

    final AddFriendFragment fragment;

    SearchResultCallback(final AddFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseInfo baseInfo) {
        Dialogs.dismissDialog();
        // Hidden on every reply before deciding whether to show it again.
        fragment.emptyLayout.setVisibility(View.GONE);
        if (200 != baseInfo.getCode()) {
            if (fragment.users == null || fragment.users.size() == 0) {
                fragment.emptyText.setText(baseInfo.getMessage());
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.users = fragment.gson.fromJson(baseInfo.getData(), new UserListTypeToken(this).getType());
            fragment.userAdapter.setUsers(fragment.users);
        }
    }

}
