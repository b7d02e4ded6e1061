package org.garrorio.app.control.friend;

import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.dialog.IndexCallback;

/**
 * Starts sending a friend request after the user confirms, from the new friends screen
 * (VerifyMessageCallback) or from the add friend screen (VerifyInputCallback).
 */
class SendRequestConfirm implements IndexCallback
{
    final BaseFragment fragment;
    
    SendRequestConfirm(VerifyMessageCallback parent)
    {
        this.fragment = parent.fragment;
    }

    SendRequestConfirm(VerifyInputCallback parent)
    {
        this.fragment = parent.fragment;
    }

    @Override
    public void onIndexSelected(int index)
    {
        // 3 is the shared LOAD_APPLY/LOAD_ACCEPT id; in AddFriendFragment, type 3 sends a
        // request only while the selected user's relation is 0, otherwise it accepts. The
        // selected index is ignored.
        this.fragment.loadDataWithError(3, "正在发送好友请求");
    }
}
