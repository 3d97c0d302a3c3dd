package com.selrelio.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.assets.loaders.TextureAtlasLoader.TextureAtlasParameter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import org.junit.Test;

public class ToolsTest {

	@Test
	public void imageIndexResolvesToLooseFileOrItsPackAtlas() {
		assertEquals("jiazai05.jpg", Tools.getImagePath(48));
		assertEquals("zhuaohuanAD.png", Tools.getImagePath(59));
		assertEquals(Texture.class, Tools.getImageAsset(59).type);
		assertEquals("activity.pack", Tools.getImagePath(60));
		assertEquals("playUi.pack", Tools.getImagePath(481));
		assertEquals("public.pack", Tools.getImagePath(482));
		assertEquals("tiao2.pack", Tools.getImagePath(636));
		assertEquals(TextureAtlas.class, Tools.getImageAsset(420).type);
		assertTrue(((TextureAtlasParameter) Tools.getImageAsset(420).params).flip);
	}
}
