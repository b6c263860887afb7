// Stand-in for the Cocos2d-x engine's JS bridge, which can't be had here: not the engine's code. No JS
// engine runs, so each script that the game would be handed is written to the Android log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /**
     * Only logs the script; the engine's bridge runs it as JS.
     */
    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
