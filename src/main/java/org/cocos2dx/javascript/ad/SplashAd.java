/*
 * Full-screen Activity that shows a vivo splash ad and finishes itself when the ad ends. onCreate
 * removes the title bar and sets fullscreen, inflates the splash layout and looks up the ad
 * container. It then builds params and creates and loads the SDK splash ad. onAdReady places the
 * first delivered view in the container. Skip, load failure and the end of the countdown each call
 * toNextActivity, which removes the view and calls finish(); it starts no other activity.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.easyfun.caveman.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class SplashAd extends Activity {
    private AdParams adParams;
    private View adView;

    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdReady(@NonNull View adView) {
                Log.d("wrapper", "onAdReady");
                showTip("onAdReady");

                // Only the first delivered view is kept; adView is cleared only by toNextActivity.
                if (null != SplashAd.this.adView) {
                    return;
                } else {
                    SplashAd.this.adView = adView;
                }
                
                if (adView != null) {
                    // The container is made visible and emptied first, so the ad view becomes its
                    // only child.
                    mContainerView.setVisibility(View.VISIBLE);
                    mContainerView.removeAllViews();
                    mContainerView.addView(adView);
                }

            }
            @Override
            public void onAdShow() {
                //开屏广告曝光
                Log.d("wrapper", "onAdShow");
                showTip("onAdShow");
            }
            @Override
            public void onAdSkip() {
                //开屏广告跳过
                Log.d("wrapper", "onAdSkip");
                showTip("onAdSkip");
                toNextActivity();
            }
            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                //开屏广告加载失败
                Log.d("wrapper", "onAdFailed: " + vivoAdError.getMsg());
                showTip("onAdFailed " + vivoAdError.getMsg());
                toNextActivity();
            }
            @Override
            public void onAdClick() {
                //开屏广告被点击
                Log.d("wrapper", "onAdClick");
                showTip("onAdClick");
            }
            @Override
            public void onAdTimeOver() {
                //开屏广告曝光之后倒计时结束
                Log.d("wrapper", "onAdTimeOver");
                showTip("onAdTimeOver");
                toNextActivity();
            }
    };

    private void initPortraitParams() {
        // 开屏
        AdParams.Builder builder = new AdParams.Builder("SPLASH_POS_ID_PLACEHOLDER");
        // 3000 is passed as the fetch timeout, and the splash orientation is set to 1.
        int timeout = 3000;
        builder.setFetchTimeout(timeout);
        builder.setSplashOrientation(1);
        adParams = builder.build();
    }

    private void toNextActivity() {
        Log.d("wrapper", "splash toNextActivity");
        // adView is null when no ad arrived, as after a load failure, and after a first call; in
        // those cases only finish runs.
        if (adView != null) {
            adView.setVisibility(View.GONE);
            mContainerView.removeView(adView);
            mContainerView.setVisibility(View.GONE);
            adView = null;
        }
        finish();

    }

    protected int getLayoutRes() {
        // 去掉Activity上面的状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.activity_splash_new;
    }


    protected UnifiedVivoSplashAd vivoSplashAd;

    private ViewGroup mContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutRes also requests no title bar and fullscreen. Both calls run before
        // setContentView, which requestWindowFeature requires.
        if (getLayoutRes() != 0) {
            setContentView(getLayoutRes());
            mContainerView = findViewById(R.id.container_splash_ad_view);
        }

        // Destroys any earlier splash ad before a new one is built.
        if(vivoSplashAd != null) {
            vivoSplashAd.destroy();
        }

        initPortraitParams();

        vivoSplashAd = new UnifiedVivoSplashAd(this, unifiedVivoSplashAdListener, adParams);
        vivoSplashAd.loadAd();
    }

    protected void showTip(String msg) {
    }
}
