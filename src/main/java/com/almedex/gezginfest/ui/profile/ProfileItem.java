package com.almedex.gezginfest.ui.profile;

/**
 * One row of the profile action list; the id tells ProfileFragment what a tap on it does.
 */
public class ProfileItem {
    public String itemTitle;
    public boolean isLogout;
    public int id;

    public ProfileItem(String itemTitle, int id) {
        this(itemTitle, false, id);
    }

    public ProfileItem(String itemTitle, boolean isLogout, int id) {
        this.itemTitle = itemTitle;
        this.isLogout = isLogout;
        this.id = id;
    }
}
