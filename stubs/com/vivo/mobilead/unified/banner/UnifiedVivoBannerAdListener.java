// Stand-in for vivo's ad SDK (com.vivo.mobilead), which can't be had here: not vivo's code, and no ad
// service is reached; only what this project calls, so that its ad classes run.
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {

    void onAdReady(View bannerView);

    void onAdShow();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClick();

    void onAdClose();
}
