package anywheresoftware.b4a;

import android.app.AlertDialog;

/** Stand-in for the B4A runtime's message box state: the open box, dismissed when its activity pauses. */
public class Msgbox {
    public static boolean isDismissing;
    public static AlertDialog dialog;

    public static void dismiss(boolean onPause) {
        if (dialog != null)
            dialog.dismiss();
        dialog = null;
    }
}
