package com.selrelio.core.util;

/** The stage layers, drawn from bottom to max. */
public enum GameLayer {
	bottom, map, sprite, ui, top, max;

	private final GameStage.GLayer group = new GameStage.GLayer();

	public GameStage.GLayer getGroup() {
		return group;
	}
}
