/*
 * Checks the screen l1 shows at the end of the launch chain: the title, the designer-script
 * placement, the bottom banner and the grid between the action bar and the image. It also checks
 * that both buttons share one fitted text size, that the storage folder exists and that the
 * storage permission was requested. Sizes are read from each view's AbsoluteLayout params, which
 * hold x, y, width and height in pixels.
 */
package com.fenrevan.wallpaper.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.widget.AbsoluteLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static AbsoluteLayout.LayoutParams place(View v) {
        return (AbsoluteLayout.LayoutParams) v.getLayoutParams();
    }

    @Test
    public void launcherOpensSplashThenGallery() throws Exception {
        l1 app = (l1) Launch.start();
        int width = app.layout.getWidth(), height = app.layout.getHeight();
        assertEquals("Ronaldo HD", app._tit.getObject().getText().toString());
        // LS_layout1 right-aligns button2 in panel1.
        View panel1 = (View) app._button2.getObject().getParent();
        // button2's right edge equals panel1's width, which is what right-alignment inside panel1
        // gives.
        assertEquals(panel1.getLayoutParams().width, app._button2.getLeft() + app._button2.getWidth());
        // The banner lies along the bottom: 50dip high on a small portrait screen.
        AbsoluteLayout.LayoutParams banner = place(app._bannerad.getObject());
        assertEquals(Common.DipToCurrent(50), banner.height);
        // The banner ends exactly at the root's bottom edge: y + height equals the root height.
        assertEquals(height, banner.y + banner.height);
        assertEquals(width, banner.width);
        AbsoluteLayout.LayoutParams grid = place(app._listlayout.getObject());
        assertEquals(app._actionbar.getHeight(), grid.y);
        // The grid ends at 90% of the root height, cut to an int; an 800 px root, for example,
        // gives 720, where the image then starts.
        assertEquals((int) (height * 0.9), grid.y + grid.height);
        assertEquals(grid.y + grid.height, place(app._img.getObject()).y);
        assertTrue(app._img.getObject().getBackground() != null);
        // Both buttons share the fitted size, and the text fits the button.
        float size = app._button1.getTextSize();
        assertEquals(size, app._button2.getTextSize(), 0.001);
        // The text size is in pixels and must stay under 72, and the measured height of "Set" must
        // fit the button's height.
        assertTrue(size < 72);
        assertTrue(new StringUtils().MeasureMultilineTextHeight(app._button1.getObject(), "Set") <= app._button1.getHeight());
        assertTrue(new java.io.File(Environment.getExternalStorageDirectory(), "RonaldoWA").isDirectory());
        assertArrayEquals(new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"},
                shadowOf(app).getLastRequestedPermission().requestedPermissions);
    }
}
