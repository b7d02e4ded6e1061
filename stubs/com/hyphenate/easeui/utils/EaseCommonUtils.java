/*
 * Stand-in for the EaseUI kit's helpers that the app calls.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.os.Environment;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

public class EaseCommonUtils {

    public static final String EXPRESSION_ID = "em_expression_id";

    /** A big expression goes as a text message with its name, marked with its code. */
    public static EMMessage createExpressionMessage(String toChatUsername, String expressionName, String identityCode) {
        EMMessage message = EMMessage.createTxtSendMessage("[" + expressionName + "]", toChatUsername);
        message.setAttribute(EXPRESSION_ID, identityCode);
        return message;
    }

    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 1 is a chat with one user, anything else a group chat. */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        return chatType == 1 ? EMConversation.EMConversationType.Chat : EMConversation.EMConversationType.GroupChat;
    }

    /** The text that a conversation list shows for a message. */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音] " + message.getLength() + "\"";
            case LOCATION:
                return "[位置] " + message.getAddress();
            default:
                return message.getText();
        }
    }
}
