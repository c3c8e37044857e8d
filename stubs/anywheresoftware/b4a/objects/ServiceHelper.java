package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's ServiceHelper: starts the Starter service. */
public class ServiceHelper {
    public static class StarterHelper {
        /** Starts the module "starter"; true tells the activity to go on with its layout wait. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isService) {
            try {
                activity.startService(new Intent(activity, Class.forName(BA.packageName + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            return true;
        }
    }
}
