/*
 * Data holder for a tab configuration: which index to show, an ad list type, and a list of
 * PageBean child pages. The constructor presets show_index to "0" and adlisttype to "1", while
 * son_page stays null until it is set.
 */
package com.taldalia.game.bean;

import com.taldalia.splash.bean.PageBean;

import java.util.List;

/**
 * @name GameTabsConfig
 * @package com.taldalia.game.bean
 */
public class GameTabsConfig {

    public String show_index;
    public String adlisttype;
    public List<PageBean> son_page;

    public GameTabsConfig() {
        show_index = "0";
        adlisttype = "1";
    }

    public String getAdlisttype() {
        return adlisttype;
    }

    public String getShow_index() {
        return show_index;
    }

    public List<PageBean> getSon_page() {
        return son_page;
    }

    public void setAdlisttype(String adlisttype) {
        this.adlisttype = adlisttype;
    }

    public void setShow_index(String show_index) {
        this.show_index = show_index;
    }

    public void setSon_page(List<PageBean> son_page) {
        this.son_page = son_page;
    }
}
