/*
 * Points Gdx.app and Gdx.files at proxies whose single handler keeps preferences and relative
 * files in a new temporary folder, until restore() puts the previous objects back.
 */
package com.selrelio.tools;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Test helper: Gdx.app and Gdx.files on a fresh temporary folder (preferences, saved records). */
public final class TempGdx implements InvocationHandler {
	public final File dir;
	/**
	 * Field initialisers run before the constructor body, so these hold the objects in place
	 * before the proxies replace them.
	 */
	private final Application app = Gdx.app;
	private final Files files = Gdx.files;

	public TempGdx() throws Exception {
		dir = java.nio.file.Files.createTempDirectory("gdx").toFile();
		ClassLoader l = getClass().getClassLoader();
		Gdx.app = (Application) Proxy.newProxyInstance(l, new Class[] { Application.class }, this);
		Gdx.files = (Files) Proxy.newProxyInstance(l, new Class[] { Files.class }, this);
	}

	public void restore() {
		Gdx.app = app;
		Gdx.files = files;
	}

	@Override
	public Object invoke(Object proxy, Method m, Object[] args) {
		Class<?> r = m.getReturnType();
		if (m.getName().equals("getPreferences")) {
			return new HeadlessPreferences(new FileHandle(new File(dir, (String) args[0])));
		}
		if (r == FileHandle.class) {
			File f = new File((String) args[0]);
			// A relative path such as "save.dat" resolves to dir/save.dat; an absolute path is
			// used as given.
			return new FileHandle(f.isAbsolute() ? f : new File(dir, f.getPath()));
		}
		if (r == String.class) {
			return dir.getPath() + "/";
		}
		// Any other method gets true, 0, 0L or null by its return type.
		return r == boolean.class ? (Object) true : r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : null;
	}
}
