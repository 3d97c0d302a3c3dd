package com.selrelio.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedMap;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.selrelio.tools.Tools;

/**
 * The one stage of the game: a y-down camera over a fixed world size, a group per GameLayer, and
 * named update services run before the actors each frame. The view's left edge is Tools.setOffX.
 */
public final class GameStage {

	/** Run every frame with the stage delta; returning true unregisters the service. */
	public interface GUpdateService {
		boolean update(float delta);
	}

	/** A layer group whose actors stop acting, but keep drawing, while it is paused. */
	public static class GLayer extends Group {
		private boolean pause;

		public GLayer() {
			setTouchable(Touchable.childrenOnly);
		}

		public void setPause(boolean pause) {
			this.pause = pause;
		}

		@Override
		public void act(float delta) {
			if (!pause)
				super.act(delta);
		}
	}

	private static Stage stage;
	static final Color clearColor = new Color(0, 0, 0, 1);
	private static final OrderedMap<String, GUpdateService> services = new OrderedMap<String, GUpdateService>();
	private static final Array<String> serviceNames = new Array<String>();
	private static float offY;

	public static void init(float width, float height) {
		OrthographicCamera camera = new OrthographicCamera();
		camera.setToOrtho(true, width, height);
		stage = new Stage(new StretchViewport(width, height, camera), new SpriteBatch());
		for (GameLayer layer : GameLayer.values())
			stage.addActor(layer.getGroup());
	}

	public static Stage getStage() {
		return stage;
	}

	public static Group getRoot() {
		return stage.getRoot();
	}

	public static Batch getBatch() {
		return stage.getBatch();
	}

	public static void act(float delta) {
		serviceNames.clear();
		serviceNames.addAll(services.orderedKeys());
		for (int i = 0; i < serviceNames.size; i++) {
			String name = serviceNames.get(i);
			GUpdateService service = services.get(name);
			if (service != null && service.update(delta) && services.get(name) == service)
				services.remove(name);
		}
		stage.act(delta);
	}

	public static void render() {
		OrthographicCamera camera = (OrthographicCamera) stage.getCamera();
		camera.position.set(Tools.setOffX + stage.getWidth() / 2, offY + stage.getHeight() / 2, 0);
		stage.getViewport().apply();
		stage.draw();
	}

	public static void setViewport(int screenW, int screenH) {
		stage.getViewport().update(screenW, screenH, false);
	}

	public static void setClearColor(Color color) {
		clearColor.set(color);
	}

	public static void clearListeners() {
		stage.getRoot().clearListeners();
	}

	public static void clearAllLayers() {
		for (GameLayer layer : GameLayer.values()) {
			layer.getGroup().clear();
			layer.getGroup().setPause(false);
		}
	}

	public static void addToLayer(GameLayer layer, Actor... actors) {
		for (Actor actor : actors)
			layer.getGroup().addActor(actor);
	}

	public static void addActor(Actor actor, GameLayer layer) {
		layer.getGroup().addActor(actor);
	}

	public static void addActor(Actor actor, int layerIndex) {
		addActor(actor, GameLayer.values()[layerIndex]);
	}

	public static void addActorToMyStage(GameLayer layer, Actor actor) {
		layer.getGroup().addActor(actor);
	}

	public static void removeActor(Actor actor) {
		actor.remove();
	}

	public static void removeActor(GameLayer layer, Actor actor) {
		layer.getGroup().removeActor(actor);
	}

	public static GLayer getLayer(GameLayer layer) {
		return layer.getGroup();
	}

	/** Searches the layer's whole tree for the actor of that name; null if there is none. */
	public static Actor getActorAtLayer(GameLayer layer, String name) {
		return layer.getGroup().findActor(name);
	}

	/** Moves the view: afterwards Tools.setOffX is its left edge. */
	public static void translate(float dx, float dy) {
		Tools.setOffX += dx;
		offY += dy;
	}

	public static void setZoom(float zoom) {
		((OrthographicCamera) stage.getCamera()).zoom = zoom;
	}

	public static float getZoom() {
		return ((OrthographicCamera) stage.getCamera()).zoom;
	}

	/** Registers the service under name, replacing one of the same name; null unregisters. */
	public static void registerUpdateService(String name, GUpdateService service) {
		if (service == null)
			services.remove(name);
		else
			services.put(name, service);
	}

	public static void dispose() {
		Batch batch = stage.getBatch();
		stage.dispose();
		batch.dispose();
	}
}
