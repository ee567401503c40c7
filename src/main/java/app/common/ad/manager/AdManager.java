/*
 * Wraps a Pangle reward video in an RxJava Observable. On subscribe it builds an AdConfig, loads
 * one video for the position's slot, shows it, and emits a single value before completing. Each
 * subscription loads and plays a new video, since the work sits inside Observable.create.
 * Subscribers must accept null, which stands for a failed load or an unverified reward.
 */
package app.common.ad.manager;

import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.taldalia.ad.bean.AdConfig;
import com.taldalia.splash.bean.VideoTips;

import app.AppGlobals;
import app.utils.Logger;
import rx.Observable;
import rx.Subscriber;

/**
 * Reward videos for the app's own scenes. Each ad position has its own Pangle slot, whose code id is
 * "reward_" + position. The Observable emits, once the video has closed, the AdConfig of the video
 * when its reward was verified, else null.
 */
public class AdManager {
    private static final String TAG = "AdManager";
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public Observable<AdConfig> requestAd(String scene, String adPosition, String flag, VideoTips tips) {
        // With no tips object no text is passed on, so no toast appears while the video plays.
        return tips == null ? loadRewardVideo(scene, adPosition, flag, null, null, null)
                : loadRewardVideo(scene, adPosition, flag, tips.tips_show_csj, tips.tips_show_gdt, tips.tips_show_ks);
    }

    /** The tips are shown while the video plays, the one of the network that plays it. */
    @SuppressWarnings("deprecation")
    public Observable<AdConfig> loadRewardVideo(final String scene, final String adPosition, String flag,
                                                final String tipsCsj, String tipsGdt, String tipsKs) {
        return Observable.create(new Observable.OnSubscribe<AdConfig>() {
            @Override
            public void call(final Subscriber<? super AdConfig> subscriber) {
                // The config is filled before loading so the same object can be emitted on close.
                // ad_source and ecpm are fixed values, not figures from the SDK. Example: position
                // "7" gives the code id "reward_7".
                final AdConfig config = new AdConfig();
                config.ad_source = "csj";
                config.ad_code = "reward_" + adPosition;
                config.ecpm = "0";
                AdSlot slot = new AdSlot.Builder().setCodeId(config.ad_code).setAdCount(1).build();
                TTAdSdk.getAdManager().createAdNative(AppGlobals.getApplication()).loadRewardVideoAd(slot,
                        new TTAdNative.RewardVideoAdListener() {
                            @Override
                            public void onError(int code, String message) {
                                Logger.log(TAG, scene + " reward video error " + code + ":" + message);
                                // A load error still emits null and completes, so subscribers are
                                // not left waiting for a close that will not come.
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                                    // Starts false and keeps the last value onRewardVerify gave,
                                    // so a video closed before verification emits null.
                                    boolean verified;

                                    @Override
                                    public void onAdShow() {
                                        // The toast appears once the video starts showing, and
                                        // only if csj tips were given.
                                        if (!TextUtils.isEmpty(tipsCsj)) {
                                            Toast.makeText(AppGlobals.getApplication(), tipsCsj, Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                                        verified = rewardVerify;
                                    }

                                    @Override
                                    public void onAdClose() {
                                        // Emission waits for the close, not for the verify
                                        // callback, so the subscriber resumes only after the user
                                        // has left the video.
                                        subscriber.onNext(verified ? config : null);
                                        subscriber.onCompleted();
                                    }
                                });
                                ad.showRewardVideoAd(null);
                            }
                        });
            }
        });
    }
}
