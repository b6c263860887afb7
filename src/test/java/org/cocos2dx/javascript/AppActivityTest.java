package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import org.cocos2dx.javascript.ad.SplashAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startKeepsGameActivityAndOpensSplash() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertSame(activity, SDKWrapper.getInstance().getContext());
        assertEquals(SplashAd.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
