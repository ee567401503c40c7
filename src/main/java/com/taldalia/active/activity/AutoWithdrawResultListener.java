/*
 * Receives the auto-withdraw dialog's result and, whatever value arrives, continues the settlement
 * flow through the activity with the handler's stored settlement.
 */
package com.taldalia.active.activity;

import app.common.base.ResultCallback;

/**
 * 自动提现弹窗回调
 */
class AutoWithdrawResultListener implements ResultCallback.Listener {

    private final DialogDismissHandler handler;

    AutoWithdrawResultListener(DialogDismissHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(int value) {
        handler.activity.handleSettlementBean(handler.settlement);
    }

}
