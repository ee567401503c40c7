/*
 * Runs a WeChat sign-in as a two-step exchange held in the single shared instance. auth registers
 * the app, stores the app id, secret, user-info flag and listener, then sends the auth request.
 * onAuthResp later takes that listener, requests the token and, if user info was asked, chains a
 * second request with the token's access_token and openid. call turns each HTTP answer into JSON
 * and routes a non-zero errcode to onFailure. Only one sign-in can be pending, because a new auth
 * replaces the stored listener.
 */
package app.common.wechat.api;

import android.app.Activity;
import android.net.Uri;

import com.selvero.palace.almost.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.data.remote.ApiRepository;
import net.jalvovia.HttpManager;
import net.melsatia.ResponseListener;

import org.json.JSONObject;

/**
 * WeChat sign-in through the OpenSDK: asks WeChat for an auth code, then exchanges it at WeChat's
 * OAuth endpoints for a token and, when asked, the user info JSON, which goes to the listener on
 * the main thread. The answer of WeChat arrives in WXEntryActivity, which hands it to
 * {@link #onAuthResp}. A cancelled sign-in is reported with {@link #ERR_CANCEL}.
 */
public class WxApi {
    public static final int ERR_CANCEL = 98;
    private static final WxApi INSTANCE = new WxApi();

    /**
     * Listener of the sign-in awaiting WeChat's answer; it is cleared as soon as the answer is
     * taken, so each listener is answered at most once.
     */
    private ResponseListener pending;
    private String appId;
    private String appSecret;
    private boolean userInfo;

    public static WxApi getInstance() {
        return INSTANCE;
    }

    public void auth(Activity activity, String appId, String appSecret, boolean userInfo, ResponseListener listener) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, false);
        // Checked before anything is stored, so a missing WeChat app leaves the earlier pending
        // state untouched.
        if (!api.isWXAppInstalled()) {
            listener.onFailure(BaseResp.ErrCode.ERR_UNSUPPORT, activity.getString(R.string.wx_not_installed));
            return;
        }
        api.registerApp(appId);
        this.appId = appId;
        this.appSecret = appSecret;
        this.userInfo = userInfo;
        pending = listener;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "part_job";
        // false means WeChat never got the request; the listener is dropped so that a late
        // response cannot reach it.
        if (!api.sendReq(req)) {
            pending = null;
            listener.onFailure(BaseResp.ErrCode.ERR_SENT_FAILED, activity.getString(R.string.wx_not_installed));
        }
    }

    /** WeChat's answer to the pending sign-in. */
    public void onAuthResp(SendAuth.Resp resp) {
        // Taken and cleared first, so a duplicated response, or one arriving with no pending auth,
        // returns silently.
        final ResponseListener listener = pending;
        pending = null;
        if (listener == null) {
            return;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            // A user cancel maps to ERR_CANCEL (98), so callers can tell it from real errors; all
            // other codes pass through unchanged.
            listener.onFailure(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? ERR_CANCEL : resp.errCode, resp.errStr);
            return;
        }
        // Uses the appId and appSecret stored by the last auth call, so onAuthResp only works
        // after auth.
        String url = Uri.parse(ApiRepository.baseUrl() + "/sns/oauth2/access_token").buildUpon().appendQueryParameter("appid", appId)
                .appendQueryParameter("secret", appSecret).appendQueryParameter("code", resp.code)
                .appendQueryParameter("grant_type", "authorization_code").build().toString();
        call(url, new ResponseListener() {
            @Override
            public void onSuccess(JSONObject token) {
                if (!userInfo) {
                    listener.onSuccess(token);
                    return;
                }
                // The second call gets the caller's listener directly, so onSuccess receives the
                // user info JSON, not the token.
                call(Uri.parse(ApiRepository.baseUrl() + "/sns/userinfo").buildUpon()
                        .appendQueryParameter("access_token", token.optString("access_token"))
                        .appendQueryParameter("openid", token.optString("openid")).build().toString(), listener);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                listener.onFailure(errorCode, message);
            }
        });
    }

    /** GETs url; an answer with a non-zero errcode, or no answer, is a failure. */
    private static void call(String url, final ResponseListener listener) {
        HttpManager.get(url, new HttpManager.HttpCallback<String>() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject json = new JSONObject(body);
                    // The default 0 treats a missing errcode as success; a body with errcode 5
                    // gives onFailure(5, errmsg).
                    if (json.optInt("errcode", 0) != 0) {
                        listener.onFailure(json.optInt("errcode"), json.optString("errmsg"));
                    } else {
                        listener.onSuccess(json);
                    }
                } catch (Exception e) {
                    // An unparseable body, like a transport error, reaches the listener as code -1
                    // with the exception message.
                    listener.onFailure(-1, e.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                listener.onFailure(-1, e.getMessage());
            }
        });
    }
}
