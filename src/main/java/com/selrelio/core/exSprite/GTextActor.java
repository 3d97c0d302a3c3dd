/*
 * Draws one run of text as a scene2d actor with a BitmapFont, optionally wrapped and aligned
 * inside the actor's width. Text, font, alignment and a scale are only stored by the setters and
 * are applied in draw, which scales the font data, lays out and draws, then resets the scale.
 * TextFont is a Group holding one GTextActor and forwards text, font, wrap and alignment calls to
 * it.
 */
package com.selrelio.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.selrelio.gameLogic.scene.GameAssist;

public class GTextActor extends Actor {

	private CharSequence text = "";	//显示的内容
	private BitmapFont font = GameAssist.getBitmapFont1();
	private boolean wrap = true;
	private int alignment = Align.bottomLeft;
	/**
	 * Multiplier applied to the font data only while drawing; set by setFontSzie or setScale.
	 */
	private float scale = 1;
	
	/**
	 * Reference size in points that setFontSzie divides by to get the scale.
	 */
	private int fontSize = 24;
	/**
	 * Refilled on every draw, so it holds the last drawn text's measurements and is empty before
	 * the first draw.
	 */
	private GlyphLayout layout;

	public GTextActor() {
		layout = new GlyphLayout();
	}
	
	public GTextActor(BitmapFont font) {
		this();
		// A null font keeps the default font from GameAssist.
		if (font == null)
			return;
		this.font = font;
	}
	
	public GTextActor(BitmapFont font, CharSequence text, boolean wrap) {
		this(font, text, wrap, Align.bottomLeft);
	}
	
	public GTextActor(BitmapFont font, CharSequence text, boolean wrap, int alignment) {
		this();
		this.font = font;
		this.text = text;
		this.wrap = wrap;
		this.alignment = alignment;
	}

	public BitmapFont getFont() {
		return font;
	}

	public void setFont(BitmapFont font) {
		if (font != null)
			this.font = font;
	}
	
	public int getTypefaceSize() {
		return fontSize;
	}

	public void setTypefaceSize(int fonttypefaceSize) {
		fontSize = fonttypefaceSize;
	}
	
	public void setFontSzie(float fontSize) {
		// Scale is the target size over the reference size, e.g. reference 24 and target 36 give
		// 1.5.
		scale = 1f * fontSize / this.fontSize;
	}

	public void setText(CharSequence text) {
		// Compares content rather than reference, so equal text is not reassigned.
		if (textEquals(text) == false) 
			this.text = text;
	}
	
	public void addText (String appendText) {
		// Concatenation turns the text into a String.
		text = text + appendText;
	}
	
	private boolean textEquals(CharSequence other) {
		int length = text.length();
		if (length != other.length()) {
			return false;
		}
		for (int i = 0; i < length; i++) {
			if (text.charAt(i) != other.charAt(i)) {
				return false;
			}
		}
		return true;
	}

	public boolean isWrap() {
		return wrap;
	}

	public void setWrap(boolean wrap) {
		this.wrap = wrap;
	}

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		font.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		
		font.getData().setScale(scale);
		// Wrapping needs a positive width; with width 0 the text stays on one line whatever wrap
		// is set to.
		layout.setText(font, text, Color.WHITE, getWidth(), alignment, wrap && getWidth() > 0);
		font.draw(batch, text, getX(), getY(), getWidth(),
				alignment, wrap && getWidth() > 0);
		// Puts the font data back to scale 1, so the actor's scale does not stay on the font.
		font.getData().setScale(1);
	}

	public GlyphLayout getLayout() {
		return layout;
	}

	@Override
	public void setScale(float scaleXY) {
		 // Also sets the draw scale, so a later setFontSzie call replaces it.
		 scale = scaleXY;
		 super.setScale(scaleXY);
	}

	
	public static class TextFont extends Group{
		
		private GTextActor textActor;
		
		public TextFont(){
			 addActor(textActor = new GTextActor());
		}
		
		public TextFont(GTextActor textActor) {
			this.textActor = textActor;
			addActor(textActor);
		}
		
		public TextFont(BitmapFont font, CharSequence text, boolean isMultiLine) {		
			addActor(textActor = new GTextActor(font, text, isMultiLine));
		}
		
		public TextFont(BitmapFont font, CharSequence text, boolean isMultiLine, int alignment) {
			addActor(textActor = new GTextActor(font, text, isMultiLine, alignment));
		}

		public GlyphLayout getLayout(){
			return textActor.getLayout();
		}
		
		public void setWarap(boolean warap){
			textActor.setWrap(warap);
		}
		
		public void setAlignment(int textAligment){
			textActor.setAlignment(textAligment);
		}
		
		public void setText(CharSequence text){
			textActor.setText(text);
		}
		
		public void addText(String text){
			textActor.addText(text);
		}		
		
		public void setTextActor(GTextActor textActor) {
			if(textActor != null){
				// Removes every child of the group before adding the new actor, not only the old
				// text actor.
				clear();
				
				this.textActor = textActor;
				addActor(textActor);
			}
		}

		public GTextActor getTextActor() {
			return textActor;
		}
		
		public BitmapFont getFont() {
			return textActor.getFont();
		}

		public void setFont(BitmapFont font) {
			textActor.setFont(font);
		}
	}
	
}
