/*
 * Gson TypeToken that captures List<ChatInfo> for parsing the passed-in request list; it holds the
 * fragment that creates it.
 */
package org.garrorio.app.control.friend;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.garrorio.app.bean.ChatInfo;

/**
 * 好友申请model数据解析
 */
class ChatManageTypeToken extends TypeToken<List<ChatInfo>>
{
    final ChatManageFragment callback;

    ChatManageTypeToken(ChatManageFragment callback)
    {
        this.callback = callback;
    }
}
