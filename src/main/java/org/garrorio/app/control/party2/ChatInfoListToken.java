/*
 * Gson type token that captures List<ChatInfo>, so MemberListCallback can parse the member array
 * with its generic element type.
 */
package org.garrorio.app.control.party2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.garrorio.app.bean.ChatInfo;

class ChatInfoListToken extends TypeToken<List<ChatInfo>> {

	final MemberListCallback callback;

	ChatInfoListToken(MemberListCallback callback) {
		this.callback = callback;
	}
}
