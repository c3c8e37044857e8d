/*
 * Service that only logs its start and returns START_NOT_STICKY, so Android does not restart it
 * after killing the process; binding gives null, and its globals sub does nothing.
 */
package com.fenrevan.wallpaper.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

/** The Starter service, started before the first activity; its subs are empty. */
public class starter extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (starter) Start **");
        return START_NOT_STICKY;
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
public static String  _process_globals() throws Exception{
return "";
}
}
