/*
 * Builds a java.lang.reflect.Proxy that implements GL20, so libGDX graphics code runs with no
 * driver. A single handler answers each call by method name and return type, and its id counter is
 * shared by every call made on that proxy.
 */
package com.selrelio;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/** A GL20 with no driver behind it: shaders compile and link, and glGen and glCreate calls hand out ids. */
public final class GL20Stub {
	public static GL20 create() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] {GL20.class},
				new InvocationHandler() {
					private int ids;

					public Object invoke(Object proxy, Method method, Object[] args) {
						String name = method.getName();
						if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
							// For status queries, slot 0 of the buffer gets 1 when the parameter
							// is the compile or link status and 0 otherwise.
							int pname = (Integer) args[1];
							((IntBuffer) args[2]).put(0,
									pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
							return null;
						}
						Class<?> type = method.getReturnType();
						if (type == int.class)
							return name.startsWith("glGen") || name.startsWith("glCreate") ? ++ids : 0;
						if (type == boolean.class)
							return false;
						if (type == float.class)
							return 0f;
						// Void methods also reach this line and get null.
						return type == String.class ? "" : null;
					}
				});
	}
}
