package com.selrelio.gameLogic.data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A saved part of the game state: read and written in a GRecord, derived values rebuilt by updateData.
 */
public interface Record {
	void updateData();

	void read(DataInputStream dis) throws IOException;

	void write(DataOutputStream dos) throws IOException;
}
