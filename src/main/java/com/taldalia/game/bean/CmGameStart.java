/*
 * Data holder for the result of starting a game: a code, account data, a game id, an open count
 * and a TipsConfig. getOpen_num is the only accessor with logic; the rest just read and write the
 * public fields.
 */
package com.taldalia.game.bean;

import android.text.TextUtils;

/**
 * @name CmGameStart
 * @package com.taldalia.game.bean
 */
public class CmGameStart {

    public String code;
    public String account_data;
    public String game_id;
    public String open_num;
    public TipsConfig tips_config;

    public String getAccount_data() {
        return account_data;
    }

    public String getCode() {
        return code;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getOpen_num() {
        // A null or empty open_num becomes "1" and is stored back, so later reads of the field
        // also see "1".
        if (TextUtils.isEmpty(open_num)) {
            open_num = "1";
        }
        return open_num;
    }

    public TipsConfig getTips_config() {
        return tips_config;
    }

    public void setAccount_data(String account_data) {
        this.account_data = account_data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setOpen_num(String open_num) {
        this.open_num = open_num;
    }

    public void setTips_config(TipsConfig tips_config) {
        this.tips_config = tips_config;
    }

    @Override
    public String toString() {
        // tips_config is left out of this string, and open_num prints raw, so it shows null until
        // getOpen_num has run.
        return "CmGameStart{" +
                "code='" + code + '\'' +
                ", account_data='" + account_data + '\'' +
                ", game_id='" + game_id + '\'' +
                ", open_num='" + open_num + '\'' +
                '}';
    }
}
