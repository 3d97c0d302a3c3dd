package com.selrelio.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;

/** Small helpers for colors and text. */
public final class GTools {

	/** RGBA8888, red in the top byte. */
	public static Color getColor(int rgba8888) {
		return new Color(rgba8888);
	}

	/**
	 * Splits at every occurrence of separator (not a regular expression); the parts are trimmed
	 * and empty ones dropped. Null or empty text gives null.
	 */
	public static String[] splitString(String text, String separator) {
		if (text == null || text.length() == 0)
			return null;
		Array<String> parts = new Array<String>(String.class);
		int start = 0;
		while (start <= text.length()) {
			int end = text.indexOf(separator, start);
			if (end < 0)
				end = text.length();
			String part = text.substring(start, end).trim();
			if (part.length() > 0)
				parts.add(part);
			start = end + separator.length();
		}
		return parts.toArray();
	}

	public static String[] jsonValueToStringArray(JsonValue value) {
		return value.asStringArray();
	}
}
