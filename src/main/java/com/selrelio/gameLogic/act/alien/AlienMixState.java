package com.selrelio.gameLogic.act.alien;

/**
 * Cross-fades between hero animations as (from, to, seconds). Empty: fighters cut between all
 * animations (default mix 0); Spine 3.5 reports complete for an animation mixing out.
 */
public enum AlienMixState {
	;

	private final AlienState from, to;
	private final float mix;

	private AlienMixState(AlienState from, AlienState to, float mix) {
		this.from = from;
		this.to = to;
		this.mix = mix;
	}

	public AlienState getFrom() {
		return from;
	}

	public AlienState getTo() {
		return to;
	}

	public float getMix() {
		return mix;
	}
}
