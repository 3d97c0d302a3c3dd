package com.selrelio.MapData;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.selrelio.pak.PAK_ASSETS;

/**
 * Loads a Tiled (.tmx) map into tiledMap; subclasses pick the file by its TMX_NAME index.
 */
public abstract class tmxMapLoad extends TmxMapLoader implements PAK_ASSETS {
	protected TiledMap tiledMap;

	public abstract void initTiledMap(int index);

	protected MapLayer getLayer(String name) {
		return tiledMap.getLayers().get(name);
	}
}
