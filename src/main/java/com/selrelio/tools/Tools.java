package com.selrelio.tools;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader.TextureAtlasParameter;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.core.util.GameStage;
import com.selrelio.pak.PAK_ASSETS;

/**
 * Images by index of PAK_ASSETS.imageNameStr: outside every pack row a loose file at the assets
 * root, else a region of the row's atlas "name.pack" named like the image without its extension.
 * One shared y-down region per index.
 */
public final class Tools {
	/** Left edge of the view in stage units; GameStage.translate moves it. */
	public static float setOffX;
	private static float setOffY;
	private static final TextureRegion[] images = new TextureRegion[PAK_ASSETS.imageNameStr.length];
	private static final TextureParameter textureParameter = new TextureParameter();
	private static final TextureAtlasParameter atlasParameter = new TextureAtlasParameter(true);
	static {
		textureParameter.minFilter = textureParameter.magFilter = TextureFilter.Linear;
	}

	private Tools() {
	}

	/** Row of packNameStr holding the image, -1 for a loose image. */
	private static int getPack(int imageIndex) {
		for (int p = 0; p < PAK_ASSETS.packNameStr.length; p++)
			if (imageIndex >= Integer.parseInt(PAK_ASSETS.packNameStr[p][0])
					&& imageIndex < Integer.parseInt(PAK_ASSETS.packNameStr[p][1]))
				return p;
		return -1;
	}

	private static String getPackPath(int packIndex) {
		return PAK_ASSETS.packNameStr[packIndex][2] + ".pack";
	}

	/** The file holding the image: the image file itself, or its pack's atlas. */
	public static String getImagePath(int imageIndex) {
		int p = getPack(imageIndex);
		return p < 0 ? PAK_ASSETS.imageNameStr[imageIndex] : getPackPath(p);
	}

	/** The file holding the image, as the asset manager loads it. */
	public static AssetDescriptor<?> getImageAsset(int imageIndex) {
		int p = getPack(imageIndex);
		if (p < 0)
			return new AssetDescriptor<Texture>(PAK_ASSETS.imageNameStr[imageIndex], Texture.class, textureParameter);
		return new AssetDescriptor<TextureAtlas>(getPackPath(p), TextureAtlas.class, atlasParameter);
	}

	public static TextureRegion getImage(int imageIndex) {
		TextureRegion region = images[imageIndex];
		if (region != null)
			return region;
		Object file = GAssetsManager.get(getImageAsset(imageIndex));
		if (file instanceof Texture) {
			region = new TextureRegion((Texture) file);
			region.flip(false, true);
		} else {
			String name = PAK_ASSETS.imageNameStr[imageIndex];
			region = ((TextureAtlas) file).findRegion(name.substring(0, name.lastIndexOf('.')));
			if (region == null)
				throw new GdxRuntimeException("Image " + imageIndex + " '" + name + "' not in " + getImagePath(imageIndex));
		}
		return images[imageIndex] = region;
	}

	public static void loadTextureRegion(int imageIndex) {
		GAssetsManager.load(getImageAsset(imageIndex));
	}

	public static void unloadTextureRegion(int imageIndex) {
		int p = getPack(imageIndex);
		if (p >= 0)
			unloadPackTextureRegion(p);
		else
			unload(getImagePath(imageIndex), imageIndex, imageIndex + 1);
	}

	public static void loadPackTextureRegion(int packIndex) {
		GAssetsManager.load(new AssetDescriptor<TextureAtlas>(getPackPath(packIndex), TextureAtlas.class, atlasParameter));
	}

	public static void unloadPackTextureRegion(int packIndex) {
		unload(getPackPath(packIndex), Integer.parseInt(PAK_ASSETS.packNameStr[packIndex][0]),
				Integer.parseInt(PAK_ASSETS.packNameStr[packIndex][1]));
	}

	/** Drops the cached regions [start, end) once the file is really unloaded. */
	private static void unload(String path, int start, int end) {
		GAssetsManager.unload(path);
		if (!GAssetsManager.isLoaded(path))
			for (int i = start; i < end; i++)
				images[i] = null;
	}

	public static void loadParticleEffect(int particleIndex) {
		GAssetsManager.loadParticleEffect(particleIndex);
	}

	/** Puts the view's top-left corner at x, y. */
	public static void setOffXY(float x, float y) {
		GameStage.translate(x - setOffX, y - setOffY);
		setOffY = y;
	}

	public static FileHandle getFileToDataUI(int dataUiIndex) {
		return GAssetsManager.reolver.resolve(PAK_ASSETS.DATAUI_PATH + PAK_ASSETS.DATAUI_NAME[dataUiIndex]);
	}
}
