package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

/** Stand-in for B4A's StringUtils. */
public class StringUtils {
    /** The height of the text laid out in the view's width and paint. */
    public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
        int width = view.getLayoutParams().width - view.getPaddingLeft() - view.getPaddingRight();
        return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), Math.max(width, 0)).build().getHeight();
    }
}
