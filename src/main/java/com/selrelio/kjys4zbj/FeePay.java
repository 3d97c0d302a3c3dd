/*
 * Connects the game's IPay contract to an SGUnity SDK object that is kept in a static field.
 * init() creates that object, and almost every other method either forwards a call to it or reads
 * a string config value from it and turns it into an int or a flag. pay() sends purchase results
 * to GMessage and PopUp. sendGuangGao() and showBanner() build a parameter map and a callback that
 * routes ad events to ADMessage. Two static fields are shared: the activity set by the constructor
 * and the SDK object set by init(), so init() must run before any other method that touches unity.
 */
package com.selrelio.kjys4zbj;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.selrelio.GMain;
import com.selrelio.core.message.GMessage;
import com.selrelio.gameLogic.ad.ADCountdown;
import com.selrelio.gameLogic.ad.ADInfo;
import com.selrelio.gameLogic.ad.ADMessage;
import com.selrelio.gameLogic.data.GameData;
import com.selrelio.gameLogic.group.PopUp;
import com.selrelio.my.GuangGao;
import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityPayCallback;
import com.sg.brironor.unity.SGUnity;

import java.util.HashMap;
import java.util.Map;

public class FeePay extends IPay.PayDefault {
	boolean firstJump=true;
	/**
	 * Shared with GameNotice, which reads it for its dialog, asset and preferences access. Each
	 * new FeePay replaces it, so the most recently constructed instance's activity wins.
	 */
	public static Activity activity;
	/**
	 * Null until init() runs. Every method below dereferences it without a check.
	 */
	private static SGUnity unity;
	public static SGUnity getUnity(){
		return unity;
	}
	public FeePay(Activity context) {
		activity = context;
	}
	
	
	@Override
	public void init() {
		// The init callbacks only log. Nothing waits for success, so the calls that follow run at
		// once, whatever the result.
		unity = new SGUnity(activity, new UnityInitCallback() {
			@Override
			public void success() {
				Log.e("PAY", "init.UnityInitCallback.success");
				
			}

			@Override
			public void fail(String data) {
				Log.e("PAY", "init.UnityInitCallback.fail:" + data);
			}
		});
		unity.onCreate();
		unity.init();

		// The channel name is read right after init(). The GMain flag is only ever set to true
		// here, never cleared.
		if("huawei".equals(unity.getName())){
			GMain.isHuaWei = true;
		}
	}
	@Override
	public String channalName() {
		return unity.getName();
	}

	@Override
	public void pauseGame() {
		unity.pause();
	}

	/**
	 * When true, pay() reports success without contacting the SDK, and getMultiPag() and getDial()
	 * both return 0.
	 */
	public static boolean isTest = false;

	@Override
	public void pay(final int index) {
		if(isTest){
			GMessage.sendSuccess();
	    	PopUp.addGiftShwoTime();
		}else{
			// For channel id 4 the reward is granted and saved before the SDK is called. The SDK
			// callbacks below still run afterwards.
			if(GMessage.canalId()==4){
				PopUp.success(index);
				GameData.writeData();
				GameData.writeWealth();
	    	}

	    	// On failure or cancel, a second attempt is made only if PopUp.isTowMBSDK() is true.
	    	// The retry's callbacks do not retry again or call addGiftShwoTime, so one pay() call
	    	// makes at most two SDK payment requests.
	    	unity.pay(99, index, new UnityPayCallback() {
				@Override
				public void paySuccess(int data) {
					GMessage.sendSuccess();
					PopUp.addGiftShwoTime();
				}

				@Override
				public void payFail(int data, String message) {
					GMessage.sendCancel();
					PopUp.addGiftShwoTime();
					Toast.makeText(activity, "购买失败，服务器处理中，请稍后重试", Toast.LENGTH_SHORT).show();
					if(PopUp.isTowMBSDK()) {
						unity.pay(99, index, new UnityPayCallback() {
							@Override
							public void paySuccess(int data) {
								GMessage.sendSuccess();
							}

							@Override
							public void payFail(int data, String message) {
								GMessage.sendCancel();
								Toast.makeText(activity, "购买失败，服务器处理中，请稍后重试", Toast.LENGTH_SHORT).show();
							}

							@Override
							public void payCancel(int data) {
								GMessage.sendCancel();
								Toast.makeText(activity, "购买取消", Toast.LENGTH_SHORT).show();
							}
						});
					}
				}

				@Override
				public void payCancel(int data) {
					GMessage.sendCancel();
					Toast.makeText(activity, "购买取消", Toast.LENGTH_SHORT).show();
					if(PopUp.isTowMBSDK()) {
						unity.pay(99, index, new UnityPayCallback() {
							@Override
							public void paySuccess(int data) {
								GMessage.sendSuccess();
							}

							@Override
							public void payFail(int data, String message) {
								GMessage.sendCancel();
								Toast.makeText(activity, "购买失败，服务器处理中，请稍后重试", Toast.LENGTH_SHORT).show();
							}

							@Override
							public void payCancel(int data) {
								GMessage.sendCancel();
								Toast.makeText(activity, "购买取消", Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
			});
		}
	}

	@Override
	public void exitGame() {
		// exit() finishes the activity and ends the process. cancel() leaves the game running.
		unity.exitGame(new UnityExitCallback() {
			@Override
			public void exit() {
				activity.finish();
				System.exit(0);
			}

			@Override
			public void cancel() {
			}
		});
	}
	@Override
	public boolean exitGameShow(){
		return unity.exitGameShow();
	}
	@Override
	public void moreGame() {
		unity.moreGame();
	}
	

	
	@Override
	public int getValue() {
		// A missing or non-numeric "value" gives -1. For example, "2" returns 2 and "x" returns
		// -1.
		String value = unity.getConfig("value");
		if (value != null) {
			try {
				return Integer.parseInt(value);
			} catch (NumberFormatException e) {
			}
		}
		return -1;
	}
	@Override
	public int getMultiPag() {
		// A missing "ab" gives 4, and an unparsable one gives 0. Test mode or one of the three
		// listed channel names then forces 0; for example, "3" on "std" returns 0. This method
		// also copies "dial" and "videoRate" into GuangGao. Those two use Integer.valueOf without
		// a catch, so non-numeric values there throw.
		String ab = unity.getConfig("ab");
		int ret = 0;
		if (ab != null) {
			try {
				ret = Integer.parseInt(ab);
			} catch (NumberFormatException e) {
			}
		} else {
			ret = 4;
		}
		if(isTest){
			ret=0;
		}
		if (unity.getName().equals("cmcc")||unity.getName().equals("switch")||unity.getName().equals("std")) {
			ret = 0;
		}
		if(unity.getConfig("dial")!=null){
			GuangGao.dial=Integer.valueOf(unity.getConfig("dial"));
		}
		if(unity.getConfig("videoRate")!=null){
			GuangGao.videoRate=Integer.valueOf(unity.getConfig("videoRate"));
		}
		if("m4399".equals(unity.getName())) {
			GMain.is4399= true;
		}
		return ret;
    }
	
	@Override
	public void onPause() {
		unity.onPause();
	}

	@Override
	public void onResume() {
		unity.onResume();
	}

	@Override
	public void onDestroy() {
		unity.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		unity.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Intent intent) {
		unity.onNewIntent(intent);
	}



	@Override
	public void onRestart() {
		unity.onRestart();
	}

	@Override
	public void onStart() {
		unity.onStart();
	}

	@Override
	public void onStop() {
		unity.onStop();
	}
	@Override
	public int getGiftID() {
		// The config lookup runs twice: once to test for null and once to parse. A missing key
		// gives the default. A non-numeric value throws NumberFormatException, and the same
		// pattern repeats in the getters below.
		if(unity.getConfig("gift")!=null){
			return Integer.valueOf(unity.getConfig("gift"));
		}else{
			return 1;
		}
	}
	@Override
	public int getRndGift() {
		if(unity.getConfig("rndGift")!=null){
			return Integer.valueOf(unity.getConfig("rndGift"));
		}else{
			return 1;
		}
	}
	@Override
	public int getBaoyue() {
		if(unity.getConfig("baoyue")!=null){
			return Integer.valueOf(unity.getConfig("baoyue"));
		}else{
			return 0;
		}
	}
	@Override
	public boolean isUC() {
		return unity.getName().equals("uc");
	}
	@Override
	public boolean isMIUI() {
		return unity.getName().equals("mi");
	}
	@Override
	public int getBlur() {
		if(unity.getConfig("blur")!=null){
			return Integer.valueOf(unity.getConfig("blur"));
		}else{
			return 0;
		}
	}
	@Override
	public void loginBaidu() {
        unity.login(null);
	}
	@Override
	public int getBuy() {
		if(unity.getConfig("buy")!=null){
			return Integer.valueOf(unity.getConfig("buy"));
		}else{
			return 0;
		}
	}
	@Override
	public int getSuperBuy() {
		if(unity.getConfig("superBuy")!=null){
			return Integer.valueOf(unity.getConfig("superBuy"));
		}else{
			return 0;
		}
	}
	@Override
	public int getDial() {
		// Returns the configured dial value, or 0 when it is missing or when isTest is set.
		int isDial=0;
		if(unity.getConfig("dial")!=null){
			isDial=Integer.valueOf(unity.getConfig("dial"));
		}
		if(!isTest){
			return isDial;
		}else{
			return 0;
		}
	}
	@Override
	public int getLoadTime() {
		if(unity.getConfig("loadTime")!=null){
			return Integer.valueOf(unity.getConfig("loadTime"));
		}else{
			return 0;
		}
	}
	@Override
	public int getDialTime() {
		if(unity.getConfig("dialTime")!=null){
			return Integer.valueOf(unity.getConfig("dialTime"));
		}else{
			return 0;
		}
	}
	@Override
	public Map<String, String> getSharedPreferences() {
		// Logs the contents of the "pay_request_ids" store, then returns every entry of
		// "lost_order". The unchecked cast assumes all values are strings.
		Map ebay1 = JKSX.me.getSharedPreferences("pay_request_ids", 0).getAll();
		System.out.println("============pay_request_ids============="+ebay1);
		return (Map<String, String>) JKSX.me.getSharedPreferences("lost_order", 0).getAll();
	}


	@Override
	public void delete(String key) {
		// commit() writes synchronously, so the key is gone from "lost_order" before this returns.
		JKSX.me.getSharedPreferences("lost_order", 0).edit().remove(key).commit();
	}
	@Override
	public int getSmall() {
		return unity.getSmall();
	}
	@Override
	public void sendGuangGao(final int id) {
		System.out.println("FeePay.sendGuangGao()111111");
		String tag="GroupIndex";
		// Maps the ad id to a tag. Ids 0, 1, 2, 5 and 8 give "shop", 7 and 9 give "lucky", and 4
		// gives "fuhuo". Any other id, such as 3, keeps "GroupIndex".
		if(id==0||id==1||id==2){
			tag="shop";
		}else if(id==5){
			tag="shop";
		}else if(id==8){
			tag="shop";
		}else if(id==7||id==9){
			tag="lucky";
		}else if(id==4){
			tag="fuhuo";
		}
		Map ebay = new HashMap();
		ebay.put("activity", JKSX.getMe());
        ebay.put("container", JKSX.getMe());
        ebay.put("rect", new float[]{0, 0, 0, 0});
        // Uses the value last passed to setGDT(), or 1 if setGDT() has never been called.
        ebay.put("gdt", gdt);
        ebay.put("video", tag);

		// ad type: 1 = interstitial, 2 = video
		int type = 1;
		// A video ad is used only when both conditions hold. Otherwise the type stays 1.
		if(GMessage.isBestirAd() && ADInfo.isVideoAD()){
			type = 2;
		}

		System.out.println("FeePay.sendGuangGao()adType:"+type);
		UnityAdCallback cb = null;
		switch (type) {
		case 1:
			System.out.println("FeePay.sendGuangGao() TYPE_INTERSTITIAL");
			// failed maps to sendFail, close to sendCancel and click to sendSuccess. completed()
			// is ignored.
			cb = new UnityAdCallback() {
				@Override
				public void failed(String arg0) {
					ADMessage.getADMessage().sendFail(id);
				}
				@Override
				public void completed() {
				}
				@Override
				public void close() {
					ADMessage.getADMessage().sendCancel(id);
				}
				@Override
				public void click() {
					ADMessage.getADMessage().sendSuccess(id);
				}
			};
			break;
		case 2:
			System.out.println("FeePay.sendGuangGao() TYPE_VIDEO");
			// Clears the video flag before showing, so the next call falls back to an interstitial
			// unless the flag is set again.
			ADInfo.setVideoAD(false);
			cb = new UnityAdCallback() {
				@Override
				public void failed(String arg0) {
					ADMessage.getADMessage().sendFail(id);
				}
				@Override
				public void completed() {
				}
				@Override
				public void close() {
					ADMessage.getADMessage().sendCancel(id);
				}
				@Override
				public void click() {
					ADMessage.getADMessage().sendSuccess(id);
					// Only a video click for id 8 also resets ADCountdown.
					if(8 == id){
						ADCountdown.setCurSec(3599.0F);
					}
					System.out.println("FeePay.sendGuangGao(...).new UnityAdCallback() {...}.click()");
				}
			};
			break;
		default:
			break;
		}
		unity.showAd(type, ebay, cb);
	}	
	
	@Override
	public int getIntoSelectGift() {
		if(unity.getConfig("startgame")!=null){
			return Integer.valueOf(unity.getConfig("startgame"));
		}else{
			return 0;
		}
	}
	@Override
	public boolean isAD() {
		int isAd=0;
		// True only when "ad360" parses to exactly 1. A missing key gives false.
		if(unity.getConfig("ad360")!=null){
			isAd=Integer.parseInt(unity.getConfig("ad360"));
		}
		return isAd==1;
	}
	
	public int gdt = 1;
	@Override
    public void setGDT(int gdt) {
    	this.gdt = gdt;
    }
    
	@Override
	public void showBanner(int id) {
		// Banner events are all ignored.
		UnityAdCallback cb = new UnityAdCallback() {
			
			@Override
			public void failed(String arg0) {
			}
			@Override
			public void completed() {
			}
			@Override
			public void close() {
			}
			@Override
			public void click() {
			}
		};
		Map ebay = new HashMap();
		ebay.put("activity", JKSX.getMe());
		// Banners use JKSX.blank as their container, while sendGuangGao() uses JKSX.getMe().
		ebay.put("container", JKSX.blank);
		ebay.put("gdt", id);
		// ad type 0 = banner
		unity.showAd(0, ebay, cb);
	}
	@Override
	public void clearBanner() {
		// Type 0 matches the banner type passed to showAd() in showBanner().
		unity.dismissAd(0);
	}
	
	@Override
	public boolean moreGameShow() {
		return false;
	}
	@Override
	public boolean isPopAd() {
		// Requires ads to be enabled and getValue() to equal 2. A missing "value" gives -1, so the
		// result is false.
		return isAD() && getValue() == 2;
	}
	@Override
	public boolean isNosdk() {
		return unity.getName().equals("nosdk");
	}

	@Override
	public boolean isInGame(){
		// Only the exact string "1" counts. A missing key or any other value gives false.
		return "1".equals(unity.getConfig("inGame"));
	}
	@Override
	public boolean isBestirAd() {
		return "1".equals(unity.getConfig("bestirAd"));
	}
	@Override
	public void yinsi(){
		System.err.println("openYinsi");
		// The activity is started by class name on the UI thread, with the "isView" extra set to
		// true.
		JKSX.me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent=new Intent();
				intent.setClassName(JKSX.me, "com.leyou.channel.sdk.YhxyActivity");
				intent.putExtra("isView", true);
				JKSX.me.startActivity(intent);
			}
		});
		
	}
}
