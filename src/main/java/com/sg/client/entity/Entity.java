package com.sg.client.entity;

/**
 * A row of a database/*.data table, built by LoadDataBase from one line through a public (String)
 * constructor. Fields are separated by TAB; a line with another field count or a bad number throws.
 */
public abstract class Entity {

	protected static String[] fields(String line, int count) {
		if (line.length() > 0 && line.charAt(0) == '\uFEFF') {
			line = line.substring(1);
		}
		if (line.endsWith("\r")) {
			line = line.substring(0, line.length() - 1);
		}
		String[] f = line.split("\t", -1);
		if (f.length != count) {
			throw new IllegalArgumentException("expected " + count + " fields, got " + f.length + ": " + line);
		}
		return f;
	}

	protected static int toInt(String s) {
		return Integer.parseInt(s.trim());
	}

	protected static float toFloat(String s) {
		return Float.parseFloat(s.trim());
	}
}
