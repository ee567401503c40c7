/*
 * Drives the part-job page. Three request methods build a backend URL, send it through the shared
 * static get, and hand the answer to the attached PartJobView through a Result. get turns the raw
 * body into success with the data object, or failure with a code and message. Result then drops
 * both once detachView has cleared the view. Gson maps each data object to PartJobIndexBean, its
 * InterceptionAdBean, or PartRewardBean.
 */
package app.common.partjob.presenter;

import android.net.Uri;

import com.google.gson.Gson;
import com.taldalia.active.bean.PartJobIndexBean;
import com.taldalia.active.bean.PartRewardBean;

import net.jalvovia.HttpManager;
import net.melsatia.ResponseListener;

import org.json.JSONObject;

import app.common.partjob.contract.PartJobView;
import app.data.remote.ApiRepository;

/**
 * Loads the part-job index, refreshes the unlock tasks and claims card rewards from the app's
 * backend. Every answer is {"code":0,"msg":"","data":{...}}; code 0 is success. Each request ends
 * with view.complete() before its result, so a reload the result starts keeps its progress dialog.
 */
public class PartJobPresenter {
    private static final Gson GSON = new Gson();
    /**
     * Null before attachView and after detachView; Result reads this field when the answer
     * arrives, not when the request starts.
     */
    private PartJobView view;

    public void attachView(PartJobView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadIndexData() {
        get(url("/partjob/index"), new Result() {
            @Override
            void ok(JSONObject data) {
                view.complete();
                // The data object is serialized back to text so Gson can map it; an empty object
                // gives a bean with default field values.
                view.showIndexData(GSON.fromJson(data.toString(), PartJobIndexBean.class));
            }

            @Override
            void fail(int code, String msg) {
                // Both error callbacks run: first the one with details, then the BaseView one.
                view.showErrorView(code, msg);
                view.showErrorView();
            }
        });
    }

    public void refreshUnlockTask() {
        get(url("/partjob/unlock"), new Result() {
            @Override
            void ok(JSONObject data) {
                view.complete();
                view.showUnlockTask(GSON.fromJson(data.toString(), PartJobIndexBean.InterceptionAdBean.class));
            }

            @Override
            void fail(int code, String msg) {
                view.showErrorView(code, msg);
                view.complete();
            }
        });
    }

    public void receiveReward(String rewardCode, String adSource, String ecpm) {
        // Uri.Builder encodes each value, so codes containing spaces or ampersands reach the
        // server intact.
        String url = Uri.parse(url("/partjob/receive")).buildUpon().appendQueryParameter("reward_code", rewardCode)
                .appendQueryParameter("ad_source", adSource).appendQueryParameter("ecpm", ecpm).build().toString();
        get(url, new Result() {
            @Override
            void ok(JSONObject data) {
                view.complete();
                view.receiveResult(GSON.fromJson(data.toString(), PartRewardBean.class));
            }

            @Override
            void fail(int code, String msg) {
                view.complete();
                view.receiveFaild(code, msg);
            }
        });
    }

    /** The backend address of path; the server comes from the "almost.server" setting. */
    public static String url(String path) {
        // Plain concatenation; no separator is added between the base and the path.
        return ApiRepository.baseUrl() + path;
    }

    /** GETs url and reports the answer's data, or its code and msg, on the main thread. */
    public static void get(String url, final ResponseListener listener) {
        HttpManager.get(url, new HttpManager.HttpCallback<String>() {
            @Override
            public void onSuccess(String body) {
                JSONObject answer;
                try {
                    // A body that is not JSON becomes failure -1 with the parser's message.
                    answer = new JSONObject(body);
                } catch (Exception e) {
                    listener.onFailure(-1, e.getMessage());
                    return;
                }
                // A missing code also defaults to -1, so an answer without one counts as a
                // failure. Example: {"code":3,"msg":"x"} reports failure 3 with "x".
                int code = answer.optInt("code", -1);
                JSONObject data = answer.optJSONObject("data");
                if (code == 0) {
                    // Success without data still passes an empty object, so ok handlers are not
                    // given null.
                    listener.onSuccess(data == null ? new JSONObject() : data);
                } else {
                    listener.onFailure(code, answer.optString("msg"));
                }
            }

            @Override
            public void onError(Exception e) {
                // Transport errors share code -1 with unparseable bodies.
                listener.onFailure(-1, e.getMessage());
            }
        });
    }

    /** A request of this presenter; dropped once the view is detached. */
    private abstract class Result implements ResponseListener {
        /**
         * Inner, not static, so it reads the presenter's current view field; ok and fail run only
         * while that field is non-null.
         */
        abstract void ok(JSONObject data);

        abstract void fail(int code, String msg);

        @Override
        public void onSuccess(JSONObject data) {
            if (view != null) {
                ok(data);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            if (view != null) {
                fail(code, msg);
            }
        }
    }
}
