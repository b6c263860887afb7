/*
 * Loads a bottom-anchored banner through the vivo unified banner SDK, remembers whether it should
 * be visible, and reloads after failures with a growing delay. initBanner builds params with a
 * 15-second refresh interval, destroys any earlier SDK banner and starts a load. onAdReady wraps
 * the first delivered view in the banner layout and adds it over the activity, then hides it
 * unless showBanner has set isShowBanner. onAdFailed schedules a java.util.Timer task that
 * replaces the SDK banner after delayTime milliseconds. showBanner and hideBanner record the
 * wanted state and toggle the stored wrapper.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.easyfun.caveman.vivo.R;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.SDKWrapper;

public class BannerVivo {

    private static final String TAG = "wrapper";
    private Context context;
    private int refreshInterval = 15;

    /**
     * Starts false, so a banner that finishes loading before showBanner is called is added hidden.
     */
    private boolean isShowBanner = false;
    /**
     * Wait in milliseconds before the next reload after a failed load.
     */
    private int delayTime = 1000;

    private UnifiedVivoBannerAd vivoBannerAd;
    private AdParams adParams;
    private View bannerView;

    private UnifiedVivoBannerAdListener vivoBannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdReady(@NonNull View bannerView) {
            Log.i(TAG, "banner onAdReady");
            showTip("广告准备好了");
            // Only the first ready view is attached; once the wrapper exists, views from later
            // loads, including retries, are not added.
            if (bannerView != null && BannerVivo.this.bannerView == null) {

                context = SDKWrapper.getInstance().getContext();

                Activity mainActivity = (Activity) context;

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                ViewGroup bannerViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.banner, null);
                RelativeLayout mContainerView = bannerViewGroup.findViewById(R.id.ad_container);
                mContainerView.addView(bannerView, params);
                mainActivity.addContentView(bannerViewGroup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                BannerVivo.this.bannerView = bannerViewGroup;

                // Applies a hideBanner call, or the lack of any showBanner call, that came before
                // the ad arrived.
                if (!isShowBanner) {
                    hideBanner();
                }
            }
        }

        @Override
        public void onAdShow() {
            Log.i(TAG, "banner onAdShow");
            showTip("广告展示了");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.i(TAG, "banner onAdFailed: " + vivoAdError.getCode() + "  " + vivoAdError.getMsg());
            showTip("广告加载失败：" + vivoAdError.getCode() + "  " + vivoAdError.getMsg());

            // The reload runs on the Timer's own thread, not the UI thread. It destroys the
            // current banner and builds a new one with the same adParams and listener, so a new
            // failure schedules yet another retry.
            TimerTask task = new TimerTask() {
                public void run() {
                    Log.i(TAG, "banner 刷新");

                    context = SDKWrapper.getInstance().getContext();
                    Activity mainActivity = (Activity) context;

                    if (vivoBannerAd != null) {
                        vivoBannerAd.destroy();
                    }
                    vivoBannerAd = new UnifiedVivoBannerAd(mainActivity, adParams, vivoBannerAdListener);
                    vivoBannerAd.loadAd();
                }
            };
            Timer timer = new Timer();
            timer.schedule(task, delayTime);

            // The delay grows by 1000 ms per failure and stops at 10000. Retries wait 1000, 2000 …
            // 10000 ms, then 10000 ms each time after that.
            if (delayTime < 1000 * 10) {
                delayTime += 1000; //如果请求失败，就增加时间间隔
            }
        }

        @Override
        public void onAdClick() {
            // banner 广告被点击了
            showTip("banner 广告被点击了");
        }

        @Override
        public void onAdClose() {
            // banner 广告关闭了
            showTip("banner 广告关闭了");
        }
    };


    private void initParams() {
        AdParams.Builder builder = new AdParams.Builder("BANNER_POS_ID_PLACEHOLDER");
        //设置广告刷新间隔（秒）
        builder.setRefreshIntervalSeconds(refreshInterval);
        adParams = builder.build();
    }

    /**
     * The flag is recorded even before the wrapper exists, so onAdReady can hide the banner when
     * it arrives.
     */
    public void hideBanner() {
        isShowBanner = false;
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    public void initBanner() {
        initParams();

        context = SDKWrapper.getInstance().getContext();
        Activity mainActivity = (Activity) context;

        // Re-initialising destroys the previous SDK banner before a new one loads. An already
        // attached wrapper stays in bannerView, so later ready views are not attached.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }

        vivoBannerAd = new UnifiedVivoBannerAd(mainActivity, adParams, vivoBannerAdListener);
        vivoBannerAd.loadAd();
    }

    public void showBanner() {
        // Ignored before initBanner, and isShowBanner is left unchanged.
        if (vivoBannerAd == null) {
            return;
        }

        isShowBanner = true;
        if (bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    protected void showTip(String msg) {
    }
}
