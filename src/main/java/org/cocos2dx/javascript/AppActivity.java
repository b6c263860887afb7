/*
 * Launch activity: it stores itself in SDKWrapper before AdManager.init, because ad calls cast
 * that context to Activity. It then starts the splash ad activity on top of itself.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.javascript.ad.AdManager;
import org.cocos2dx.javascript.ad.SplashAd;

public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.getInstance().init(this);
        AdManager.init();

        // 开屏广告盖在游戏上，结束后回到这里
        startActivity(new Intent(this, SplashAd.class));
    }
}
