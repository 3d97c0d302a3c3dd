/*
 * Declares analytics hooks for charges, purchases, item use, rewards, mission progress, custom
 * events, session resume and pause, and account details, with a nested implementation that does
 * nothing. GMessage starts with defStatistic and setStatistic can replace it with a real one. The
 * interface is package-private, so only code in this package can name the type.
 */
package com.selrelio.core.message;

import java.util.Map;

interface IStatistic {
	/**
	 * Interface fields are implicitly public static final, so this one instance is created when
	 * the interface is initialized and shared by every user of the default.
	 */
	Statistic defStatistic = new Statistic();
	
	/**
	 * 统计充值请求
	 * @param orderId	订单ID
	 * @param iapId		道具ID
	 * @param currencyAmount
	 * @param currencyType
	 * @param virtualCurrencyAmount
	 * @param paymentType
	 */
	public void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType, double virtualCurrencyAmount, String paymentType);

	/**
	 * 统计购买虚拟物品
	 * @param item
	 * @param itemNumber
	 * @param priceInVirtualCurrency
	 */
	public void onPurchase(String item, int itemNumber, double priceInVirtualCurrency);
	
	/**
	 * 使用虚拟物品
	 * @param item
	 * @param number
	 */
	public void onUse(String item, int number);
	/**
	 * 奖励
	 * @param virtualCurrencyAmount
	 * @param reason
	 */
	public void onReward(double virtualCurrencyAmount, String reason);
	
	/** 
	 * 玩家进入游戏
	 */ 
	void onResume();

	/** 
	 * 玩家完成某任务,或者完成任务的某环节 
	 */ 
	void onCompleted(String missionId); 

	/** 
	 * 玩家失败了某任务,或者某环节 
	 */ 
	void onFailed(String missionId,String cause); 

	/** 
	 * 玩家开始执行某任务,或者某环节 
	 */ 
	void onBegin(String missionId); 

	/** 
	 * 自定义事件统计 
	 */
	void onEvent(String eventId, Map<String, Object> eventData);
	
	/** 
	 * 充值成功 
	 */ 
	void onChargeSuccess(String orderId);
	
	/** 
	 * 玩家离开游戏
	 */ 
	void onPause();
	
	/**
	 * These setters have no docs; setAccountType takes no argument, so an implementation must
	 * choose the type itself.
	 */
	void setAccountName(String accountName);
	
	void setAccountType();
	
	void setGameServer(String gameServer);
	
	void setLevel(int level);

	/** 
	 * 空实现,不做任何统计
	 */
	static class Statistic implements IStatistic {
		
		/**
		 * Because every body is empty, any arguments, null included, are accepted and ignored.
		 */
		@Override
		public void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType,
				double virtualCurrencyAmount, String paymentType) {
			
		}

		@Override
		public void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
			
		}

		@Override
		public void onUse(String item, int number) {
			
		}

		/**
		 * The parameter names differ from the interface's, which does not affect overriding since
		 * only the types must match.
		 */
		@Override
		public void onReward(double d, String string) {
			
		}

		@Override
		public void onResume() {
			
		}

		@Override
		public void onCompleted(String missionId) {
			
		}

		@Override
		public void onFailed(String missionId, String cause) {
			
		}

		@Override
		public void onBegin(String missionId) {
			
		}

		@Override
		public void onEvent(String eventId, Map<String, Object> eventData) {
			
		}

		@Override
		public void onChargeSuccess(String orderId) {
			
		}

		@Override
		public void onPause() {
			
		}

		@Override
		public void setAccountName(String accountName) {
			
		}

		@Override
		public void setAccountType() {
			
		}

		@Override
		public void setGameServer(String gameServer) {
			
		}

		@Override
		public void setLevel(int level) {
			
		}

		
	}
}
