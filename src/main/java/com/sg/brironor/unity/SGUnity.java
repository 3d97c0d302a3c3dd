/*
 * Bridges the Unity payment interface to an SGPay instance and to the Xiaomi game center SDK. Most
 * lifecycle and config calls pass straight to sgPay, while pay picks per call between sgPay's
 * default flow and Xiaomi's miUniPay. The isMi flag is set by init from the device model and read
 * by both the delayed login timer and the Xiaomi pay path. On matching models, payment goes
 * straight to miUniPay; on other models, a Xiaomi login runs first.
 */
package com.sg.brironor.unity;

import android.app.Activity;
import android.os.Build;

import com.sg.brironor.pay.SGPay;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityPayCallback;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class SGUnity extends Unity {
	private SGPay sgPay;
	/**
	 * Xiaomi product codes from the comma-separated "point" build config; pay_mi indexes it by
	 * payment index, so entry i must match pay info i.
	 */
	private String[] point;
boolean isMi;//渠道判断
	public SGUnity(Activity activity, final UnityInitCallback callback) {
		super(activity, callback);
		sgPay = new SGPay(this,callback);
		point =getBuildConfig("com.sg.brironor.unity", "point").split(",");//mi计费点
		// One-shot timer on a background thread: after 5000 ms it logs and starts a Xiaomi login
		// only if init has already set isMi, so init must run within five seconds.
		Timer timer=new Timer();
		TimerTask t=new TimerTask() {
			
			@Override
			public void run() {
				if (isMi) {
					showTest("aaaaa");
					loginMi();
				}
			}
		};
		timer.schedule(t, 5000);
	}




	@Override
	public String getConfig(String key) {
		return sgPay.getConfig(key);
	}

	@Override
	public void init() {
		sgPay.init();


		String model=Build.MODEL;
		// Case-insensitive substring test: "Redmi Note 8" lowercases to "redmi note 8", contains
		// "mi", and sets isMi.
		if (model.toLowerCase().indexOf("mi")!=-1) 
		isMi=true;


		MiCommplatform.getInstance().onUserAgreed(activity);
	}


	
	/**
	 * mi登录
	 */
	public void loginMi(){
		MiCommplatform.getInstance().miLogin(activity,new OnLoginProcessListener() {
				
				@Override
				public void finishLoginProcess(int code, MiAccountInfo arg1) {
					// Only logs the outcome; the account info is not used and no state changes.
					System.err.println("xiaomi login code:"+code);
					switch (code) {
					case 0:
						showTest("MI_XIAOMI_GAMECENTER_SUCCESS");
	
						break;
					case -102:
						showTest("MI_XIAOMI_GAMECENTER_ERROR_LOGIN_FAIL");
						
						break;
					case -18006:
						showTest("MI_XIAOMI_GAMECENTER_ERROR_ACTION_EXECUTED");

						break;
					case -12:
						showTest("MI_XIAOMI_GAMECENTER_ERROR_CANCEL");

						break;
	 
					default:
						break;
					}
				}
			});
		
	}
	
	
	
	
	
	
	/**
	 * 通过接口设置内容
	 * @param productCode 计费点
	 * @param number 数量
	 */
	private MiBuyInfo createMiBuyInfo(String productCode,int number) {
	        MiBuyInfo miBuyInfo=new MiBuyInfo();
	        miBuyInfo.setProductCode(productCode);  
	        miBuyInfo.setCount(1);
	        // A fresh random UUID per call means two orders for the same product never share a CP
	        // order id.
	        String cpOrderId = UUID.randomUUID().toString();
	        miBuyInfo.setCpOrderId(cpOrderId);
	        return miBuyInfo;
	    }
	
	
	@Override
	public void pay(int mode, final int index, final UnityPayCallback callback) {
		showTest("pay");
		int payMode = mode;
		// Mode 99 defers to sgPay's "value" config, so "2" selects the Xiaomi path and a missing
		// value falls back to 1; a non-numeric value makes parseInt throw.
		if (mode == 99) {
			String value = sgPay.getConfig("value");
			payMode = value != null ? Integer.parseInt(value) : 1;
		}
		// A SIM id of -1 overrides any mode with 2, which routes to the Xiaomi path.
		payMode = getSimID() == -1 ? 2 : payMode;
		if (payMode != 2) {
			// Used only when pay2 is on: success is forwarded, while a failure or cancel in the
			// default flow retries through the Xiaomi path with the original callback.
			UnityPayCallback callback2 = new UnityPayCallback() {
				@Override
				public void paySuccess(int index) {
					callback.paySuccess(index);
				}

				@Override
				public void payFail(int index, String msg) {
					pay(index, callback);

				}

				@Override
				public void payCancel(int index) {
					pay(index, callback);

				}
			};
			// Non-short-circuit &, so getPayInfos(index) is always evaluated; with pay2 "1" and
			// price 600, b is true, while price 1 keeps the plain callback.
			boolean b = "1".equals(getConfig("pay2")) & (getPayInfos(index).price != 1);
			defaultPay(sgPay, index, b ? callback2 : callback);
		} else
			pay(index, callback);
	}




	/**
	 * Only login code 0 proceeds to pay_mi; every other code, including unlisted ones, reports
	 * payFail with no retry.
	 */
	public void loginMi_nomi(final int index,final UnityPayCallback callback){
			MiCommplatform.getInstance().miLogin(activity,new OnLoginProcessListener() {
					
					@Override
					public void finishLoginProcess(int code, MiAccountInfo arg1) {
						System.err.println("xiaomi login code:"+code);
						switch (code) {
						case 0:
							pay_mi(index, callback);
		
							break;
						case -102:
							callback.payFail(index, "error ");
							
							break;
						case -18006:
							callback.payFail(index, "error");

							break;
						case -12:
							callback.payFail(index, "error");

							break;
		 
						default:
							callback.payFail(index, "error");

							break;
						}
					}
				});
			
		}
	
	public void pay_mi(final int index,final UnityPayCallback callback){
		
		MiBuyInfo miBuyInfo = null;   
		
		if(getPayInfos(index).reBuy == 0){
        	// An index past the end of point throws here, outside the try, so the callback is not
        	// notified.
        	miBuyInfo = createMiBuyInfo(point[index],1);    
        }else{
        	miBuyInfo = createMiBuyInfo(point[index],3);
        }
		
		
		showTest("pay:"+point[index]+"     "+miBuyInfo+"    index:"+index);
        // Exceptions from miUniPay are logged here and reported to the callback as payFail.
        try{
            MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {
				
				@Override
				public void finishPayProcess(int code) {
					// Exactly one callback fires per result: 0 is success, -18004 is cancel, and
					// any other code, -18003 included, becomes payFail with the code in its
					// message.
					switch (code) {
					case 0:
						callback.paySuccess(index);
					
						showTest("MI_XIAOMI_PAYMENT_SUCCESS");

						break;

					case -18004:
						callback.payCancel(index);

						showTest("MI_XIAOMI_PAYMENT_ERROR_PAY_CANCEL");
						break;
					case -18003:
						callback.payFail(index, "xiaomi pay failed:"+code);

						showTest("MI_XIAOMI_PAYMENT_ERROR_PAY_FAILURE:"+code);

						break;

					default:
						showTest("default:"+code);
						callback.payFail(index, "xiaomi pay failed:"+code);

						break;
					}
					

				}
			});
            
            
        }catch(Exception e){
            e.printStackTrace();
            callback.payFail(index, "xiaomi pay failed:"+e.getMessage());
        }
	}
	
	
	/**
	 * On models where isMi is false, a login must succeed before miUniPay is called.
	 */
	private void pay(final int index, final UnityPayCallback callback) {
		//非小米机型先登录再支付
		if (!isMi) {
			loginMi_nomi(index, callback);
		}
		else {

			pay_mi(index,callback);
		}
		
	}
	
	
	
public void showTest(String str) {
		System.err.println("SGUnity_mi:"+str);
	}
	
	@Override
	public void moreGame() {
		sgPay.moreGame();
	}

	@Override
	public void exitGame(final UnityExitCallback callback) {
		// Only result 10001 kills the process; any other result leaves the game running, and
		// callback is never invoked.
		MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
			
			@Override
			public void onExit(int arg0) {
		switch (arg0) {
				case 10001:
				    // code for exit
					
					android.os.Process.killProcess(android.os.Process.myPid());


					break;

				default:
					break;
				}
			}
		});
	}

	@Override
	public int getSimID() {
		return sgPay.getSimId();
	}

	@Override
	public void onPause() {
		sgPay.onPause();
	}

	@Override
	public void onResume() {
		sgPay.onResume();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		MiCommplatform.getInstance().onMainActivityDestory();

	}

	@Override
	public void resetPay() {
		sgPay.resetPay();
	}

	@Override
	public void prePay(int index, int[] exceptPoints) {
		sgPay.prePay(index, exceptPoints);
	}

	@Override
	public boolean exitGameShow() {
		return false;
	}

	@Override
	public String getName() {
		return "mi";
	}
}
