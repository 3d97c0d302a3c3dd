/*
 * Wraps the single GAssetManagerImpl in static methods, so game code loads and fetches assets by
 * index into the PAK_ASSETS name tables or by name. Each kind builds its key from a PAK_ASSETS
 * folder constant plus the name. The load and get methods of a kind must build the same key, and
 * for spine and fonts the same parameters, because the key is how the manager finds the asset.
 * load methods only queue work, which runs in update() or finishLoading() unless a getter forces
 * it first.
 */
package com.selrelio.AssetManger;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.selrelio.core.spine.SpineData;
import com.selrelio.core.spine.SpineDataLoader.SpineDataLoaderParameter;
import com.selrelio.core.xml.ActMap;
import com.selrelio.pak.PAK_ASSETS;

/**
 * Static face of the one asset manager. Loads are reference-counted; every getter loads its asset
 * at once when nothing queued it.
 */
public class GAssetsManager {
	/**
	 * The manager reads this resolver once, at class initialisation; assigning another later does
	 * not change the manager's resolver.
	 */
	public static FileHandleResolver reolver = new InternalFileHandleResolver();
	private static final GAssetManagerImpl manager = new GAssetManagerImpl(reolver);
	private static final BitmapFontParameter fontParameter = new BitmapFontParameter();
	static {
		// flip loads glyphs for a y-down coordinate system, and Linear filtering smooths text
		// drawn scaled.
		fontParameter.flip = true;
		fontParameter.minFilter = fontParameter.magFilter = TextureFilter.Linear;
	}

	public static void load(AssetDescriptor<?> asset) {
		manager.load(asset);
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(AssetDescriptor<T> asset) {
		// The descriptor's own params are passed on, so an asset not yet queued loads as the
		// descriptor describes.
		return get(asset.fileName, asset.type, (AssetLoaderParameters<T>) asset.params);
	}

	private static <T> T get(String fileName, Class<T> type, AssetLoaderParameters<T> parameter) {
		// A get on an asset nobody queued adds it here, which takes one reference that only a
		// matching unload releases; a get on a queued or loaded asset adds no reference.
		if (!manager.contains(fileName))
			manager.load(fileName, type, parameter);
		// Blocks the calling thread until this asset is loaded, for example a spine queued by
		// loadSpine that update() has not yet reached.
		if (!manager.isLoaded(fileName))
			manager.finishLoadingAsset(fileName);
		return manager.get(fileName, type);
	}

	public static boolean isLoaded(String fileName) {
		return manager.isLoaded(fileName);
	}

	@SuppressWarnings("unchecked")
	public static <T> T getRes(String fileName) {
		// Unlike get, this loads nothing: the asset must already be loaded, and its type comes
		// from the caller's target.
		return (T) manager.get(fileName);
	}

	public static void unload(String fileName) {
		manager.unload(fileName);
	}

	public static void unload(Object asset) {
		// The key is looked up from the loaded object, so this works for assets fetched through
		// any getter.
		manager.unload(manager.getAssetFileName(asset));
	}

	public static boolean update() {
		return manager.update();
	}

	public static boolean isFinished() {
		return manager.isFinished();
	}

	/** 0-100 */
	public static float getProgress() {
		// The manager reports 0 to 1, so 0.45 becomes 45.
		return manager.getProgress() * 100;
	}

	public static void finishLoading() {
		manager.finishLoading();
	}

	// ===================== spine =====================
	private static String spinePath(String name) {
		return PAK_ASSETS.SPINE_PATH + name + ".json";
	}

	private static SpineDataLoaderParameter spineParameter(String name) {
		SpineDataLoaderParameter parameter = new SpineDataLoaderParameter();
		// Name "hero" gives SPINE_PATH + "hero.json" with its atlas at SPINE_PATH + "hero.atlas".
		parameter.atlasFile = PAK_ASSETS.SPINE_PATH + name + ".atlas";
		return parameter;
	}

	public static void loadSpine(int spineIndex) {
		loadSpine(PAK_ASSETS.SPINE_NAME[spineIndex]);
	}

	public static void loadSpine(String name) {
		manager.load(spinePath(name), SpineData.class, spineParameter(name));
	}

	public static SpineData getSpineData(String name) {
		// Passes the same atlas parameter as loadSpine, so a forced load still finds the atlas.
		return get(spinePath(name), SpineData.class, spineParameter(name));
	}

	public static void unloadSpine(int spineIndex) {
		unloadSpine(PAK_ASSETS.SPINE_NAME[spineIndex]);
	}

	public static void unloadSpine(String name) {
		unload(spinePath(name));
	}

	// ===================== music / sound =====================
	public static void loadMusic(int musicIndex) {
		manager.load(PAK_ASSETS.MUSIC_PATH + PAK_ASSETS.MUSIC_NAME[musicIndex], Music.class);
	}

	public static Music getMusic(int musicIndex) {
		return getMusic(PAK_ASSETS.MUSIC_NAME[musicIndex]);
	}

	public static Music getMusic(String musicName) {
		return get(PAK_ASSETS.MUSIC_PATH + musicName, Music.class, null);
	}

	public static void loadSound(int soundIndex) {
		manager.load(PAK_ASSETS.SOUND_PATH + PAK_ASSETS.SOUND_NAME[soundIndex], Sound.class);
	}

	public static Sound getSound(int soundIndex) {
		return getSound(PAK_ASSETS.SOUND_NAME[soundIndex]);
	}

	public static Sound getSound(String soundName) {
		return get(PAK_ASSETS.SOUND_PATH + soundName, Sound.class, null);
	}

	// ===================== font / particle / level / data =====================
	public static void loadBitmapFont(String fileName) {
		manager.load(fileName, BitmapFont.class, fontParameter);
	}

	public static BitmapFont getBitmapFont(String fileName) {
		// The same shared fontParameter goes with every font load and get.
		return get(fileName, BitmapFont.class, fontParameter);
	}

	public static void loadParticleEffect(int particleIndex) {
		manager.load(PAK_ASSETS.DATAPARTICAL_PATH + PAK_ASSETS.DATAPARTICAL_NAME[particleIndex], ParticleEffect.class);
	}

	/** The managed effect itself: callers copy it. */
	public static ParticleEffect getParticleEffect(int particleIndex) {
		return get(PAK_ASSETS.DATAPARTICAL_PATH + PAK_ASSETS.DATAPARTICAL_NAME[particleIndex], ParticleEffect.class, null);
	}

	public static void loadActMap(String name) {
		manager.load(PAK_ASSETS.TMX_PATH + name, ActMap.class);
	}

	public static ActMap getActMap(String name) {
		return get(PAK_ASSETS.TMX_PATH + name, ActMap.class, null);
	}

	public static void unloadActMap(String name) {
		unload(PAK_ASSETS.TMX_PATH + name);
	}

	/** key names no file; loader runs on the GL thread during update(). A repeated key only counts up. */
	public static void loadCustomData(String key, GAssetManagerImpl.GDataAssetLoad loader) {
		// Each call gets a new parameter that carries the callback to DataLoader. The key is used
		// as the manager's file name, so it shares that namespace with real asset paths.
		GAssetManagerImpl.DataParameter parameter = new GAssetManagerImpl.DataParameter();
		parameter.loader = loader;
		manager.load(key, Object.class, parameter);
	}
}
