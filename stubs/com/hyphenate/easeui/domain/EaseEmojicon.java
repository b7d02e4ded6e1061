/*
 * Stand-in for the EaseUI kit's expression: its picture, its name and the code a message carries.
 */
package com.hyphenate.easeui.domain;

public class EaseEmojicon {

    private final int icon;
    private final String name;
    private final String identityCode;

    public EaseEmojicon(int icon, String name, String identityCode) {
        this.icon = icon;
        this.name = name;
        this.identityCode = identityCode;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getIdentityCode() {
        return identityCode;
    }
}
