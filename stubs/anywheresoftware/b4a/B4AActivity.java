package anywheresoftware.b4a;

/** Stand-in for the B4A runtime's activity interface: the menu item hand-over this app's activity implements. */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
