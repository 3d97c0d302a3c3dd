package com.selrelio.gameLogic.act.enemy;

/**
 * Cross-fades between enemy animations as (from, to, seconds). Empty: fighters cut between all
 * animations (default mix 0); Spine 3.5 reports complete for an animation mixing out.
 */
public enum EnemyMixState {
	;

	private final EnemyState from, to;
	private final float mix;

	private EnemyMixState(EnemyState from, EnemyState to, float mix) {
		this.from = from;
		this.to = to;
		this.mix = mix;
	}

	public EnemyState getFrom() {
		return from;
	}

	public EnemyState getTo() {
		return to;
	}

	public float getMix() {
		return mix;
	}
}
