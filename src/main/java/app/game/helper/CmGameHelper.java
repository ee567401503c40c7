/*
 * Connects the embedded game SDK to the app's reward server, reward screens and ad tips through
 * one shared singleton. enterCmGame registers it as SDK callback, local broadcast receiver and
 * activity lifecycle listener, and release undoes those registrations. A game click stores gameId,
 * and fetchRewardInfo then loads gameStartInfo and the tip settings. Play-time callbacks report
 * seconds to the server, and handleRewardStatus chooses a reward prompt, an ad-backed claim or an
 * error screen. The fields gameId, gameStartInfo, tipsNum, tipsMsg and rewardSubject carry state
 * between these asynchronous steps, so both reward paths need a successful fetchRewardInfo first.
 */
package app.game.helper;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.pangle.activity.GenerateProxyActivity;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.kwad.sdk.api.proxy.BaseProxyActivity;
import com.qq.e.ads.ADActivity;
import com.taldalia.MyApplication;
import com.taldalia.ad.bean.AdConfig;
import com.taldalia.game.bean.CmGameReward;
import com.taldalia.game.bean.CmGameStart;
import com.taldalia.game.bean.TipsConfig;
import com.taldalia.game.ui.CmGameErrorActivity;
import com.taldalia.game.ui.CmGameRewardActivity;

import app.AppGlobals;
import app.common.ad.manager.AdManager;
import app.common.callback.RequestCallback;
import app.common.event.EventDispatcher;
import app.common.toast.FloatToast;
import app.data.remote.ApiRepository;
import app.plugin.cmgame.CmGameSdkDelegate;
import app.tools.convert.NumberConverter;
import app.utils.DeviceUtils;
import app.utils.DisplayUtils;
import app.utils.LogUtils;
import app.utils.Logger;
import app.utils.SpUtils;

import app.resources.GameAccountCallback;
import app.resources.GameClickCallback;
import app.resources.GameExitInfoCallback;
import app.resources.GameListReadyCallback;
import app.resources.GamePlayTimeCallback;
import d.c.a.CmGameSdk;
import d.c.a.o0.CmGameAppInfo;
import d.c.a.o0.GameLoadingAdProbability;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class CmGameHelper implements GamePlayTimeCallback, GameExitInfoCallback,
        GameAccountCallback, GameListReadyCallback, GameClickCallback, Application.ActivityLifecycleCallbacks {
    private static final String TAG = "CmGameHelp";
    /**
     * Set only in onGameAccount; while it is false, each initAccount call asks the server for
     * stored account data and restores it into the SDK.
     */
    public boolean isSyncUserInfo = false;
    /**
     * Replaced on every subscription to startRewardActivity; integers pushed on it become that
     * call's result.
     */
    public PublishSubject<Integer> rewardSubject;
    /**
     * Reward context loaded by fetchRewardInfo; claimReward and reportPlayTimeReward return early
     * while it is null, and it is cleared when a reward round ends.
     */
    public CmGameStart gameStartInfo;
    public int tipsNum = 0;
    public String tipsMsg;
    /**
     * Id from the latest game click; play-time reports and ad-backed claims use this value rather
     * than the id the SDK passes in.
     */
    public String gameId;
    public BroadcastReceiver gameStateReceiver;
    /**
     * volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance.
     */
    public static volatile CmGameHelper instance;

    private Context getContext() {
        return MyApplication.getInstance().getApplicationContext();
    }

    public static CmGameHelper getInstance() {
        if (instance == null) {
            synchronized (CmGameHelper.class) {
                if (instance == null) {
                    instance = new CmGameHelper();
                }
            }
        }
        return instance;
    }

    //退出操作
    public void terminate(Application application) {
        // release already unregisters the receiver and nulls the field, so the second unregister
        // call below finds null and does nothing.
        Logger.log(TAG, "onTerminate");
        release();
        unregisterGameStateReceiver();
    }

    /**
     * 释放相关资源
     */
    public void release() {
        // Detaches every SDK callback that enterCmGame and initAccount set, plus the float view,
        // so the SDK stops calling into this singleton.
        CmGameSdk.removeGameClickCallback();
        CmGameSdk.setFloatView(null);
        CmGameSdk.removeGamePlayTimeCallback();
        CmGameSdk.removeGameAccountCallback();
        CmGameSdk.removeGameExitInfoCallback();
        CmGameSdk.removeGameListReadyCallback();
        unregisterGameStateReceiver();
        //取消绑定
        AppGlobals.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    /**
     * Claims the reward with "0" as the seconds argument; handleRewardStatus calls it once an ad
     * has returned an ad code. When the id or gameStartInfo is missing, it still posts the finish
     * command so the game screen is not left open.
     */
    public final void claimReward(String gameId) {
        Logger.log(TAG, "receiveReward,currentGameId:" + gameId);
        if (TextUtils.isEmpty(gameId) || gameStartInfo == null) {
            LogUtils.show("奖励信息不存在!");
            EventDispatcher.getInstance().post("cmd_cm_game_finish");
            return;
        }
        ApiRepository.getInstance().giveGameReward(gameStartInfo.getCode(), gameId, "0", new RequestCallback() {
            @Override
            public void onFailure(int code, String msg) {
                // gameStartInfo is kept on failure, so the same claim can be sent again.
                Logger.log(TAG, "receiveReward-->onFailure:" + "code:" + code + ",errorMsg:" + msg);
                LogUtils.show(msg);
            }

            @Override
            public void onSuccess(Object data) {
                // Clearing ends the round; later play-time reports are ignored until a new click
                // fetches fresh reward info.
                gameStartInfo = null;
                EventDispatcher.getInstance().post("cmd_cm_game_finish");
                AppGlobals.getUserState().setNeedRefresh(true);

                CmGameReward response = (CmGameReward) data;
                showRewardSuccess(response, true);
            }
        });
    }

    /**
     * gameId is the id stored on the last click and is sent to the server; game is the
     * SDK-reported id and is only logged. Missing data returns silently, unlike claimReward.
     */
    public final void reportPlayTimeReward(String gameId, String game, int second) {
        Logger.log(TAG, "receiveReward,currentGameId:" + gameId + ",game:" + game + ",second:" + second);
        if (TextUtils.isEmpty(gameId) || gameStartInfo == null) {
            return;
        }
        LogUtils.show("奖励领取中...");
        ApiRepository.getInstance().giveGameReward(gameStartInfo.getCode(), gameId, DisplayUtils.intToString(second), new RequestCallback() {
            @Override
            public void onFailure(int code, String msg) {
                Logger.log(TAG, "receiveReward-->onFailure:" + "code:" + code + ",errorMsg:" + msg);
                LogUtils.show(msg);
            }

            @Override
            public void onSuccess(Object data) {
                CmGameReward response = (CmGameReward) data;
                Logger.log(TAG, "receiveReward-->onSuccess:" + "cmGameReward:" + response.toString());
                handleRewardStatus(response);
            }
        });
    }

    /**
     * Opens the reward screen with layout 1 and mode 1 when showFloat is true, otherwise mode 0;
     * the integer it later emits is only logged. The catch covers a failed activity launch.
     */
    public final void showRewardSuccess(CmGameReward response, boolean showFloat) {
        if (response == null) {
            return;
        }

        try {
            startRewardActivity(1, response.getCoin(), showFloat ? 1 : 0, response.getMoney()).subscribe(new rx.functions.Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    Logger.log(TAG, "receiveSuccess-->integer:" + integer);
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void registerGameStateReceiver() {
        // Only logs each game-state broadcast; the receiver is kept in the field so
        // unregisterGameStateReceiver can remove it.
        gameStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String gameId = intent.getStringExtra("game_id");
                String gameName = intent.getStringExtra("game_name");
                // Missing extras default to 0 for the type and the play time.
                int gameType = intent.getIntExtra("game_type", 0);
                String gameState = intent.getStringExtra("game_state");
                long playTime = intent.getLongExtra("play_time", 0);
                String launchFrom = intent.getStringExtra("launch_from");
                Logger.log(TAG, "GameStateBroadcast::" + "gameId:" + gameId
                        + " gameName:" + gameName
                        + " gameType:" + gameType
                        + " gameState:" + gameState
                        + " playTime：" + playTime
                        + " launchFrom：" + launchFrom);
            }
        };
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(gameStateReceiver,
                new IntentFilter("cmgamesdk_game_state"));
    }

    //登录操作
    public void login() {
        Logger.log(TAG, "login-->");
        initAccount();
    }

    @Override
    public void gameExitInfoCallback(String gameState) {
        Logger.log(TAG, "gameExitInfoCallback: " + gameState);
    }

    @Override
    public void onGameAccount(String userInfo) {
        // The flag is set before the upload, so later initAccount calls skip the server restore
        // even if this sync fails.
        Logger.log(TAG, "onGameAccount-->userInfo:" + userInfo);
        isSyncUserInfo = true;
        //玩家数据同步
        ApiRepository.getInstance().syncGameAccount(userInfo, new RequestCallback() {
            @Override
            public void onFailure(int code, String msg) {
                Logger.log(TAG, "onGameAccount-->onFailure," + "code:" + code + ",errorMsg:" + msg);
            }

            @Override
            public void onSuccess(Object data) {
                Logger.log(TAG, "onGameAccount-->onSuccess:");
            }
        });
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public void gameClickCallback(String gameName, String gameId) {
        Logger.log(TAG, "gameClickCallback-->gameID:" + gameId + ",gameName:" + gameName);

        // The id is stored before the fetch, so play-time callbacks that arrive before the fetch
        // succeeds still report under the new id; until then, the previous gameStartInfo stays.
        setGameId(gameId);
        fetchRewardInfo(getGameId());
    }

    @Override
    public void gamePlayTimeCallback(String gameId, int seconds) {
        Logger.log(TAG, "gamePlayTimeCallback-->game:" + gameId + ",second:" + seconds);
        // Passes the stored click id first and the SDK's id second, matching the parameter order
        // of reportPlayTimeReward.
        reportPlayTimeReward(getGameId(), gameId, seconds);
    }

    @Override
    public void onGameListReady() {
        Logger.log(TAG, "onGameListReady");
    }

    /**
     * Puts games the server lists first, in the server's order, then the rest in source order.
     * Example: source [A,B,C] and list [C,X,A] give [C,A,B], with X skipped. Entries are removed
     * from sourceList, so the caller's list ends up holding only the unmatched games. An empty or
     * null source returns null.
     */
    public List<GameInfo> mergeGameList(List<CmGameStart> list, List<GameInfo> sourceList) {
        if (sourceList == null || sourceList.size() <= 0) {
            return null;
        }
        Logger.log(TAG, "shortList-->原数据长度：" + sourceList.size());
        for (GameInfo gameInfo : sourceList) {
            // Every game first gets lastPlayTime 1, so unmatched games keep that baseline while
            // matched ones are overwritten with the server's open count.
            gameInfo.setLastPlayTime(1);
            Logger.log(TAG, "shortList-->原数据gameid："
                    + gameInfo.getGameId() + ",Slogan:" + gameInfo.getSlogan() + ",lastPlayTime:" + gameInfo.getLastPlayTime());
        }
        if (list == null || list.size() <= 0) {
            // With no server list, the source order is kept, but the baseline play time above has
            // already been written.
            return sourceList;
        }

        List<GameInfo> shortList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CmGameStart startInfo = list.get(i);
            GameInfo gameInfo = findAndRemoveGame(sourceList, startInfo);
            if (gameInfo != null) {
                shortList.add(gameInfo);
            }
        }
        Logger.log(TAG, "shortList-->匹配成功长度：" + shortList.size());

        Logger.log(TAG, "shortList-->匹配结束后剩余长度：" + sourceList.size());
        // Appends the leftovers after the matches; at this point sourceList holds only the games
        // that no server entry matched.
        shortList.addAll(sourceList);
        Logger.log(TAG, "shortList-->最终合并后的长度：" + shortList.size());

        if (shortList.size() > 0) {
            for (GameInfo gameInfo : shortList) {
                Logger.log(TAG, "shortList-->排序后gameid：" + gameInfo.getGameId());
            }
        }
        return shortList;
    }

    /**
     * Returns the first source game whose id equals the server entry's id and removes it after the
     * loop, so the list is not changed while it is being scanned. A repeated server id matches the
     * next source game with that id, or nothing.
     */
    public final GameInfo findAndRemoveGame(List<GameInfo> sourceList, CmGameStart startInfo) {
        GameInfo resultGame = null;
        int position = 0;

        for (int index = 0; index < sourceList.size(); index++) {
            GameInfo gameInfo = sourceList.get(index);
            if (startInfo.getGame_id().equals(gameInfo.getGameId())) {
                position = index;
                resultGame = gameInfo;
                // The server's open count is stored as the play time, which gives mergeGameList a
                // per-game value.
                gameInfo.setLastPlayTime(NumberConverter.getInstance().toLong(startInfo.getOpen_num()));
                Logger.log(TAG, "getGameInfo-->index:" + index + ",数据已匹配");
                break;
            }
        }

        if (resultGame != null) {
            Logger.log(TAG, "getGameInfo-->从源数据列表移除");
            sourceList.remove(position);
        }
        return resultGame;
    }

    public final void startErrorActivity(int mode, String message, String coin) {
        try {
            Context context = MyApplication.getInstance().getApplicationContext();
            Intent intent = new Intent(context, CmGameErrorActivity.class);
            intent.putExtra("mode", mode);
            intent.putExtra("describe", message);
            intent.putExtra("coin", coin);
            // Required because the application context is not an Activity, and starting an
            // activity from it needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public final void handleRewardStatus(CmGameReward reward) {
        // Marked before the null check, so even an empty response makes user data refresh.
        AppGlobals.getUserState().setNeedRefresh(true);

        if (reward == null) {
            return;
        }

        // Status "1" asks the player how to claim, using layout 0 and mode 0. The prompt's result
        // 1 claims directly, and result 2 watches an ad first.
        if ("1".equals(reward.getStatus())) {
            startRewardActivity(0, reward.getCoin(), 0, null).subscribe(new rx.functions.Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    Logger.log(TAG, "showReceiveAsk-->integer:" + integer);
                    if (1 == integer.intValue()) {
                        //普通领取
                        gameStartInfo = null;
                        showRewardSuccess(reward, false);
                    } else if (2 == integer.intValue()) {
                        // gameStartInfo is still set on this path, because claimReward needs it
                        // after the ad returns an ad code; without an ad code, nothing is claimed.
                        Observable<AdConfig> adRequest = AdManager.getInstance().requestAd("游戏金币领取", "16", "0", reward.getTips_config());
                        adRequest.subscribe(new rx.functions.Action1<AdConfig>() {
                                    @Override
                                    public void call(AdConfig adResult) {
                                        if (adResult != null && !TextUtils.isEmpty(adResult.getAd_code())) {
                                            claimReward(getGameId());
                                        }
                                    }
                                });
                    }
                }
            });
        } else {
            // Any status other than "1" ends the round. Status "2" shows text one with error mode
            // 1, status "3" shows text two and the day coin with mode 2, and other statuses show
            // nothing.
            gameStartInfo = null;
            if ("2".equals(reward.getStatus())) {
                startErrorActivity(1, reward.getTxt_1(), null);
            } else if ("3".equals(reward.getStatus())) {
                startErrorActivity(2, reward.getTxt_2(), reward.getDay_coin());
            }
        }
    }

    /**
     * Shows the tip while the stored count is at most tipsNum, and increments the count each time.
     * With tipsNum 2, the tip fires at stored counts 0, 1 and 2, so three times in total. The
     * count survives across games under the key "cm_game_tips_num".
     */
    public final void showTipsIfNeeded() {
        int currentNum = SpUtils.getInstance().getInt("cm_game_tips_num", 0);
        Logger.log(TAG, "showTips-->tips:" + tipsMsg + ",num:" + tipsNum + ",currentNum:" + currentNum);
        if (!TextUtils.isEmpty(tipsMsg) && tipsNum > 0 && currentNum <= tipsNum) {
            SpUtils.getInstance().putInt("cm_game_tips_num", currentNum + 1);
            showCurrentTips();
        }
    }

    public void showCurrentTips() {
        showTips(tipsMsg);
    }

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Each run calls showTips, which posts this task again, so the tip repeats every five seconds
     * until cancelTipsTimer removes it.
     */
    public Runnable showTipsTask = new Runnable() {
        @Override
        public void run() {
            showTips(tipsMsg);
        }
    };

    /**
     * From API level 26, a normal toast is always used; below that, a float toast is shown for
     * 2000 ms when DeviceUtils allows it, otherwise a toast. An empty message stops the repeat
     * cycle, because nothing is reposted.
     */
    public final void showTips(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showToast(AppGlobals.getApplication().getApplicationContext(), msg);
        } else if (DeviceUtils.canShowFloatToast()) {
            FloatToast.getInstance().show(msg, 2000);
        } else {
            showToast(AppGlobals.getApplication().getApplicationContext(), msg);
        }
        if (mainHandler != null) {
            mainHandler.postDelayed(showTipsTask, 5000);
        }
    }

    public PublishSubject<Integer> getRewardSubject() {
        return rewardSubject;
    }

    public Observable<Integer> startRewardActivity(final int layout, final String coins, final int mode, final String money) {
        // flatMap defers the work, so nothing starts until subscription. Each subscription creates
        // a new subject and opens the reward screen, and the emitted integer arrives only when
        // something pushes onto the subject that getRewardSubject returns.
        return Observable.just("").flatMap(new rx.functions.Func1<String, Observable<? extends Integer>>() {
            @Override
            public Observable<? extends Integer> call(String s) {
                rewardSubject = PublishSubject.create();
                Context context = MyApplication.getInstance().getApplicationContext();
                Intent intent = new Intent(context, CmGameRewardActivity.class);
                intent.putExtra("layout", layout);
                intent.putExtra("coin", coins);
                intent.putExtra("money", money);
                intent.putExtra("mode", mode);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return getRewardSubject();
            }
        });
    }

    public final void cancelTipsTimer() {
        if (mainHandler != null && showTipsTask != null) {
            mainHandler.removeCallbacks(showTipsTask);
            // Clears every pending post on mainHandler, not only the tip task; this handler is
            // used only for the tip loop.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The null check plus reset make repeated calls harmless, as happens when terminate runs after
     * release.
     */
    public final void unregisterGameStateReceiver() {
        if (gameStateReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(gameStateReceiver);
            gameStateReceiver = null;
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.log(TAG, "onActivityCreated-->" + activity.getComponentName());
        if (activity instanceof BaseProxyActivity) {
            Logger.log(TAG, "onActivityCreated-->快手-->");
            showTipsIfNeeded();
        } else if (activity instanceof ADActivity) {
            Logger.log(TAG, "onActivityCreated-->优量汇-->");
            showTipsIfNeeded();
        } else if (activity instanceof GenerateProxyActivity) {
            Logger.log(TAG, "onActivityCreated-->穿山甲-->");
            showTipsIfNeeded();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.log(TAG, "onActivityStopped-->" + activity.getComponentName());
        if (activity instanceof BaseProxyActivity) {
            Logger.log(TAG, "onActivityStopped-->快手-->");
            cancelTipsTimer();
        } else if (activity instanceof ADActivity) {
            Logger.log(TAG, "onActivityStopped-->优量汇-->");
            cancelTipsTimer();
        } else if (activity instanceof GenerateProxyActivity) {
            Logger.log(TAG, "onActivityStopped-->穿山甲-->");
            cancelTipsTimer();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    /**
     * Registers the SDK callbacks, the game-state receiver and the lifecycle listener.
     * registerGameStateReceiver replaces its field, so release should run before enterCmGame is
     * called again.
     */
    public void enterCmGame() {
        Logger.log(TAG, "enterCmGame-->");
        //更新用户信息
        initAccount();

        CmGameSdk.setGameClickCallback(this);
        CmGameSdk.setGamePlayTimeCallback(this);
        CmGameSdk.setGameClickCallback(this);
        CmGameSdk.setGameExitInfoCallback(this);
        CmGameSdk.setGameListReadyCallback(this);
        //游戏状态广播
        registerGameStateReceiver();
        //绑定Activity的生命周期
        AppGlobals.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public String getGameId() {
        return gameId;
    }

    public final void fetchRewardInfo(String gameId) {
        // An empty id does nothing. On success, tipsNum and tipsMsg are reset before the tip
        // config is read, so a game without a config shows no tips. On failure, the previous
        // gameStartInfo and tips stay.
        Logger.log(TAG, "getRewardInfo,currentGameId:" + gameId);
        if (TextUtils.isEmpty(gameId)) {
            return;
        }

        ApiRepository.getInstance().getRewardInfo(gameId, new RequestCallback() {
            @Override
            public void onFailure(int code, String msg) {
                Logger.log(TAG, "getRewardInfo-->onFailure:" + "code:" + code + ",errorMsg:" + msg);
            }

            @Override
            public void onSuccess(Object data) {
                gameStartInfo = (CmGameStart) data;
                tipsNum = 0;
                tipsMsg = null;

                TipsConfig tipsConfig = gameStartInfo.getTips_config();
                if (tipsConfig != null) {
                    tipsNum = DisplayUtils.parseInt(tipsConfig.getVideo_num());
                    tipsMsg = tipsConfig.getVideo_txt();
                }
                Logger.log(TAG, "getRewardInfo-->onSuccess:" + "mGameStartInfo:" + gameStartInfo.toString());
            }
        });
    }

    /**
     * Asks the server for account data only until onGameAccount() has run. Empty account data is
     * passed on as null.
     */
    public final void initAccount() {
        Logger.log(TAG, "initAccount-->isSyncUserInfo:" + isSyncUserInfo);
        // The account callback is set on every call, so onGameAccount can flip isSyncUserInfo even
        // after release removed it.
        CmGameSdk.setGameAccountCallback(this);

        if (!isSyncUserInfo) {
            ApiRepository.getInstance().syncGameAccount(null, new RequestCallback() {
                @Override
                public void onFailure(int code, String msg) {
                    Logger.log(TAG, "initAccount-->onFailure," + "code:" + code + ",errorMsg:" + msg);
                }

                @Override
                public void onSuccess(Object data) {
                    CmGameStart gameUserInfo = (CmGameStart) data;
                    Logger.log(TAG, "initAccount-->更新用户信息,userInfo:" + gameUserInfo.getAccount_data());
                    CmGameSdk.restoreCmGameAccount(TextUtils.isEmpty(gameUserInfo.getAccount_data()) ? null : gameUserInfo.getAccount_data());
                }
            });
        }
    }

    //初始化操作
    public void initSdk(Application application) {
        // Builds the SDK configuration and starts the SDK with it and a CmGameSdkDelegate. The
        // game-loading ad probability puts weight 100 on Tt interaction and 0 on Tt native and Gdt
        // interaction, and the game-list ad probability is 0.
        CmGameAppInfo sourceConfig = new CmGameAppInfo();
        sourceConfig.setAppId("your_app_id");
        sourceConfig.setAppHost("https://app-host.example");
        sourceConfig.F(true);
        sourceConfig.G(false);

        CmGameAppInfo.TtInfo keyConfig = new CmGameAppInfo.TtInfo();
        keyConfig.setGameLoadExpressInteractionId("YOUR_AD_ID_1");
        keyConfig.y("YOUR_AD_ID_2");
        keyConfig.setFeedId("");
        keyConfig.setExpressInteractionId("YOUR_AD_ID_1");
        keyConfig.s("");
        keyConfig.v("YOUR_AD_ID_3");
        keyConfig.setGameListExpressFeedId("YOUR_AD_ID_3");
        sourceConfig.setTtInfo(keyConfig);

        CmGameAppInfo.GdtAdInfo advKeyConfig = new CmGameAppInfo.GdtAdInfo();
        advKeyConfig.setAppId("");
        advKeyConfig.m("");
        advKeyConfig.i("");
        advKeyConfig.setGameLoadInterId("");
        advKeyConfig.l("");
        advKeyConfig.setGameListExpressFeedId("");
        sourceConfig.setGdtAdInfo(advKeyConfig);

        sourceConfig.E(0);


        GameLoadingAdProbability blockConfig = new GameLoadingAdProbability();
        blockConfig.setTtInteraction(100);
        blockConfig.setTtNative(0);
        blockConfig.setGdtInteraction(0);
        sourceConfig.setGameLoadingAdProbability(blockConfig);

        sourceConfig.setGameListAdProbability(0);
        sourceConfig.H(false);
        sourceConfig.I(true);

        // Set before initCmGameSdk so the SDK starts with this value applied.
        CmGameSdk.w(Boolean.FALSE);
        CmGameSdk.initCmGameSdk(application, sourceConfig, new CmGameSdkDelegate());
    }

}
