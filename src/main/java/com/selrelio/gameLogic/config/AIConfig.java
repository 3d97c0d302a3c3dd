package com.selrelio.gameLogic.config;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * An enemy attack script from AIConfig.xml: model picks the AI class, status the StatusConfig id,
 * sps the attack cycles, valueMap the attacks by id.
 */
public class AIConfig {
	public int id;
	public String name;
	public int model;
	public int status;
	public ObjectMap<Integer, AttackValue> valueMap = new ObjectMap<Integer, AttackValue>();
	public Array<Cyckes> sps = new Array<Cyckes>();

	public static class AttackValue {
		public int id;
		/** attack animation id */
		public int number;
		/** damage factor */
		public float modulus;
		public int distance;
		/** 1: back off when too close */
		public int type;
		public float inteval;
	}

	public static class Cyckes {
		public int id;
		public float inteval;
		public IntArray atkIds = new IntArray();
	}
}
