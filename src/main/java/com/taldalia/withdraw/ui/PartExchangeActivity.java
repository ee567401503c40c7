/*
 * A one-TextView screen that requests /partjob/index through PartJobPresenter. On success it shows
 * the exchange_coupon value formatted into part_exchange_balance; on failure it shows an error
 * toast.
 */
package com.taldalia.withdraw.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.selvero.palace.almost.R;

import net.melsatia.ResponseListener;

import org.json.JSONObject;

import app.common.partjob.presenter.PartJobPresenter;
import app.common.util.ToastUtils;

/** Exchange of the part-job balance: shows the exchangeable amount from the backend's index. */
public class PartExchangeActivity extends Activity {
    private TextView balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        balance = new TextView(this);
        balance.setGravity(Gravity.CENTER);
        balance.setTextSize(20);
        setContentView(balance);
        // The request runs on every onCreate, including after a rotation. The callback holds the
        // balance view and updates it when the answer arrives.
        PartJobPresenter.get(PartJobPresenter.url("/partjob/index"), new ResponseListener() {
            @Override
            public void onSuccess(JSONObject data) {
                // optString does not return null here, because a missing key fills the template
                // with an empty value.
                balance.setText(getString(R.string.part_exchange_balance, data.optString("exchange_coupon")));
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showError(message);
            }
        });
    }
}
