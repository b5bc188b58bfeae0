/*
 * Stand-in for B4A's JavaObject: reflection calls; boxed arguments match primitive parameters.
 */
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	/**
	 * Both initializers here return nothing, while B4A's JavaObject returns itself from them, so
	 * calls on it can be chained.
	 */
	public void InitializeContext(BA ba) {
		setObject(ba.currentActivity() != null ? ba.currentActivity() : ba.context);
	}
	public void InitializeNewInstance(String className, Object[] args) throws Exception {
		for (Constructor<?> c : Class.forName(className).getConstructors())
			if (fits(c.getParameterTypes(), args)) {
				setObject(c.newInstance(args));
				return;
			}
		throw new NoSuchMethodException(className);
	}
	public Object RunMethod(String name, Object[] args) throws Exception {
		for (Method m : getObject().getClass().getMethods())
			if (m.getName().equals(name) && fits(m.getParameterTypes(), args))
				return m.invoke(getObject(), args);
		throw new NoSuchMethodException(name);
	}
	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != (args == null ? 0 : args.length))
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			if (t.isPrimitive())
				t = java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(t, 1), 0).getClass();
			if (args[i] != null && !t.isInstance(args[i]))
				return false;
		}
		return true;
	}
}
