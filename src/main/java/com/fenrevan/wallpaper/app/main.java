/*
 * Launcher activity that builds the process-wide BA once, shows an empty BALayout, waits until
 * that layout has a real size, and then raises activity_create. The path runs from onCreate to
 * WaitForLayout, which polls every 5 ms, then to afterFirstLayout and on to _activity_create. That
 * last step loads lytSplash, starts l1 and finishes this activity. The statics mostCurrent,
 * processBA, isFirst and processGlobalsRun persist across activity instances in one process, so
 * each instance sees the state the previous one left.
 */
package com.fenrevan.wallpaper.app;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/** The launcher activity: shows lytSplash, then opens l1 and finishes. */
public class main extends Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so only the first instance in a process builds it and loads this
		// class's subs into its sub table; later instances reuse both.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fenrevan.wallpaper.app", "com.fenrevan.wallpaper.app.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		layout = new BALayout(this);
		setContentView(layout);
		// Resetting the flag lets the WaitForLayout posted for this instance run its setup again
		// instead of returning at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only a true result posts wl here, after 5 ms; wl is also handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the root has not been laid out yet, so the runnable re-posts
            // itself every 5 ms until it has a size.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured pixel size into the layout params, so the root keeps that size
			// from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fenrevan.wallpaper.app", "com.fenrevan.wallpaper.app.main");
        // A weak reference lets code holding the process BA reach this activity's BA without
        // keeping a finished activity in memory.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // allowDuringPause is true, so the event runs even though the activity has not resumed
        // yet; isFirst is true only for the first creation in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
    public static Class<?> getObject() {
		return main.class;
	}
    public static void initializeProcessGlobals() {
        // The flag makes the globals of all four modules run once per process, however many times
        // main is recreated.
        if (main.processGlobalsRun == false) {
		    main.processGlobalsRun = true;
		    try {
		        main._process_globals();
                l1._process_globals();
                anim._process_globals();
                starter._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
public com.fenrevan.wallpaper.app.l1 _l1 = null;
public static String  _activity_create(boolean _firstrun) throws Exception{
mostCurrent._activity.LoadLayout("lytSplash",mostCurrent.activityBA);
Common.StartActivity(processBA,(Object)(mostCurrent._l1.getObject()));
// Finishing removes the splash from the back stack, so Back in l1 does not return to it.
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
