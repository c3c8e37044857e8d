package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** Stand-in for B4A's ActivityWrapper: the activity's root BALayout, where layouts load. */
public class ActivityWrapper extends PanelWrapper {
    private BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    /**
     * Inflates res/layout/<name lowercased>.xml, binds each view named by its tag to the module's field "_" + name,
     * wires its click to Name_Click (or to the event name of its "event" tag), then runs the layout's designer script.
     */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        String name = layoutFile.toLowerCase(BA.cul);
        BALayout root = getObject();
        int first = root.getChildCount();
        // Reads an Android XML layout resource, while B4A loads the designer's .bal file from the
        // assets folder.
        LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(name, "layout", BA.packageName), root, true);
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
        for (int i = first; i < root.getChildCount(); i++)
            bind(root.getChildAt(i), ba, views);
        Class.forName(BA.packageName + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, root.getWidth(), root.getHeight(), Common.Density);
    }

    @SuppressWarnings("unchecked")
    private static void bind(View view, BA ba, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
        String name = (String) view.getTag();
        ViewWrapper<View> bound = null;
        try {
            bound = (ViewWrapper<View>) ba.activity.getClass().getField("_" + name).get(ba.activity);
        } catch (NoSuchFieldException e) {
            // A view that the module does not declare is still seen by the designer script.
        }
        final ViewWrapper<View> wrapper = bound != null ? bound : new ViewWrapper<View>();
        wrapper.setObject(view);
        views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(wrapper));
        Object event = view.getTag(ba.context.getResources().getIdentifier("event", "id", BA.packageName));
        final String click = (event != null ? event : name) + "_click";
        if (ba.subExists(click))
            view.setOnClickListener(v -> ba.raiseEventFromUI(wrapper, click));
        if (view instanceof BALayout)
            for (int i = 0; i < ((BALayout) view).getChildCount(); i++)
                bind(((BALayout) view).getChildAt(i), ba, views);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
