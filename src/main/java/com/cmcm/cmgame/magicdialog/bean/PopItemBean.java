/*
 * Holds one pop-up item's fields behind getters only, so the values come from whatever fills the
 * snake_case fields by name. The class applies no rule to them: frequency, interval, new_user_days
 * and the time window are returned exactly as stored.
 */
package com.cmcm.cmgame.magicdialog.bean;

/** One pop-up dialog item from the game platform. Times are epoch seconds, the interval in seconds. */
public class PopItemBean {
    private String popups_id;
    private String picture_url;
    private int click_type;
    private String on_click;
    private boolean clicked;
    private int frequency;
    private long interval;
    private int new_user_days;
    private long start_time;
    private long end_time;

    public String getPopups_id() {
        return popups_id;
    }

    public String getPicture_url() {
        return picture_url;
    }

    /** 1 opens on_click as a web page, 2 runs it as an SDK action. */
    public int getClick_type() {
        return click_type;
    }

    public String getOn_click() {
        return on_click;
    }

    /** True when the item stops showing once it was clicked. */
    public boolean isClicked() {
        return clicked;
    }

    public int getFrequency() {
        return frequency;
    }

    /**
     * The value is in seconds, so 3600 means one hour. Multiply it by 1000 (3 600 000) before
     * comparing it with a millisecond clock.
     */
    public long getInterval() {
        return interval;
    }

    public int getNew_user_days() {
        return new_user_days;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }
}
