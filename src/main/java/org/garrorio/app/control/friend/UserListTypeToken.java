/*
 * Carries the generic type List of UserInfo, so Gson can parse a JSON array into user objects.
 */
package org.garrorio.app.control.friend;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.garrorio.app.bean.UserInfo;

/**
 * Type token for parsing user list JSON.
 */
class UserListTypeToken extends TypeToken<List<UserInfo>> {

    final SearchResultCallback parent;

    UserListTypeToken(final SearchResultCallback parent) {
        this.parent = parent;
    }

}
