/*
 * Builds one chapter's level map as a group of 848 by 336. For each pair of neighbouring spots
 * from EntityData it places a rotated connector sprite between them, then a RankIcon on every spot
 * with its star count and its unlocked and current flags. Levels are numbered globally as chapter
 * times 7 plus the one-based position in the chapter, and that number is compared with
 * SelectInfo's select index to choose the sprites and flags. Clicking an icon opens the RoleUI
 * battle screen for that level in simple or elite mode.
 */
package com.selrelio.gameLogic.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.core.exSprite.GShapeSprite;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.button.TextureActor;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.EntityData;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.SelectInfo;
import com.selrelio.gameLogic.data.Spot;
import com.selrelio.gameLogic.listener.ClickCallListener;
import com.selrelio.gameLogic.scene.GameLogic;
import com.selrelio.gameLogic.ui.RoleUI;
import com.selrelio.tools.Tools;

public class SelectChapter extends Group{

	private SelectInfo selectInfo;
	/**
	 * Icons in spot order, so entry k belongs to the (k+1)th spot; update() indexes into this
	 * array.
	 */
	private Array<RankIcon> rankIcons = new Array<RankIcon>(7);
	
	private boolean simple;
	private Array<Spot> spots;
	
	/**
	 * Chapter number read by the click handler; initUI and setCurrentIndex write it.
	 */
	private int currentIndex = -1;
	public void initUI(boolean simple, int chapterId) {
		this .setSize(848, 336);
		this.currentIndex = chapterId;
		this.simple = simple;
		// Clearing first lets initUI run again and rebuild the map without duplicating actors.
		// Connectors are added before icons, so the icons draw on top.
		this.clear();
		rankIcons.clear();
		resetSelectInof();
		spots = EntityData.getMapBaseSpotArray(chapterId);
		int[] stars = selectInfo.getStar(chapterId, this.simple);
		int currentId = SelectInfo.getSelectIndex(this.simple);
		for (int i = 1; i < spots.size; i++) {
			Spot from = spots.get(i-1);
			Spot to = spots.get(i);
			float x = from.x + offsetX;
			float y = from.y + offsetY;
			float x2 = to.x + offsetX;
			float y2 = to.y + offsetY;
			// Connector rotation in degrees from the segment's direction; a segment pointing
			// straight up gives 90.
			float angle = MathUtils.atan2(y2 - y, x2 - x) * MathUtils.radiansToDegrees;
			// Sprite 220 marks a path already passed and 227 one not yet reached. For example,
			// chapter 2 with i = 3 gives level 17: with select index 18 the connector uses 220,
			// and with 17 it uses 227.
			int spriteId = chapterId * 7 + i < currentId ? 220 : 227;
			TextureActor connector = new TextureActor(Tools.getImage(spriteId));
			Vector2 midpoint = SelectChapter.calculate(x, y, x2, y2);
			connector.setPosition(midpoint.x, midpoint.y, Align.center);
			connector.setOrigin(Align.center);
			connector.setRotation(angle);
			// Only a chapter id of -1 draws the segment line and midpoint circle and logs the
			// angle and the start spot.
			if(chapterId == -1){
				Gdx.app.error("GDX", "SelectChapter.initUI():" + angle);
				GShapeSprite debugShape = new GShapeSprite();
				debugShape.createLine(x, y, x2, y2);
				this.addActor(debugShape);
				debugShape = new GShapeSprite();
				debugShape.createCircle(true, midpoint.x, midpoint.y, 5);
				this.addActor(debugShape);
				Gdx.app.error("GDX", "SelectChapter.initUI():" + from.getId() +" : " + (i - 1) + " x:" + from.x + " y:" + from.y);
			}
			this.addActor(connector);
		}
		for (int i = 1; i <= spots.size; i++) {
			RankIcon icon = new RankIcon();
			// An icon is unlocked when its level number is at most the select index and current
			// when it equals it; stars must hold at least one entry per spot.
			icon.initIcon(this.simple, chapterId * 7 + i <= currentId, chapterId * 7 + i == currentId , stars[i-1], i);
			icon.setPosition(spots.get((i-1)).getX(), spots.get((i-1)).getY());
			this.addActor(icon);
			rankIcons.add(icon);
			icon.addClickCallListener(new ClickCallListener<RankIcon>() {
			            @Override
			            public void clicked(RankIcon obj) {
			                MS.playButton();
			                // Reads currentIndex when the click happens, so a later
			                // setCurrentIndex changes which level opens. The mode is RANK_SIMPLE for
			                // simple and RANK_ELITE otherwise.
			                int selectIndex = SelectChapter.this.currentIndex * 7 + obj.getChildIndex();
			                RoleUI roleUI = RoleUI.getRoleUI();
			                roleUI.setClose(null);
			                roleUI.showGoBattle(selectIndex, SelectChapter.this.simple ? GameLogic.RANK_SIMPLE : GameLogic.RANK_ELITE);
			                roleUI.initUI();
			                GameStage.addActor(roleUI, GameLayer.sprite);
			            }
			        });
		}
	}

	/**
	 * Midpoint of the segment, e.g. (0,0) and (10,4) give (5,2).
	 */
	public static Vector2 calculate(float x, float y, float x2, float y2) {
        return new Vector2((x+ x2) / 2,(y2 + y) / 2);
	}
	public void update() {
		// The zero-based child index from SelectInfo picks the icon; an index outside rankIcons
		// makes Array.get throw.
		int selectChapterChild = SelectInfo.getSelectChapterChild(simple);
		RankIcon rankIcon = rankIcons.get(selectChapterChild);
		rankIcon.updateCurrent();
	}
	public int getCurrentIndex() {
	    return currentIndex;
	}
	
	public void setCurrentIndex(int index) {
	    currentIndex = index;
	}

    public void resetSelectInof() {
        // Fetches the shared SelectInfo once; later calls keep the first instance.
        if (selectInfo == null) {
            selectInfo = GameData.getSelectInfo(); 
        }
    }

    /**
     * Added to spot coordinates only for the connector endpoints; icons use the raw spot position.
     */
    private final int offsetX = 50;
    private final int offsetY = 50;
	
}
