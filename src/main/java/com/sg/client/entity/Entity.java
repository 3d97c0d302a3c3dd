package com.sg.client.entity;

/**
 * A row of a database/*.data table, built by LoadDataBase from one line through a public (String)
 * constructor. Fields are separated by TAB.
 */
public abstract class Entity {

	protected static String[] fields(String line) {
		return line.split("\t", -1);
	}

	protected static int toInt(String s) {
		return Integer.parseInt(s.trim());
	}

	protected static float toFloat(String s) {
		return Float.parseFloat(s.trim());
	}
}
