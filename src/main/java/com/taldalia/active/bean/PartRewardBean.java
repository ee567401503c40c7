/*
 * Maps the answer to a card claim as one nested settlement_template whose values are all strings
 * behind getters. Its absence signals failure, so a reader must null-check settlement_template
 * before reading any value.
 */
package com.taldalia.active.bean;

/** Answer to a card claim; a missing settlement_template means the claim failed. */
public class PartRewardBean {
    private SettlementTemplateBean settlement_template;

    public SettlementTemplateBean getSettlement_template() { return settlement_template; }

    public static class SettlementTemplateBean {
        /** The money this claim added. */
        private String money;
        /**
         * my_coin is a separate string from money and holds no derived value here; neither is
         * parsed in this class.
         */
        private String my_coin;
        private String auto_withdrawal_money;
        private String bind_wx;
        /**
         * double_guidance, complete_task_100 and settlement_prompt_window are strings, so they are
         * compared as strings, like the index flags compared with "1".
         */
        private String double_guidance;
        private String auto_withdrawal_num;
        private String complete_task_100;
        private String settlement_prompt_window;
        private String txt;

        public String getMoney() { return money; }
        public String getMy_coin() { return my_coin; }
        public String getAuto_withdrawal_money() { return auto_withdrawal_money; }
        public String getBind_wx() { return bind_wx; }
        public String getDouble_guidance() { return double_guidance; }
        public String getAuto_withdrawal_num() { return auto_withdrawal_num; }
        public String getComplete_task_100() { return complete_task_100; }
        public String getSettlement_prompt_window() { return settlement_prompt_window; }
        public String getTxt() { return txt; }
    }
}
