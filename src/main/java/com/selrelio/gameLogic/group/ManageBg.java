/*
 * Builds one of three parallax backgrounds by id and later unloads the textures that background
 * used. getBg remembers the last requested id in a static field. unloadBg uses that field to pick
 * which texture set to unload, so it matches only the background from the most recent getBg call.
 * Any id other than 2 or 3 falls back to the first background, both when building and when
 * unloading. Each background pairs an image that scrolls at half the map rate with a non-scrolling
 * group of images laid over a base image.
 */
package com.selrelio.gameLogic.group;

import com.selrelio.tools.Tools;

public final class ManageBg {
	private static int bgId;

	public static AutoBg getBg(final int bgId, final float mapWidth) {
		AutoBg bg = null;
		switch (bgId) {
		case 1:
			bg = bg1(mapWidth);
			break;
		case 2:
			bg = bg2(mapWidth);
			break;
		case 3:
			bg = bg3(mapWidth);
			break;
		default:
			bg = bg1(mapWidth);
			break;
		}
		// Stored even for unknown ids; unloadBg's default branch then unloads background 1, which
		// matches what was built.
		ManageBg.bgId=bgId;

		return bg;
	}
	public static void unloadBg(){
		switch (bgId) {
		case 1:
			bg1Unload();
			break;
		case 2:
			bg2Unload();
			break;
		case 3:
			bg3Unload();
			break;
		default:
			bg1Unload();
			break;
		}
	}


	/**************** 第一个背景 ****************/
	private static AutoBg bg1(final float mapWidth) {
		final AutoBg.Bg cartoon3 = new AutoBg.Bg(Tools.getImage(7));
		cartoon3.setRate(0.5f);// 背景滚动速率是地图速率的0.5倍

		final AutoBg.BgGroup line1 = new AutoBg.BgGroup();
		line1.setRate(0f);// 背景组滚动速率是地图速率的0倍

		final AutoBg.Bg set2 = new AutoBg.Bg(Tools.getImage(6));
		final AutoBg.Bg set1 = new AutoBg.Bg(Tools.getImage(4));
		set1.setPosition(25, 500 - 139);
		final AutoBg.Bg set3 = new AutoBg.Bg(Tools.getImage(5));
		set3.setPosition(650, 500 - 139);
		// The group takes its width from its base image set2; set1 and set3 are placed inside that
		// width.
		line1.setWidth(set2.getWidth());
		line1.add(set2, set1, set3);

		return new AutoBg(mapWidth, cartoon3, line1);
	}
	private static void bg1Unload(){
		// Unloads the same four image ids that bg1 loaded; bg2Unload and bg3Unload mirror bg2 and
		// bg3 in the same way.
		Tools.unloadTextureRegion(7);
		Tools.unloadTextureRegion(6);
		Tools.unloadTextureRegion(5);
		Tools.unloadTextureRegion(4);
	}
	/**************** 第一个背景 ****************/

	/**************** 第二个背景 ****************/
	private static AutoBg bg2(final float mapWidth) {
		final AutoBg.Bg cartoon3 = new AutoBg.Bg(Tools.getImage(10));
		cartoon3.setRate(0.5f);// 背景滚动速率是地图速率的0.5倍

		final AutoBg.BgGroup line1 = new AutoBg.BgGroup();
		line1.setRate(0f);// 背景组滚动速率是地图速率的0倍

		final AutoBg.Bg set2 = new AutoBg.Bg(Tools.getImage(9));
		final AutoBg.Bg set1 = new AutoBg.Bg(Tools.getImage(8));
		set1.setPosition(0, 500 - 120);
		// Background 2 has a single decoration, set1, at x 0 and y 380 over the base image.
		line1.setWidth(set2.getWidth());
		line1.add(set2, set1);

		return new AutoBg(mapWidth, cartoon3, line1);
	}
	/**************** 第二个背景 ****************/
	private static void bg2Unload(){
		Tools.unloadTextureRegion(8);
		Tools.unloadTextureRegion(9);
		Tools.unloadTextureRegion(10);
	}
	/**************** 第三个背景 ****************/
	private static AutoBg bg3(final float mapWidth) {
		final AutoBg.Bg cartoon3 = new AutoBg.Bg(Tools.getImage(14));
		cartoon3.setRate(0.5f);// 背景滚动速率是地图速率的0.5倍

		final AutoBg.BgGroup line1 = new AutoBg.BgGroup();
		line1.setRate(0f);// 背景组滚动速率是地图速率的0倍
		final AutoBg.Bg set2 = new AutoBg.Bg(Tools.getImage(13));
		// Background 3 has no decorations, only the base image.
		line1.setWidth(set2.getWidth());
		line1.add(set2);

		return new AutoBg(mapWidth, cartoon3, line1);
	}
	private static void bg3Unload(){
		Tools.unloadTextureRegion(13);
		Tools.unloadTextureRegion(14);
	}
}
