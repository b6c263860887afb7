/*
 * Robolectric tests of the launch path. Starting AppActivity must register it with SDKWrapper and
 * request SplashAd. A SplashAd opened with that intent must keep its ad up until 5 seconds pass,
 * finish when the ad is tapped, and finish at once when there is no network.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.easyfun.caveman.vivo.R;

import org.cocos2dx.javascript.ad.SplashAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Runs AppActivity through setup and returns the Intent it asked to start, which Robolectric
     * records rather than launching.
     */
    private Intent startGame() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, SDKWrapper.getInstance().getContext());
        return shadowOf(activity).getNextStartedActivity();
    }

    private SplashAd openSplash(Intent intent) {
        return Robolectric.buildActivity(SplashAd.class, intent).setup().get();
    }

    @Test
    public void startKeepsGameActivityAndOpensSplash() {
        assertEquals(SplashAd.class.getName(), startGame().getComponent().getClassName());
    }

    @Test
    public void splashShowsAdUntilItsTimeIsOver() {
        SplashAd splash = openSplash(startGame());
        ViewGroup container = splash.findViewById(R.id.container_splash_ad_view);
        assertEquals(1, container.getChildCount());
        assertFalse(splash.isFinishing());

        // Moves the main looper's fake clock on by 5 seconds, so delayed callbacks due by then
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashFinishesWhenSkippedAndAtOnceWithoutNetwork() {
        Intent intent = startGame();
        SplashAd skipped = openSplash(intent);
        ViewGroup container = skipped.findViewById(R.id.container_splash_ad_view);
        // Tapping the container's only child, the ad view, is the skip gesture.
        container.getChildAt(0).performClick();
        assertTrue(skipped.isFinishing());

        ConnectivityManager manager = (ConnectivityManager) skipped.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The same intent is opened again with no active network, so this second splash is already
        // finishing when setup returns.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertTrue(openSplash(intent).isFinishing());
    }
}
