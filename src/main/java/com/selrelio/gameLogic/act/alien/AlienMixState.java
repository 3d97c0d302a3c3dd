package com.selrelio.gameLogic.act.alien;

/**
 * Cross-fades between hero animations; every other pair cuts (default mix 0).
 */
public enum AlienMixState {
	idle_run(AlienState.idle, AlienState.run, 0.2f),
	run_idle(AlienState.run, AlienState.idle, 0.2f),
	ghosting_run(AlienState.ghosting, AlienState.run, 0.2f),
	ghosting_idle(AlienState.ghosting, AlienState.idle, 0.2f);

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
