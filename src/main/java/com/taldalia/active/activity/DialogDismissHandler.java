/*
 * Runs when the settlement dialog closes and picks the next step from the settlement's
 * auto-withdrawal count. A positive count shows the auto-withdraw dialog, whose listener later
 * reads this handler's activity and settlement fields. Any other count passes the settlement to
 * the activity at once.
 */
package com.taldalia.active.activity;

import android.content.DialogInterface;

import com.taldalia.active.bean.PartRewardBean;

import app.common.partjob.dialog.AutoWithdrawDialog;
import app.common.util.UiUtils;

/**
 * 结算弹窗关闭回调
 */
class DialogDismissHandler implements DialogInterface.OnDismissListener {

    /**
     * Left package-visible because AutoWithdrawResultListener reads both fields.
     */
    final PartJobActivity activity;
    final PartRewardBean.SettlementTemplateBean settlement;

    DialogDismissHandler(PartJobActivity activity, PartRewardBean.SettlementTemplateBean settlement) {
        this.activity = activity;
        this.settlement = settlement;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        int needNum = UiUtils.toInt(settlement.getAuto_withdrawal_num());
        if (needNum > 0) {
            AutoWithdrawDialog autoWithdrawDialog = new AutoWithdrawDialog(activity);
            autoWithdrawDialog.setResultListener(new AutoWithdrawResultListener(this));
            autoWithdrawDialog.showWithCount(needNum);
        } else {
            activity.handleSettlementBean(settlement);
        }
    }
}
