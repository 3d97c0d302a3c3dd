/*
 * Checks that a record written through GRecord survives a restart that reuses the same preferences
 * folder, and that reading a slot never written does not call the reader. Two HeadlessApplications
 * run one after the other on one temporary folder, and the values are read back in the order they
 * were written. Results are kept in arrays and asserted after the second application exits.
 */
package com.selrelio.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;

import org.junit.Test;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public class GRecordTest {

	private static HeadlessApplication start(String folder) {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = folder;
		return new HeadlessApplication(new ApplicationAdapter() {
		}, config);
	}

	@Test
	public void recordWrittenInOneRunIsReadInTheNextAndUnwrittenOneIsNotRead() throws IOException {
		// A new folder for each run keeps earlier saves out; a slash is appended to the path given
		// as preferencesDirectory.
		String folder = Files.createTempDirectory("prefs").toString() + "/"; // fresh each run
		HeadlessApplication first = start(folder);
		GRecord.writeRecord(3, new GRecord.RecordWriter() {
			public void write(DataOutputStream dos) throws IOException {
				dos.writeInt(42);
				dos.writeUTF("saved");
			}
		});
		// The first application is exited before the second starts, so the read sees only what
		// reached the folder.
		first.exit();

		HeadlessApplication second = start(folder);
		final Object[] read = new Object[2];
		// Reads mirror the write: an int first, then a UTF string.
		GRecord.readRecord(3, new GRecord.RecordReader() {
			public void read(DataInputStream dis) throws IOException {
				read[0] = dis.readInt();
				read[1] = dis.readUTF();
			}
		});
		final boolean[] called = { false };
		// Slot 9 was never written, so this reader must not run and called stays false.
		GRecord.readRecord(9, new GRecord.RecordReader() {
			public void read(DataInputStream dis) {
				called[0] = true;
			}
		});
		second.exit();

		assertEquals(42, read[0]);
		assertEquals("saved", read[1]);
		assertFalse(called[0]);
	}
}
