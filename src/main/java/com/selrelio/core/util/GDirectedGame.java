package com.selrelio.core.util;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.selrelio.core.transitions.GTransition;

/**
 * Runs one GScreen at a time on the shared GameStage. A requested change happens at the start of
 * a frame (with a transition, once its first half has run), so it never falls inside the acting
 * of the stage; later requests are ignored until it has happened.
 */
public abstract class GDirectedGame implements ApplicationListener {
	private GScreen screen, nextScreen;
	private GTransition transition;
	private float transitionTime;
	private final Matrix4 overlay = new Matrix4();

	public void setScreen(GScreen next) {
		setScreen(next, null);
	}

	public void setScreen(GScreen next, GTransition transition) {
		if (nextScreen != null)
			return;
		nextScreen = next;
		this.transition = transition != null && transition.getDuration() > 0 ? transition : null;
		transitionTime = 0;
	}

	/**
	 * Shows a LoadScreen with the actor (a blank one if null) while next's assets load, then
	 * changes to next with the transition.
	 */
	public void loadToScreen(final GScreen next, final GTransition transition, LoadScreen.LoadingActor actor) {
		if (nextScreen != null)
			return;
		LoadScreen loadScreen = new LoadScreen(new LoadScreen.LoadTask() {
			public void load() {
				next.prepare();
			}

			public void begin() {
				load();
			}

			public void end() {
				setScreen(next, transition);
			}
		}, actor != null ? actor : new LoadScreen.LoadingActor());
		loadScreen.prepare();
		setScreen(loadScreen);
	}

	public boolean isTransitionEnd() {
		return transition == null;
	}

	private void changeScreen() {
		if (screen != null)
			screen.hide();
		screen = nextScreen;
		nextScreen = null;
		screen.setGameInstance(this);
		screen.show();
		screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	@Override
	public void render() {
		float delta = Gdx.graphics.getDeltaTime();
		if (nextScreen != null && (transition == null || transitionTime >= transition.getDuration() / 2))
			changeScreen();
		Gdx.gl.glClearColor(GameStage.clearColor.r, GameStage.clearColor.g, GameStage.clearColor.b,
				GameStage.clearColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (screen != null)
			screen.render(delta);
		if (transition != null) {
			Stage stage = GameStage.getStage();
			Batch batch = stage.getBatch();
			batch.setProjectionMatrix(overlay.setToOrtho2D(0, 0, stage.getWidth(), stage.getHeight()));
			batch.begin();
			transition.render(batch, Math.min(transitionTime / transition.getDuration(), 1), stage.getWidth(),
					stage.getHeight());
			batch.end();
			transitionTime += delta;
			if (nextScreen == null && transitionTime >= transition.getDuration())
				transition = null;
		}
	}

	@Override
	public void resize(int width, int height) {
		if (screen != null)
			screen.resize(width, height);
	}

	@Override
	public void pause() {
		if (screen != null)
			screen.pause();
	}

	@Override
	public void resume() {
		if (screen != null)
			screen.resume();
	}

	@Override
	public void dispose() {
		GameStage.getStage().cancelTouchFocus();
		if (screen != null)
			screen.hide();
		screen = null;
		GameStage.dispose();
	}
}
