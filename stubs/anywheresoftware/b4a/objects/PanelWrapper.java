package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Stand-in for B4A's PanelWrapper: a BALayout that holds views at absolute places. */
public class PanelWrapper extends ViewWrapper<BALayout> {
    public void Initialize(BA ba, String eventName) {
        // eventName is ignored, so panel Click and Touch events are never raised, unlike B4A.
        setObject(new BALayout(ba.context));
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public ViewWrapper<View> GetView(int index) {
        ViewWrapper<View> child = new ViewWrapper<View>();
        child.setObject(getObject().getChildAt(index));
        return child;
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }
}
