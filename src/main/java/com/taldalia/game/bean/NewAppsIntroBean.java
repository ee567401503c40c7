/*
 * Data holder for a listing page with three lists: ad tags, banners and GameInfo entries, each
 * null until it is set. The nested AdTagsBean and BannersBean each describe one tag or one banner;
 * all their values are strings except the tag's selector flag.
 */
package com.taldalia.game.bean;

import com.taldalia.index.bean.GameInfo;

import java.util.List;

/**
 * @name NewAppsIntroBean
 * @package com.taldalia.game.bean
 */
public class NewAppsIntroBean {

    /**
     * The getters hand back the same list object the setter received, so a change made through a
     * getter's result shows up in this bean.
     */
    public List<AdTagsBean> ad_tags;
    public List<BannersBean> banners;
    public List<GameInfo> list;

    public List<AdTagsBean> getAd_tags() {
        return ad_tags;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<GameInfo> getList() {
        return list;
    }

    public void setAd_tags(List<AdTagsBean> ad_tags) {
        this.ad_tags = ad_tags;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public void setList(List<GameInfo> list) {
        this.list = list;
    }

    /**
     * One ad tag: id, title, image URL and a selector flag. selector is a primitive boolean, so it
     * is false until set, while the string fields start as null.
     */
    public static class AdTagsBean {

        public String id;
        public String title;
        public String img_url;
        public boolean selector;

        public String getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * One banner: height, width, jump URL, image URL, title, weight and show type. Size and weight
     * are strings, so code that lays out or orders banners has to parse them itself and handle
     * null or non-numeric values.
     */
    public static class BannersBean {

        public String height;
        public String width;
        public String jump_url;
        public String img_url;
        public String title;
        public String weight;
        public String show_type;

        public String getHeight() {
            return height;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getJump_url() {
            return jump_url;
        }

        public String getShow_type() {
            return show_type;
        }

        public String getTitle() {
            return title;
        }

        public String getWeight() {
            return weight;
        }

        public String getWidth() {
            return width;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }
}
