package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.keywords.Common;

/** Stand-in for B4A's BALayout: each child sits at the left, top, width and height of its layout params. */
public class BALayout extends AbsoluteLayout {
    public BALayout(Context context) {
        super(context);
    }

    public BALayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDeviceScale(float scale) {
        Common.Density = scale;
    }
}
