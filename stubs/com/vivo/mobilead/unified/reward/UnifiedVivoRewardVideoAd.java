// Stand-in for vivo's ad SDK (com.vivo.mobilead), which can't be had here: not vivo's code, and no ad
// service is reached; only what this project calls, so that its ad classes run.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd extends StandInAd {

    private static final long VIDEO_MILLIS = 15000;

    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, "Reward video", 0xFFC62828);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    @Override
    protected void onLoaded(View placeholder) {
        listener.onAdReady();
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }

    public void showAd(Activity activity) {
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                mediaListener.onVideoCompletion();
                listener.onRewardVerify();
            }
        };
        // 看完之前关闭则没有奖励
        showDialog(activity, new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(end);
                listener.onAdClose();
            }
        });
        listener.onAdShow();
        mediaListener.onVideoStart();
        handler.postDelayed(end, VIDEO_MILLIS);
    }
}
