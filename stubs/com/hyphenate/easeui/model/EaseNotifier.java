/*
 * Stand-in for the EaseUI kit's notifier, which stands in for sound, vibration and the new
 * message notification: it counts the new messages that it was told of since the last reset.
 */
package com.hyphenate.easeui.model;

public class EaseNotifier {

    private int notifyCount;

    public void reset() {
        notifyCount = 0;
    }
}
