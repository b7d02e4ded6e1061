/*
 * Receives a finished recording from the voice recorder widget and hands its file path and length
 * to ChatFragment.sendVoiceMessage.
 */
package org.garrorio.app.control.chat;

import com.hyphenate.easeui.widget.EaseVoiceRecorderView.EaseVoiceRecorderCallback;

class VoiceRecordCallback implements EaseVoiceRecorderCallback {

    final ChatFragment chatFragment;

    VoiceRecordCallback(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
        chatFragment.sendVoiceMessage(voiceFilePath, voiceTimeLength);
    }

}
