/*
 * Code module that applies two R.anim animations, named by the caller, to the current activity
 * through reflection. Its reference fields are typed with the main, l1 and starter classes from
 * com.fenrevan.wallpaper.app.
 */
package com.prisanex.Barcelona.foratdev;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import com.fenrevan.wallpaper.app.l1;
import com.fenrevan.wallpaper.app.main;
import com.fenrevan.wallpaper.app.starter;

public class anim
{
    private static anim mostCurrent = new anim();
    public Common __c = null;
    public main _main = null;
    public l1 _l1 = null;
    public starter _starter = null;
    
    public static Object getObject() {
        // Always throws, because a code module provides no object instance.
        throw new RuntimeException("Code module does not support this method.");
    }
    
    public static String _process_globals() throws Exception {
        
        return "";
    }
    
    // Applies the enter/exit animations named in R.anim to the current activity.
    public static String playTransition(final BA ba, final String animName1, final String animName2) throws Exception {
        final Reflection r = new Reflection();
        // Reads BA's static packageName, so the R$anim class is resolved in the running app's
        // package rather than in this class's package.
        final String packageName = BA.ObjectToString(r.GetStaticField("anywheresoftware.b4a.BA", "packageName"));
        // Each name is turned into its resource id by reading the static field of that name from
        // R$anim.
        final int anim1 = (int)BA.ObjectToNumber(r.GetStaticField(packageName + ".R$anim", animName1));
        final int anim2 = (int)BA.ObjectToNumber(r.GetStaticField(packageName + ".R$anim", animName2));
        // Falls back to the BA passed in when no process-level BA is attached.
        r.Target = r.GetActivity((ba.processBA != null) ? ba.processBA : ba);
        // The signature array names primitive ints so the reflective lookup matches
        // overridePendingTransition(int, int).
        r.RunMethod4("overridePendingTransition", new Object[] { anim1, anim2 }, new String[] { "java.lang.int", "java.lang.int" });
        return "";
    }
}
