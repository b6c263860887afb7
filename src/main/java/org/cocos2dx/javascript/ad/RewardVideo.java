/*
 * Loads and plays one rewarded video at a time through the vivo SDK and reports its lifecycle to
 * JS and to AdManager. loadVideo builds fresh params and a new SDK object, and onAdReady marks it
 * ready. showVideo plays the ad if it is ready; otherwise it queues a show and loads, and
 * onAdReady then calls showVideo again. isReward records whether the reward condition was met, and
 * onAdClose passes it to AdManager.onVideoClose and then resets it. After a close, a new load
 * starts only when showVideo is next called.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.javascript.DeviceUtils;
import org.cocos2dx.javascript.SDKWrapper;

public class RewardVideo {

    private static final String TAG = "wrapper";

    /**
     * Set by onRewardVerify or onVideoCompletion for the current ad and cleared before each play
     * and after each close.
     */
    private boolean isReward = false;
    private boolean isReady = false;
    private boolean showOnReady = false;

    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    private UnifiedVivoRewardVideoAdListener adListener = new UnifiedVivoRewardVideoAdListener() {
        //广告加载成功，可在此回调后播放广告
        @Override
        public void onAdReady() {
            Log.i(TAG, "rewardvideo onAdReady");
            showTip("激励视频广告加载成功");
            DeviceUtils.sendJSMessage("video", "load");
            isReady = true;
            if (showOnReady) {
                showOnReady = false;
                showVideo();
            }
        }
        @Override
        public void onAdShow() {
            //广告展示
            Log.i(TAG, "rewardvideo onAdShow");
            showTip("激励视频广告展示成功");

            DeviceUtils.sendJSMessage("video", "show");
        }
        //广告被点击
        @Override
        public void onAdClick() {
            Log.i(TAG, "rewardvideo onAdClick");
            showTip("激励视频广告被点击");
        }
        //广告被关闭
        @Override
        public void onAdClose() {
            Log.i(TAG, "rewardvideo onAdClose");
            showTip("激励视频广告被关闭");
            // The reward flag is passed before it is reset; swapping these lines would always
            // report false.
            AdManager.onVideoClose(isReward, false);
            isReward = false;
            isReady = false;
            DeviceUtils.sendJSMessage("video", "close");
        }

        //激励视频达到激励条件后回调
        @Override
        public void onRewardVerify() {
            Log.i(TAG, "rewardvideo onRewardVerify");
            isReward = true;

            DeviceUtils.sendJSMessage("video", "success");
        }
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            //广告加载失败
            Log.d(TAG, "--rewardvideo onAdFailed:" + vivoAdError.toString());
            // A failed load is reported as no reward, with the second argument true, whereas
            // onAdClose passes false.
            AdManager.onVideoClose(false, true);
            isReady = false;

            DeviceUtils.sendJSMessage("video", "error");
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            //视频开始播放
            Log.i(TAG, "rv onVideoStart");
            showTip("开始播放视频广告");
        }
        @Override
        public void onVideoPause() {
            //视频暂停播放
            Log.i(TAG, "rv onVideoPause....");
        }
        @Override
        public void onVideoPlay() {
            //视频继续播放
            Log.i(TAG, "rv onVideoPlay....");
        }
        @Override
        public void onVideoCompletion() {
            //视频播放完毕
            Log.i(TAG, "rv onVideoCompletion");
            showTip("视频播放完成");

            // Finishing playback also marks the reward, so either this callback or onRewardVerify
            // is enough.
            isReward = true;
        }
        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            //视频播放错误
            Log.i(TAG, "rv onVideoError:" + vivoAdError.toString());
            showTip("视频播放错误");
        }

        @Override
        public void onVideoCached() {
        }
    };

    private void loadVideo() {
        // Each call builds new params and a new SDK object, which replaces the previous
        // vivoRewardVideoAd.
        AdParams.Builder builder = new AdParams.Builder("REWARD_VIDEO_POS_ID_PLACEHOLDER");
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "test");
        Activity mainActivity = (Activity) SDKWrapper.getInstance().getContext();

        builder.setBackUrlInfo(backUrlInfo);
        AdParams rewardVideoParams = builder.build();
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(mainActivity, rewardVideoParams, adListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    public void initVideo() {
        loadVideo();
    }

    public void showVideo() {
        // Not ready: the request is remembered and a load starts. Each call made while not ready
        // starts another load.
        if (!isReady) {
            Log.i(TAG, "rv 未加载，尝试加载");
            showOnReady = true;
            loadVideo();
        } else  if (vivoRewardVideoAd != null) {
            //广告须加载成功后才能播放
            isReward = false;
            isReady = false;
            Activity mainActivity = (Activity) SDKWrapper.getInstance().getContext();
            vivoRewardVideoAd.showAd(mainActivity);
        }
    }

    protected void showTip(String msg) {
    }
}
