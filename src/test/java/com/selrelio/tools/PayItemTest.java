/*
 * Checks PayItem on TempGdx's temporary storage: paySuccess(9) adds 2900 to the pay total but no
 * gold, and executeGoods(9) and (5) then add 53000 gold together. A gift record written after
 * receive(2) and read back restores the received gift and the pay total as it was when written,
 * undoing the later paySuccess(12).
 */
package com.selrelio.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selrelio.gameLogic.data.GameData;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class PayItemTest {

	@Test
	public void paySuccessRecordsMoneyAndTheGoodsComeOnce() throws Exception {
		TempGdx gdx = new TempGdx();
		try {
			int money = PayItem.getPayMoney();
			int gold = GameData.getGold();
			PayItem.paySuccess(9);
			assertEquals(money + 2900, PayItem.getPayMoney());
			assertEquals(gold, GameData.getGold());
			PayItem.executeGoods(9);
			PayItem.executeGoods(5);
			assertEquals(gold + 50000 + 3000, GameData.getGold());

			PayItem.receive(2);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			PayItem.writeGiftGet(new DataOutputStream(out));
			PayItem.paySuccess(12);
			PayItem.readGiftGet(new DataInputStream(new ByteArrayInputStream(out.toByteArray())));
			assertEquals(money + 2900, PayItem.getPayMoney());
			assertTrue(PayItem.isReceive(2));
		} finally {
			gdx.restore();
		}
	}
}
