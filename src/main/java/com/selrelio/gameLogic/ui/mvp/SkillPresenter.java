/*
 * Drives the skill upgrade screen. init stores the view and calls its create, and the other calls
 * read an alien's data from GameData, may change it, and push the result back to that view. up and
 * upAD run the same checks (alien unlocked, skill allowed to rise at the alien's current level)
 * and the same upgrade sequence, but only up requires and spends gold. After an upgrade, fighting
 * power is read before and after so the tip can show the change, then wealth and game data are
 * both written. init must run before any other call, since show, transform, up and upAD all use
 * skillView.
 */
package com.selrelio.gameLogic.ui.mvp;

import com.selrelio.core.message.GMessage;
import com.selrelio.core.util.GSound;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.AlienData;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.SkillData;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.ReceiveGroup;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.ui.components.WealthGroup;
import com.selrelio.tools.Tools;

public class SkillPresenter implements Contract.ISkillPresenter {

	/**
	 * Set by init and null until then.
	 */
	private Contract.ISkillView skillView;

	public SkillPresenter() {

	}

	@Override
	public void init(Contract.ISkillView ui) {
		skillView = ui;
		skillView.create();
	}

	@Override
	public void remove() {}

	@Override
	public void up(int id, int index) {
		AlienData alienData = GameData.getAlienData(id);
		// A locked alien cannot be upgraded: a tip image is shown and nothing changes.
		if(!alienData.isUnlock()){
			GameAssist.tip(Tools.getImage(506), 424.0F, 160.0F);
			return;
		}
		
		SkillData skill = alienData.getSkill(index);
		// isUp is checked against the alien's own level, so the alien's level can cap a skill; on
		// refusal no gold is spent.
		if(!skill.isUp(alienData.getLevel())){
			GameAssist.tip(Tools.getImage(502), 424.0F, 160.0F);
			return;
		}
		
		int gold = GameData.getGold();
		// Short of gold: every branch below ends in a return without upgrading, and only the
		// feedback differs (an ad-backed chest offer, a plain chest offer, or a text tip).
		if(gold < skill.getNextLevelGold()){
			MS.playMoneyBuzhu();
			
			if (ADInfo.isADSubPayOpen()) {
                    ReceiveGroup.showGif(PopUp.JinBiDaBaoXiangAD());
            } else {
            	if (PopUp.isA()) {
    				GameAssist.tip("金币不足", 424.0F, 160.0F);
    				return;
    			}
            	
            	if (!GMessage.isNosdk()) {
    				ReceiveGroup.showGif(PopUp.JinBiDaBaoXiang());
    			} else {
    				GameAssist.tip("金币不足", 424.0F, 160.0F);
    			}
            }
			
			return;
		}
		
		GSound.playSound(65);
		// The cost is read before upLevel, so the price paid is for the level being bought; it is
		// passed negated, e.g. a next-level cost of 300 becomes -300.
		WealthGroup.getWealthGroup().addGoldNum(-skill.getNextLevelGold());
		// Fighting is read here and again after upLevel and updateData, so the tip below can
		// compare the two values.
		int fighting = alienData.getFighting();
		skill.upLevel();
		alienData.updateData();
		int fighting1 = alienData.getFighting(); 
		
		skillView.onShowSkill(index, skill, alienData.getLevel());
		skillView.upSuccess();
		
		GameAssist.tip(fighting, fighting1, 424.0F, 160.0F);
		
		// Both stores are written because gold and skill level have both changed.
		GameData.writeWealth();
		GameData.writeData();
	}
	
	/**
	 * Same checks and upgrade sequence as up, but with no gold check and no gold deducted; wealth
	 * is still written afterwards.
	 */
	public void upAD(int id, int index) {
		AlienData alienData = GameData.getAlienData(id);
		if(!alienData.isUnlock()){
			GameAssist.tip(Tools.getImage(506), 424.0F, 160.0F);
			return;
		}
		
		SkillData skill = alienData.getSkill(index);
		if(!skill.isUp(alienData.getLevel())){
			GameAssist.tip(Tools.getImage(502), 424.0F, 160.0F);
			return;
		}
		
		int gold = GameData.getGold();
		
		GSound.playSound(65);
		int fighting = alienData.getFighting();
		skill.upLevel();
		alienData.updateData();
		int fighting1 = alienData.getFighting(); 
		
		skillView.onShowSkill(index, skill, alienData.getLevel());
		skillView.upSuccess();
		
		GameAssist.tip(fighting, fighting1, 424.0F, 160.0F);
		
		GameData.writeWealth();
		GameData.writeData();
		
	}

	@Override
	public void show(int id, int index) {
		AlienData alienData = GameData.getAlienData(id);
		SkillData skill = alienData.getSkill(index);
		skillView.onShowSkill(index, skill, alienData.getLevel());
	}

	@Override
	public void transform(int id) {
		AlienData alienData = GameData.getAlienData(id);
		skillView.onShowView(alienData);
	}

}
