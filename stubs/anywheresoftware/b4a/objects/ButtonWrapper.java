package anywheresoftware.b4a.objects;

import android.widget.Button;

/** Stand-in for B4A's ButtonWrapper. */
public class ButtonWrapper extends TextViewWrapper<Button> {
}
