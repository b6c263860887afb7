// Stand-in for vivo's ad SDK (com.vivo.mobilead), which can't be had here: not vivo's code, and no ad
// service is reached; only what this project calls, so that its ad classes run.
// The common part of the stand-in's ads: a load answers on the main thread, ready when the device has a
// connected network, else failed; the ad itself is a placeholder: a solid block with the ad's kind written on it.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class StandInAd {

    protected final Activity activity;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final String label;
    private final int color;

    protected StandInAd(Activity activity, String label, int color) {
        this.activity = activity;
        this.label = label;
        this.color = color;
    }

    private View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 32, 32, 32);
        return view;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = manager.getActiveNetworkInfo();
                if (network != null && network.isConnected()) {
                    onLoaded(placeholder(activity));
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
        dialog.setContentView(placeholder(owner));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onClose.run();
            }
        });
        dialog.show();
    }
}
