package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Stand-in for the B4A runtime's BA: a module's context and event bus. An event runs the module's
 * static sub "_" + its lowercased name. Written from this app's calls only.
 */
public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static String packageName;
    public static final Locale cul = Locale.US;
    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    private HashMap<String, Method> htSubs;

    /** What a process BA shares with the activity BAs built on it. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public boolean isActivityPaused = true;
        /** Subs waiting in Wait For: {event, sender, ResumableSub}. */
        public final ArrayList<Object[]> waitFors = new ArrayList<Object[]>();
        public Exception lastException;
    }

    public abstract static class ResumableSub {
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        if (processBA == null) {
            applicationContext = context.getApplicationContext();
            BA.packageName = packageName;
            sharedProcessBA = new SharedProcessBA();
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    /** The activity now shown by this BA's module. */
    public Activity currentActivity() {
        return sharedProcessBA.activityBA.get().activity;
    }

    public void loadHtSubs(Class<?> module) {
        htSubs = new HashMap<String, Method>();
        for (Method m : module.getDeclaredMethods())
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
    }

    /** Runs the target's own hook method "_" + hook (inline Java), if it has one. */
    public boolean runHook(String hook, Object target, Object[] args) {
        for (Method m : target.getClass().getMethods())
            if (m.getName().equalsIgnoreCase("_" + hook) && !Modifier.isStatic(m.getModifiers()))
                return Boolean.TRUE.equals(invoke(m, target, args));
        return false;
    }

    /** This build has no debugger shell. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** A paused activity drops the events that are not allowed during pause; a sub waiting for the event resumes instead of the event sub. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        if (sharedProcessBA.isActivityPaused && !allowDuringPause) {
            LogInfo("ignoring event: " + event);
            return null;
        }
        String key = event.toLowerCase(cul);
        for (Object[] w : sharedProcessBA.waitFors) {
            if (w[0].equals(key) && w[1] == sender) {
                sharedProcessBA.waitFors.remove(w);
                try {
                    ((ResumableSub) w[2]).resume(this, params);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return null;
            }
        }
        Method m = htSubs.get(key);
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + key + " was not found.");
            return null;
        }
        return invoke(m, null, params);
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
        handler.post(() -> raiseEvent2(sender, true, event, throwErrorIfMissingSub, params));
    }

    private static Object invoke(Method m, Object target, Object[] args) {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** No module here starts an activity for its result, so no callback waits for one. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    /** The index of the first value equal to o, or -1; numbers compare by value. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (o instanceof Number && values[i] instanceof Number
                    ? ((Number) o).doubleValue() == ((Number) values[i]).doubleValue() : o.equals(values[i]))
                return i;
        }
        return -1;
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String NumberToString(int n) {
        return String.valueOf(n);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }
}
