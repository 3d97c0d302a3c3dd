/*
 * Drives the lock-charging screen. updateView builds and refreshes the view from GameData's
 * LockData. charged spends the resource read by GameData.getConsumeX() to charge the next spot;
 * chargedAD charges for free. After a charge that fills the last index of a grid other than the
 * final one, the next grid is unlocked. Every successful charge then refreshes the view,
 * recomputes all aliens, shows the fighting change and saves.
 */
package com.selrelio.gameLogic.ui.mvp;

import com.selrelio.core.message.GMessage;
import com.selrelio.gameLogic.constant.MS;
import com.selrelio.gameLogic.data.AlienData;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.LockData;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.gameLogic.group.ReceiveGroup;
import com.selrelio.gameLogic.scene.GameAssist;
import com.selrelio.gameLogic.ui.LockUI;

public class LockPresenter implements Contract.ILockPersenter {

	private Contract.ILockView view;

	public void init(Contract.ILockView ui) {
		view = ui;
		ui.create();
	}

	public void updateView() {
		LockData lock = GameData.getLockData();
		view.onCreateView(lock);
		view.onUpdateView(lock);
	}

	/**
	 * index is the grid the caller is showing. It decides whether the view must switch grids after
	 * the charge.
	 */
	public void charged(int index) {
		LockData lock = GameData.getLockData();
		// Once the final grid's final index is reached, further charges only show a tip.
		if (lock.isLastGrid() && lock.isLastIndex()) {
			GameAssist.tip("已经全部充能完成", 424, 160);
			return;
		}
		int need = lock.getNeedX();
		int consume = GameData.getConsumeX();
		// When the balance is short it shows a tip, or, outside the PopUp.isA() mode and with an
		// SDK present, a gift popup. Nothing is charged.
		if (consume < need) {
			if (PopUp.isA()) {
				GameAssist.tip("光影石不足", 424, 160);
			} else {
				MS.playMoneyBuzhu();
				if (!GMessage.isNosdk()) {
					ReceiveGroup.showGif(PopUp.ShuijingBaoXiang());
				} else {
					GameAssist.tip("光影石不足", 424, 160);
				}
			}
			return;
		}

		// The cost is deducted through LockUI before the lock state advances.
		LockUI.getLockUI().addConsumeX(-need);
		lock.charged();
		int toIndex = lock.getIndex();
		int toGird = lock.getGrid();
		boolean isChip = false;
		boolean isChange = true;
		// Reaching the last index of a non-final grid unlocks the next grid and resets its start.
		// The grid passed to view.unLock is read after that change.
		if (lock.isLastIndex() && !lock.isLastGrid()) {
			isChip = true;
		}

		if (isChip) {
			lock.unLock();
			lock.setStart();
			view.unLock(lock.getGrid(), lock);
		} else if (toGird == index) {
			isChange = false;
		}
		lock.updateData();
		view.onCurrentSpot(toGird, toIndex, lock, isChange);

		view.onUpdateView(lock);

		AlienData alien = GameData.getCurrentAlien();
		// The fighting value is read before updateAllAlien so the tip can show the before and
		// after values.
		int oldFight = alien.getFighting();
		GameData.updateAllAlien();
		GameAssist.tip(oldFight, alien.getFighting(), 424, 160);
		
		GameData.writeWealth();
		GameData.writeData();
	}
	
	/**
	 * Same flow as charged without the cost check or deduction.
	 */
	public void chargedAD(int index) {
		LockData lock = GameData.getLockData();
		if (lock.isLastGrid() && lock.isLastIndex()) {
			GameAssist.tip("已经全部充能完成", 424, 160);
			return;
		}

		lock.charged();
		int toIndex = lock.getIndex();
		int toGird = lock.getGrid();
		boolean isChip = false;
		boolean isChange = true;
		if (lock.isLastIndex() && !lock.isLastGrid()) {
			isChip = true;
		}

		if (isChip) {
			lock.unLock();
			lock.setStart();
			view.unLock(lock.getGrid(), lock);
		} else if (toGird == index) {
			isChange = false;
		}
		lock.updateData();
		view.onCurrentSpot(toGird, toIndex, lock, isChange);

		view.onUpdateView(lock);

		AlienData alien = GameData.getCurrentAlien();
		int oldFight = alien.getFighting();
		GameData.updateAllAlien();
		GameAssist.tip(oldFight, alien.getFighting(), 424, 160);
		
		GameData.writeWealth();
		GameData.writeData();
	}

	public void remove() {

	}
}
