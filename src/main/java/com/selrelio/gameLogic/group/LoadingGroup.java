/*
 * Loading-screen actor that draws a fixed background, a label image and a progress bar whose
 * visible width follows the inherited progress value, treated as a percent. When PopUp.isA() is
 * true the bar tracks progress directly. Otherwise the bar tracks only 80% of progress, and the
 * static fields jixu and delayTime let other code start a countdown that fills the rest over
 * delayTime seconds. The bar is drawn by cropping gameLoadRegion for one frame and restoring its
 * texture coordinates afterwards.
 */
package com.selrelio.gameLogic.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selrelio.core.util.LoadScreen;
import com.selrelio.tools.Tools;
import com.selrelio.tools.Util;

/**
 * 加载屏中的演员
 */
public class LoadingGroup extends LoadScreen.LoadingActor {
	TextureRegion bgRegion,loadingRegion , bgLoadRegion ,  gameLoadRegion ;

	public static int isLoginIn=0;

	float  width ;

	// 初始化加载界面
	public LoadingGroup() {
		super();
		setSize(848, 480);
		initAssert();
		start();

	}

	private void initAssert() {
		bgRegion=Tools.getImage(205);
		loadingRegion=Tools.getImage(206);
		bgLoadRegion=Tools.getImage(207);
		gameLoadRegion=Tools.getImage(208);
		width=gameLoadRegion.getRegionWidth();
	}

	private void start() {
		clear();
		Gdx.app.debug("GDX", "LoadingGroup.start()");
	}

	@Override
	public void init() {
		super.init();
		Util.clearExitArray();
		Util.clearShowAndHide();
	}
	public  static  float delayTime;
	public  static  float startCountTime;
	public  static  boolean jixu = false;
	float  lastTime = 0;
	boolean countdownDone = false;
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		final Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha );
		int tempWidth=0;
		if (PopUp.isA()){
			tempWidth= (int) (Math.min(width, width * progress / 100));
		}else{
			// Example: progress 50 gives 40, so a 400-pixel bar shows 160 pixels.
			float rateProgress = progress * 0.8f;
			tempWidth = (int) (Math.min(width, width *  rateProgress / 100));

			// Setting jixu from outside arms the countdown once: the flag is consumed here and
			// lastTime starts at delayTime.
			if (jixu) {
				jixu = false;
				lastTime = delayTime;
				countdownDone = false;
			}

			if (lastTime > 0) {
				lastTime -= Gdx.graphics.getDeltaTime();

				// Adds the elapsed share of the countdown as up to 20% more. Example: progress
				// 100, delayTime 2 and 1 second left give 80 + 10 = 90.
				float progressOther = progress*0.8f + progress * (delayTime - lastTime)/delayTime * 0.2f;
				if (lastTime <= 0){
					progressOther = 100;
					countdownDone = true;
				}

				tempWidth=(int) (Math.min(width, width * progressOther  / 100));
			} else if (countdownDone) {
				tempWidth = (int) width;
			}
		}
		// Saves the full UVs so the crop below can be undone with setRegion after drawing.
		float u = gameLoadRegion.getU();
		float v = gameLoadRegion.getV();
		float u2 = gameLoadRegion.getU2();
		float v2 = gameLoadRegion.getV2();
		// setRegion with pixel values recomputes v and v2, and the second flip swaps them again
		// around that call.
		gameLoadRegion.flip(false,true);
		int regionX = gameLoadRegion.getRegionX();
		int regionY = gameLoadRegion.getRegionY();
		int regionHeight = gameLoadRegion.getRegionHeight();
		gameLoadRegion.setRegion(regionX,regionY,tempWidth,regionHeight);
		gameLoadRegion.flip(false,true);
		batch.draw(bgRegion, 0,-1);
		batch.draw(loadingRegion, 400, 400);
		batch.draw(bgLoadRegion, 201, 426);
		batch.draw(gameLoadRegion, 201, 426);
		// Restores the full region so the next frame crops from the original width again.
		gameLoadRegion.setRegion(u,v,u2,v2);
	}
}
