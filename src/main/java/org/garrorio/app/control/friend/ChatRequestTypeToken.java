/*
 * Gson TypeToken that captures List<ChatInfo> for parsing the request list reply; it stores the
 * callback that creates it.
 */
package org.garrorio.app.control.friend;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.garrorio.app.bean.ChatInfo;

/**
 * 申请加好友model数据解析
 */
class ChatRequestTypeToken extends TypeToken<List<ChatInfo>>
{
    final ChatRequestListCallback callback;

    ChatRequestTypeToken(ChatRequestListCallback callback)
    {
        this.callback = callback;
    }
}
