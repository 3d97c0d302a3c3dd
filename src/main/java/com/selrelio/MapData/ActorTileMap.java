package com.selrelio.MapData;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/** 构建tmx地图actor
 *@category LibGDX中tiledMap加载方式
 *@category 创建SpriteBatch对象;加载地图资源;绘制地图;
 *@category,地图的组成是：map文件由多个层组成，一个层由多个图片平铺组成
 *@category tiledmap 加载方式 分两种
 *@category 一种是普通图片的平铺 另一种实物图片
 */
public class ActorTileMap extends Actor {
	
	protected static final int FLAG_FLIP_HORIZONTALLY = 0x80000000;//根据水平翻转标志
	protected static final int FLAG_FLIP_VERTICALLY = 0x40000000;	//根据竖直翻转标志
	protected static final int FLAG_FLIP_DIAGONALLY = 0x20000000;	//根据对角线翻转标志
	
	protected static final int MASK_CLEAR = 0xE0000000;  		//清除标志
	protected TextureRegion img;
	
	boolean 
	isFlipX,		//是否翻转X轴画面
	isFlipY		//是否翻转Y轴画面
	;
	
	int anchor;

	public ActorTileMap(TextureRegion region, int x, int y, Group group) {
		//创建图形对象
		this.img = region;
		setSize(img.getRegionWidth(), img.getRegionHeight());
		//设置图块的位置(屏幕坐标)
		setPosition(x, y);
		//将Actor添加到组中
		group.addActor(this);
	}

	/**
	 * 创建瓦片图对象（平面素材）
	 * @param region - shard of texture slice struct
	 * @param properties - tmx map properties 
	 * @param group - parent group 
	 */
	public ActorTileMap(TextureRegion region, MapProperties properties, Group group) {
		//获得图块的GID编号,读取翻转标志
	
		int tileID = (Integer)properties.get("gid");//获取id编号
		int x = ((Float)properties.get("x")).intValue();			//读取x坐标
		int y = ((Float)properties.get("y")).intValue();			//读取y坐标
		float w = ((Float)properties.get("width")).intValue();	//读取宽度
		float h = ((Float)properties.get("height")).intValue();	//读取高度

		// Flip flags live in the gid's top bits; 0x80000000 is negative as an int, so the test
		// must be != 0.
		boolean isFlipH  = (tileID & FLAG_FLIP_HORIZONTALLY) != 0; 
		boolean isFlipV = (tileID & FLAG_FLIP_VERTICALLY) != 0;

		float rotation = properties.containsKey("rotation")?
			((Float)properties.get("rotation")).intValue(): 
				0;//读取旋转角度
		
		img = region;
		setSize(img.getRegionWidth(), img.getRegionHeight());
		// The map y is the tile's top edge: y=200 with a 32-pixel region puts the actor at 168,
		// and the origin set below is that corner, so scaling and rotation pivot on it.
		setPosition(x, (y - img.getRegionHeight()));

		//设置缩放
		float scaleX = w / (float)img.getRegionWidth();
		float scaleY = h / (float)img.getRegionHeight();
		setOrigin(0, img.getRegionHeight());
		setScale(scaleX, scaleY);
		//设置旋转
		setRotation(rotation);
		// The vertical flag is inverted, matching MapTileLayer.
		setFlip(isFlipH, !isFlipV); //设置翻转
		
		group.addActor(this);
	}		
	/**
	 * 设置翻转
	 * @param isFlipX - 坐标x是否翻转
	 * @param isFlipY - 坐标y是否翻转
	 */
	public void setFlip(boolean isFlipX, boolean isFlipY){//设置X轴与Y轴的翻转
		this.isFlipX = isFlipX;
		this.isFlipY = isFlipY;
	}
	public void setFlipX(boolean isFlipX){		//设置X轴翻转
		this.isFlipX = isFlipX;
	}
	public void setFlipY(boolean isFlipY){		//设置Y轴翻转
		this.isFlipY = isFlipY;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		Color color = getColor();//获得颜色
		batch.setColor(
				color.r, 
				color.g, 
				color.b, 
				color.a * parentAlpha ); //设置地图Actor颜色

		// flip toggles the region's flags and the region can be shared, so it is flipped only for
		// this draw and toggled back below.
		img.flip(isFlipX, isFlipY);

		//调用Batch绘制地图
		batch.draw(
				img, 				//地图图形
				getX(), getY(), 	//坐标
				getOriginX(), getOriginY(),
				getWidth(), getHeight(),
				getScaleX(), getScaleY(), 
				getRotation()
				);
		img.flip(isFlipX, isFlipY);		//将地图图形复原

		//地图颜色复原
		setColor(color);

	}
	/**
	 * 资源销毁
	 */	
	public void clean(){
		// Disposes the whole texture, shared by every region cut from it.
		img.getTexture().dispose();
	}

}
