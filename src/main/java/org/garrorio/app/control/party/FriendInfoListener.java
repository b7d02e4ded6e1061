/*
 * Handles the profile response for tab 0. It stops the spinner and shows the server message on
 * failure. On success it replaces the fragment's user with the fetched one, syncing a changed
 * friend photo into local storage and broadcasting it first.
 */
package org.garrorio.app.control.party;

import android.view.View;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

class FriendInfoListener implements ResponseListener {

    final FriendInfoFragment fragment;

    FriendInfoListener(FriendInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseInfo response) {

        fragment.refreshLayout.setRefreshing(false);

        if (200 != response.getCode()) {
            Dialogs.showToast(fragment.getActivity(), response.getMessage());
        } else {
            fragment.fetchedUser = fragment.gson.fromJson(response.getData(), UserInfo.class);
            // Calls equals on the old user's photo URL, so that URL must be non-null. The stored
            // photo is updated only for a friend whose URL changed.
            if (UserInfo.RELATION_FRIEND == fragment.fetchedUser.getRelation() &&
                    !fragment.user.getPhotoUrl().equals(fragment.fetchedUser.getPhotoUrl())) {
                fragment.user.setPhotoUrl(fragment.fetchedUser.getPhotoUrl());
                UserDao.updateFriendPhoto(fragment.user);
                Broadcaster.sendUser(fragment.user);
            }
            // The swap comes after the photo sync, which updates the old user object.
            fragment.user = fragment.fetchedUser;
            // Visibility is recomputed because the relation may have changed since the arguments
            // were written.
            fragment.deleteLayout.setVisibility(UserInfo.RELATION_FRIEND == fragment.user.getRelation() ? View.VISIBLE : View.GONE);
            fragment.adapter.setUserInfo(fragment.user);
        }
    }
}
