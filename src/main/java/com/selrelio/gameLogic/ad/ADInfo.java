/*
 * Static holder for ad reward type codes, button mode, result codes and two persisted values. The
 * reward type constants are distinct ints covering 0 to 18. The daily-gift-closed flag and the
 * shop ad count are re-read from GameData by their getters. Their setters store the value in
 * GameData together with the current day of the year and then call GameData.writeWealth.
 * isADSubPayOpen and isADSubRandomPayOpen only forward to GMessage.
 */
package com.selrelio.gameLogic.ad;

import com.selrelio.core.message.GMessage;
import com.selrelio.gameLogic.data.GameData;

import java.util.Calendar;

public class ADInfo {

	public static boolean isVideoAD() {
		return isVideoAD;
	}

	public static void setVideoAD(boolean isVideoAD) {
		ADInfo.isVideoAD = isVideoAD;
	}

	public static boolean isADtest = true;
	private static boolean isVideoAD;

	public static final int AD_HOLIDAY_LB = 0;// 节日礼包
	public static final int AD_FREE_LB = 1;// 免费领取礼包
	public static final int AD_GoldFREE_LB = 10;// 直接领取主城金币礼包
	public static final int AD_SHOPFREE_PLUS = 2;// 商店限免升级版
	public static final int AD_SHOPFREE_LB = 3;// 商店限免礼包
	public static final int AD_RoleUP_LB = 11;
	public static final int AD_SkillUP_LB = 12;// 商店技能3的升级
	public static final int AD_REBIRTH_LB = 4;// 复活
	public static final int AD_UNLOCK_LB = 5;// 解锁关卡
	public static final int AD_RANDOM4AD_LB = 6;// 广告随机付费
	public static final int AD_GAME_LB = 7;// 主城广告礼包

	public static final int AD_SHOPFREE4TIME_LB = 8;// 在主城按钮等待
	public static final int AD_GAMESKILL_LB = 14;// 局内技能1技能3
	public static final int AD_WIN_LB = 9;// 结算关卡双倍金币

	public static final int AD_RankReward_LB = 13;// 结算竞技场双倍金币

	private static int btn_Click_Or_Watch = 0;// 点击或观看
	public static final int btn_Click = 0;
	public static final int btn_Watch = 1;

	public static final int AD_GETSTAR_LB = 15;//  复活时通过视频获得星星

	public static final int AD_Fire_LB = 16;// 连胜火焰

	public static final int AD_Gold = 17;//  通过视频获得金币

	public static final int AD_Pause = 18;//  暂停时为你推荐
	
	
	// 左右控制
	public static final int[] LNUM = { 0, -1, 0, 1, 2, -1, 0, 1, 2, 3, 4, -1,-2 };// -1为隐藏的左图
	public static final int[] RNUM = { 1, 0, 3, 3, 3, 0, 5, 5, 5, 5, 5, 0,0 };// 显示XX3，0为隐藏的右图
	public static final boolean[] SHOWNUM = { true, false, true, true, true,false, true, true, true, true, true, false, false };// 哪些广告奖励需要显示可领取数量


	private static boolean dailyADGiftclose=false;// 点击Close后当天就不再显示
	
	public static boolean isADSubPayOpen() {
		return GMessage.isAD();
	}
	public static boolean isADSubRandomPayOpen() {
		return GMessage.isPopAd();
	}

	public static int getBtn_Click_Or_Watch() {
		return btn_Click_Or_Watch;
	}

	public static boolean isDailyADGiftclose() {
		
		// The assignment refreshes the cached field from GameData on every read, so the field
		// follows the stored value after any get.
		return dailyADGiftclose=GameData.isDailyADGiftclose();
	}


	public static void setDailyADGiftclose(boolean dailyADGiftclose) {
		ADInfo.dailyADGiftclose = dailyADGiftclose;
		GameData.setDailyADGiftclose(dailyADGiftclose);
		// Calendar.DAY_OF_YEAR runs from 1 to 366 and starts over each year, so this records only
		// a day number with the flag.
		GameData.setDailyADGiftShowTime(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
		// Persists the flag and the day just stored; without this call the change stays in
		// GameData's memory only.
		GameData.writeWealth();
	}
	
	
	private static final boolean IS_OPEN_AD = true;
	private static final boolean IS_CLOSE_AD = false;
	// 广告奖励1
	public static final int OPEN_AD = 1;
	// 广告奖励0
	public static final int CLOSE_AD = 0;

	/**
	 * Outcome codes for an ad attempt: success, cancel and failure.
	 */
	public static final int IS_SUCCESS = 0;
	public static final int IS_CANCEL = 1;
	public static final int IS_FAILED = 2;




	private static int showShopADCount=0;//主城宝箱显示次数
	public static int getShowShopADCount() {
		
		// Like the daily flag, the count is reloaded from GameData on each call rather than
		// trusted from the field.
		showShopADCount=GameData.getShowShopADCount();
		System.err.println("21231getShowShopADCount ==== "+showShopADCount);
		return showShopADCount;
	}


	public static void setShowShopADCount(int buttonShopADCount) {
		ADInfo.showShopADCount = buttonShopADCount;
		GameData.setShowShopADCount(buttonShopADCount);
		// Stores the day of the year next to the count, in the same way as setDailyADGiftclose.
		GameData.setShowShopADTime(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
		GameData.writeWealth();
	}
}
