/*
 * Holds the shown ad's network, slot code id and price as public strings, readable directly or
 * through getters. ecpm stays text and is not parsed here.
 */
package com.taldalia.ad.bean;

/** The ad that was shown: its network (ad_source), slot code id (ad_code) and price (ecpm). */
public class AdConfig {
    public String ad_source;
    public String ad_code;
    public String ecpm;

    public String getAd_source() {
        return ad_source;
    }

    public String getAd_code() {
        return ad_code;
    }

    public String getEcpm() {
        return ecpm;
    }
}
