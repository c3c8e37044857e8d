package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's ImageViewWrapper. */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
    public void Initialize(BA ba, String eventName) {
        // eventName is ignored, so no Click or LongClick events are raised, unlike B4A.
        setObject(new ImageView(ba.context));
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    /** The gravity of the background image. */
    public void setGravity(int gravity) {
        ((BitmapDrawable) getObject().getBackground()).setGravity(gravity);
    }
}
