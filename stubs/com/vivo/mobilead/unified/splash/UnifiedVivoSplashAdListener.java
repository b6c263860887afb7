// Stand-in for vivo's ad SDK (com.vivo.mobilead), which can't be had here: not vivo's code, and no ad
// service is reached; only what this project calls, so that its ad classes run.
package com.vivo.mobilead.unified.splash;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoSplashAdListener {

    void onAdReady(View adView);

    void onAdShow();

    void onAdSkip();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClick();

    void onAdTimeOver();
}
