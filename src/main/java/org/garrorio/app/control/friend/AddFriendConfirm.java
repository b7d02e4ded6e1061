/*
 * Confirm-dialog callback that starts load id 3 (accept) on ChatRequestFragment and ignores the
 * selected index.
 */
package org.garrorio.app.control.friend;

import org.garrorio.app.model.dialog.IndexCallback;

class AddFriendConfirm implements IndexCallback
{
    final ChatRequestFragment fragment;
    
    AddFriendConfirm(ChatRequestFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onIndexSelected(int index)
    {
        this.fragment.loadDataWithError(ChatRequestFragment.LOAD_ACCEPT, "正在添加好友");
    }
}
