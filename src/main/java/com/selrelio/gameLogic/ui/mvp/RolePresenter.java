/*
 * Drives the alien role screen. transform shows the selected alien. up opens the experience
 * dialog, oneKeyUp buys a twenty-level raise and skillUp opens the skill dialog. The up, oneKeyUp
 * and skillUp actions first reject locked aliens, and up and oneKeyUp also reject max-level ones.
 * Each dialog's close callback refreshes the role view.
 */
package com.selrelio.gameLogic.ui.mvp;

import com.selrelio.core.message.GMessage;
import com.selrelio.core.message.NoticeInterface;
import com.selrelio.core.util.GameLayer;
import com.selrelio.core.util.GameStage;
import com.selrelio.gameLogic.data.AlienData;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.ui.ExpUp;
import com.selrelio.gameLogic.ui.GameAlienUp;
import com.selrelio.gameLogic.ui.SkillUpUI;
import com.selrelio.gameLogic.ui.TowSure;
import com.selrelio.tools.Tools;

public class RolePresenter implements Contract.IRolePresenter {

	private Contract.IRoleView reloView;

	public void init(Contract.IRoleView ui) {
		reloView = ui;
		ui.create();
	}

	public void transform(int index) {
		AlienData alienData = GameData.getAlienData(index);
		reloView.onShowView(alienData);
	}

	public void up(int alienId) {
		final AlienData alienData = GameData.getAlienData(alienId);
		if (!alienData.isUnlock()) {
			GameAssist.tip(Tools.getImage(506), 424, 160);
			return;
		}
		if (alienData.isMaxLevel()) {
			GameAssist.tip(Tools.getImage(501), 424, 160);
			return;
		}
		ExpUp expUp = ExpUp.getExpUp();
		// The close callback is set before initUI so that closing the dialog redraws the alien
		// with any levels gained.
		expUp.setClose(new Runnable() {
			@Override
			public void run() {
				reloView.onShowView(alienData);
			}
		});
		expUp.initUI(alienId);
		GameStage.addToLayer(GameLayer.sprite, expUp);
	}

	public void oneKeyUp(final int alienId) {
		final AlienData alienData = GameData.getAlienData(alienId);
		if (!alienData.isUnlock()) {
			GameAssist.tip(Tools.getImage(506), 424, 160);
			return;
		}
		
		if (alienData.isMaxLevel()) {
			GameAssist.tip(Tools.getImage(501), 424, 160);
			return;
		}
		// Runs only when the purchase succeeds. It snapshots stats, applies upLevel20, refreshes
		// the view and shows the level and stat differences on the top layer.
		NoticeInterface.NoticeAdapter notice = new NoticeInterface.NoticeAdapter() {
			@Override
			public void sendSuccess() {
				int oldLevel = alienData.getLevel();
				int oldHp = alienData.getHp();
				int oldAttack = alienData.getAttack();
				int oldDeference = alienData.getDefence();
				int oldFight = alienData.getFighting();
				alienData.upLevel20();
				reloView.onShowView(alienData);
				int newLevel = alienData.getLevel();
				int newHp = alienData.getHp();
				int newAttack = alienData.getAttack();
				int newDeference = alienData.getDefence();
				int newFight = alienData.getFighting();
				int hp = newHp - oldHp;
				int attack = newAttack - oldAttack;
				int deference = newDeference - oldDeference;
				GameAlienUp upUI = GameAlienUp.getGameAlienUp();
				upUI.setInfo(oldLevel, newLevel, hp, attack, deference, oldFight, newFight);
				upUI.initUI();
				GameStage.addToLayer(GameLayer.top, upUI);
				GameAssist.addBuySuccess(GameStage.getLayer(GameLayer.top));
			}

			// A cancelled purchase changes nothing.
			@Override
			public void sendCancel() {

			}

		};

		// In PopUp.isA() mode the player confirms in a TowSure dialog that receives purchase code
		// 14 and the same notice. Otherwise code 14 is sent straight to GMessage.
		if (PopUp.isA()) {
			TowSure ts = TowSure.getTowSure();
			ts.initUI(14, notice);
			GameStage.addToLayer(GameLayer.top, ts);
		} else {
			System.err.println("GMessage.send888888");
			GMessage.send(14, notice);
		}
	}

	public void skillUp(int alienId) {
		AlienData alienData = GameData.getAlienData(alienId);
		if (!alienData.isUnlock()) {
			GameAssist.tip(Tools.getImage(506), 424, 160);
			return;
		}

		SkillUpUI skillUp = SkillUpUI.getSkillUpUI();
		skillUp.initUI(alienId);
		// Closing calls show() without an alien argument, unlike up, which redraws the specific
		// alien.
		skillUp.setClose(new Runnable() {
			@Override
			public void run() {
				reloView.show();
			}
		});
		GameStage.addToLayer(GameLayer.sprite, skillUp);
	}

	@Override
	public void remove() {

	}

}
