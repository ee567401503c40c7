/*
 * Plain data holder for an app's usage timing: first and last timestamps, plus total and today's
 * foreground time, all kept as strings. Every field starts at "0", so an instance that no setter
 * or parser has filled still reports zero instead of null.
 */
package com.taldalia.game.bean;

/**
 * @name ApkInfo
 * @package com.taldalia.game.bean
 */
public class ApkInfo {

    public String firstTimeStamp = "0";
    public String lastTimeStamp = "0";
    public String totalForeground = "0";
    public String todayForeground = "0";

    public String getFirstTimeStamp() {
        return firstTimeStamp;
    }

    public void setFirstTimeStamp(String firstTimeStamp) {
        this.firstTimeStamp = firstTimeStamp;
    }

    public String getLastTimeStamp() {
        return lastTimeStamp;
    }

    public void setLastTimeStamp(String lastTimeStamp) {
        this.lastTimeStamp = lastTimeStamp;
    }

    public String getTodayForeground() {
        return todayForeground;
    }

    public String getTotalForeground() {
        return totalForeground;
    }

    public void setTodayForeground(String todayForeground) {
        this.todayForeground = todayForeground;
    }

    public void setTotalForeground(String totalForeground) {
        this.totalForeground = totalForeground;
    }
}
