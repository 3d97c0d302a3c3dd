/*
 * Builds a debug launcher screen. init resets some static game state, then puts a test text actor,
 * a looping image and an outlined rectangle on the top layer. It then lays out two select boxes
 * and a set of red labels on the ui layer; releasing a label loads another screen. Every label and
 * box gets its own fonts and solid-colour textures, made from Pixmaps by the static helpers below.
 * The labels field and the two box fields are what dispose walks to free them, and
 * getRegionDrawable is also used by ShakeScreen.
 */
package com.selrelio.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.selrelio.core.exSprite.GShapeSprite;
import com.selrelio.core.exSprite.GTextActor;
import com.selrelio.core.transitions.GTransitionFade;
import com.selrelio.core.util.GRecord;
import com.selrelio.core.util.GScreen;
import com.selrelio.core.util.GTools;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.AutoLoopImage;
import com.selrelio.gameLogic.group.LoadingGroup;
import com.selrelio.gameLogic.group.Teaching;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.gameLogic.scene.GameScreen;
import com.selrelio.gameLogic.scene.MainScreen;
import com.selrelio.gameLogic.scene.StartScreen;
import com.selrelio.gameLogic.ui.RoleUI;
import com.selrelio.tools.Tools;

public class MenuScreen extends GScreen {

	SelectBox<String> fileBox, roleBox;
	/**
	 * Holds the lines read from the map list file; it is the item source for fileBox and is only
	 * filled in showFile.
	 */
	Array<String> fs = new Array<String>(20);
	/**
	 * Every label created in init, kept so dispose can free the BitmapFont each one owns.
	 */
	Array<Label> labels = new Array<Label>();

	@Override
	public void init() {

		// Resets shared static state each time this screen opens, so screens launched from here
		// start at rank 1 with alien 0.
		GameLogic.setRank(1);
		GameData.setCurrentAlien(0);
		GameStage.setClearColor(Color.WHITE);
		Tools.setOffXY(0, 0);

		GTextActor actor = new GTextActor();
		actor.setSize(200, 40);
		actor.setText("this is logo screen\nlongding...");
		actor.setColor(Color.RED);
		actor.setPosition(200, 100);
		actor.debug();
		GameStage.addToLayer(GameLayer.top, actor);

		Tools.loadPackTextureRegion(5);

		AutoLoopImage image = new AutoLoopImage(Tools.getImage(420));
		image.setPosition(300, 300);
		GShapeSprite sprite = new GShapeSprite();
		sprite.setColor(Color.RED);
		sprite.createRectangle(false, 300, 200, 125, 200);

		GameStage.addToLayer(GameLayer.top, image, sprite);

		// Creates the two select boxes on the ui layer, from dataTxt/tmxdir.txt and a fixed role
		// list.
		showFile();

		Label lab0 = new Label("Click Me\nStartGame", new Label.LabelStyle(
				new BitmapFont(true), Color.RED));
		lab0.setPosition(200, 200);
		lab0.addListener(getListener(new Runnable() {

			@Override
			public void run() {
				// Goes to StartScreen with fade 0 and no loading group.
				loadScreen(new StartScreen(), GTransitionFade.init(0), null);
			}
		}));
		// lab0 is added on its own here; the rest are added together below, and all eleven are
		// recorded in labels.
		GameStage.addToLayer(GameLayer.ui, lab0);

		Label lab2 = new Label("GoData\nGoData", new Label.LabelStyle(new BitmapFont(
				true), Color.RED));
		lab2.setPosition(200, 250);
		lab2.addListener(getListener(new Runnable() {

			@Override
			public void run() {
				// The static data is read before loadScreen is called, so MainScreen is created
				// after it is in place; the null argument passes no transition.
				StartScreen.initAessets();
				GameData.readMSData();
				Teaching.readTeach();
				loadScreen(new MainScreen(), null, new LoadingGroup());
			}
		}));
		Label lab3 = new Label("Test.\nScene", new Label.LabelStyle(new BitmapFont(
				true), Color.RED));
		lab3.setPosition(200, 300);
		lab3.addListener(getListener(new Runnable() {

			@Override
			public void run() {
				loadScreen(new TestScreen(), GTransitionFade.init(1),
						new LoadingGroup());
			}
		}));

		Label lab4 = new Label("TestT\nSKILL", new Label.LabelStyle(new BitmapFont(
				true), Color.RED));
		lab4.setPosition(200, 350);
		lab4.addListener(getListener(new Runnable() {

			@Override
			public void run() {
				loadScreen(new TestSkillScreen(), GTransitionFade.init(1),
						new LoadingGroup());
			}
		}));

		Label lab5 = creatLable("FlyTest\nFlyTest");
		lab5.setPosition(200, 400);
		lab5.addListener(getListener(new Runnable() {

			@Override
			public void run() {
				loadScreen(new FlyScreen(), GTransitionFade.init(1),
						new LoadingGroup());
			}
		}));

		Label lab6 = creatLable("XmlTest\nXmlTest");
		lab6.setPosition(450, 200);
		lab6.addListener(getListener(new Runnable() {

			@Override
			public void run() {
				loadScreen(new XmlScreen(), GTransitionFade.init(1),
						new LoadingGroup());
			}
		}));

		Label lab7 = creatLable("TESTSCREEN\nTESTSCREEN");
		lab7.setPosition(450, 250);
		lab7.addListener(getListener(new Runnable() {

			@Override
			public void run() {
				loadScreen(new MonsterScreen(), GTransitionFade.init(1),
						new LoadingGroup());
			}
		}));

		Label lab8 = creatLable("SHAKESHAKE\nSHAKESHAKE");
		lab8.setPosition(450, 300);
		lab8.addListener(getListener(new Runnable() {

			@Override
			public void run() {
				loadScreen(new ShakeScreen(), GTransitionFade.init(1),
						new LoadingGroup());
			}
		}));

		Label lab9 = creatLable("UIUIUIUI\nUIUIUIUI");
		lab9.setPosition(450, 350);
		lab9.addListener(getListener(new Runnable() {

			@Override
			public void run() {
				loadScreen(new UIScreen(), GTransitionFade.init(0),
						new LoadingGroup());
			}
		}));

		Label lab10 = creatLable("GameData\nGameData");
		lab10.setPosition(450, 400);
		lab10.addListener(getListener(new Runnable() {

			@Override
			public void run() {
				GameData.readMSData();
				Teaching.readTeach();
				// Same data reads as GoData, plus hideGBattle on the shared RoleUI, before
				// GameDataScreen is loaded through getGameDataScreen.
				RoleUI.getRoleUI().hideGBattle();
				loadScreen(getGameDataScreen(), GTransitionFade.init(1),
						new LoadingGroup());
			}
		}));

		Label lab11 = creatLable("EditRank\nEditRank");
		lab11.setPosition(650, 200);
		lab11.addListener(getListener(new Runnable() {

			@Override
			public void run() {
				loadScreen(new EditRankScreen(), GTransitionFade.init(1),
						new LoadingGroup());
			}
		}));
		GameStage.addToLayer(GameLayer.ui, lab2, lab3, lab4, lab5, lab6, lab7,
				lab8, lab9, lab10, lab11);
		// dispose relies on every label being listed here, each holding its own font.
		labels.addAll(lab0, lab2, lab3, lab4, lab5, lab6, lab7, lab8, lab9,
				lab10, lab11);
	}

	/**
	 * Each factory returns a fresh screen on every call; skipScreen uses getGameScreen.
	 */
	public static GameScreen getGameScreen() {
		return new GameScreen();
	}

	public static TestScreen getTestScreen() {
		return new TestScreen();
	}

	public static GameDataScreen getGameDataScreen() {
		return new GameDataScreen();
	}

	/**
	 * Jumps straight to GameScreen with fade 0 and a loading group.
	 */
	protected void skipScreen() {
		loadScreen(getGameScreen(), GTransitionFade.init(0), new LoadingGroup());
	}

	@Override
	public void dispose() {
		// Logs, then releases the fonts and solid-colour textures created in init.
		Gdx.app.error("GDX", "MenuScreen.dispose()");
		// Each label was given its own BitmapFont in init or creatLable, so disposing per label
		// frees each font once.
		for (Label label : labels) {
			label.getStyle().font.dispose();
		}
		labels.clear();
		// Either box may be null if showFile never ran, which disposeBox allows for.
		disposeBox(fileBox);
		disposeBox(roleBox);
	}

	/**
	 * Frees both fonts and all seven textures that createBox made for one box: the box background,
	 * the list selection and the five scroll-pane drawables.
	 */
	private static void disposeBox(SelectBox<String> box) {
		if (box == null) {
			return;
		}
		SelectBox.SelectBoxStyle style = box.getStyle();
		style.font.dispose();
		style.listStyle.font.dispose();
		disposeTexture(style.background);
		disposeTexture(style.listStyle.selection);
		disposeTexture(style.scrollStyle.background);
		disposeTexture(style.scrollStyle.hScroll);
		disposeTexture(style.scrollStyle.hScrollKnob);
		disposeTexture(style.scrollStyle.vScroll);
		disposeTexture(style.scrollStyle.vScrollKnob);
	}

	/**
	 * The cast holds because every drawable in a style from createBox comes from
	 * getRegionDrawable; any other Drawable type would throw ClassCastException.
	 */
	private static void disposeTexture(Drawable drawable) {
		((TextureRegionDrawable) drawable).getRegion().getTexture().dispose();
	}

	public void showFile() {

		// Each line of the file becomes one entry, appended to fs.
		String[] ss = GTools.splitString(
				GRecord.loadTxt("dataTxt/tmxdir.txt"), "\n");
		int i;
		for (i = 0; i < ss.length; i++) {
			String key = ss[i];
			fs.add(key);
		}
		fileBox = createBox(new String());
		fileBox.setSize(100, 30);
		fileBox.setItems(fs);
		fileBox.setPosition(200, 0);
		// Selects the second entry, so the file must supply at least two lines for this index to
		// exist.
		fileBox.setSelectedIndex(1);

		roleBox = createBox(new String());
		roleBox.setSize(100, 30);
		String[] rs = new String[] { "ginga", "sailuo", "mebius", "dijia","aikesi" };
		roleBox.setItems(rs);
		roleBox.setPosition(310, 0);
		// Index 4 is the last of the five roles, aikesi.
		roleBox.setSelectedIndex(4);
		GameStage.addToLayer(GameLayer.ui, fileBox, roleBox);
	}

	/**
	 * Builds a SelectBox whose style is made only from freshly generated solid textures and two
	 * new fonts; the argument only fixes T and is not otherwise read.
	 */
	private <T> SelectBox<T> createBox(T obj) {

		TextureRegionDrawable image0 = getRegionDrawable(20, 20, new Color(
				0xffebcdff));
		TextureRegionDrawable image1 = getRegionDrawable(20, 20, new Color(
				0xf08080ff));
		TextureRegionDrawable image2 = getRegionDrawable(20, 20, new Color(
				0xeed5d2ff));
		TextureRegionDrawable image3 = getRegionDrawable(20, 20, new Color(
				0xfba16cff));
		TextureRegionDrawable image4 = getRegionDrawable(20, 20, new Color(
				0xb6afa9ff));
		TextureRegionDrawable image5 = getRegionDrawable(100, 20, new Color(
				0x8b6914ff));
		TextureRegionDrawable image6 = getRegionDrawable(100, 20, Color.RED);
		// ScrollPaneStyle takes background, hScroll, hScrollKnob, vScroll and vScrollKnob in that
		// order, so image0 to image4 fill those slots.
		ScrollPane.ScrollPaneStyle sp = new ScrollPane.ScrollPaneStyle(image0, image1, image2,
				image3, image4);
		// List text is yellow when selected and blue otherwise, with image5 as the selection
		// highlight.
		List.ListStyle ls = new List.ListStyle(new BitmapFont(true), Color.YELLOW,
				Color.BLUE, image5);
		// The closed box shows white text over image6 and opens the list styled above.
		SelectBox.SelectBoxStyle select = new SelectBox.SelectBoxStyle(new BitmapFont(true),
				Color.WHITE, image6, sp, ls);
		return new SelectBox<T>(select);
	}

	/**
	 * touchDown recolours the actor and returns true, which makes scene2d send the matching
	 * touchUp to this listener even if the pointer has left the actor; touchUp restores red and
	 * runs the action.
	 */
	public static InputListener getListener(final Runnable run) {

		return new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				event.getListenerActor().setColor(new Color(0xffffff));
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				event.getListenerActor().setColor(new Color(0xff0000ff));
				run.run();
			}
		};
	}

	/**
	 * Each call makes a new BitmapFont; whoever keeps the label must dispose it, as dispose does
	 * for labels.
	 */
	public static Label creatLable(String name) {

		return new Label(name, new Label.LabelStyle(new BitmapFont(true),
				Color.RED));
	}

	/**
	 * Makes a w×h solid texture and wraps it; the caller owns the texture. The top height of 20
	 * and left width of 5 are padding values that scene2d widgets read from the drawable when
	 * laying out content.
	 */
	public static TextureRegionDrawable getRegionDrawable(int w, int h,
			Color color) {

		Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		pixmap.setColor(color);

		pixmap.drawRectangle(0, 0, w, h);
		// The fill covers the outline drawn just before, so the result is one flat colour.
		pixmap.fillRectangle(0, 0, w, h);

		Texture texture = new Texture(pixmap);
		// The Texture has already taken the pixel data, so the Pixmap can be freed at once.
		pixmap.dispose();
		TextureRegion region = new TextureRegion(texture);

		TextureRegionDrawable draw = new TextureRegionDrawable(region);
		draw.setTopHeight(20);
		draw.setLeftWidth(5);
		return draw;
	}

	/**
	 * Same solid texture as getRegionDrawable, returned as a bare region without padding.
	 */
	public static TextureRegion getRegion(int w, int h, Color color) {

		Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		pixmap.setColor(color);

		pixmap.drawRectangle(0, 0, w, h);
		pixmap.fillRectangle(0, 0, w, h);

		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		return new TextureRegion(texture);
	}

	public static TextureRegion getRegionCircle(int w, int h, Color color) {

		Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		pixmap.setColor(color);

		// The circle is sized from the height: a 20×20 pixmap gets centre (10,10) and radius 9, so
		// its edge stays inside the image.
		pixmap.fillCircle(pixmap.getWidth() / 2, pixmap.getHeight() / 2,
				(pixmap.getHeight() / 2) - 1);
		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		return new TextureRegion(texture);
	}

	public static TextureRegion getRegionEyeletCircle(int w, int h, int stroke,
			Color color) {

		Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		pixmap.setColor(color);

		// Only the radius uses the smaller side; the pixmap keeps its requested size, so a 30×20
		// request gives a 30×20 image with circles centred at (15,10) starting from radius 10.
		if (w > h) {
			w = h;
		}

		// 处理叠加
		if (stroke == w) {
			// A stroke equal to the clamped width is drawn as a full disk.
			pixmap.fillCircle(pixmap.getWidth() / 2, pixmap.getHeight() / 2,
					(w / 2));
		}
		// Draws stroke one-pixel circles shrinking by one each time; stroke 3 on width 20 draws
		// radii 10, 9 and 8, forming a 3-pixel ring.
		for (int i = 0; i < stroke; i++) {
			pixmap.drawCircle(pixmap.getWidth() / 2, pixmap.getHeight() / 2,
					(w / 2) - i);
		}

		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		return new TextureRegion(texture);
	}

	/**
	 * Returns a 256×128 red test texture with both diagonals in black and a yellow circle of
	 * radius 63; the caller must dispose it.
	 */
	public Texture getPixmap() {

		Pixmap pixmap = new Pixmap(256, 128, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.RED);
		pixmap.fill();

		pixmap.setColor(Color.BLACK);
		pixmap.drawLine(0, 0, pixmap.getWidth() - 1, pixmap.getHeight() - 1);
		pixmap.drawLine(0, pixmap.getHeight() - 1, pixmap.getWidth() - 1, 0);

		pixmap.setColor(Color.YELLOW);
		pixmap.drawCircle(pixmap.getWidth() / 2, pixmap.getHeight() / 2,
				(pixmap.getHeight() / 2) - 1);
		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		return texture;
	}

}
