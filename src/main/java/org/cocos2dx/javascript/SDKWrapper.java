/*
 * A lazily created singleton that holds the Context last passed to init. getContext gives null
 * until init runs, and AppActivity stores itself there.
 */
package org.cocos2dx.javascript;

import android.content.Context;

public class SDKWrapper {

    private static SDKWrapper mInstance = null;

    private Context mContext = null;

    public static SDKWrapper getInstance() {
        if (null == mInstance) {
            mInstance = new SDKWrapper();
        }
        return mInstance;
    }

    public void init(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
