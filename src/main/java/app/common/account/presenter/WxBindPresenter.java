/*
 * Sends one bind request carrying the WeChat openid, unionid, avatar URL and the given nickname,
 * and reports the outcome to the attached IndexView. attachView must come first, since every step
 * calls view without a null check.
 */
package app.common.account.presenter;

import android.net.Uri;

import net.melsatia.ResponseListener;

import org.json.JSONObject;

import app.common.account.contract.IndexView;
import app.common.partjob.presenter.PartJobPresenter;

/** Binds a WeChat account (the user JSON of WeChat's userinfo) to the app's user on the backend. */
public class WxBindPresenter {
    private IndexView view;

    public void attachView(IndexView view) {
        this.view = view;
    }

    public void bindWx(JSONObject wxUser, String nickName) {
        bindWxWithUser(wxUser, "", nickName);
    }

    public void bindWxWithUser(JSONObject wxUser, String userId, final String nickName) {
        view.showBinding();
        // appendQueryParameter encodes each value. Fields missing from wxUser are sent as empty
        // strings, because optString returns "" for them.
        String url = Uri.parse(PartJobPresenter.url("/partjob/wx/bind")).buildUpon()
                .appendQueryParameter("user_id", userId)
                .appendQueryParameter("openid", wxUser.optString("openid"))
                .appendQueryParameter("unionid", wxUser.optString("unionid"))
                .appendQueryParameter("nickname", nickName)
                .appendQueryParameter("headimgurl", wxUser.optString("headimgurl")).build().toString();
        PartJobPresenter.get(url, new ResponseListener() {
            @Override
            public void onSuccess(JSONObject data) {
                // The success report carries the caller's nickname, not any value from the answer.
                view.authSuccess(nickName);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.authFailed(code, msg);
            }
        });
    }
}
