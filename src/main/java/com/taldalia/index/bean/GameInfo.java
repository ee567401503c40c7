/*
 * A data holder for one promoted entry, whose only field is its name.
 */
package com.taldalia.index.bean;

/**
 * One promoted app or game of the new-apps list (NewAppsIntroBean.list).
 */
public class GameInfo {
    public String name;
}
