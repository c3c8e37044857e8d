/*
 * Runs the designer scripts and anim modules of the builds under com.prisanex against views made
 * by hand, then checks where the scripts placed them. views() puts named TextViews into a BALayout
 * at the given places. run() looks up a script class by build and layout name and invokes
 * LS_general on those views with a 1000 x 2000 screen and scale 1. assertPlace then compares each
 * view's final bounds.
 */
package com.fenrevan.wallpaper.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.objects.ViewWrapper;

/** The sibling builds' designer scripts and anim modules. A 320 x 480 dip screen makes auto-scale 1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp")
public class SiblingsTest {
    /** Views named and placed as {name, left, top, width, height}. */
    static LinkedHashMap<String, ViewWrapperAndAnchor> views(Object[][] places) {
        Context context = RuntimeEnvironment.getApplication();
        BALayout root = new BALayout(context);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        for (Object[] p : places) {
            View view = new TextView(context);
            // AbsoluteLayout.LayoutParams takes width, height, x, y, so a row's {name, left, top,
            // width, height} is passed as p[3], p[4], p[1], p[2].
            root.addView(view, new AbsoluteLayout.LayoutParams((int) p[3], (int) p[4], (int) p[1], (int) p[2]));
            ViewWrapper<View> wrapper = new ViewWrapper<View>();
            wrapper.setObject(view);
            // The scripts look views up by these names; LinkedHashMap keeps the rows in the order
            // given.
            views.put((String) p[0], new ViewWrapperAndAnchor(wrapper));
        }
        return views;
    }

    static void assertPlace(LinkedHashMap<String, ViewWrapperAndAnchor> views, String name, int left, int top, int width, int height) {
        ViewWrapper<?> v = views.get(name).vw;
        // All four numbers are compared as one string, so a failure shows the whole placement,
        // labelled with the view's name.
        assertEquals(name, left + "," + top + "," + width + "," + height, v.getLeft() + "," + v.getTop() + "," + v.getWidth() + "," + v.getHeight());
    }

    static void run(String build, String layout, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        // For example, build "Barcelona.foratdev" with layout "layout1" gives
        // com.prisanex.Barcelona.foratdev.designerscripts.LS_layout1, invoked statically with
        // width 1000, height 2000 and scale 1.
        Class.forName("com.prisanex." + build + ".designerscripts.LS_" + layout)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, 1000, 2000, 1f);
    }

    @Test
    public void designerScriptsPlaceTheirViews() throws Exception {
        for (String build : new String[] {"Barcelona.foratdev", "pique.foratdev"}) {
            LinkedHashMap<String, ViewWrapperAndAnchor> l = views(new Object[][] {{"panel1", 0, 0, 600, 200}, {"panel2", 0, 0, 600, 100},
                    {"button1", 0, 120, 100, 50}, {"button2", 0, 120, 100, 50}, {"button3", 0, 120, 100, 50}, {"label1", 10, 10, 50, 50}});
            run(build, "layout1", l);
            // Each button becomes 290 wide: button1 spans 0 to 290, and button2 spans 310 to 600,
            // ending at panel1's right edge. button3 spans 155 to 445, so its centre at 300 is the
            // centre of the 600-wide panel.
            assertPlace(l, "button1", 0, 120, 290, 50);
            assertPlace(l, "button2", 310, 120, 290, 50);
            assertPlace(l, "button3", 155, 120, 290, 50);
            assertPlace(l, "label1", 0, 10, 0, 50);
            LinkedHashMap<String, ViewWrapperAndAnchor> s = views(new Object[][] {{"label1", 0, 0, 10, 10}, {"label2", 5, 5, 10, 10}});
            run(build, "lytsplash", s);
            // Both splash labels are centred across the 1000 width: 200 + 600 / 2 = 500 and 250 +
            // 500 / 2 = 500. label2's top at 1900 is label1's bottom, 1780 + 120.
            assertPlace(s, "label1", 200, 1780, 600, 120);
            assertPlace(s, "label2", 250, 1900, 500, 80);
        }
    }

    @Test
    public void animModulesPlayTheTransitionOnTheApp() throws Exception {
        l1 app = (l1) Launch.start();
        // The first name becomes the pending enter animation and the second the exit animation.
        com.prisanex.Barcelona.foratdev.anim.playTransition(app.activityBA, "fadeout", "fadein");
        assertEquals(R.anim.fadeout, shadowOf(app).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fadein, shadowOf(app).getPendingTransitionExitAnimationResourceId());
        // A second transition replaces the first, and the shadow keeps only the latest ids.
        com.prisanex.car.supers.anim.playTransition(app.activityBA, "fadein", "fadeout");
        assertEquals(R.anim.fadein, shadowOf(app).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fadeout, shadowOf(app).getPendingTransitionExitAnimationResourceId());
    }
}
