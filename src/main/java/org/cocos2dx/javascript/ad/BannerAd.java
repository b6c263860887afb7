/*
 * Loads a banner through the vivo unified banner SDK and shows or hides it at the bottom of the
 * screen. initBanner builds the ad params, creates the SDK banner for the Activity that SDKWrapper
 * supplies, and starts the load. When the listener's onAdReady fires, it wraps the delivered view
 * in the inflated banner layout and adds that wrapper over the activity's content. The wrapper is
 * stored in bannerView, and showBanner and hideBanner only change its visibility. showTip is an
 * empty hook that subclasses can override.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.easyfun.caveman.vivo.R;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.annotation.NonNull;

import org.cocos2dx.javascript.SDKWrapper;

public class BannerAd {

    private static final String TAG = "wrapper";
    private Context context;
    private int refreshInterval = 15;

    private UnifiedVivoBannerAd vivoBannerAd;
    private AdParams adParams;
    private View adView;
    private ViewGroup bannerView;

    private FrameLayout flContainer;

    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdReady(@NonNull View bannerView) {
                Log.d(TAG, "onAdReady");
                showTip("onAdReady");

                // adView is never reset, so only the first view the SDK delivers is wrapped and
                // added; any later onAdReady call returns here.
                if (null != adView) {
                    return;
                } else {
                    adView = bannerView;
                }

                if (null != bannerView) {
                    context = SDKWrapper.getInstance().getContext();

                    // The cast assumes the SDKWrapper context is an Activity; any other context
                    // throws ClassCastException.
                    Activity mainActivity = (Activity)context;

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    );

                    // Pins the SDK view to the bottom of the ad_container layout, at full width
                    // and its own height.
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                    ViewGroup bannerViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.banner, null);
                    RelativeLayout mContainerView = bannerViewGroup.findViewById(R.id.ad_container);
                    mContainerView.addView(bannerView, params);

                    // addContentView places the wrapper on top of the activity's existing content
                    // instead of replacing it.
                    mainActivity.addContentView(bannerViewGroup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT));

                    BannerAd.this.bannerView = bannerViewGroup;
                }
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
                showTip("onAdShow");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG, "onAdFailed");
                showTip("onAdFailed");
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick");
                showTip("onAdClick");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "onAdClose");
                showTip("onAdClose");
            }
        };


    private void initParams() {
        AdParams.Builder builder = new AdParams.Builder("BANNER_POS_ID_PLACEHOLDER");
        //设置广告刷新间隔（秒）
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
    }

    public void hideBanner() {
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    public void initBanner() {
        initParams();

        context = SDKWrapper.getInstance().getContext();
        Activity mainActivity = (Activity)context;

        vivoBannerAd = new UnifiedVivoBannerAd(mainActivity, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    public void showBanner() {
        // Does nothing if initBanner was never called.
        if (vivoBannerAd == null) {
            return;
        }

        // bannerView stays null until onAdReady runs, so showing or hiding before then has no
        // effect, and the banner appears visible when it arrives.
        if (bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    protected void showTip(String msg) {
    }
}
