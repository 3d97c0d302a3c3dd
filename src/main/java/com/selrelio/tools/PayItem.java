package com.selrelio.tools;

import com.selrelio.core.message.BuyPayEnum;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.Goods;
import com.selrelio.gameLogic.data.Wealth;
import com.selrelio.gameLogic.ui.LockUI;
import com.selrelio.gameLogic.ui.components.WealthGroup;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The purchase items: the goods a paid id gives (BuyPayEnum's texts), the money paid (fen) and the
 * claimed recharge tiers, kept in the activity record.
 */
public final class PayItem {
	private static final int TIERS = 4;
	private static int payMoney;
	private static boolean[] received = new boolean[TIERS];

	/**
	 * Records the money of a paid id. The goods are granted by executeGoods(payId), which every pay
	 * path runs itself.
	 */
	public static void paySuccess(int payId) {
		BuyPayEnum pay = BuyPayEnum.get(payId);
		if (pay != null) {
			payMoney += pay.getRmb();
		}
		GameData.writeActivity();
	}

	/**
	 * Grants the goods of a paid id. Heroes (5, 6, 7), the beginner box flag (3), the revive (4)
	 * and the 20 levels (14) are done by their callers.
	 */
	public static void executeGoods(int payId) {
		Goods goods = new Goods();
		switch (payId) {
		case 0:
			goods.gold = 30000;
			goods.consumeX = 3000;
			goods.diamond = 300;
			goods.expBookC = 3;
			break;
		case 1:
			goods.gold = 15000;
			goods.consumeX = 2000;
			goods.diamond = 150;
			goods.expBookC = 2;
			break;
		case 2:
			goods.gold = 6000;
			goods.consumeX = 1000;
			goods.diamond = 60;
			goods.expBookC = 1;
			break;
		case 3:
			goods.gold = 1000;
			break;
		case 5:
			goods.gold = 3000;
			break;
		case 6:
			goods.gold = 10000;
			break;
		case 7:
			goods.gold = 20000;
			break;
		case 8:
			goods.consumeX = 10000;
			break;
		case 9:
			goods.gold = 50000;
			break;
		case 10:
			goods.gold = 30000;
			break;
		case 11:
			goods.gold = 6000;
			break;
		case 12:
			goods.diamond = 300;
			break;
		case 13:
			goods.diamond = 80;
			break;
		default:
			break;
		}
		executeGoods(goods);
	}

	/**
	 * Adds the goods through the wealth displays, so the numbers on screen follow, and saves them.
	 */
	public static void executeGoods(Goods goods) {
		if (goods.gold != 0) {
			WealthGroup.getWealthGroup().addGoldNum(goods.gold);
		}
		if (goods.diamond != 0) {
			WealthGroup.getWealthGroup().addDiamondNum(goods.diamond);
		}
		if (goods.consumeX != 0) {
			LockUI.getLockUI().addConsumeX(goods.consumeX);
		}
		if (goods.expBookA != 0) {
			GameData.getExpBook(Wealth.BOOKA).addNumber(goods.expBookA);
		}
		if (goods.expBookB != 0) {
			GameData.getExpBook(Wealth.BOOKB).addNumber(goods.expBookB);
		}
		if (goods.expBookC != 0) {
			GameData.getExpBook(Wealth.BOOKC).addNumber(goods.expBookC);
		}
		GameData.writeWealth();
	}

	/** Money paid so far, in fen. */
	public static int getPayMoney() {
		return payMoney;
	}

	public static boolean isReceive(int tier) {
		return received[tier];
	}

	public static void receive(int tier) {
		received[tier] = true;
		GameData.writeActivity();
	}

	public static void readGiftGet(DataInputStream dis) throws IOException {
		payMoney = dis.readInt();
		for (int i = 0; i < TIERS; i++) {
			received[i] = dis.readBoolean();
		}
	}

	public static void writeGiftGet(DataOutputStream dos) throws IOException {
		dos.writeInt(payMoney);
		for (int i = 0; i < TIERS; i++) {
			dos.writeBoolean(received[i]);
		}
	}

	private PayItem() {
	}
}
