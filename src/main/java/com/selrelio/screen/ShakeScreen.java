/*
 * Provides a test screen for tuning a screen shake. Two sliders set the amplitude and repeat
 * count, and a markup-coloured text actor shows the current values. Pressing space shakes the
 * stage root with those values, while A spawns particle effect 13. loadAssets queues spines,
 * textures, particles and font1; init takes that font, enables markup on it, and builds the text
 * actor, sliders, a SlideProgress and a sample label.
 */
package com.selrelio.screen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.core.exSprite.GTextActor;
import com.selrelio.core.util.GScreen;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.button.SlideProgress;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.tools.Tools;

public class ShakeScreen extends GScreen {

	/**
	 * Shake amplitude in pixels and repeat count; the sliders keep them within 1 to 50 and 1 to
	 * 10, and the space-key shake reads them.
	 */
	private int zf = 5;
	private int cs = 3;
	/**
	 * Template whose ZF and CS tokens are replaced by showText; the [RED] and [] tags colour the
	 * numbers.
	 */
	private final String context;
	BitmapFont font;

	public ShakeScreen() {
		context = "振幅:[RED]ZF[]像素\n次数:[RED]CS[]次";
	}

	@Override
	public void loadAssets() {

		GAssetsManager.loadSpine(8);
		GAssetsManager.loadSpine("moster_01");
		GAssetsManager.loadSpine("moster_02");
		GAssetsManager.loadSpine("Skill");

		Tools.loadTextureRegion(6);
		Tools.loadParticleEffect(13);
		Tools.loadPackTextureRegion(7);
		GAssetsManager.loadBitmapFont("font/font1.fnt");

	}

	@Override
	public void init() {

		new GParticleSystem(13);

		GameStage.addActor(new Image(Tools.getImage(6)), GameLayer.bottom);

		font = GAssetsManager.getBitmapFont("font/font1.fnt");
		// Markup is switched on for the shared font instance, so the colour tags in the text actor
		// and label are parsed instead of drawn as text.
		font.getData().markupEnabled = true;
		final GTextActor textActor = new GTextActor(font);
		textActor.setText(showText(zf, cs));
		textActor.setPosition(200, 200);

		TextureRegionDrawable table = MenuScreen.getRegionDrawable(2, 10,Color.RED);
		TextureRegionDrawable background = MenuScreen.getRegionDrawable(10, 12,Color.WHITE);
		// SliderStyle takes background then knob, so the 2×10 red drawable is the track and the
		// 10×12 white one the knob.
		Slider.SliderStyle ss = new Slider.SliderStyle(table, background);

		final Slider zfSlider = new Slider(1, 50, 1, false, ss);
		zfSlider.setValue(zf);
		zfSlider.setPosition(200, 300);

		final Slider csSlider = new Slider(1, 10, 1, false, ss);
		csSlider.setValue(cs);
		csSlider.setPosition(200, 320);

		csSlider.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// The cast is exact because the step size is 1; the updated field is what the next
				// space shake reads.
				cs = (int) csSlider.getValue();
				textActor.setText(showText(zf, cs));
			}
		});

		zfSlider.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				zf = (int) zfSlider.getValue();
				textActor.setText(showText(zf, cs));
			}
		});

		GameStage.addToLayer(GameLayer.top, zfSlider, csSlider, textActor);

		SlideProgress slide = new SlideProgress(Tools.getImage(498),
				Tools.getImage(490), Tools.getImage(491));

		slide.setMax(0, 1, 0.01f);
		slide.debugAll();
		slide.setPosition(250, 100);
		slide.setValue(0.5f);

		Label.LabelStyle lab = new Label.LabelStyle(font, Color.WHITE);

		Label la = new Label("雷古曼，把太古教授之前做好的[RED]爆裂飞镖[][WHITE]\n拿出来！",lab);
		la.setPosition(400, 100);
		la.setWrap(false);
		la.debug();

		GameStage.addToLayer(GameLayer.top, la);

	}

	private String showText(int zf, int cs) {

		// String.replace swaps every literal occurrence, so with zf 12 and cs 4 the numbers 12 and
		// 4 appear inside the red tags.
		return context.replace("ZF", String.valueOf(zf)).replace("CS",String.valueOf(cs));
	}

	@Override
	public boolean gKeyDown(int keycode) {

		switch (keycode) {
		case Keys.A:
			// Adds effect 13 to the sprite layer at (400,200).
			GameAssist.addParticle(13, GameLayer.sprite.getGroup(), 400, 200,
					true);
			break;
		// Stage.addAction puts the actions on the root group. Each cycle moves up zf, back, down
		// zf, back, at 0.015 s per step, so it ends where it began; with zf 5 and cs 3 the root
		// visits +5, 0, −5, 0 three times over 0.18 s.
		case Keys.SPACE:
			// shake the stage cs times with amplitude zf
			GameStage.getStage().addAction(
					Actions.repeat(cs, Actions.sequence(
								Actions.moveBy(0, zf, 0.015f, Interpolation.bounceOut),
								Actions.moveBy(0, -zf, 0.015f,Interpolation.bounceOut),
								Actions.moveBy(0, -zf, 0.015f, Interpolation.bounceOut),
							Actions.moveBy(0, zf, 0.015f, Interpolation.bounceOut))));
			break;
		default:

			break;
		}

		// Returns the base class result, so GScreen's own key handling still runs.
		return super.gKeyDown(keycode);

	}

	@Override
	public void dispose() {

	}

}
