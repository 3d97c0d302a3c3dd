/*
 * Four activity counters selected by type constants 0 to 3, saved as a record of a version int
 * followed by the four counters. addActivity and getActivity route a type to its field, while the
 * plain getters and setters reach each field directly.
 */
package com.selrelio.gameLogic.data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ActivityData implements Record {
	private final int version = 1;
	public static final int A = 0;
	public static final int B = 1;
	public static final int C = 2;
	public static final int D = 3;

	int activityA;
	int activityB;
	int activityC;
	int activityD;

	public void addActivity(int type, int num) {
		// Unknown types are ignored; num may be negative, and sums wrap on int overflow.
		switch (type) {
			case A:
				activityA += num;
				break;
			case B:
				activityB += num;
				break;
			case C:
				activityC += num;
				break;
			case D:
				activityD += num;
				break;
			default:
				break;
		}
	}

	public int getActivity(int type) {
		switch (type) {
			case A:
				return activityA;
			case B:
				return activityB;
			case C:
				return activityC;
			case D:
				return activityD;
			default:
				break;
		}
		// Any type outside 0 to 3 reads as 0.
		return 0;
	}

	public int getActivityA() {
		return activityA;
	}

	public void setActivityA(int activityA) {
		this.activityA = activityA;
	}

	public int getActivityB() {
		return activityB;
	}

	public void setActivityB(int activityB) {
		this.activityB = activityB;
	}

	public int getActivityC() {
		return activityC;
	}

	public void setActivityC(int activityC) {
		this.activityC = activityC;
	}

	public int getActivityD() {
		return activityD;
	}

	public void setActivityD(int activityD) {
		this.activityD = activityD;
	}

	@Override
	public void read(DataInputStream dis) throws IOException {
		@SuppressWarnings("unused")
		int version = dis.readInt();
		activityA = dis.readInt();
		activityB = dis.readInt();
		activityC = dis.readInt();
		activityD = dis.readInt();
		System.err.println("readA=" + activityA + " B=" + activityB + " C=" + activityC + " D=" + activityD);
	}

	@Override
	public void write(DataOutputStream dos) throws IOException {
		// Field order here must match read exactly.
		dos.writeInt(version);
		dos.writeInt(activityA);
		dos.writeInt(activityB);
		dos.writeInt(activityC);
		dos.writeInt(activityD);
		System.err.println("writeA=" + activityA + " B=" + activityB + " C=" + activityC + " D=" + activityD);
	}

	@Override
	public void updateData() {

	}

}
