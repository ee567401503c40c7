/*
 * Maps the part-job index answer: top-level flags, counts and texts as strings, plus nested beans
 * for the popup, back interception, the task blocks and the recommended ads. Everything is read
 * through getters. Only MyCardBean has setters, so a card's shown texts and money can be changed
 * in place after loading. ListBean is shared by InterceptionAdBean and RecommendAdBean, so both
 * render as a title plus a jump link.
 */
package com.taldalia.active.bean;

import java.util.List;

/**
 * The part-job index (零钱首页): balance, status flags and exactly one task block
 * (my_card, else upgrade, else interception_ad). Flags are strings compared with "1".
 */
public class PartJobIndexBean {
    private String exchange_coupon;
    private String exchange_coupon_withdraw;
    private String exchange_coupon_type;
    /**
     * Only the exact string "1" counts as on; "true", "01", an empty string and null all count as
     * off, and the same holds for the other string flags.
     */
    private String popup_show;
    private PopupBean popup;
    private String look_video_ad;
    private String tips_show_csj;
    private String tips_show_gdt;
    private String tips_show_ks;
    private String grade_url;
    private BackInterceptBean back_intercept;
    private String open_new_part_job;
    private String auto_withdrawal_money;
    private String bind_wx;
    private InterceptionAdPopupBean interception_ad_popup;
    /**
     * VerticalMarqueeView.setList iterates this list without a null check, so it must be non-null
     * before it is passed there.
     */
    private List<String> user_withdraw;
    private String interception_status;
    /**
     * A number kept as a string, so parsing it, and failing on null or non-numeric text, is left
     * to whoever reads it.
     */
    private String total_num;
    /**
     * Because this is a list, being absent can mean null or empty. A reader choosing the task
     * block has to decide which of those sends it on to upgrade.
     */
    private List<MyCardBean> my_card;
    private UpgradeBean upgrade;
    private InterceptionAdBean interception_ad;
    private String count_down_status;
    /** Seconds left on the count-down shown by PartTaskTimerView. */
    private long count_down_time;
    private RecommendAdBean recommend_ad;

    public String getExchange_coupon() { return exchange_coupon; }
    public String getExchange_coupon_withdraw() { return exchange_coupon_withdraw; }
    public String getExchange_coupon_type() { return exchange_coupon_type; }
    public String getPopup_show() { return popup_show; }
    public PopupBean getPopup() { return popup; }
    public String getLook_video_ad() { return look_video_ad; }
    public String getTips_show_csj() { return tips_show_csj; }
    public String getTips_show_gdt() { return tips_show_gdt; }
    public String getTips_show_ks() { return tips_show_ks; }
    public String getGrade_url() { return grade_url; }
    public BackInterceptBean getBack_intercept() { return back_intercept; }
    public String getOpen_new_part_job() { return open_new_part_job; }
    public String getAuto_withdrawal_money() { return auto_withdrawal_money; }
    public String getBind_wx() { return bind_wx; }
    public InterceptionAdPopupBean getInterception_ad_popup() { return interception_ad_popup; }
    public List<String> getUser_withdraw() { return user_withdraw; }
    public String getInterception_status() { return interception_status; }
    public String getTotal_num() { return total_num; }
    public List<MyCardBean> getMy_card() { return my_card; }
    public UpgradeBean getUpgrade() { return upgrade; }
    public InterceptionAdBean getInterception_ad() { return interception_ad; }
    public String getCount_down_status() { return count_down_status; }
    /**
     * A long holds the value, so PartTaskTimerView's multiply by 1000 has room. For example, 90
     * becomes 90 000 ms.
     */
    public long getCount_down_time() { return count_down_time; }
    public RecommendAdBean getRecommend_ad() { return recommend_ad; }

    /**
     * step_desc holds one string per step line shown under step_title.
     */
    public static class PopupBean {
        private String title;
        private String step_title;
        private List<String> step_desc;

        public String getTitle() { return title; }
        public String getStep_title() { return step_title; }
        public List<String> getStep_desc() { return step_desc; }
    }

    /**
     * One claimable card. The setters rewrite money, the texts and time_second on the held object,
     * so any view bound to the same instance sees the change. reward_code has no setter and keeps
     * its loaded value.
     */
    public static class MyCardBean {
        private String reward_code;
        private String money;
        private String txt;
        private String subtitle;
        private String but_txt;
        /**
         * Seconds kept as a string, unlike the top-level count_down_time long, so the value must
         * be parsed before it is counted.
         */
        private String time_second;

        public String getReward_code() { return reward_code; }
        public String getMoney() { return money; }
        public String getTxt() { return txt; }
        public String getSubtitle() { return subtitle; }
        public String getBut_txt() { return but_txt; }
        public String getTime_second() { return time_second; }
        public void setMoney(String money) { this.money = money; }
        public void setTxt(String txt) { this.txt = txt; }
        public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
        public void setBut_txt(String but_txt) { this.but_txt = but_txt; }
        public void setTime_second(String time_second) { this.time_second = time_second; }
    }

    /**
     * status is a string flag like the top-level ones, and money is text that is not parsed here.
     */
    public static class BackInterceptBean {
        private String status;
        private String money;

        public String getStatus() { return status; }
        public String getMoney() { return money; }
    }

    /**
     * The third task block. UnlockPartTaskView turns each ListBean into a row and accepts a null
     * bean or a null list.
     */
    public static class InterceptionAdBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
    }

    /** One recommended app or unlock task: its title and the link it opens. */
    public static class ListBean {
        private String title;
        private String jump_url;

        public String getTitle() { return title; }
        public String getJump_url() { return jump_url; }
    }

    public static class InterceptionAdPopupBean {
        private String txt;

        public String getTxt() { return txt; }
    }

    /**
     * The second task block. UpgradeTaskView formats to_package_name into its string and needs
     * this bean to be non-null.
     */
    public static class UpgradeBean {
        private String to_package_name;
        private InterceptDataBean intercept_data;

        public String getTo_package_name() { return to_package_name; }
        public InterceptDataBean getIntercept_data() { return intercept_data; }
    }

    /**
     * A title with the ordered step lines of the upgrade guide.
     */
    public static class InterceptDataBean {
        private String title;
        private List<String> step;

        public String getTitle() { return title; }
        public List<String> getStep() { return step; }
    }

    /**
     * Reuses ListBean, so each recommended entry is the same title and jump_url pair as an unlock
     * task.
     */
    public static class RecommendAdBean {
        private String title;
        private List<ListBean> list;

        public String getTitle() { return title; }
        public List<ListBean> getList() { return list; }
    }
}
