package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** Stand-in for the B4A runtime's menu item: what the activity reads to build its options menu. */
public class B4AMenuItem {
    public CharSequence title;
    public Drawable drawable;
    public boolean addToBar;
    public String eventName;
}
