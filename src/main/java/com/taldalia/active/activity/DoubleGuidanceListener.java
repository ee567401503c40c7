/*
 * Handles the double-guidance dialog's result. A positive value opens a confirm dialog whose
 * listener reads this object's activity and settlement. Zero or a negative value ends the flow
 * here.
 */
package com.taldalia.active.activity;

import com.taldalia.active.bean.PartRewardBean;

import app.common.base.ResultCallback;
import app.common.partjob.dialog.GuidanceConfirmDialog;

/**
 * 双倍零钱引导弹窗回调
 */
class DoubleGuidanceListener implements ResultCallback.Listener {

    /**
     * Shared with DoubleGuidanceResultListener, which reads both fields.
     */
    final PartJobActivity activity;

    final PartRewardBean.SettlementTemplateBean settlement;

    DoubleGuidanceListener(PartJobActivity activity, PartRewardBean.SettlementTemplateBean settlement) {
        this.activity = activity;
        this.settlement = settlement;
    }

    @Override
    public void onResult(int value) {
        if (value > 0) {
            GuidanceConfirmDialog confirmDialog = new GuidanceConfirmDialog(activity);
            confirmDialog.setResultListener(new DoubleGuidanceResultListener(this));
            confirmDialog.show();
        }
    }
}
