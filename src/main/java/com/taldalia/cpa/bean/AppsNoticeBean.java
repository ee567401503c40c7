/*
 * Holds the notice title and an optional highlighted app, whose name the new-apps screen appends
 * to the title.
 */
package com.taldalia.cpa.bean;

/**
 * The notice line of the new-apps list, with the one app it highlights.
 */
public class AppsNoticeBean {
    public String title;
    public NoticeAppBean app;

    public static class NoticeAppBean {
        public String name;
    }
}
