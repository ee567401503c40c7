/*
 * Ad slot description with chained setters, each returning this so a config can be built in one
 * expression. Ordering is by priority, highest first, so sorting a list of configs puts the slot
 * to try first at the front.
 */
package com.cmcm.cmgame.adnew.data;

/** One ad slot to try: its source (platform), type, id, page and priority. */
public class AdConfig implements Comparable<AdConfig> {

    private String adSource;
    private String adType;
    private String adId;
    private String pageType;
    private int exposedActon;
    private int priority;

    public String getAdSource() {
        return adSource;
    }

    public AdConfig setAdSource(String adSource) {
        this.adSource = adSource;
        return this;
    }

    public String getAdType() {
        return adType;
    }

    public AdConfig setAdType(String adType) {
        this.adType = adType;
        return this;
    }

    public String getAdId() {
        return adId;
    }

    public AdConfig setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public String getPageType() {
        return pageType;
    }

    public AdConfig setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    public int getExposedActon() {
        return exposedActon;
    }

    public AdConfig setExposedActon(int exposedActon) {
        this.exposedActon = exposedActon;
        return this;
    }

    public AdConfig setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /** Higher priority first. */
    @Override
    public int compareTo(AdConfig o) {
        // Example: this priority 5 against o priority 3 gives Integer.compare(3, 5) < 0, so 5
        // sorts first; Integer.compare avoids the overflow that subtraction could hit.
        return Integer.compare(o.priority, priority);
    }
}
