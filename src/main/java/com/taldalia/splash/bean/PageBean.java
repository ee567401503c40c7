package com.taldalia.splash.bean;

/**
 * One sub page of a game tab (GameTabsConfig.son_page). Nothing reads its fields yet.
 */
public class PageBean {
}
