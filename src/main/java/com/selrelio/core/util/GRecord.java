package com.selrelio.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Saved records by id, kept across runs in the game's Preferences, and text files read from the
 * assets.
 */
public final class GRecord {
	private static final String PREFERENCES = "com.selrelio.record";

	public interface RecordReader {
		void read(DataInputStream dis) throws IOException;
	}

	public interface RecordWriter {
		void write(DataOutputStream dos) throws IOException;
	}

	/** Hands the saved bytes of the record to the reader; a record never written is not read. */
	public static void readRecord(int id, RecordReader reader) {
		String data = Gdx.app.getPreferences(PREFERENCES).getString("record" + id, null);
		if (data == null)
			return;
		try {
			reader.read(new DataInputStream(new ByteArrayInputStream(Base64Coder.decode(data))));
		} catch (IOException e) {
			Gdx.app.error("GRecord", "record " + id + " could not be read", e);
		}
	}

	/** Replaces the record with what the writer writes, and saves it. */
	public static void writeRecord(int id, RecordWriter writer) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			DataOutputStream dos = new DataOutputStream(bytes);
			writer.write(dos);
			dos.flush();
		} catch (IOException e) {
			Gdx.app.error("GRecord", "record " + id + " could not be written", e);
			return;
		}
		Preferences preferences = Gdx.app.getPreferences(PREFERENCES);
		preferences.putString("record" + id, new String(Base64Coder.encode(bytes.toByteArray())));
		preferences.flush();
	}

	/** The whole text of an asset file, line breaks kept. */
	public static String loadTxt(String path) {
		return Gdx.files.internal(path).readString("UTF-8");
	}
}
