/*
 * Runs the one screen of a wallpaper gallery: a three-column grid of bundled asset images, a
 * preview panel, actions to set or share the picked image, and banner and interstitial ads. The
 * lifecycle methods at the top pass each Android callback to the process-wide BA object as named
 * hooks or events, and the static underscore methods below are the handlers those events reach.
 * Creation is deferred: onCreate installs a BALayout and polls until it has a size, then
 * afterFirstLayout builds the activity BA, runs both globals initializers and raises
 * activity_create, then activity_resume. Static fields such as mostCurrent, processBA, the
 * back-press counter and the picked image name outlive each instance, and the handlers read views
 * through mostCurrent.
 */
package com.fenrevan.wallpaper.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

import com.hitex_glide.Hitex_Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

public class l1 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause of the current instance; the static
	 * handlers reach every view wrapper through it.
	 */
	public static l1 mostCurrent;
	/**
	 * Reset to false by each onCreate and set once WaitForLayout has seen a nonzero width, so a
	 * second poll for the same creation returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-run flag; it is true only for the first creation in
	 * this process and is cleared right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and kept across instances; every hook and
	 * event below is raised through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is a different activity, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in a process builds processBA and loads this class's handler
		// methods; later creations instead finish a stale instance left behind by onPause.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fenrevan.wallpaper.app", "com.fenrevan.wallpaper.app.l1");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (l1).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout or ResumeMessage clears it, once the layout has a
        // size.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is the constant false, so the title bar is always dropped; requestFeature
		// has to run before setContentView, which is why it comes first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops the old activity BA reference so nothing reaches the previous instance's context
        // until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The same WaitForLayout is handed to the starter helper; this method posts it with a 5 ms
        // delay only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then writes the measured width and
	 * height into its layout params and calls afterFirstLayout once. It stops early if that
	 * already ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Skipped when a newer instance became current during the wait. The order matters: the
	 * activity BA and wrapper come first, then process globals, then per-activity globals, so the
	 * wrappers exist before activity_create loads the layout into them.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fenrevan.wallpaper.app", "com.fenrevan.wallpaper.app.l1");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this creation will add.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode SHELL is raised only on the first creation, then CREATE hands over the
        // context objects and the wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fenrevan.wallpaper.app.l1", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (l1) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create ended with another instance current or none (onPause clears
		// mostCurrent), the resume step is not run.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (l1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt through reflection on API 11 and later so items added during
        // activity_create show up; any failure is printed and ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
	       try {
	            // The action-bar home button is enabled, through reflection, only when a handler
	            // for its click exists.
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
		boolean res = processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu});
		if (res)
		    return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);			
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul; a click raises name_click with the item
			// title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the home button is handled here, by raising activity_actionbarhomeclick; other ids fall
    // through to the default.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}   
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook result is ignored and true is returned, so the menu is shown every time.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }   
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler exists, so the focus change is otherwise a no-op.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return l1.class;
	}
    /**
     * Null until the first key event, then cached, so the handler lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && 
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * runDirectly treats a null or true result as handled; a false result for Back finishes the
     * activity, and any other false result lets the default run. In the posted path the return
     * value is discarded.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                    return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        
    }
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so later getIntent calls return the new intent, not the one that first started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (l1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
		
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared whichever instance it refers to, so the next onCreate finishes nothing.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Resume is posted rather than raised inline, and is skipped during creation because
        // afterFirstLayout raises resume itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }      
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a queued message does not keep it alive; it runs only if that
     * activity is still current when the message is handled.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            l1 mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (l1) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         // The result goes to processBA first; the hook then sees only the two codes, not the data
         // intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
     private static void initializeGlobals() {
         // The globals event reaches _globals, which makes fresh view wrappers for this instance.
         processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
     }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // grantResults[i] is paired with permissions[i]; an empty array raises no events.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // Each permission raises its own event.
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
     * rethrown unchecked, which aborts creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Marks the 1500 ms window in which a second Back press exits.
 */
public static Timer _tmexit = null;
/**
 * Holds 0 or 1: set to 1 by the first Back press and reset to 0 when _tmexit ticks.
 */
public static byte _backpresscount = (byte) 0;
public static Timer _timelinetimer = null;
public Common __c = null;
public PanelWrapper _actionbar = null;
public PanelWrapper _panel = null;
public ImageViewWrapper _imageview1 = null;
public ButtonWrapper _button1 = null;
public ButtonWrapper _button2 = null;
public LabelWrapper _tit = null;
public Hitex_LayoutView _listlayout = null;
public Hitex_Glide _glide = null;
/**
 * Asset name of the image picked in the grid, such as "image (5).jpg"; empty until an item is
 * clicked, and read by both action buttons.
 */
public static String _imgname = "";
public ImageViewWrapper _img = null;
public LabelWrapper _lblloading = null;
public AdViewWrapper _bannerad = null;
public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public RuntimePermissions _permission = null;
public com.fenrevan.wallpaper.app.main _main = null;
public com.fenrevan.wallpaper.app.anim _anim = null;
public com.fenrevan.wallpaper.app.starter _starter = null;
/**
 * Builds File(folder, filename) and asks FileProvider for a content URI under the authority
 * packageName + ".provider"; getUriForFile throws if no provider with that authority covers the
 * folder.
 */
public static Object  _getfileuri(String _folder,String _filename) throws Exception{
JavaObject _fp = null;
JavaObject _ctxt = null;
JavaObject _f = null;
_fp = new JavaObject();
_ctxt = new JavaObject();
_ctxt.InitializeContext(processBA);
_fp.InitializeStatic("android.support.v4.content.FileProvider");
_f = new JavaObject();
_f.InitializeNewInstance("java.io.File",new Object[]{(Object)(_folder),(Object)(_filename)});
return _fp.RunMethod("getUriForFile",new Object[]{_ctxt.getObject(),(Object)(Common.Application.getPackageName()+".provider"),(Object)(_f.getObject())});
}
/**
 * The views bound by Layout1 must include _tit, _panel, _actionbar, _imageview1 and the buttons,
 * since _globals only creates empty wrappers. After that come the ads, the storage permission
 * request, the grid, the promo image below it, button text fitting, the storage folder and the 1.5
 * s exit timer.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
mostCurrent._activity.LoadLayout("Layout1",mostCurrent.activityBA);
mostCurrent._tit.setText(BA.ObjectToCharSequence("Ronaldo HD"));
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","YOUR_BANNER_AD_UNIT_ID",AdViewWrapper.SIZE_SMART_BANNER);
mostCurrent._bannerad.LoadAd();
int _height = 0;
// Banner height depends on screen size: under 6 inches it is 32 dip in landscape and 50 dip in
// portrait, otherwise 90 dip. At density 2 in portrait that gives 100 px, pinned to the bottom
// edge.
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_height = Common.DipToCurrent((int) (32));}
else {
_height = Common.DipToCurrent((int) (50));};}
else {
_height = Common.DipToCurrent((int) (90));};
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),Common.DipToCurrent((int) (0)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_height),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_height);
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"InterstitialAd","YOUR_INTERSTITIAL_AD_UNIT_ID");
_timelinetimer.Initialize(processBA,"timeline",(long) (100));
// The answer arrives later in _activity_permissionresult.
mostCurrent._permission.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
mostCurrent._imageview1.setTag(Common.Null);
// A three-column grid whose items come from the LV_ handlers below.
mostCurrent._listlayout.Initializer(mostCurrent.activityBA,"LV").GridView((int) (3)).Build();
// The grid runs from the action bar's bottom to 90% of the height: with a height of 1920 px and a
// 112 px bar, top is 112 and height is 1728 - 112 = 1616.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._listlayout.getObject()),(int) (0),mostCurrent._actionbar.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (90),mostCurrent.activityBA)-mostCurrent._actionbar.getHeight()));
mostCurrent._listlayout.SendToBack();
mostCurrent._listlayout.Show();
mostCurrent._img.Initialize(mostCurrent.activityBA,"img");
// _r sums the grid height, the action-bar height and 110 dip; the image view starts at the grid's
// bottom and gets the activity height minus _r.
int _r = (int) (mostCurrent._listlayout.getHeight()+mostCurrent._actionbar.getHeight()+Common.DipToCurrent((int) (110)));
Common.LogImpl("8917553",BA.NumberToString(_r),0);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img.getObject()),(int) (0),(int) (mostCurrent._listlayout.getTop()+mostCurrent._listlayout.getHeight()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (mostCurrent._activity.getHeight()-_r));
mostCurrent._img.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(),"ads.jpg").getObject());
mostCurrent._img.setGravity(Common.Gravity.FILL);
mostCurrent._img.SendToBack();
// Button2 copies Button1's fitted size so both buttons match.
_fitbuttontext(mostCurrent._button1,mostCurrent._button1.getText());
mostCurrent._button2.setTextSize(mostCurrent._button1.getTextSize());
// Creates the folder under the external storage root when it is missing.
if (Common.File.Exists(Common.File.getDirRootExternal(),"RonaldoWA")==Common.False) { 
Common.File.MakeDir(Common.File.getDirRootExternal(),"RonaldoWA");};
mostCurrent._lblloading.Initialize(mostCurrent.activityBA,"");
_tmexit.Initialize(processBA,"tmExit",(long) (1500));
return "";
}
/**
 * Only Back is handled. An open preview panel is hidden in 300 ms; otherwise the first press shows
 * a toast and starts the 1.5 s timer, and a second press within that window exits. The count is
 * checked for 1 before it is increased, so one press cannot do both. True is returned every time,
 * so HandleKeyDelayed never finishes the activity itself.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt((Object)(_keycode),Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
if (mostCurrent._panel.getVisible()) { 
mostCurrent._panel.SetVisibleAnimated((int) (300),false);
 }else {
if (_backpresscount==1) { 
Common.ExitApplication();};
if (_backpresscount==0) { 
_backpresscount = (byte) (_backpresscount+1);
Common.ToastMessageShow(BA.ObjectToCharSequence("Please press the return key again"),false);
_tmexit.setEnabled(true);
 }}
 break;
}
}
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Applies the fadein/fadeout transition from the anim module as the screen pauses.
anim.playTransition(mostCurrent.activityBA,"fadein","fadeout");
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// Refusing storage access shows a message and closes the screen; granting it, or any other
// permission result, does nothing.
if ((_permission).equals("android.permission.WRITE_EXTERNAL_STORAGE") && !_result) { 
Common.Msgbox(BA.ObjectToCharSequence("You must accept the requested access to continue with this program"),BA.ObjectToCharSequence("We Are Sorry"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _bannerad_adscreendismissed() throws Exception{
Common.LogImpl("81245185"," Sub  Banner_AdView_AdScreenDismissed",0);
return "";
}
public static String  _bannerad_failedtoreceivead(String _errorreason) throws Exception{
Common.LogImpl("81441794"," Sub  Banner_AdView_FailedToReceiveAd",0);
Common.LogImpl("81441795",_errorreason,Common.Colors.Red);
Common.LogImpl("81441798","====Ad_FailedToReceiveAd Failed:==== "+_errorreason,Common.Colors.Green);
return "";
}
public static String  _bannerad_presentscreen() throws Exception{
Common.LogImpl("81310721"," Sub  Banner_AdView_PresentScreen",0);
return "";
}
/**
 * The banner is added again at the bottom with the same height rule as in _activity_create; any
 * exception is stored as the last exception and logged.
 */
public static String  _bannerad_receivead() throws Exception{
Common.LogImpl("81376257"," Sub  Banner_AdView_ReceiveAd",0);
try {
int _height = 0;
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_height = Common.DipToCurrent((int) (32));}
else {
_height = Common.DipToCurrent((int) (50));};}
else {
_height = Common.DipToCurrent((int) (90));};
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),Common.DipToCurrent((int) (0)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_height),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_height);
 } 
       catch (Exception e270) {
			processBA.setLastException(e270);
Common.LogImpl("81376270","Error Load Ads",0);
 };
return "";
}
/**
 * Needs an item to have been picked so _imgname names an asset. The copy finishes synchronously
 * before runmet receives the full path of the copy.
 */
public static String  _button1_click() throws Exception{
JavaObject _exe = null;
Common.File.Copy(Common.File.getDirAssets(),mostCurrent._imgname,mostCurrent._permission.GetSafeDirDefaultExternal("/RonaldoWA"),mostCurrent._imgname);
_exe = new JavaObject();
_exe.InitializeContext(processBA);
// runmet is looked up by name on this activity
_exe.RunMethod("runmet",new Object[]{(Object)(Common.File.Combine(mostCurrent._permission.GetSafeDirDefaultExternal("/RonaldoWA"),mostCurrent._imgname))});
return "";
}
public static void  _button2_click() throws Exception{
ResumableSub_Button2_Click rsub = new ResumableSub_Button2_Click(null);
rsub.resume(processBA, null);
}
/**
 * State 0 shows a toast and starts an async copy into the "share" folder, then waits for its
 * complete event; state 2 shares the copied file; state 1 ends at -1. parent is null, but
 * parent.mostCurrent is a static field access, so it does not dereference parent.
 */
public static class ResumableSub_Button2_Click extends BA.ResumableSub {
public ResumableSub_Button2_Click(com.fenrevan.wallpaper.app.l1 parent) {
this.parent = parent;
}
com.fenrevan.wallpaper.app.l1 parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.ToastMessageShow(BA.ObjectToCharSequence("Plaese Wait..."),true);
Common.WaitFor("complete", processBA, this, (Object)(Common.File.CopyAsync(processBA,Common.File.getDirAssets(),parent.mostCurrent._imgname,parent.mostCurrent._permission.GetSafeDirDefaultExternal("share"),parent.mostCurrent._imgname)));
this.state = 2;
return;
case 2:
this.state = 1;
_success = (Boolean) result[0];
;
_sharefile(parent.mostCurrent._permission.GetSafeDirDefaultExternal("share"),parent.mostCurrent._imgname,"image/*");
 break;

case 1:
this.state = -1;
;
 break;
            }
        }
    }
}
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Runs on every creation, so a new instance starts with fresh wrappers and the static _imgname is
 * reset to "", dropping the previous pick.
 */
public static String  _globals() throws Exception{
mostCurrent._actionbar = new PanelWrapper();
mostCurrent._panel = new PanelWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._tit = new LabelWrapper();
mostCurrent._listlayout = new Hitex_LayoutView();
mostCurrent._glide = new Hitex_Glide();
mostCurrent._imgname = "";
mostCurrent._img = new ImageViewWrapper();
mostCurrent._lblloading = new LabelWrapper();
mostCurrent._bannerad = new AdViewWrapper();
mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._permission = new RuntimePermissions();
return "";
}
/**
 * Opens the store details page for this package, limited to the store app's package; a failure,
 * such as no activity to handle it, is caught and the last exception is logged.
 */
public static String  _heart_click() throws Exception{
IntentWrapper _i = null;
JavaObject _launcher = null;
try {
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://details?id="+Common.Application.getPackageName());
_launcher = new JavaObject();
_launcher.setObject((java.lang.Object)(_i.getObject()));
_launcher.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
Common.StartActivity(processBA,(Object)(_i.getObject()));
Common.LogImpl("82359304",Common.Application.getPackageName(),0);
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
Common.LogImpl("82359306",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _interstitialad_adclosed() throws Exception{
Common.LogImpl("81703937","   InterstitialAd_AdClosed",0);
return "";
}
public static String  _interstitialad_adleftapplication() throws Exception{
Common.LogImpl("81835009"," InterstitialAd_AdLeftApplication",0);
return "";
}
public static String  _interstitialad_adopened() throws Exception{
Common.LogImpl("81638401"," InterstitialAd_AdOpened ",0);
return "";
}
public static String  _interstitialad_failedtoreceivead(String _errorreason) throws Exception{
Common.LogImpl("81572865","  InterstitialAd_FailedToReceiveAd ",0);
Common.LogImpl("81572867","====Ad_FailedToReceiveAd Failed:==== "+_errorreason,Common.Colors.Red);
return "";
}
public static String  _interstitialad_receivead() throws Exception{
Common.LogImpl("81769473","   InterstitialAd_ReceiveAd",0);
try {
mostCurrent._interstitialad.Show();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
Common.LogImpl("81769478","Error",0);
 };
return "";
}
/**
 * Hides the progress dialog that _panel_click opened; once the ad loads, _interstitialad_receivead
 * shows it.
 */
public static String  _load_interstitialad_ad() throws Exception{
Common.ProgressDialogHide();
mostCurrent._interstitialad.LoadAd();
return "";
}
/**
 * Fixes the grid at 111 items; positions 0 to 110 map to assets "image (1).jpg" to "image
 * (111).jpg".
 */
public static int  _lv_getitemcount() throws Exception{
return (int) (111);
}
/**
 * Position 4 loads "image (5).jpg" center-cropped into the preview, fades the panel in over 300 ms
 * and stores that name for the buttons.
 */
public static String  _lv_itemclick(PanelWrapper _itemholder,int _pos) throws Exception{
mostCurrent._glide.Load(mostCurrent.activityBA,Common.File.getDirAssets(),"image ("+BA.NumberToString((_pos+1))+").jpg").CenterCrop().Into(mostCurrent._imageview1);
mostCurrent._panel.SetVisibleAnimated((int) (300),true);
mostCurrent._imgname = "image ("+BA.NumberToString((_pos+1))+").jpg";
Common.LogImpl("81114119","click",Common.Colors.Cyan);
return "";
}
/**
 * Child index 1 is the image: oncreateviewholder adds the image first and the white box second,
 * then SendToBack moves the box to index 0.
 */
public static String  _lv_onbindviewholder(PanelWrapper _holder,int _pos) throws Exception{
ImageViewWrapper _image = null;
_image = new ImageViewWrapper();
_image.setObject((ImageView)(_holder.GetView((int) (1)).getObject()));
mostCurrent._glide.Load(mostCurrent.activityBA,Common.File.getDirAssets(),"image ("+BA.NumberToString((_pos+1))+").jpg").CenterCrop().Into(_image);
return "";
}
/**
 * Cell height is a third of the width times 1.7: at 1080 px wide that is 360 * 1.7 = 612. The
 * image is inset 1% and is a third minus 2% wide (about 338 px), and the white box sits one pixel
 * larger on each side behind it to form a border.
 */
public static String  _lv_oncreateviewholder(PanelWrapper _holder,int _pos) throws Exception{
ImageViewWrapper _image1 = null;
PanelWrapper _panelbox = null;
_holder.setHeight((int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3*1.7));
_image1 = new ImageViewWrapper();
_image1.Initialize(mostCurrent.activityBA,"image");
_holder.AddView((android.view.View)(_image1.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3-Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_holder.getHeight()-Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
_panelbox = new PanelWrapper();
_panelbox.Initialize(mostCurrent.activityBA,"");
_panelbox.setColor(Common.Colors.White);
_holder.AddView((android.view.View)(_panelbox.getObject()),(int) (_image1.getLeft()-1),(int) (_image1.getTop()-1),(int) (_image1.getWidth()+2),(int) (_image1.getHeight()+2));
_panelbox.SendToBack();
return "";
}
/**
 * State 0 hides the panel, shows a progress dialog and sleeps 1500 ms; state 2 loads the
 * interstitial, which also hides the dialog; state 1 ends at -1. As with Button2, parent is null
 * and only static fields are read through it.
 */
public static void  _panel_click() throws Exception{
ResumableSub_Panel_Click rsub = new ResumableSub_Panel_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Panel_Click extends BA.ResumableSub {
public ResumableSub_Panel_Click(com.fenrevan.wallpaper.app.l1 parent) {
this.parent = parent;
}
com.fenrevan.wallpaper.app.l1 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._panel.SetVisibleAnimated((int) (300),false);
Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Plaese Wait..."));
Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1500));
this.state = 2;
return;
case 2:
this.state = 1;
;
_load_interstitialad_ad();
Common.LogImpl("81966085","close",Common.Colors.LightGray);
 break;

case 1:
this.state = -1;
;
return;
            }
        }
    }
}
/**
 * Resets the static timers and the Back-press count shared by every instance.
 */
public static String  _process_globals() throws Exception{
_tmexit = new Timer();
_backpresscount = (byte) 0;
_timelinetimer = new Timer();
return "";
}
// Shrinks the text by halving steps until it fits the button height, then scales it to 80%.
public static String  _fitbuttontext(ButtonWrapper _btn,String _text) throws Exception{
StringUtils _su = null;
float _textsize = 0f;
int _result = 0;
_su = new StringUtils();
_btn.setText(BA.ObjectToCharSequence(_text));
_textsize = (float) (4*18);
_btn.setTextSize(_textsize);
_textsize = _btn.getTextSize();
_result = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_btn.getObject()),BA.ObjectToCharSequence(_text)));
while (_textsize>0.5 || _result>_btn.getHeight()) {
_textsize = (float) (_textsize/(double)2);
_result = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_btn.getObject()),BA.ObjectToCharSequence(_text)));
if (_result>_btn.getHeight()) { 
_btn.setTextSize((float) (_btn.getTextSize()-_textsize));
 }else {
_btn.setTextSize((float) (_btn.getTextSize()+_textsize));
 };
 }
;
_btn.setTextSize((float) (_btn.getTextSize()*0.8));
return "";
}
/**
 * Sends ACTION_SEND with the FileProvider URI as the stream extra and the given MIME type, wrapped
 * in a chooser titled "Share with :".
 */
public static String  _sharefile(String _folder,String _filename,String _type) throws Exception{
IntentWrapper _i = null;
_i = new IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.PutExtra("android.intent.extra.STREAM",_getfileuri(_folder,_filename));
_i.SetType(_type);
_i.WrapAsIntentChooser("Share with :");
Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static String  _title_click() throws Exception{
_heart_click();
return "";
}
/**
 * Ends the double-press window: the count returns to 0 and the timer stops, so it fires once per
 * first press.
 */
public static String  _tmexit_tick() throws Exception{
_backpresscount = (byte) (0);
_tmexit.setEnabled(false);
return "";
}
public static String  _vol_click() throws Exception{
return "";
}
/**
 * Opens the system "attach data" action for the file through a FileProvider content URI with read
 * permission granted, so the receiving app can open it. If no app handles the action, the
 * exception is swallowed and nothing happens.
 */
public void runmet(String path)
{
    try{
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_ATTACH_DATA);
        java.io.File file = new java.io.File(path);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.setDataAndType(FileProvider.getUriForFile(this, BA.packageName + ".provider", file), getMimeType(path));
        startActivity(intent);
    }
    catch(ActivityNotFoundException e){
    }
}
/**
 * Takes the extension from the file URI string and maps it through MimeTypeMap, so a .jpg path
 * gives image/jpeg; null is returned when no extension or no mapping is found.
 */
private static String getMimeType(String path) {
    String extension = MimeTypeMap.getFileExtensionFromUrl(android.net.Uri.fromFile(new java.io.File(path)).toString());
    String mimeType = null;
    if (extension != null) {
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
    return mimeType;
}
}
