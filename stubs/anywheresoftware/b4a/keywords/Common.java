package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

/** Stand-in for B4A's Common keywords: the members this app calls, done through Android. */
public class Common {
    /**
     * Fixed at 1 unless something assigns it, so DipToCurrent returns its argument unchanged,
     * unlike B4A, where Density is the device's scale.
     */
    public static float Density = 1;
    public static final boolean False = false;
    public static final Object Null = null;
    private static ProgressDialog progressDialog;

    public static class Colors {
        public static final int Red = Color.RED, Green = Color.GREEN, Cyan = Color.CYAN, LightGray = Color.LTGRAY, White = Color.WHITE;
    }

    public static class KeyCodes {
        public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
    }

    public static class Gravity {
        public static final int FILL = android.view.Gravity.FILL;
    }

    public static class Application {
        public static String getPackageName() {
            return BA.packageName;
        }
    }

    public static class LayoutValues {
        double inches;

        public double getApproximateScreenSize() {
            return inches;
        }
    }

    public static class BitmapWrapper {
        Bitmap bitmap;

        public Bitmap getObject() {
            return bitmap;
        }
    }

    /** Files; the assets folder is named by DirAssets. */
    public static class File {
        public static String getDirAssets() {
            return "AssetsDir";
        }

        public static String getDirRootExternal() {
            return Environment.getExternalStorageDirectory().toString();
        }

        public static boolean Exists(String dir, String fileName) {
            return new java.io.File(dir, fileName).exists();
        }

        public static void MakeDir(String parent, String dir) {
            new java.io.File(parent, dir).mkdirs();
        }

        public static String Combine(String dir, String fileName) {
            return new java.io.File(dir, fileName).toString();
        }

        public static InputStream openInput(String dir, String fileName) throws IOException {
            return dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
                    : new FileInputStream(new java.io.File(dir, fileName));
        }

        public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
            try (InputStream in = openInput(dirSource, fileSource);
                 OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
            }
        }

        /** Copies on another thread, then raises Complete(Success) from the returned sender on the main thread. */
        public static Object CopyAsync(BA ba, String dirSource, String fileSource, String dirTarget, String fileTarget) {
            Object sender = new Object();
            new Thread(() -> {
                boolean success = true;
                try {
                    Copy(dirSource, fileSource, dirTarget, fileTarget);
                } catch (IOException e) {
                    success = false;
                }
                ba.raiseEventFromDifferentThread(sender, null, 0, "complete", true, new Object[] {success});
            }).start();
            return sender;
        }
    }

    /**
     * The logId and color arguments are ignored, and every message goes to the Android log under
     * the tag "B4A".
     */
    public static void LogImpl(String logId, String message, int color) {
        Log.i("B4A", message);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog shows and this returns at once, so code after the call runs before the user
     * presses OK, unlike B4A's modal Msgbox, which blocks until it is closed.
     */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox.dialog = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).show();
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.activity, "", text, true, true);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues values = new LayoutValues();
        values.inches = Math.hypot(dm.widthPixels, dm.heightPixels) / (160 * dm.density);
        return values;
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (ba.vg.getWidth() * percentage / 100);
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (ba.vg.getHeight() * percentage / 100);
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        BitmapWrapper b = new BitmapWrapper();
        try (InputStream in = File.openInput(dir, fileName)) {
            b.bitmap = BitmapFactory.decodeStream(in);
        }
        return b;
    }

    /** An Intent, or a module's class to open. */
    public static void StartActivity(BA ba, Object activity) {
        Activity current = ba.currentActivity();
        current.startActivity(activity instanceof Class ? new Intent(current, (Class<?>) activity) : (Intent) activity);
    }

    public static Object LastException(BA ba) {
        return ba.sharedProcessBA.lastException;
    }

    public static void ExitApplication() {
        Process.killProcess(Process.myPid());
    }

    public static void Sleep(BA ba, BA.ResumableSub sub, int milliseconds) {
        BA.handler.postDelayed(() -> {
            try {
                sub.resume(ba, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, milliseconds);
    }

    /** The sub resumes with the event's parameters when the sender raises the event. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        ba.sharedProcessBA.waitFors.add(new Object[] {event.toLowerCase(BA.cul), sender, sub});
    }
}
