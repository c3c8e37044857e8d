package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

/** Stand-in for the B4A Reflection library: static fields, the current activity and typed method calls on Target. */
public class Reflection {
    public Object Target;

    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }

    public Object GetActivity(BA ba) {
        return ba.currentActivity();
    }

    /** Types are class names; "java.lang.int" is the primitive int. */
    public Object RunMethod4(String method, Object[] params, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            classes[i] = types[i].equals("java.lang.int") ? int.class : Class.forName(types[i]);
        return Target.getClass().getMethod(method, classes).invoke(Target, params);
    }
}
