/*
 * Connects the game's ad requests to the mediation ad SDK. initAd must run first: it stores the
 * activity, creates the main-thread handler, copies the IDs from BuildConfig into Constants and
 * starts the SDK. showAd then moves to the UI thread and picks a banner, interstitial or
 * reward-video flow by type. Each flow builds a new SDK object, loads asynchronously and shows the
 * ad from the load callback. Finished reward videos are counted per calendar day in
 * SharedPreferences, and isClickMore compares that count with a configured limit.
 */
package com.sg.brironor.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityADAdapter;
import com.sg.brironor.pay.UnityAdCallback;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class Miad extends UnityADAdapter {

	private Handler handler;
	/**
	 * Static, so every instance shares it. It is set by init and read by getLayoutParams, the
	 * preference methods and showAd, so each of these needs init to have run first.
	 */
	private static Activity activity;
	/**
	 * Created on the first banner and left attached to the decor view; later banners reuse it
	 * after its children are removed.
	 */
	private FrameLayout bannerLayout;
	private MMAdBanner mAdBanner;
	private MMAdRewardVideo mAdRewardVideo;
	FrameLayout mAdContainer;
	FrameLayout.LayoutParams layoutParams;
	/**
	 * Banner height in dp. dp2px converts it for layout, and it is also passed to the SDK, plus
	 * 10, as the view height.
	 */
	int bannerHeight = 80;
	/**
	 * The banner currently shown. It is destroyed before the next banner loads, and by dismissAd
	 * and destroyAd.
	 */
	private MMBannerAd mBannerAd;
	MMAdFullScreenInterstitial mHroFullScreenInterstitialAd;
	/**
	 * Time of the last interstitial request in milliseconds, returned by getAdcurrentTimeMillis;
	 * it marks the request, not when the ad appeared.
	 */
	long lastTime = 0;
	boolean isClick;
	/**
	 * Set only when a reward video reports completion; onAdClosed reads it to choose between click
	 * and close.
	 */
	boolean isVideoclick;
	/**
	 * Returns the label the system shows for the app; init passes it to the SDK as the app name.
	 */
	public String getAppName(Activity context) {
		String appName = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
		showTest("getAppName:" + appName);
		return appName;
	} 
	private void init(Context context) {
		activity = (Activity) context;
		handler = new Handler(Looper.getMainLooper());
		try {
			// IDs are read by reflection from com.sg.brironor.miad.BuildConfig, so that class and
			// these field names must stay as they are. Any failure here is caught below, and the
			// SDK is then never initialised.
			Constants.APP_ID = (String) Class.forName("com.sg.brironor.miad.BuildConfig").getField("APP_ID").get(null);
			Constants.INTERSTITIAL_POS_ID = (String) Class.forName("com.sg.brironor.miad.BuildConfig").getField("INTERSTITIAL_POS_ID").get(null);
			Constants.BANNER_POS_ID = (String) Class.forName("com.sg.brironor.miad.BuildConfig").getField("BANNER_POS_ID").get(null);
			Constants.RWDVd_POS_ID = (String) Class.forName("com.sg.brironor.miad.BuildConfig").getField("RWDVd_POS_ID").get(null);
			showTest("Constants.APP_ID:" + Constants.APP_ID);
			showTest("Constants.INTERSTITIAL_POS_ID:" + Constants.INTERSTITIAL_POS_ID);
			showTest("Constants.BANNER_POS_ID:" + Constants.BANNER_POS_ID);
			showTest("Constants.RWDVd_POS_ID:" + Constants.RWDVd_POS_ID);
			// The init result is only logged and no callback is told of it, so show calls are not
			// held back until the SDK reports success.
			MiMoNewSdk.init(activity, Constants.APP_ID,getAppName(activity), new MIMOAdSdkConfig.Builder()
					.setDebug(false) // 是否输出调试日志
					.setStaging(false) // 是否接入预发环境
					.build(), new IMediationConfigInitListener() {
						@Override
						public void onSuccess() {
							showTest("初始化成功");
						}

						@Override
						public void onFailed(int error) {
							showTest("初始化失败:"+error);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	public void showTest(String str) {
		System.err.println("MI AD:"+str);
	}
	/**
	 * Builds a new interstitial object each time; showInterstitialAd calls it before every load.
	 */
	private void initInterstitialAd() {
		mHroFullScreenInterstitialAd = new MMAdFullScreenInterstitial(activity, Constants.INTERSTITIAL_POS_ID);
		mHroFullScreenInterstitialAd.onCreate();
	}
	private void showInterstitialAd(final Activity activity, final UnityAdCallback callback) {
		isClick = false;
		initInterstitialAd();

		MMAdConfig adConfig = new MMAdConfig();
		adConfig.supportDeeplink = true;
		adConfig.imageWidth = 1920;
		adConfig.imageHeight = 1080;
		adConfig.setInsertActivity(activity);
		showTest("showInterstitialAd  aaaaaaaaaaaaaaaaaaa");
		// Loading is asynchronous and the ad is shown from the loaded callback, so this method
		// returns before the ad appears; a load error is reported as failed.
		mHroFullScreenInterstitialAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {

			@Override
			public void onFullScreenInterstitialAdLoadError(MMAdError error) {
				showTest("onFullScreenInterstitialAdLoadError:"+error.errorCode + " " + error.errorMessage);
				callback.failed(error.errorCode + " " + error.errorMessage);
			}

			@Override
			public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
				showTest("onFullScreenInterstitialAdLoaded");
				// The listener is set before showAd so that shown, click and close events are
				// logged; none of these events reach the callback.
				ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {

					@Override
					public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
						showTest("onAdVideoSkipped");
					}

					@Override
					public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
						showTest("onAdVideoComplete");
					}

					@Override
					public void onAdShown(MMFullScreenInterstitialAd ad) {
						showTest("onAdShown");
					}

					@Override
					public void onAdRenderFail(MMFullScreenInterstitialAd ad, int i, String s) {
						showTest("onAdRenderFail:"+i + " " + s);
					}

					@Override
					public void onAdClosed(MMFullScreenInterstitialAd ad) {
						showTest("onAdClosed");
					}

					@Override
					public void onAdClicked(MMFullScreenInterstitialAd ad) {
						showTest("onAdClicked");
					}
				});
				showTest("showInterstitialAd  44444444444444444444444444444");
				ad.showAd(activity);
				showTest("showInterstitialAd  55555555555555555555555555555");
			}
		});

		// showAd sets lastTime again after this returns, so both writes record almost the same
		// request time.
		lastTime = System.currentTimeMillis();
	}

	/**
	 * Places the banner at the bottom of the window using margins. Example, landscape 1920x1080
	 * window at density 2: width 960, height 160 (80dp), left and right margins 480, top margin
	 * 1080-160=920, bottom margin 160. The left and right margins of 50 are replaced by setMargins
	 * in both branches.
	 */
	public FrameLayout.LayoutParams getLayoutParams() {
		// 是否为横屏 
		boolean isLandscape = activity.getResources()
				.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		int winW = activity.getWindowManager().getDefaultDisplay().getWidth();
		int winH = activity.getWindowManager().getDefaultDisplay().getHeight();

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(winW, winH);
		params.gravity = Gravity.LEFT | Gravity.TOP;

		// 横屏：宽2:4，高:80dp，居中，底部
		// 竖屏：自适应，高：80dp，底部
		params.width = isLandscape ? winW / 2 : winW;
		params.height = dp2px(activity, bannerHeight);
		params.leftMargin = 50;
		params.rightMargin = 50;
		if (isLandscape) {
			params.setMargins(winW / 4, winH - dp2px(activity, bannerHeight), winW / 4,
					dp2px(activity, bannerHeight));
		} else {
			params.setMargins(0, winH - dp2px(activity, bannerHeight), 0,
					dp2px(activity, bannerHeight));
		}

		showTest("w:" + winW + "    " + winH);
		return params;
	}
	/**
	 * Reuses one container across calls. The decor view and bannerLayout are set up once, then
	 * each call destroys the previous banner and clears the layout before loading a new one. A
	 * load error is only logged.
	 */
	private void showBanner(final Activity activity, final ViewGroup container,final UnityAdCallback callback) {
		int height = activity.getWindowManager().getDefaultDisplay().getHeight();
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		if (mAdContainer == null) {
			// The decor view is cast to FrameLayout, so bannerLayout is laid out over the whole
			// window.
			mAdContainer = (FrameLayout)activity.getWindow().getDecorView();
		}
		mAdBanner = new MMAdBanner(activity, Constants.BANNER_POS_ID);
		showTest("pos id");
		showTest(Constants.BANNER_POS_ID);
		mAdBanner.onCreate();
		if (bannerLayout == null) {
			bannerLayout = new FrameLayout(activity);
			layoutParams = getLayoutParams();
			mAdContainer.addView(bannerLayout, layoutParams);
		}
		// The old ad is destroyed before the layout is cleared, so only one banner is live at a
		// time.
		if (mBannerAd != null) {
			mBannerAd.destroy();
		}
		bannerLayout.removeAllViews();

		MMAdConfig adConfig = new MMAdConfig();
		adConfig.supportDeeplink = true;
		adConfig.imageWidth = 640;
		adConfig.imageHeight = 320;
		adConfig.viewWidth = 600;
		adConfig.viewHeight = (bannerHeight +10);
		adConfig.setBannerContainer(bannerLayout);
		adConfig.setBannerActivity(activity);
		showTest("showBanner  333333333333333333333333333333");
		mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
			@Override
			public void onBannerAdLoadError(MMAdError error) {
				showTest("onError:"+error.errorCode + "  " + error.errorMessage);
			}

			@Override
			public void onBannerAdLoaded(List<MMBannerAd> list) {
				// Only the first ad in the list is kept in mBannerAd and shown; an empty list
				// shows nothing.
				if (list.size() > 0) {
					mBannerAd = list.get(0);
					list.get(0).show(new MMBannerAd.AdBannerActionListener() {
						@Override
						public void onAdShow() {
							showTest("onAdLoad");
						}

						@Override
						public void onAdRenderFail(int code, String msg) {
							showTest("onAdRenderFail :"+code + "===:===" + msg);
						}

						@Override
						public void onAdDismissed() {
							showTest("onAdDismissed");
						}

						@Override
						public void onAdClicked() {
							showTest("onAdClicked");

						}
					});
				}
				showTest("onAdLoad");
			}
		});
		showTest("showBanner  4444444444444444444444444");
	}
	/**
	 * Loads a new reward video on each call. A load error sends failed to the callback. Otherwise
	 * the ad is shown, and when it closes the callback gets one of click or close.
	 */
	private void showVideoAdT(final Activity activity,final UnityAdCallback callback) {
		isVideoclick = false;
		mAdRewardVideo = new MMAdRewardVideo(activity, Constants.RWDVd_POS_ID);
		mAdRewardVideo.onCreate();   

		MMAdConfig adConfig = new MMAdConfig();
		adConfig.imageHeight = 1080;
		adConfig.supportDeeplink = true;
		adConfig.imageWidth = 1920;
		adConfig.setRewardVideoActivity(activity);
		mAdRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {

			@Override
			public void onRewardVideoAdLoadError(MMAdError error) {
				showTest("onRewardVideoAdLoadError:" + error.errorCode + " " + error.errorMessage);
				callback.failed(error.errorCode + " " + error.errorMessage);
			}

			@Override
			public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
				showTest("onRewardVideoAdLoaded");
				ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {

					@Override
					public void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError error) {
						showTest("onAdError:"+error.errorCode + " " + error.errorMessage);
					}

					@Override
					public void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {
						showTest("onAdVideoSkipped");
					}

					@Override
					public void onAdVideoComplete(MMRewardVideoAd rewardVideoAd) {
						showTest("onAdVideoComplete");
						isVideoclick = true;
					}

					@Override
					public void onAdShown(MMRewardVideoAd rewardVideoAd) {
						showTest("onAdShown");
					}

					@Override
					public void onAdReward(MMRewardVideoAd rewardVideoAd,MMAdReward reward) {
						showTest("onAdReward");
					}

					@Override
					public void onAdClicked(MMRewardVideoAd rewardVideoAd) {
						showTest("onAdClicked");
					}

					@Override
					public void onAdClosed(MMRewardVideoAd rewardVideoAd) {
						showTest("onAdClosed");
						// A finished video counts as a reward. The stored count is reloaded (reset
						// if it was saved on another day), raised by one and saved with today's
						// date, then click is reported. Example: a count of 2 from today becomes
						// 3; a count from yesterday resets to 0 and becomes 1.
						if(isVideoclick) {
							readRMS();
							videoClickTime++;
							writeRMS();
							callback.click();
						} else {

							callback.close();
						}
					}
				});
				ad.showAd(activity);
			}
		});
	}
	/**
	 * Any exception from destroying the banner is caught and logged.
	 */
	private void destroy() { 
		try {
			if (mBannerAd != null) {
				mBannerAd.destroy();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void initAd(Object activity) {
		init((Activity) activity);
	}

	@Override
	public long getAdcurrentTimeMillis() {
		return lastTime;
	}

	@Override
	public long getAdClickTimeMillis() {
		return clickTimeMillis;
	}

	/**
	 * Runs all ad work on the UI thread. params must hold the Activity under "activity", and a
	 * ViewGroup under "container" for banners. Any other adType does nothing.
	 */
	@Override
	public void showAd(final int adType, final Map<String, Object> params,final UnityAdCallback callback) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// 0: banner, 1: interstitial, 2: reward video
				switch (adType) {
				case 0:
					showBanner((Activity) params.get("activity"), (ViewGroup) params.get("container"),callback);
					break;
				case 1:
					showInterstitialAd((Activity) params.get("activity"), callback);
					lastTime = System.currentTimeMillis();
					break;
				case 2:
					showVideoAdT((Activity) params.get("activity"),callback);
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	public void dismissAd(int adType) {
		// Posted to the main looper. The current banner is destroyed whatever adType is passed,
		// and any exception is caught and logged.
		handler.post(new Runnable() {

			@Override
		
			public void run() {
			try {
				
					mBannerAd.destroy();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			}
		});
	}

	@Override
	public void destroyAd() {
		destroy();
	}



	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating. Example: 80dp at density 2.75
	 * gives 220.5, which becomes 220.
	 */
	private int dp2px(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}



	/**
	 * Counters mirrored from the "miTime" preferences. year, month and day hold the date of the
	 * last write; readRMS fills them before isOneDay compares them with today.
	 */
	int adClickTime;
	int videoClickTime;
	int year;
	int month;
	int day;
	long clickTimeMillis;
	@Override
	public int getAdShowTime() {
		return adClickTime;
	}
	/**
	 * Reads the limit from the "smskey" config; a missing value or one of 0 or below returns
	 * false, and a non-numeric value makes parseInt throw. Otherwise today's stored video count
	 * decides. With a limit of 3, counts 0-2 give false and 3 or more give true.
	 */
	@Override
	public boolean isClickMore() {
		int showGdt = 0;
		if(((Unity) unity).getConfig("smskey") == null) {
			showGdt = 0;
		}else {
			showGdt = Integer.parseInt(((Unity) unity).getConfig("smskey"));
		}
		showTest("showGdt time:"+showGdt+ "     getAdShowTime():"+getAdShowTime());
		if (showGdt <= 0) {
			return false;
		}
		readRMS();
		if (videoClickTime < showGdt) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Stamps the counters with today's date, so readRMS keeps them for the rest of that day.
	 * commit writes synchronously. gdt is saved from adClickTime through getAdShowTime.
	 */
	private void writeRMS() {
		SharedPreferences sharedPreferences = activity.getSharedPreferences("miTime", activity.MODE_PRIVATE); //私有数据  
		SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
		Calendar cal = Calendar.getInstance();
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH)+1;
		day = cal.get(Calendar.DAY_OF_MONTH);
		editor.putInt("gdt", getAdShowTime());
		editor.putInt("gdtyear", year);
		editor.putInt("gdtmonth", month);
		editor.putInt("gdtday", day);
		editor.putInt("videoClickTime", videoClickTime);
		editor.commit();//提交修改
		showTest("writeRMS   showTime:"+sharedPreferences.getInt("gdt", 0)+ "     "+sharedPreferences.getInt("videoClickTime", 0));
	}
	/**
	 * Loads the counters and their saved date into the fields. If that date is not today, both
	 * counters are set to zero in memory only, until the next writeRMS. The year default of 1
	 * never matches the current year, so a first run counts as a new day.
	 */
	private void readRMS() { 
		SharedPreferences sharedPreferences = activity.getSharedPreferences("miTime", activity.MODE_PRIVATE); //私有数据
		adClickTime = sharedPreferences.getInt("gdt", 0);
		year = sharedPreferences.getInt("gdtyear", 1);
		month = sharedPreferences.getInt("gdtmonth", 1);
		day = sharedPreferences.getInt("gdtday", 1);
		videoClickTime = sharedPreferences.getInt("videoClickTime", 0);
		if(isOneDay()==false) {
			adClickTime = 0;
			videoClickTime = 0;
		}
		showTest("isOneDay:"+isOneDay() + "   adClickTime:"+adClickTime + "   videoClickTime:"+videoClickTime);
	}
	/**
	 * Compares the date last loaded by readRMS or set by writeRMS with today's local calendar
	 * date.
	 */
	public boolean isOneDay() {
		boolean isOneDay = true;
		Calendar cal = Calendar.getInstance();
		int curYear = cal.get(Calendar.YEAR);
		int curMonth = cal.get(Calendar.MONTH)+1;
		int curDay = cal.get(Calendar.DAY_OF_MONTH);
		int curhh = cal.get(Calendar.HOUR_OF_DAY);
		int curmm = cal.get(Calendar.MINUTE);
		int cursecond = cal.get(Calendar.SECOND);
		// 获取本地存储的日期（年月日）：比较出是否是同一天
		if(year==curYear && month==curMonth && day==curDay) {
			isOneDay = true;
		} else {
			isOneDay = false;
		}
		return isOneDay;
	}
}
