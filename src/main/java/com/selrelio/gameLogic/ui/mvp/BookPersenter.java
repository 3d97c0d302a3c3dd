/*
 * Drives the experience-book panel for one alien. init binds the view and must run before any
 * other call. initBook shows three books and the alien's level and experience. use spends a book
 * copy, or diamonds when no copies remain, to add experience; useAD adds the same experience at no
 * cost. Both report any level-up with stat deltas and then save wealth and game data.
 */
package com.selrelio.gameLogic.ui.mvp;

import com.selrelio.core.message.GMessage;
import com.selrelio.core.util.GSound;
import com.selrelio.gameLogic.data.AlienData;
import com.selrelio.gameLogic.data.ExpBook;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.ui.components.WealthGroup;
import com.selrelio.tools.Tools;

public class BookPersenter implements Contract.IBookPersenter {

	private Contract.IBookView bookView;

	public void init(Contract.IBookView ui) {
		bookView = ui;
		ui.create();
	}

	public void initBook(int alienId) {
		// Only books 0 to 2 are shown, so GameData.getExpBooks() must hold at least three entries.
		for (int i = 0; i < 3; i++) {
			ExpBook book = GameData.getExpBooks().get(i);
			bookView.onShowBook(i, book);
		}
		AlienData alienUp = GameData.getAlienData(alienId);
		int exp = alienUp.getExp();
		int nextExp = alienUp.getNextExp();
		bookView.upLevel(alienUp.getLevel());
		bookView.upExp(exp, nextExp);
	}

	public void use(int alienId, int proId) {
		AlienData alienUp = GameData.getAlienData(alienId);
		// A max-level alien gets a tip and nothing is spent.
		if (alienUp.isMaxLevel()) {
			GameAssist.tip(Tools.getImage(501), 424, 160);
			return;
		}

		ExpBook book = GameData.getExpBooks().get(proId);
		int num = book.getNumber();
		int buyDiamond = book.getBuyDiamond();
		int addExp = book.getExp();
		
		int diamond = GameData.getDiamond();
		
		// Use is blocked only when no copies are left and the diamonds are short. For example,
		// with 0 copies, a price of 50 and 30 diamonds it is blocked, while with 60 diamonds it
		// spends 50. With a copy left, the diamond count is ignored.
		if (num <= 0 && buyDiamond > diamond) {
			if (!GMessage.isNosdk()) {
				bookView.buyDiamond(proId);
				
			} else {
				GameAssist.tip("钻石不足", 424, 160);
			}
			return;
		}

		// Stats are captured before experience is added so the level-up dialog can show
		// differences.
		int oldLevel = alienUp.getLevel();
		int oldHp = alienUp.getHp();
		int oldAttack = alienUp.getAttack();
		int oldDeferce = alienUp.getDefence();
		int oldFight = alienUp.getFighting();
		
		if (num > 0) {
			alienUp.addExp(addExp);
			num--;
			book.setNumber(num);
			bookView.onShowBook(proId, book);
			
		} else {
			alienUp.addExp(addExp);
			// Paid through WealthGroup so that both the shared wealth model and the on-screen
			// diamond counter change.
			WealthGroup.getWealthGroup().addDiamondNum(-buyDiamond);
		}
		
		// Read after addExp, so it reflects whether this use raised the level.
		boolean isUp = alienUp.isUp();
		int level = alienUp.getLevel();
		int exp = alienUp.getExp();
		int nextExp = alienUp.getNextExp();
		bookView.upExp(exp, nextExp);
		GSound.playSound(65);
		if (isUp) {
			int addHp = alienUp.getHp() - oldHp;
			int attack = alienUp.getAttack() - oldAttack;
			int defence = alienUp.getDefence() - oldDeferce;
			int newFight = alienUp.getFighting();
			bookView.up(oldLevel, level, addHp, attack, defence, oldFight, newFight);
			bookView.upLevel(level);
		}
		
		// Saves after every successful use, both when a copy is consumed and when diamonds are
		// spent.
		GameData.writeWealth();
		GameData.writeData();
	}
	
	
	/**
	 * Same flow as use, but it always adds the book's experience without touching copies or
	 * diamonds.
	 */
	public void useAD(int alienId, int proId) {
		AlienData alienUp = GameData.getAlienData(alienId);
		if (alienUp.isMaxLevel()) {
			GameAssist.tip(Tools.getImage(501), 424, 160);
			return;
		}

		ExpBook book = GameData.getExpBooks().get(proId);
		int num = book.getNumber();
		int buyDiamond = book.getBuyDiamond();
		int addExp = book.getExp();
		
		int diamond = GameData.getDiamond();
		

		int oldLevel = alienUp.getLevel();
		int oldHp = alienUp.getHp();
		int oldAttack = alienUp.getAttack();
		int oldDeferce = alienUp.getDefence();
		int oldFight = alienUp.getFighting();
		
		alienUp.addExp(addExp);
		
		boolean isUp = alienUp.isUp();
		int level = alienUp.getLevel();
		int exp = alienUp.getExp();
		int nextExp = alienUp.getNextExp();
		bookView.upExp(exp, nextExp);
		GSound.playSound(65);
		if (isUp) {
			int addHp = alienUp.getHp() - oldHp;
			int attack = alienUp.getAttack() - oldAttack;
			int defence = alienUp.getDefence() - oldDeferce;
			int newFight = alienUp.getFighting();
			bookView.up(oldLevel, level, addHp, attack, defence, oldFight, newFight);
			bookView.upLevel(level);
		}
		
		GameData.writeWealth();
		GameData.writeData();
	}

	public void remove() {

	}
}
