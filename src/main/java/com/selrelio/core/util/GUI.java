/*
 * Builds scene2d widgets from a Skin loaded from two files named after the skin: a .json
 * description and a .pack atlas loaded flipped. getInstance caches one GUI per skin name in a
 * static map until dispose removes it. Each creat method looks up its style by name in that skin,
 * positions the widget, and attaches the listener when one is given. The static label factory
 * needs no skin and shares one lazily created default font.
 */
package com.selrelio.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.AssetManger.GRes;

public class GUI implements Disposable {
	private static ObjectMap<String, GUI> guiMap = new ObjectMap<>(0);
	private static BitmapFont labelFont;
	private String name;
	private Skin skin;

	/**
	 * Only getInstance puts an instance in the cache, so repeated calls with one name share a
	 * skin, while constructing directly builds a separate one.
	 */
	public static GUI getInstance(String skinName) {
		GUI gui = guiMap.get(skinName);
		if (gui == null) {
			gui = new GUI(skinName);
			guiMap.put(skinName, gui);
		}
		return gui;
	}

	public GUI(String skinName) {
		name = skinName;
		// The true flag flips the atlas regions, matching the flipped font used by the static
		// creatLabel.
		skin = new Skin(GRes.openFileHandle(skinName + ".json"), new TextureAtlas(GRes.openFileHandle(skinName + ".pack"), true));
	}

	@Override
	public void dispose() {
		skin.dispose();
		// Removing the entry makes the next getInstance for this name load the files again instead
		// of returning a disposed skin.
		guiMap.remove(name);
	}

	public Button creatButton(String name, String styleName, int x, int y, EventListener eventListener) {
		// Skin looks up the style by name and throws if it has no style of that type under that
		// name.
		Button btn = new Button(skin, styleName);
		btn.setPosition(x, y);
		if (null != eventListener) {
			btn.addListener(eventListener);
		}
		return btn;
	}

	public TextButton creatTextButton(String name, String text, String styleName, int x, int y, EventListener eventListener) {
		TextButton tBtn = new TextButton(text, skin, styleName);
		tBtn.setPosition(x, y);
		if (null != eventListener) {
			tBtn.addListener(eventListener);
		}
		return tBtn;
	}

	public ImageButton creatImageButton(String name, String imageName, int x, int y, EventListener eventListener) {
		ImageButton iBtn = new ImageButton(skin, imageName);
		iBtn.setPosition(x, y);
		if (null != eventListener) {
			iBtn.addListener(eventListener);
		}
		return iBtn;
	}

	public ImageTextButton creatImageTextButton(String name, String text, String imageName, int x, int y, EventListener eventListener) {
		ImageTextButton ItBtn = new ImageTextButton(text, skin, imageName);
		ItBtn.setPosition(x, y);
		if (null != eventListener) {
			ItBtn.addListener(eventListener);
		}
		return ItBtn;
	}

	public CheckBox creatCheckBox(String name, String text, String imageName, int x, int y, EventListener eventListener) {
		CheckBox cBox = new CheckBox(text, skin, imageName);
		cBox.setPosition(x, y);
		if (null != eventListener) {
			cBox.addListener(eventListener);
		}
		return cBox;
	}

	public Dialog creatDialog(String name, String title, String imageName, int x, int y, EventListener eventListener) {
		Dialog dialog = new Dialog(title, skin, imageName);
		dialog.text("1122");
		dialog.setPosition(x, y);
		if (null != eventListener) {
			dialog.addListener(eventListener);
		}
		return dialog;
	}

	public Image creatImage(String name, String imageName, int x, int y, EventListener eventListener) {
		Image image = new Image(skin, imageName);
		image.setPosition(x, y);
		if (null != eventListener) {
			image.addListener(eventListener);
		}
		return image;
	}

	/**
	 * Needs no skin. All calls share one default BitmapFont with flip set to true.
	 */
	public static Label creatLabel(CharSequence text, Color color) {
		if (labelFont == null) {
			labelFont = new BitmapFont(true);
		}
		return new Label(text, new Label.LabelStyle(labelFont, color));
	}

	public Label creatLabel(String name, CharSequence text, String imageName, int x, int y) {
		// The label style is looked up in the skin under imageName.
		Label label = new Label(text, skin, imageName);
		label.setPosition(x, y);
		return label;
	}

	public <T> List<T> creatList(String name, T[] items, String imageName, int x, int y) {
		List<T> list = new List<T>(skin, imageName);
		// setItems replaces any earlier items; an empty array gives an empty list.
		list.setItems(items);
		list.setPosition(x, y);
		return list;
	}

	public Table creatTable() {
		// Giving the table the skin lets calls such as add(String) build labels from the skin's
		// default label style.
		return new Table(skin);
	}

	public ScrollPane creatScrollPane(String name, String imageName, int x, int y) {
		Actor a = new Actor() {

			@Override
			public void draw(Batch batch, float parentAlpha) {
				GShapeTools.drawRectangle(batch, Color.RED, getX(), getY(), getWidth(), getHeight(), true);
			}

		};
		// The content is fixed at 400 by 400, so the pane scrolls only along an axis where this is
		// larger than the pane itself.
		a.setSize(400, 400);
		ScrollPane sp = new ScrollPane(a, skin, imageName);
		sp.setPosition(x, y);
		return sp;
	}
}
