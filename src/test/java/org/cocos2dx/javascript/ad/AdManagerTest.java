package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.easyfun.caveman.vivo.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * This is the application's ConnectivityManager. network keeps its default active network, so
     * online(true) can put it back after online(false) clears it.
     */
    private final ConnectivityManager connectivity = (ConnectivityManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    private final NetworkInfo network = connectivity.getActiveNetworkInfo();

    private static Activity startGame() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private void online(boolean on) {
        shadowOf(connectivity).setActiveNetworkInfo(on ? network : null);
    }

    /**
     * Runs only the tasks already due on the main looper and does not move its clock, so delayed
     * retries and timers stay pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The dismiss listener reaches the dialog through the main looper, so idle is what runs it and
     * the close callbacks after it.
     */
    private static void closeLatestDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    /**
     * Builds the exact script text that DeviceUtils hands the bridge, for comparison with sent().
     */
    private static String js(String type, String msg) {
        return "cc.game.emit('" + type + "', '" + msg + "')";
    }

    // What the game's JS has been handed, through the bridge's log.
    private static List<String> sent() {
        // The list is in log order, so an equality check also checks the order in which events
        // reached the JS.
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /**
     * Counts the entries under the wrapper tag, the tag AdManager logs with, whose message starts
     * with prefix.
     */
    private static int logged(String prefix) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("wrapper")) {
            if (item.msg.startsWith(prefix)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void bannerLoadsHiddenAndFollowsShowAndHide() {
        Activity game = startGame();
        View banner = game.findViewById(R.id.ad_container);
        // Once init has run, the banner container is GONE before any showBanner call.
        assertEquals(View.GONE, banner.getVisibility());

        AdManager.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        AdManager.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void olderBannerLoadsOnInitAndShows() {
        ViewGroup content = startGame().findViewById(android.R.id.content);
        int views = content.getChildCount();
        // BannerAd is built by hand here, because AdManager.init creates only a BannerVivo. idle
        // runs queued main-looper tasks, such as the load answer, before showBanner.
        BannerAd bannerAd = new BannerAd();
        bannerAd.initBanner();
        idle();
        bannerAd.showBanner();
        // showBanner must add exactly one view, at the end of the content frame, and that view
        // must be visible.
        assertEquals(views + 1, content.getChildCount());
        assertEquals(View.VISIBLE, content.getChildAt(views).getVisibility());
    }

    @Test
    public void failedBannerIsTriedAgainLaterAndComesWithTheNetwork() throws InterruptedException {
        online(false);
        Activity game = startGame();
        AdManager.showBanner();
        // Polls up to 100 times: it sleeps 50 ms of real time, then runs the due main-looper
        // tasks. So it waits about 5 s at most, until two banner failures are logged.
        for (int i = 0; i < 100 && logged("banner onAdFailed") < 2; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(2, logged("banner onAdFailed"));
        // Failed loads never add the banner container, even though showBanner was called.
        assertNull(game.findViewById(R.id.ad_container));

        online(true);
        // Timed from reconnecting until the container exists, polled the same way as above.
        long from = System.currentTimeMillis();
        for (int i = 0; i < 100 && game.findViewById(R.id.ad_container) == null; i++) {
            Thread.sleep(50);
            idle();
        }
        // the second retry waits longer than the first
        assertTrue(System.currentTimeMillis() - from >= 1500);
        // The banner asked for while offline comes up visible once a retry succeeds, without a new
        // showBanner call.
        assertEquals(View.VISIBLE, game.findViewById(R.id.ad_container).getVisibility());
    }

    @Test
    public void interstitialShowsAndClosesThenImageAndVideoInTurn() {
        startGame();
        AdManager.showInterstitial();
        // The first show logs no onVideoStart and the second logs one, so the calls alternate the
        // image and video kinds.
        assertEquals(0, logged("interstitial onVideoStart"));

        closeLatestDialog();
        AdManager.showInterstitial();
        assertEquals(1, logged("interstitial onVideoStart"));
        // The list starts with the video load sent during AdManager.init, before any interstitial
        // event.
        assertEquals(Arrays.asList(js("video", "load"), js("interstitial", "show"),
                js("interstitial", "close"), js("interstitial", "show")), sent());
    }

    @Test
    public void failedInterstitialIsLoadedAndShownOnTheNextCall() {
        startGame();
        AdManager.showInterstitial();
        // Going offline before the close makes the load that follows the close send interstitial
        // fail. Once back online, the next call loads and then shows.
        online(false);
        closeLatestDialog();

        online(true);
        AdManager.showInterstitial();
        // Runs the posted load answer, so the show happens within this test.
        idle();
        assertEquals(Arrays.asList(js("video", "load"), js("interstitial", "show"), js("interstitial", "close"),
                js("interstitial", "fail"), js("interstitial", "show")), sent());
    }

    @Test
    public void rewardVideoWatchedToTheEndRewards() {
        startGame();
        AdManager.showVideo();
        // 15 s of fake time runs the video's completion timer while the dialog is still open, so
        // the reward comes before the close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        closeLatestDialog();
        assertEquals(Arrays.asList(js("video", "load"), js("video", "show"), js("video", "success"),
                js("videoClose", "reward"), js("video", "close")), sent());
    }

    @Test
    public void rewardVideoClosedEarlyNotReadyOrOffline() {
        startGame();
        AdManager.showVideo();
        // Closing first removes the pending completion timer, so advancing 15 s afterwards gives
        // no reward, only cancel.
        closeLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(Arrays.asList(js("video", "load"), js("video", "show"),
                js("videoClose", "cancel"), js("video", "close")), sent());

        // not loaded again yet: loads, then shows once ready
        AdManager.showVideo();
        idle();
        // Entries 4 and 5 are this call's load and show; entries 0 to 3 came from the first show.
        assertEquals(Arrays.asList(js("video", "load"), js("video", "show")), sent().subList(4, 6));

        closeLatestDialog();
        // Entries 6 and 7 are the cancel and close from the dialog just closed. Offline, the next
        // showVideo then reports error both as videoClose and as video error.
        online(false);
        AdManager.showVideo();
        idle();
        assertEquals(Arrays.asList(js("videoClose", "error"), js("video", "error")), sent().subList(8, 10));
    }
}
