package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

/** Stand-in for the JavaObject library: calls by name on an object or a class, matched by argument count and type. */
public class JavaObject {
    private Object object;
    private Class<?> type;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
        this.type = object.getClass();
    }

    /** The current activity. */
    public void InitializeContext(BA ba) {
        setObject(ba.currentActivity());
    }

    public void InitializeStatic(String className) throws ClassNotFoundException {
        object = null;
        type = Class.forName(className);
    }

    public void InitializeNewInstance(String className, Object[] params) throws Exception {
        for (Constructor<?> c : Class.forName(className).getConstructors()) {
            if (fits(c.getParameterTypes(), params)) {
                setObject(c.newInstance(params));
                return;
            }
        }
        throw new NoSuchMethodException(className);
    }

    public Object RunMethod(String method, Object[] params) throws Exception {
        for (Method m : type.getMethods())
            if (m.getName().equals(method) && fits(m.getParameterTypes(), params))
                return m.invoke(object, params);
        throw new NoSuchMethodException(method);
    }

    /**
     * A non-null argument never fits a primitive parameter such as int here, since isInstance is
     * false for primitives; the JavaObject library matches an Integer to an int parameter.
     */
    private static boolean fits(Class<?>[] types, Object[] params) {
        if (types.length != params.length)
            return false;
        for (int i = 0; i < types.length; i++)
            if (params[i] != null && !types[i].isInstance(params[i]))
                return false;
        return true;
    }
}
