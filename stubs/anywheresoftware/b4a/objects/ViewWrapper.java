package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsoluteLayout;

/** Stand-in for B4A's ViewWrapper: a view's place and size are read from and written to its layout params. */
public class ViewWrapper<T extends View> {
    public static int lastId;
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    private AbsoluteLayout.LayoutParams place() {
        return (AbsoluteLayout.LayoutParams) object.getLayoutParams();
    }

    public int getLeft() {
        return object.getLayoutParams() instanceof AbsoluteLayout.LayoutParams ? place().x : object.getLeft();
    }

    public int getTop() {
        return object.getLayoutParams() instanceof AbsoluteLayout.LayoutParams ? place().y : object.getTop();
    }

    public int getWidth() {
        return object.getLayoutParams().width;
    }

    public int getHeight() {
        return object.getLayoutParams().height;
    }

    public void setLeft(int left) {
        place().x = left;
        object.requestLayout();
    }

    public void setTop(int top) {
        place().y = top;
        object.requestLayout();
    }

    public void setWidth(int width) {
        object.getLayoutParams().width = width;
        object.requestLayout();
    }

    public void setHeight(int height) {
        object.getLayoutParams().height = height;
        object.requestLayout();
    }

    public boolean getVisible() {
        return object.getVisibility() == View.VISIBLE;
    }

    /** The visibility changes at once; the view fades in or out over the duration. */
    public void SetVisibleAnimated(int duration, boolean visible) {
        AlphaAnimation fade = visible ? new AlphaAnimation(0, 1) : new AlphaAnimation(1, 0);
        fade.setDuration(duration);
        object.startAnimation(fade);
        object.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTag(Object tag) {
        object.setTag(tag);
    }

    public void SendToBack() {
        ViewGroup parent = (ViewGroup) object.getParent();
        parent.removeView(object);
        parent.addView(object, 0);
    }
}
