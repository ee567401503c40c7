/*
 * Acts on the guidance confirm dialog. A positive value checks the exchange with the settlement's
 * bind_wx flag, and any other value calls showKoudaiDialog.
 */
package com.taldalia.active.activity;

import app.common.base.ResultCallback;

/**
 * 点击确认弹窗的回调函数
 */
class DoubleGuidanceResultListener implements ResultCallback.Listener {

    private final DoubleGuidanceListener listener;

    DoubleGuidanceResultListener(DoubleGuidanceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(int value) {
        if (value > 0) {
            listener.activity.checkExchange(listener.settlement.getBind_wx());
        } else {
            listener.activity.showKoudaiDialog();
        }
    }

}
