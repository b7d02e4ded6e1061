/*
 * Stand-in for the Hyphenate chat SDK's group.
 */
package com.hyphenate.chat;

public class EMGroup {

    private String groupName;

    public String getGroupName() {
        return groupName;
    }
}
