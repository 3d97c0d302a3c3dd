package com.selrelio.tools;

import com.selrelio.core.message.GMessage;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.data.Goods;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Gift codes: each code of the table gives its goods once; the used codes are kept in the activity
 * record.
 */
public final class ActiveGiftsData {
	private static final String[] CODES = { "gift2000", "gift50", "giftpack" };
	/** gold, diamond, consumeX, expBookA of each code */
	private static final int[][] GOODS = { { 2000, 0, 0, 0 }, { 0, 50, 0, 0 }, { 200, 10, 200, 1 } };
	private static boolean[] got = new boolean[CODES.length];

	public static void getActiveGifts(String code) {
		int i = CODES.length - 1;
		while (i >= 0 && !CODES[i].equals(code)) {
			i--;
		}
		if (i < 0) {
			GMessage.toast("兑换码无效", 1);
			return;
		}
		if (got[i]) {
			GMessage.toast("兑换码已使用", 1);
			return;
		}
		got[i] = true;
		Goods goods = new Goods(GOODS[i][0], GOODS[i][1], GOODS[i][2], GOODS[i][3]);
		PayItem.executeGoods(goods);
		ADMessage.initPrintOut(goods);
		GameData.writeActivity();
	}

	/** A count, then one flag per code. */
	public static void readGiftGet(DataInputStream dis) throws IOException {
		int n = dis.readInt();
		for (int i = 0; i < n; i++) {
			got[i] = dis.readBoolean();
		}
	}

	public static void writeGiftGet(DataOutputStream dos) throws IOException {
		dos.writeInt(got.length);
		for (boolean b : got) {
			dos.writeBoolean(b);
		}
	}

	private ActiveGiftsData() {
	}
}
