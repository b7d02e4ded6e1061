/*
 * Receives the verify text typed for a stranger and stores it in the fragment for load id 3. It
 * then asks the user to confirm before SendRequestConfirm starts the send.
 */
package org.garrorio.app.control.friend;

import org.garrorio.app.model.dialog.TextCallback;
import org.garrorio.app.model.dialog.Dialogs;

class VerifyMessageCallback implements TextCallback
{
    final ChatRequestFragment fragment;
    
    VerifyMessageCallback(ChatRequestFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onTextSubmitted(String text)
    {
        this.fragment.verifyMessage = text;
        Dialogs.showConfirmDialog(this.fragment.getActivity(), "验证信息: " 
            + this.fragment.verifyMessage + "\n是否确认发送好友请求?", new SendRequestConfirm(this));
    }
}
