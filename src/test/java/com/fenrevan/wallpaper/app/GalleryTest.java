/*
 * Checks the gallery: the grid of 111 asset pictures, the preview a tap opens, and the two preview
 * buttons. Those buttons copy the shown asset into the app's external files and hand a content URI
 * to another app. A picture is identified by comparing the top-left pixel shown with the same
 * pixel decoded from the asset file. open() is the shared step: it taps a cell, checks the preview
 * and returns the file name the app recorded.
 */
package com.fenrevan.wallpaper.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    l1 app;
    GridView grid;

    @Before
    public void start() throws Exception {
        app = (l1) Launch.start();
        grid = app._listlayout.getObject();
    }

    static byte[] asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            // Reads the whole asset from the application's assets; try-with-resources closes the
            // stream even when reading fails.
            return in.readAllBytes();
        }
    }

    static int pixel(ImageView view) {
        // Only pixel (0, 0) is compared, so an ImageView whose drawable is not a BitmapDrawable
        // fails with ClassCastException rather than an assert.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    static int assetPixel(String name) throws Exception {
        byte[] b = asset(name);
        return BitmapFactory.decodeByteArray(b, 0, b.length).getPixel(0, 0);
    }

    @Test
    public void gridShowsEveryPictureInFramedCells() throws Exception {
        assertEquals(111, grid.getAdapter().getCount());
        assertEquals(3, grid.getNumColumns());
        ViewGroup cell = (ViewGroup) grid.getChildAt(1);
        // The cell height is a third of the root width times 1.7, cast down to an int; a 480 px
        // root, for example, gives 480 / 3 * 1.7 = 272.
        assertEquals((int) (app.layout.getWidth() / 3.0 * 1.7), cell.getLayoutParams().height);
        // Child 0 is the white frame behind the picture; child 1 is the picture itself, cropped to
        // fill the cell.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) cell.getChildAt(0).getBackground()).getColor());
        ImageView image = (ImageView) cell.getChildAt(1);
        assertEquals(ImageView.ScaleType.CENTER_CROP, image.getScaleType());
        // Grid child 1 is position 1; positions count from 0 and file numbers from 1, so it shows
        // "image (2).jpg".
        assertEquals(assetPixel("image (2).jpg"), pixel(image));
    }

    /** Taps the cell at the position and returns the file the preview names. */
    String open(int position) throws Exception {
        grid.performItemClick(grid.getChildAt(position), position, position);
        assertTrue(app._panel.getVisible());
        // Position p maps to "image (p+1).jpg"; for example, open(4) expects "image (5).jpg" in
        // the preview.
        assertEquals(assetPixel("image (" + (position + 1) + ").jpg"), pixel(app._imageview1.getObject()));
        return l1._imgname;
    }

    @Test
    public void tapOpensPreviewOfThatPicture() throws Exception {
        assertEquals(false, app._panel.getVisible());
        assertEquals("image (5).jpg", open(4));
    }

    @Test
    public void setAsWallpaperHandsTheCopyOn() throws Exception {
        String name = open(2);
        app._button1.getObject().performClick();
        Launch.idle(10);
        Intent attach = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // Uri.encode turns the space in "image (3).jpg" into %20 for the path segment under the
        // wallpapers path.
        assertEquals(Uri.parse("content://com.fenrevan.wallpaper.app.provider/wallpapers/" + Uri.encode(name)), attach.getData());
        assertEquals("image/jpeg", attach.getType());
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue((attach.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The copy under RonaldoWA in the external files dir must equal the asset byte for byte.
        assertArrayEquals(asset(name), Files.readAllBytes(new java.io.File(app.getExternalFilesDir(null), "RonaldoWA/" + name).toPath()));
    }

    @Test
    public void shareSendsTheCopyThroughAChooser() throws Exception {
        String name = open(7);
        app._button2.getObject().performClick();
        Launch.idle(10);
        // Matched verbatim, with its spelling, against the toast the app shows.
        assertEquals("Plaese Wait...", ShadowToast.getTextOfLatestToast());
        Intent chooser = null;
        // The chooser only appears after work that idling the looper alone does not finish, so
        // each round also sleeps real time. The loop runs up to 200 rounds, about 2 s of sleep; if
        // nothing arrives, chooser stays null and the next line throws NullPointerException.
        for (int i = 0; i < 200 && chooser == null; i++) {
            Thread.sleep(10);
            Launch.idle(10);
            chooser = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with :", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.parse("content://com.fenrevan.wallpaper.app.provider/share/" + Uri.encode(name)),
                send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertArrayEquals(asset(name), Files.readAllBytes(new java.io.File(app.getExternalFilesDir(null), "share/" + name).toPath()));
    }
}
