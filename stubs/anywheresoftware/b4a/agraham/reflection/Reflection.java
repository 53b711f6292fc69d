// Stand-in for agraham's B4A Reflection library (anywheresoftware.b4a.agraham.reflection.Reflection):
// runs public methods and constructors of real objects by name through java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
    /** The object whose methods RunMethod2/RunMethod4 call. */
    public Object Target;

    /** Type names as the callers write them: "java.lang.int" and the like are primitives. */
    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.boolean": return boolean.class;
            case "java.lang.int": return int.class;
            case "java.lang.long": return long.class;
            case "java.lang.float": return float.class;
            case "java.lang.double": return double.class;
            default: return Class.forName(name);
        }
    }

    private static Class<?>[] types(String[] names) throws ClassNotFoundException {
        Class<?>[] classes = new Class<?>[names.length];
        for (int i = 0; i < names.length; i++)
            classes[i] = type(names[i]);
        return classes;
    }

    /** Calls Target's method with one argument given as text, converted to the named type. */
    public Object RunMethod2(String method, String arg, String argType) throws Exception {
        Class<?> t = type(argType);
        Object value;
        if (t == boolean.class)
            value = Boolean.parseBoolean(arg);
        else if (t == int.class)
            value = Integer.parseInt(arg);
        else if (t == long.class)
            value = Long.parseLong(arg);
        else if (t == float.class)
            value = Float.parseFloat(arg);
        else if (t == double.class)
            value = Double.parseDouble(arg);
        else
            value = arg;
        return RunMethod4(method, new Object[]{value}, new String[]{argType});
    }

    public Object RunMethod4(String method, Object[] args, String[] argTypes) throws Exception {
        Method m = Target.getClass().getMethod(method, types(argTypes));
        return m.invoke(Target, args);
    }

    /** A new instance of the class, made with the constructor of the given parameter types. */
    public Object CreateObject2(String className, Object[] args, String[] argTypes) throws Exception {
        return Class.forName(className).getConstructor(types(argTypes)).newInstance(args);
    }
}
