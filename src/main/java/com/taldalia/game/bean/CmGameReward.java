/*
 * Data holder for a game reward result. It holds a status, the coin and money amounts for this
 * reward, for the day and for the user, two text lines and a VideoTips config. Fields are public
 * and mirrored by plain getters and setters; getStatus is the only accessor with logic.
 */
package com.taldalia.game.bean;

import android.text.TextUtils;

import com.taldalia.splash.bean.VideoTips;

/**
 * @name CmGameReward
 * @package com.taldalia.game.bean
 */
public class CmGameReward {

    /**
     * Left null until it is set; callers that need the "0" default must read it through getStatus.
     */
    public String status;
    /**
     * Amounts are held as strings exactly as given, with no parsing, rounding or formatting here.
     */
    public String coin;
    public String money;
    public String day_coin;
    public String day_money;
    public String my_coin;
    public String my_money;
    public String txt_1;
    public String txt_2;
    public VideoTips tips_config;

    public String getCoin() {
        return coin;
    }

    public String getDay_coin() {
        return day_coin;
    }

    public String getDay_money() {
        return day_money;
    }

    public String getMoney() {
        return money;
    }

    public String getMy_coin() {
        return my_coin;
    }

    public String getMy_money() {
        return my_money;
    }

    public String getStatus() {
        // A null or empty status is replaced with "0" and written back to the field, so after the
        // first call both the field and toString show "0".
        if (TextUtils.isEmpty(status)) {
            status = "0";
        }
        return status;
    }

    public VideoTips getTips_config() {
        return tips_config;
    }

    public String getTxt_1() {
        return txt_1;
    }

    public String getTxt_2() {
        return txt_2;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setDay_coin(String day_coin) {
        this.day_coin = day_coin;
    }

    public void setDay_money(String day_money) {
        this.day_money = day_money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMy_coin(String my_coin) {
        this.my_coin = my_coin;
    }

    public void setMy_money(String my_money) {
        this.my_money = my_money;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTips_config(VideoTips tips_config) {
        this.tips_config = tips_config;
    }

    public void setTxt_1(String txt_1) {
        this.txt_1 = txt_1;
    }

    public void setTxt_2(String txt_2) {
        this.txt_2 = txt_2;
    }

    @Override
    public String toString() {
        // Fields are read directly, so a status that never went through getStatus prints as null;
        // tips_config prints through its own toString.
        return "CmGameReward{" +
                "status='" + status + '\'' +
                ", coin='" + coin + '\'' +
                ", money='" + money + '\'' +
                ", day_coin='" + day_coin + '\'' +
                ", day_money='" + day_money + '\'' +
                ", my_coin='" + my_coin + '\'' +
                ", my_money='" + my_money + '\'' +
                ", txt_1='" + txt_1 + '\'' +
                ", txt_2='" + txt_2 + '\'' +
                ", tips_config=" + tips_config +
                '}';
    }
}
