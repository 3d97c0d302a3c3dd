/*
 * Debug screen that turns the current level file into one text label, with a button back to the
 * menu. loadAssets queues an atlas pack and the act map, init reads the map once they are loaded,
 * and dispose unloads the act map again. GameScreen.act is read in all three steps, so it must not
 * change while this screen is shown, or another map would be read or unloaded.
 */
package com.selrelio.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.GMain;
import com.selrelio.core.transitions.GTransitionFade;
import com.selrelio.core.util.GScreen;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.core.xml.ActMap;
import com.selrelio.core.xml.EnemyData;
import com.selrelio.core.xml.OutEnemy;
import com.selrelio.gameLogic.button.TextureButton;
import com.selrelio.gameLogic.scene.GameScreen;
import com.selrelio.tools.Tools;

/**
 * Shows what the level file GameScreen.act holds: the map values, then one line per wave in id
 * order with its enemies as id x number.
 */
public class XmlScreen extends GScreen {

	@Override
	public void loadAssets() {
		Tools.loadPackTextureRegion(7);
		GAssetsManager.loadActMap(GameScreen.act);
	}

	@Override
	public void init() {
		ActMap map = GAssetsManager.getActMap(GameScreen.act);
		StringBuilder text = new StringBuilder(GameScreen.act);
		text.append("  width ").append(map.width).append(" height ").append(map.height).append(" ground ")
				.append(map.ground).append(" endTime ").append(map.endTime).append(" endHp ").append(map.endHp);
		text.append("\nexp ").append(map.smallExp).append('/').append(map.mediumExp).append('/').append(map.bossExp)
				.append("  gold ").append(map.smallGold).append('/').append(map.mediumGold).append('/')
				.append(map.bossGold);
		// outEnemys' keys are copied into an array and sorted, so the waves print in id order
		// whatever order the map iterates in.
		Array<Integer> ids = map.outEnemys.keys().toArray();
		ids.sort();
		for (Integer id : ids) {
			OutEnemy wave = map.outEnemys.get(id);
			text.append("\noutEnemy ").append(id).append(' ').append(wave.name).append(" next ").append(wave.nextId)
					.append(" startX ").append(wave.startX).append(" leftX ").append(wave.leftX).append(" rightX ")
					.append(wave.rightX).append(" :");
			// A wave with no enemies ends its line at the colon.
			for (EnemyData enemy : wave.enemyDatas)
				text.append(' ').append(enemy.id).append('x').append(enemy.number);
		}
		Label label = MenuScreen.creatLable(text.toString());
		label.setPosition(20, 20);

		TextureButton exitBtn = new TextureButton(Tools.getImage(419));
		exitBtn.setPosition(760, 10);
		exitBtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// touchDown returns true so this listener takes the touch; the menu comes back
				// through a fade transition.
				GMain.getGMain().setScreen(new MenuScreen(), GTransitionFade.init(1));
				return true;
			}
		});
		GameStage.addToLayer(GameLayer.ui, label, exitBtn);
	}

	@Override
	public void dispose() {
		GAssetsManager.unloadActMap(GameScreen.act);
	}
}
