package org.garrorio.app.control.friend;

import org.garrorio.app.model.dialog.IndexCallback;

/**
 * Starts sending a friend request after the user confirms.
 */
class SendRequestConfirm implements IndexCallback
{
    final VerifyMessageCallback  parent;
    
    SendRequestConfirm(VerifyMessageCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void onIndexSelected(int index)
    {
        // 3 is the shared LOAD_UPDATEINFO/LOAD_ACCEPT id. The selected index is ignored.
        this.parent.fragment.loadDataWithError(3, "正在发送好友请求");
    }
}
