/*
 * Turns a loaded TMX map into scene2d actors under one shared Group. initTiledMap creates a fresh
 * group and loads the map. addMapLayerAll then walks the visible layers. It makes one ActorTileMap
 * for each non-empty tile cell, and one for each texture object in layers whose name contains
 * "obj". initTiledMap must run first, because every actor adds itself to the static group.
 */
package com.selrelio.MapData;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.objects.TextureMapObject;
import com.badlogic.gdx.maps.tiled.TiledMapImageLayer;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 图层管理
 * 将瓦片层和对象层转换为Actor
 */
public class MapTileLayer extends tmxMapLoad{
	/**
	 * Static, so every instance and getMapTileGroup share it, and each initTiledMap call replaces
	 * it.
	 */
	protected static Group group;//地图组集群
	
	/**
	 * 	初始化地图信息,加载TiledMap
	 */
	@Override
	public void initTiledMap(int index){
		group = new Group();
		TmxMapLoader.Parameters params = new TmxMapLoader.Parameters();
		params.flipY = false;//设置Y轴翻转
		//load方法加载map到tiledMap里
		tiledMap = load("tmx/"+TMX_NAME[index], params);
	}
	/**
	 * @return 地图组
	 */
	public static Group getMapTileGroup(){
		return group;
	}

	/**
	 * 添加所有层
	 */
	protected void addMapLayerAll(){//添加新的图层
		//遍历图层
		for(MapLayer layer:tiledMap.getLayers()){
			//参照其名称进行添加
			if(layer.isVisible()){
				if(layer instanceof TiledMapTileLayer){
					initMapLayer(layer.getName());
				}else if(layer instanceof TiledMapImageLayer){
					//TiledMapImageLayer 不添加
				}else{
					// Only object layers whose name contains "obj" are added; other object layers
					// and image layers are skipped.
					if(layer.getName().indexOf("obj")!=-1){
						addObj(layer.getName());
					}
				}
			}
		}
	}
	/**
	 * 仅添加有对象层
	 * @param objname
	 */	
	protected void addObj(String objname){
		for(MapObject mapObj:getLayer(objname).getObjects()){
			MapProperties objprops = mapObj.getProperties();
			// Every object in such a layer must be a TextureMapObject, or the cast throws.
			TextureRegion textureRegion = ((TextureMapObject)mapObj).getTextureRegion();
			//添加到地图平铺类中
			new ActorTileMap(textureRegion, objprops,group);
		}	
	}
	/**
	 * 添加地图瓦片层
	 * @param layerName
	 */
	private void initMapLayer(String layerName) {
		//获得TiledMapTileLayer对象
		TiledMapTileLayer layer =(TiledMapTileLayer)getLayer(layerName);
		//获得地图的宽度和高度
		int width = layer.getWidth();			//地图的宽度
		int hegiht = layer.getHeight();			//地图的高度
		int tileWidth = (int)layer.getTileWidth();	//地图块的宽度
		int tileHeight = (int)layer.getTileHeight();//地图块高度
		//遍历layer
		for(int i = 0; i< width * hegiht; i++ ){
			//获得该坐标的cell
			int x = i % width;
			// Cells are visited row by row: with width 10, i = 23 gives x = 3 and y = 2, placed at
			// (96, 64) for 32-pixel tiles.
			int y = i / width;
			TiledMapTileLayer.Cell cell = layer.getCell(x, y);
			if(layer.getCell(x, y)!=null){
				TextureRegion textureRegion = cell.getTile().getTextureRegion();
				// The vertical flag is passed inverted, so a cell that is not flipped in the map
				// is drawn with its region flipped on Y.
				new ActorTileMap(textureRegion, x * tileWidth, y * tileHeight,group).setFlip(cell.getFlipHorizontally(),!cell.getFlipVertically());
			}	
		}		
	}
}
