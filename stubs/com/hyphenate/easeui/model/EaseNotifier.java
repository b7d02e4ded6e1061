/*
 * Stand-in for the EaseUI kit's notifier, which stands in for the sound, the vibration and the
 * new message notification: it counts what it was told of since the last reset.
 */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

public class EaseNotifier {

    private int newMessages;
    private int tones;

    public void reset() {
        newMessages = 0;
        tones = 0;
    }

    /** A message for the open chat: the phone would only ring and vibrate. */
    public void viberateAndPlayTone(EMMessage message) {
        tones++;
    }

    /** A message for another chat: the phone would also show a notification. */
    public void onNewMsg(EMMessage message) {
        newMessages++;
        tones++;
    }
}
