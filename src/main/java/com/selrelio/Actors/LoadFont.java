/*
 * Loads one bitmap font into static fields and registers named colours for colour markup. Each
 * instance holds a Label built from that font. initFont must run before any label is built, or
 * getBitmapFont returns null. Labels are not added to a stage here, but clean removes the held
 * label from GameStage. The label's alignment and position anchor go through changeAnthor, which
 * swaps top and bottom.
 */
package com.selrelio.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Colors;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.selrelio.core.util.GameStage;
import com.selrelio.pak.GameConstant;

public class LoadFont implements GameConstant {
	Label txtlLabel;
	int anthor;

	private static BitmapFontData BitmapFontData;
	private static BitmapFont BitFont;

	BitmapFontData getBitmapFontData() {
		return BitmapFontData;
	}

	public static BitmapFont getBitmapFont() {
		return BitFont;
	}

	public Label getLable() {
		return txtlLabel;
	}

	public static void initFont() {
		FileHandle fileHandle = Gdx.files.internal("font/font1.fnt"); // 加载fnt文件
		// The true flag loads the glyphs flipped for a y-down coordinate system.
		BitmapFontData = new BitmapFontData(fileHandle, true);
		TextureRegion textureRegion = new TextureRegion(new Texture(Gdx.files.internal("font/font1_0.png"), false));
		// The final true makes the font snap glyph positions to whole pixels.
		BitFont = new BitmapFont(BitmapFontData, textureRegion, true);
		initColor();
	}

	private static void initColor() {
		Colors.put("BtitleColour", new Color(getColor(0, 255, 0)));
		Colors.put("StitleColour", new Color(getColor(0, 186, 255)));
		Colors.put("contentColour", new Color(getColor(255, 255, 255)));
		Colors.put("keyColour", new Color(getColor(0, 252, 0)));
		Colors.put("timeColour", new Color(getColor(255, 238, 0)));
		Colors.put("giftColour", new Color(getColor(0, 252, 0)));
		Colors.put("otherColour", new Color(getColor(192, 0, 255)));
		Colors.put("WriteColour", new Color(getColor(255, 255, 255)));
		// An int given to Color is read as RGBA8888, the same packing getColor produces.
		Colors.put("zise", new Color(10836704));
		Colors.put("lvse", new Color(7728684));
		Colors.put("cengse", new Color(16759333));
		Colors.put("lanse", new Color(-13116161));
	}

	String str;

	public void clean() {
		GameStage.removeActor(txtlLabel);
	}

	public String getFontStr() {
		return str;
	}

	void initLableStr(int x, int y, String rms_text, int anthor) {
		// The swapped value serves both as the text alignment and as the point that setPosition
		// places at x,y.
		this.anthor = changeAnthor(anthor);
		BitmapFontData bfd = getBitmapFontData();
		BitmapFont bf = getBitmapFont();
		LabelStyle lstyle = new LabelStyle(bf, Color.WHITE);
		txtlLabel = new Label(rms_text, lstyle);
		// This flag is on the shared font data, so markup stays enabled for every label that uses
		// this font.
		bfd.markupEnabled = true;
		txtlLabel.setHeight(0);
		txtlLabel.setColor(Color.WHITE);
		txtlLabel.setAlignment(this.anthor);
		txtlLabel.setWrap(true);
		txtlLabel.setPosition(x, y, this.anthor);
		str = rms_text;
	}

	/**
	 * Builds a new Label rather than changing the text of the current one. The new label takes the
	 * stored alignment but is given no position.
	 */
	public void setText (String rms_text) {
		str = rms_text;
		BitmapFontData bfd = getBitmapFontData();
		BitmapFont bf = getBitmapFont();
		LabelStyle lstyle = new LabelStyle(bf, Color.WHITE);
		txtlLabel = new Label(rms_text, lstyle);
		bfd.markupEnabled = true;
		txtlLabel.setHeight(0);
		txtlLabel.setColor(Color.WHITE);
		txtlLabel.setAlignment(this.anthor);
		txtlLabel.setWrap(true);
	}

	/** 十进制 255,255,255, 转8位16进制 **/
	private static int getColor(int red, int green, int blue) {
		// Packs the channels as RGBA8888 with full alpha, for example (0,186,255) becomes
		// 0x00BAFFFF.
		return (red << 24) | (green << 16) | (blue << 8) | 0xff;
	}

	/**
	 * Swaps top and bottom in libGDX Align values: topLeft with bottomLeft, and topRight with
	 * bottomRight. Other values pass through unchanged.
	 */
	int changeAnthor(int anther) {
		switch (anther) {
		case Align.topLeft:
			anther = Align.bottomLeft;
			break;
		case Align.bottomLeft:
			anther = Align.topLeft;
			break;
		case Align.topRight:
			anther = Align.bottomRight;
			break;
		case Align.bottomRight:
			anther = Align.topRight;
			break;
		default:
			break;
		}
		return anther;
	}
}
