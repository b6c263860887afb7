// Stand-in for vivo's ad SDK (com.vivo.mobilead), which can't be had here: not vivo's code, and no ad
// service is reached; only what this project calls, so that its ad classes run.
// The common part of the stand-in's ads: a load answers on the main thread, ready when the device has a
// connected network, else failed; the ad itself is a blank placeholder view.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class StandInAd {

    protected final Activity activity;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    protected StandInAd(Activity activity) {
        this.activity = activity;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = manager.getActiveNetworkInfo();
                if (network != null && network.isConnected()) {
                    onLoaded(new View(activity));
                } else {
                    onFailed(new VivoAdError(40001, "no network"));
                }
            }
        });
    }

    protected abstract void onLoaded(View placeholder);

    protected abstract void onFailed(VivoAdError error);

    // Shows the placeholder in a dialog; closing the dialog runs onClose.
    protected void showDialog(Activity owner, final Runnable onClose) {
        Dialog dialog = new Dialog(owner);
        dialog.setContentView(new View(owner));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onClose.run();
            }
        });
        dialog.show();
    }
}
