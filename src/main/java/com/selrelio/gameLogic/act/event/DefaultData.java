package com.selrelio.gameLogic.act.event;

/**
 * General event payload, taken from its pool and freed after the event is handled.
 */
public class DefaultData extends GEventData {
	public int what;
	public int intValue;
	public float floatValue;
	public Object obj;

	public static DefaultData obtain() {
		return eventData(DefaultData.class);
	}

	@Override
	public void reset() {
		what = 0;
		intValue = 0;
		floatValue = 0;
		obj = null;
	}

	@Override
	public String toString() {
		return "DefaultData [what=" + what + ", intValue=" + intValue + ", floatValue=" + floatValue + ", obj=" + obj + "]";
	}
}
