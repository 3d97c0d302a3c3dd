package com.selrelio.gameLogic.act.enemy;

/**
 * Cross-fades between enemy animations; every other pair cuts (default mix 0).
 */
public enum EnemyMixState {
	run_idle(EnemyState.run, EnemyState.idle, 0.2f),
	idle_run(EnemyState.idle, EnemyState.run, 0.2f);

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
