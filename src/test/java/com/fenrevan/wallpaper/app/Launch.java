/*
 * Test harness that plays the host: it reproduces a fresh process start, follows the chain of
 * activities from the manifest's launcher intent, and returns the last activity shown. start()
 * first clears the statics and the FileProvider cache that Robolectric would carry from an earlier
 * test in the same JVM. It then loops: build an activity, start the services it asked for, idle
 * the looper, and take the next started intent. run() uses start() and renders the resulting
 * window to a PNG.
 */
package com.fenrevan.wallpaper.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric plays the host. It opens the manifest's launcher activity and each activity and service
 * that it starts (main, then l1), prints the log and saves target/l1.png. Run it with
 * mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** Starts the app as Android would and returns the last activity opened. */
    static Activity start() throws Exception {
        // A new process has none of the statics that Robolectric keeps between runs in one JVM.
        main.processBA = null;
        // Without this, a second test in the JVM would skip the process globals and see isFirst
        // false, unlike a real first launch.
        main.processGlobalsRun = false;
        main.isFirst = true;
        l1.processBA = null;
        l1.isFirst = true;
        // FileProvider caches its path mappings per authority in the private static sCache, so a
        // cache from an earlier test could point at that test's directories; clearing it makes
        // paths resolve against this test's directories.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        // Each pass runs setup(): create, start, resume and make the activity visible. It then
        // idles 100 ms so posted work such as WaitForLayout runs, and reads the next started
        // activity. For this app the chain goes main, then l1, then null, which ends the loop.
        while (intent != null && intent.getComponent() != null) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            current = controller.get();
            // Services the activity requested are created and given onStartCommand with flags 0
            // and startId 1, draining the queue until it is empty.
            for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; )
                Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(Service.class), s).create().startCommand(0, 1);
            idle(100);
            intent = shadowOf(current).getNextStartedActivity();
            // A finished activity, such as main after starting l1, is driven through pause, stop
            // and destroy, as Android would do.
            if (current.isFinishing())
                controller.pause().stop().destroy();
        }
        return current;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Activity shown = start();
        View screen = shown.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path means the test must run from the project root, where Maven's target
        // directory exists; otherwise FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/l1.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Shown: " + shown.getClass().getName() + "; screen saved as target/l1.png");
    }
}
