/*
 * Collects a real name and ID number, checks them locally, submits them, then queries the
 * verification result and records it in the preference flag key_account_is_verify. start stores
 * the caller's callback and game in static fields before launching the screen. A submit that
 * passes the local checks posts the data, and on an HTTP success calls getVerifyInfo.
 * getVerifyInfo decides pass or fail, and on a pass fires the callback once and closes. onCreate
 * binds the views before attaching listeners, because the listeners use the bound buttons.
 */
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import game.sdk.core.Api;
import game.sdk.core.R;
import game.sdk.core.util.PreferenceUtils;
import game.sdk.core.util.ConfigUtils;
import game.sdk.core.util.NetworkUtils;
import game.sdk.core.util.HttpUtils;
import game.sdk.core.util.IdCardValidator;

import okhttp3.Headers;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyInfoActivity extends BaseActivity {


    public TextView submitButton;
    public ImageView closeButton;
    public EditText nameInput;
    public EditText idInput;
    /**
     * Static, so it outlives any one instance; start sets it and a passed verification clears it
     * after calling it.
     */
    public static VerifyCallback callback;
    /**
     * Supplies game_id to both requests, so start must have set it before a submit or query runs.
     */
    public static GameInfo gameInfo;

    public interface VerifyCallback {
        void onVerified();
    }


    /**
     * The fields are set before startActivity so the new instance reads them; any exception is
     * logged rather than thrown to the caller.
     */
    public static void start(Context context, VerifyCallback callback, GameInfo game) {
        try {
            VerifyInfoActivity.callback = callback;
            VerifyInfoActivity.gameInfo = game;
            Intent intent = new Intent(context, VerifyInfoActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an application context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("TAG", "start ", e);
        }


    }


    /**
     * Posts common, app_id, game_id and the account token to the query URL; the callbacks below
     * turn the reply into the stored flag, a toast, or the callback plus finish.
     */
    public final void getVerifyInfo() {


        Log.i("post", "getVerifyInfo");
        // data
        JSONObject params = new JSONObject();
        try {
            params.put("common", new Api.Common.Builder().build());
            params.put("app_id", ConfigUtils.getAppId());
            params.put("game_id", gameInfo.getGameId());
            params.put("token", Api.Account.getInstance().getToken());

        } catch (JSONException e) {
            Log.e("TAG", "context", e);
        }
        final String jsonData = params.toString();
        // The request contains the account token, so only its size is logged
        Log.i(TAG, "handleVerifyInfo jsonData length: " + jsonData.length());
        RequestBody body = RequestBody.create(HttpUtils.JSON_TYPE, jsonData);
        Headers headers = HttpUtils.buildHeaders(jsonData);
        HttpUtils.post(Api.Urls.queryVerifyUrl(), headers, body, new HttpUtils.Callback() {
            @Override
            public void onFailure(Throwable e) {
                Log.e(TAG, "handleVerifyCode fail", e);
                // A network failure clears the flag, so no earlier pass is left recorded.
                PreferenceUtils.putBoolean("key_account_is_verify", false);
            }

            @Override
            public void onSuccess(String response) {
                Log.i(TAG, "handleVerifyCode response: " + response);
                try {
                    // resp_common.ret is read first: 0 means the query itself succeeded, 4001011
                    // is handled as under age, and any other value counts as a failure.
                    int ret = new JSONObject(response)
                            .getJSONObject("resp_common")
                            .getInt("ret");

                    if (ret == 0) {


                        int status = new JSONObject(response)
                                .getInt("status");
                        //认证结束
                        PreferenceUtils.putBoolean("key_account_is_verify", true);


                        // A pass needs three things together: the ID now in the field parses as
                        // adult, a callback is still set, and status is 0; otherwise the flag set
                        // just above is cleared again.
                        if (IdCardValidator.isAdult(idInput.getText().toString()
                        ) && null != VerifyInfoActivity.getCallback()) {
                            // 已经完成实名验证流程，并验证通过
                            if (status == 0) {
                                getCallback().onVerified();
                                // Clearing the static callback makes it fire at most once and
                                // drops the reference to the caller.
                                setCallback(null);
                                finish();

                            } else {

                                PreferenceUtils.putBoolean("key_account_is_verify", false);
                                showToast("实名认证失败");
                            }

                        } else {

                            PreferenceUtils.putBoolean("key_account_is_verify", false);
                            showToast("实名认证失败");
                        }


                    } else if (ret == 4001011) {
                        // This branch shows the under-age message and closes the screen without
                        // changing the stored flag.
                        showToast("未满18岁，无法进入游戏体验");
                        finish();
                    } else {

                        PreferenceUtils.putBoolean("key_account_is_verify", false);
                        showToast("实名认证失败");
                    }

                } catch (Exception e) {
                    Log.e("TAG", "context", e);
                }
            }
        });
    }

    /** The query answers on OkHttp's thread, so its toasts are shown on the main thread. */
    private void showToast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(VerifyInfoActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks run in order: network, then ID validity, then adult age; only input passing all three
     * is sent.
     */
    public final void onSubmitEvent() {
        // 检查网络环境
        if (!NetworkUtils.isNetworkAvailable(ConfigUtils.getContext())) {
            Toast.makeText(this, getText(R.string.cmgame_sdk_fail_no_network), Toast.LENGTH_SHORT).show();
            return;

        }
        // 验证用户身份证号码是否合法
        IdCardValidator validator = new IdCardValidator(idInput.getText().toString());
        // The ID must pass both the static check and the instance check, whose error code must be
        // 0; otherwise the else branch shows a tip.
        if (IdCardValidator.isValid(idInput.getText().toString()) && validator.getErrorCode() == 0) {
            // 发起验证

            // Personal data is not written to the log, only its size
            Log.d("cmgamesdk_testActivity", " username length:" + nameInput.getText().length());

            Log.d("cmgamesdk_testActivity", " usernumber length:" + idInput.getText().length());
            Toast.makeText(VerifyInfoActivity.this, "实名认证中", Toast.LENGTH_SHORT).show();
            JSONObject params = new JSONObject();

            String name = nameInput.getText().toString();
            String id = idInput.getText().toString();

            try {
                //年龄小于18岁 不进入游戏
                if (!IdCardValidator.isAdult(idInput.getText().toString())) {

                    View contentview = LayoutInflater.from(this).inflate(R.layout.cmgame_sdk_poptips, null, false);
                    final PopupWindow tipWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    TextView popTips = contentview.findViewById(R.id.popTips);
                    popTips.setText("未满18岁，无法进入游戏体验");
                    // The tip is anchored to verify_panel, centred horizontally and 470 pixels
                    // below the top.
                    tipWindow.showAtLocation((View) findViewById(R.id.verify_panel), Gravity.TOP, 0, 470);
                    // A Handler created on the main thread dismisses the tip after 2000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tipWindow.dismiss();
                        }
                    }, 2000);


                    return;
                }
            } catch (Exception e) {
                Log.e("TAG", "context", e);
            }
            // data
            try {
                params.put("common", new Api.Common.Builder().build());
                params.put("name", name);
                params.put("id_card", id);

                params.put("app_id", ConfigUtils.getAppId());
                params.put("game_id", gameInfo.getGameId());
                params.put("token", Api.Account.getInstance().getToken());

            } catch (JSONException e) {
                Log.e("TAG", "context", e);
            }
            final String jsonData = params.toString();

            RequestBody body = RequestBody.create(HttpUtils.JSON_TYPE, jsonData);
            Headers headers = HttpUtils.buildHeaders(jsonData);

            // The submit reply body is not read; any HTTP success goes on to the result query, and
            // a failure is only logged.
            HttpUtils.post(Api.Urls.submitVerifyUrl(), headers, body, new HttpUtils.Callback() {
                @Override
                public void onFailure(Throwable e) {
                    Log.e(TAG, "handleVerifyInfo fail", e);
                }

                @Override
                public void onSuccess(String response) {

                    getVerifyInfo();
                }
            });


        } else {

            // 输入验证有误 弹出提示框
            final View contentview = LayoutInflater.from(this).inflate(R.layout.cmgame_sdk_poptips, null, false);
            final PopupWindow tipWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            TextView popTips = contentview.findViewById(R.id.popTips);

            Log.d("cmgamesdk_testActivity", " error:" + validator.getErrorCode());

            String name = nameInput.getText().toString();
            // A blank or whitespace-only name takes priority over the ID validator's message.
            if (name == null || name.trim().length() <= 0) {
                popTips.setText("姓名不能为空");
            } else {
                popTips.setText(validator.getErrorMessage());
            }
            tipWindow.showAtLocation((View) findViewById(R.id.verify_panel), Gravity.TOP, 0, 470);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipWindow.dismiss();
                }
            }, 2000);


        }

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.cmgame_sdk_activity_verify_info;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        // These lookups must run before setListeners, which calls methods on submitButton and
        // closeButton.
        submitButton = findViewById(R.id.cmgame_sdk_submit_verify_info_btn);
        closeButton = findViewById(R.id.cmgame_sdk_iv_close_btn);
        nameInput = findViewById(R.id.editTextTextPersonName);
        idInput = findViewById(R.id.editTextTextPersonNumber);


    }

    @Override
    public void setListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cmgamesdk_testActivity", "click submitVeriftInfoBtn");
                onSubmitEvent();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cmgamesdk_testActivity", "click closeBtn");
                finish();
            }
        });
    }


    public static VerifyCallback getCallback() {
        return callback;
    }

    public static VerifyCallback setCallback(VerifyCallback callback) {
        return VerifyInfoActivity.callback = callback;
    }


    /**
     * The back key is consumed, so the screen is left through the close button or a verification
     * outcome.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        initView();
        setListeners();

        // Passing null clears any title inherited by the activity.
        setTitle(null);

    }

}
