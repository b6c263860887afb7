/*
 * Lets the game's JS show ads. init builds one banner, one interstitial and one reward-video
 * wrapper, and calls each one's init. Each show or hide method moves onto the UI thread of the
 * Activity held by SDKWrapper before it touches a wrapper. init must therefore run first, or the
 * posted Runnables meet null fields. onVideoClose turns the reward video's outcome into a
 * videoClose event for the JS.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.util.Log;

import org.cocos2dx.javascript.DeviceUtils;
import org.cocos2dx.javascript.SDKWrapper;

/**
 * 游戏 JS 通过 jsb.reflection 调用
 */
public class AdManager {

    private static final String TAG = "wrapper";

    /**
     * These are set by init, and a second init replaces them with new wrappers.
     */
    private static BannerVivo bannerAd;
    private static InterstitialAd interstitialAd;
    private static RewardVideo rewardVideo;

    public static void init() {
        Log.d(TAG, "AdManager init");
        bannerAd = new BannerVivo();
        bannerAd.initBanner();
        interstitialAd = new InterstitialAd();
        interstitialAd.initInterstitial();
        rewardVideo = new RewardVideo();
        rewardVideo.initVideo();
    }

    // JS 的调用来自引擎线程，广告须在 UI 线程操作
    private static void runOnUiThread(Runnable action) {
        ((Activity) SDKWrapper.getInstance().getContext()).runOnUiThread(action);
    }

    public static void showBanner() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.showBanner();
            }
        });
    }

    public static void hideBanner() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.hideBanner();
            }
        });
    }

    public static void showInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.showInterstitial();
            }
        });
    }

    public static void showVideo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardVideo.showVideo();
            }
        });
    }

    public static void onVideoClose(boolean isReward, boolean isError) {
        Log.d(TAG, "onVideoClose isReward: " + isReward + " isError: " + isError);
        // A reward wins over an error: (true, true) gives "reward", (false, true) gives "error",
        // and (false, false) gives "cancel".
        String msg = isReward ? "reward" : (isError ? "error" : "cancel");
        DeviceUtils.sendJSMessage("videoClose", msg);
    }
}
