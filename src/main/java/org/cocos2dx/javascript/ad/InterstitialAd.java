/*
 * Loads and shows interstitial ads through the vivo SDK, switching between a video placement and
 * an image placement on each load. loadInterstitial flips useVideo and then loads the matching
 * type. showInterstitial then picks the show method for that same type. onAdReady sets isReady,
 * and onAdClose and onAdFailed clear it. A show request made before an ad is ready sets
 * showOnReady and starts a load, and onAdReady then shows the ad. Close, failure and show events
 * are sent to JS through DeviceUtils.sendJSMessage. initInterstitial must run first, because it
 * sets the context and both sets of params.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import org.cocos2dx.javascript.DeviceUtils;
import org.cocos2dx.javascript.SDKWrapper;

/**
 * 插屏
 */
public class InterstitialAd {

    private static final String TAG = "wrapper";

    private String videoPosId = "INTERSTITIAL_POS_ID_PLACEHOLDER";
    private String imagePosId = "INTERSTITIAL_POS_ID_PLACEHOLDER";

    /**
     * Set by onAdReady and cleared on close and on failure. It decides whether the show methods
     * display the ad or load one first.
     */
    private boolean isReady = false;
    /**
     * Set when a show was requested before an ad was ready; onAdReady consumes it and shows the
     * ad.
     */
    private boolean showOnReady = false;

    private Context context;

    private UnifiedVivoInterstitialAd vivoInterstitialAd;

    private AdParams videoAdParams;
    private AdParams imageAdParams;

    /**
     * Flipped before every load, so this initial true makes the first load an image ad. Loads then
     * alternate video, image, video …, and the value always names the type of the ad last
     * requested.
     */
    private boolean useVideo = true; // 视频交错使用

    private void initParams() {
        AdParams.Builder builder = new AdParams.Builder(videoPosId);
        // Both placements get the same back URL and differ only in the second argument.
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "video");
        builder.setBackUrlInfo(backUrlInfo);
        videoAdParams = builder.build();

        AdParams.Builder builder2 = new AdParams.Builder(imagePosId);
        BackUrlInfo backUrlInfo2 = new BackUrlInfo("vivobrowser://browser.vivo.com", "image");
        builder2.setBackUrlInfo(backUrlInfo2);
        imageAdParams = builder2.build();
    }


    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            //广告加载成功
            Log.i(TAG, "interstitial onAdReady");
            showTip("广告加载成功");
            isReady = true;
            if (showOnReady) {
                // Cleared before showing so that one pending request leads to only one show.
                showOnReady = false;
                showInterstitial();
            }
        }
        @Override
        public void onAdClick() {
            //广告被点击
            Log.i(TAG, "interstitial onAdClick");
            showTip("广告被点击");
        }
        @Override
        public void onAdClose() {
            //广告被关闭
            Log.i(TAG, "interstitial onAdClose");
            showTip("广告被关闭");
            isReady = false;
            DeviceUtils.sendJSMessage("interstitial", "close");

            // Reloading right after close flips useVideo, so an image ad is followed by a video ad
            // and the other way round.
            loadInterstitial();
        }
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            //广告加载失败
            Log.i(TAG, "interstitial onAdFailed:" + vivoAdError.toString());
            showTip("广告加载失败:" +vivoAdError.getCode()+"  "+vivoAdError.getMsg());
            isReady = false;
            DeviceUtils.sendJSMessage("interstitial", "fail");

            // With the ad dropped and isReady false, the next showInterstitial starts a fresh
            // load, and that load switches to the other type.
            vivoInterstitialAd = null;
        }
        @Override
        public void onAdShow() {
            //广告展示
            Log.i(TAG, "interstitial onAdShow");
            showTip("广告展示成功");

            DeviceUtils.sendJSMessage("interstitial", "show");
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            //视频开始播放
            Log.i(TAG, "interstitial onVideoStart");
            showTip("开始播放视频广告");
        }
        @Override
        public void onVideoPause() {
            //视频暂停播放
            Log.i(TAG, "interstitial onVideoPause....");
        }
        @Override
        public void onVideoPlay() {
            //视频继续播放
            Log.i(TAG, "interstitial onVideoPlay....");
        }
        @Override
        public void onVideoCompletion() {
            //视频播放完毕
           Log.i(TAG, "interstitial onVideoCompletion");
            showTip("视频播放完成");
        }
        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            //视频播放错误
           Log.i(TAG, "interstitial onVideoError:" + vivoAdError.getCode() + "  "+ vivoAdError.toString());
            showTip("视频播放错误");
        }
        @Override
        public void onVideoCached() {
            //视频缓存成功
            Log.i(TAG, "interstitial onVideoCached");
        }
    };


    //加载插屏广告（视频广告）
    private void loadVideoAd() {
        //使用视频广告参数创建插屏广告
        Log.i(TAG, "interstitial loadVideo");
        // context comes from initInterstitial, which must run before any load.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd((Activity) context, videoAdParams, adListener);
        //设置视频的状态监听（能监听到视频播放的事件）
        vivoInterstitialAd.setMediaListener(mediaListener);
        //加载视频广告
        vivoInterstitialAd.loadVideoAd();
    }

// 加载插屏广告（图片广告）
    private void loadImageAd() {
        Log.i(TAG, "interstitial loadImage");
        vivoInterstitialAd = new UnifiedVivoInterstitialAd((Activity) context, imageAdParams, adListener);
        vivoInterstitialAd.loadAd();
    }

    private void showVideoAd() {
        //调用loadVideoAd()的广告展示view
        if(isReady) {
            if (vivoInterstitialAd != null) {
                vivoInterstitialAd.showVideoAd((Activity) context);
            } else {
                showOnReady = true;

                // loadInterstitial flips useVideo, so this retry loads the other ad type; when it
                // is ready, showInterstitial picks that type's show method.
                loadInterstitial();
            }
        } else {
            Log.i(TAG, "interstitial 未加载");
            showOnReady = true;
            loadInterstitial();
        }
    }

    private void showImageAd() {
        //调用loadAd()的广告展示view
        if (isReady) {
            Log.i(TAG, "vivo showImageAd()");
            if (vivoInterstitialAd != null) {
                vivoInterstitialAd.showAd();
            } else {
                showOnReady = true;

                loadInterstitial();
            }
        } else {
            Log.i(TAG, "interstitial image 未加载");
            showOnReady = true;
            loadInterstitial();
        }
    }

    private void loadInterstitial() {
        // Flipping first keeps useVideo matching the ad just requested. showInterstitial relies on
        // this to choose between showVideoAd and showAd.
        useVideo = !useVideo;
        if (useVideo) {
            loadVideoAd();
        } else {
            loadImageAd();
        }
    }

    public void initInterstitial() {
        // The context must be set before the first load, since both load methods cast it to
        // Activity.
        context = SDKWrapper.getInstance().getContext();
        initParams();
        loadInterstitial();
    }

    public void showInterstitial() {
        Log.d(TAG, "vivo showInterstitial");
        if (useVideo) {
            showVideoAd();
        } else {
            showImageAd();
        }
    }

    protected void showTip(String msg) {
    }
}
