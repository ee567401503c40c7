/*
 * Hosts a WebView page. start and startGame build the intent, and startGame adds the game's id and
 * name. init treats a present game id as a game page: it notes the open time, reports the click
 * and attaches the shared float view. Touches are relayed to the float view, and onDestroy reports
 * play time and exit info by broadcast and to CmGameSdk.
 */
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.game.floating.FloatWindow;
import d.c.a.CmGameSdk;
import game.sdk.core.R;

/**
 * A page in a WebView: a pop-up's web page, or a game's H5 page. A game page tells the app when it
 * opens (click callback) and when it closes (play time and exit info), and shows the float view.
 */
public class CommonWebviewActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_GAME_ID = "game_id";
    public static final String EXTRA_GAME_NAME = "game_name";

    public WebView webView;
    public String gameId;
    public String gameName;
    /**
     * elapsedRealtime at opening; stays 0 on plain pages, where it is never read.
     */
    public long openedAt;

    /** flag 0 is the plain page. */
    public static void start(Context context, String url, int flag) {
        context.startActivity(intent(context, url));
    }

    public static void startGame(Context context, GameInfo game) {
        context.startActivity(intent(context, game.getH5Url())
                .putExtra(EXTRA_GAME_ID, game.getGameId())
                .putExtra(EXTRA_GAME_NAME, game.getName()));
    }

    private static Intent intent(Context context, String url) {
        Intent intent = new Intent(context, CommonWebviewActivity.class).putExtra(EXTRA_URL, url);
        // Starting an activity from a non-Activity context such as the Application needs a new
        // task, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.cmgame_sdk_activity_webview;
    }

    @Override
    public void init() {
        gameId = getIntent().getStringExtra(EXTRA_GAME_ID);
        gameName = getIntent().getStringExtra(EXTRA_GAME_NAME);
        initView();
        setListeners();
        // Without a game id the page is plain: no click report, no float view and no exit report.
        if (gameId != null) {
            // elapsedRealtime ignores wall-clock changes, so the play time stays right if the user
            // changes the clock.
            openedAt = SystemClock.elapsedRealtime();
            CmGameSdk.onGameClick(gameName, gameId);
            FloatWindow floatView = CmGameSdk.getFloatView();
            if (floatView != null) {
                // android.R.id.content is the activity's content frame, so the float view lies
                // above the web view.
                floatView.attach(findViewById(android.R.id.content));
            }
        }
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.cmgame_sdk_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void setListeners() {
        // Links open inside the page.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        FloatWindow floatView = CmGameSdk.getFloatView();
        if (gameId != null && floatView != null) {
            floatView.dispatchScreenTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        if (gameId != null) {
            // Example: opened at 10000 ms and closed at 75500 ms gives 65500 / 1000 = 65 seconds;
            // the part second is dropped.
            int seconds = (int) ((SystemClock.elapsedRealtime() - openedAt) / 1000);
            JSONObject exitInfo = new JSONObject();
            try {
                exitInfo.put("game_id", gameId).put("game_name", gameName).put("play_time", seconds);
            } catch (JSONException ignored) {
                // Strings and ints always fit.
            }
            FloatWindow floatView = CmGameSdk.getFloatView();
            if (floatView != null) {
                // The float view is shared across pages; detaching drops it from this destroyed
                // activity's view tree.
                floatView.detach();
            }
            // Local broadcasts reach only receivers registered in this process; play_time goes out
            // as a long here but as an int in the JSON.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("cmgamesdk_game_state")
                    .putExtra("game_id", gameId).putExtra("game_name", gameName)
                    .putExtra("game_state", "exit").putExtra("play_time", (long) seconds));
            CmGameSdk.onGameExit(gameId, seconds, exitInfo.toString());
        }
        webView.destroy();
        super.onDestroy();
    }
}
