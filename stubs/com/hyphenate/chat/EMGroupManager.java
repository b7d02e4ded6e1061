/*
 * Stand-in for the Hyphenate chat SDK's group manager. The app makes no groups, so none is known.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMGroupManager {

    private final Map<String, EMGroup> groups = new HashMap<>();

    public EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }
}
