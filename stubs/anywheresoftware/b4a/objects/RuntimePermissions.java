package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.io.File;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's RuntimePermissions. */
public class RuntimePermissions {
    /** Raises Activity_PermissionResult at once when granted; else asks the activity, whose result raises it. */
    public void CheckAndRequest(BA ba, String permission) {
        Activity activity = ba.currentActivity();
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[] {permission, true});
        else
            activity.requestPermissions(new String[] {permission}, 1);
    }

    /** The app's own folder on external storage, which needs no permission; made if missing. */
    public String GetSafeDirDefaultExternal(String subFolder) {
        File dir = new File(BA.applicationContext.getExternalFilesDir(null), subFolder);
        dir.mkdirs();
        return dir.toString();
    }
}
