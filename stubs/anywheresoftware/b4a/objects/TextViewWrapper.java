package anywheresoftware.b4a.objects;

import android.widget.TextView;

/** Stand-in for B4A's TextViewWrapper: text sizes are in scaled points, as B4A gives them. */
public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }
}
