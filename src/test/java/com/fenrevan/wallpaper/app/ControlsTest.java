/*
 * Drives l1's controls under Robolectric: the double-back exit window, closing the preview, the
 * title's store link, the answer to the storage permission request, the pause transition and the
 * interstitial after a preview. Each test starts a fresh launch chain through Launch.start. Tests
 * then act on views or activity callbacks and advance the main looper with Launch.idle, so work
 * the app posts runs before the asserts. Outcomes are read from Robolectric's shadows: toasts,
 * dialogs, started intents, the process kill record and the B4A log tag.
 */
package com.fenrevan.wallpaper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.GridView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    /**
     * Matched verbatim against the latest toast text.
     */
    static final String AGAIN = "Please press the return key again";
    static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    l1 app;

    @Before
    public void start() throws Exception {
        app = (l1) Launch.start();
    }

    void back() {
        // The down event goes straight to onKeyDown; idling 10 ms then lets any toast or exit work
        // the app posts run before the caller asserts.
        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Launch.idle(10);
    }

    boolean exited() {
        // Exit is detected as Robolectric recording a kill of this process id, not as the activity
        // finishing.
        return ShadowProcess.wasKilled(Process.myPid());
    }

    /**
     * Joins the B4A-tagged messages, trimmed, one per line, so a test can match events that were
     * logged in sequence, such as "A\nB\n".
     */
    static String log() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
            log.append(item.msg.trim()).append('\n');
        return log.toString();
    }

    void openPreview() {
        GridView grid = app._listlayout.getObject();
        // The click goes through the grid's item click listener for position 0, the same path a
        // tap takes.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
    }

    @Test
    public void backTwiceWithinTheWindowExits() {
        back();
        assertEquals(AGAIN, ShadowToast.getTextOfLatestToast());
        assertFalse(exited());
        back();
        assertTrue(exited());
    }

    @Test
    public void backAfterTheWindowOnlyWarnsAgain() {
        back();
        // 1600 ms lies outside the exit window, so the second press counts as a new first press:
        // two toasts and no kill.
        Launch.idle(1600);
        back();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(exited());
    }

    @Test
    public void backClosesTheOpenPreview() {
        openPreview();
        back();
        assertFalse(app._panel.getVisible());
        // With the preview open, Back only hides it: no toast is shown and the process is not
        // killed.
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(exited());
    }

    @Test
    public void titleOpensTheStorePage() {
        app._tit.getObject().performClick();
        Launch.idle(10);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.fenrevan.wallpaper.app"), store.getData());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void missingStoreIsLogged() {
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent no
        // installed activity resolves, as on a device without the store app. The test expects that
        // exception's name in the log.
        shadowOf(app.getApplication()).checkActivities(true);
        app._tit.getObject().performClick();
        Launch.idle(10);
        assertTrue(log().contains("android.content.ActivityNotFoundException"));
    }

    @Test
    public void refusedStorageEndsTheActivity() {
        // Request code 1 with a denial; the app answers with the "We Are Sorry" dialog and
        // finishes.
        app.onRequestPermissionsResult(1, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        Launch.idle(10);
        assertEquals("We Are Sorry", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertTrue(app.isFinishing());
    }

    @Test
    public void grantedStorageChangesNothing() {
        app.onRequestPermissionsResult(1, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        Launch.idle(10);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(app.isFinishing());
    }

    @Test
    public void pausePlaysTheFade() {
        // The shadow records the ids passed to overridePendingTransition during onPause: fadein to
        // enter and fadeout to exit.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(app);
        assertEquals(R.anim.fadein, shadowOf(app).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fadeout, shadowOf(app).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void closingThePreviewWaitsThenShowsTheInterstitial() {
        openPreview();
        app._panel.getObject().performClick();
        Launch.idle(10);
        assertFalse(app._panel.getVisible());
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // After 1500 ms the wait dialog is gone and the interstitial's ReceiveAd and AdOpened
        // events are logged, in that order and on consecutive lines.
        Launch.idle(1500);
        assertFalse(wait.isShowing());
        assertTrue(log().contains("InterstitialAd_ReceiveAd\nInterstitialAd_AdOpened\n"));
    }
}
