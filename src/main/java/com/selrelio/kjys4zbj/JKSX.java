/*
 * Hosts the libGDX game in an Android activity, sets up a payment manager and carries out on the
 * UI side the requests that game code posts as Messages. Game code calls putMessage, and the
 * static handler turns each message into a toast, a dialog, a dialer intent or a call on
 * PayManage. onCreate builds the view tree from the game view plus a thin bottom strip, makes the
 * window fullscreen and reads a channel setting into GMain. The static fields me, payManage and
 * blank are shared by every instance and by the static helpers, and each lifecycle callback is
 * passed on to payManage. The flags set in onStop and onDestroy decide, at the next onCreate,
 * whether that instance finishes at once or relaunches the whole process.
 */
package com.selrelio.kjys4zbj;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.selrelio.GMain;
import com.selrelio.core.message.BuyPayEnum;
import com.selrelio.core.message.GDialog;
import com.selrelio.core.message.GMessage;
import com.selrelio.tools.Util;

public class JKSX extends AndroidApplication {

	/**
	 * Static so that the static handler can reach it; it is replaced on each onCreate that runs to
	 * the end.
	 */
	private static PayManage payManage;
	protected static final String TAG = "JKSX";
	/**
	 * Bottom strip built in onCreate and exposed statically so other code can place views in it; a
	 * new one is made on each full onCreate.
	 */
	public static FrameLayout blank;
	/**
	 * 作用 用于传输信息，然后在主页面做相应的调用
	 */
	private static Handler gameNotice = new Handler() {
		public void handleMessage(Message msg) {
			Log.d("GDX", msg.toString());
			switch (msg.what) {

			case AndroidMessage.M_TOAST:
				int duration = msg.arg1;
				toast((String) msg.obj, duration);
				break;
			case AndroidMessage.M_ERROR:
				error();
				break;
			case AndroidMessage.M_CALL:
				call((String) msg.obj);
				break;
			// Pay request, matched by the literal 1; arg1 is the pay code, which reaches the
			// current IPay through PayManage.
			case 1:
				int payCode = msg.arg1;
				payManage.pay(payCode);
				break;
			case AndroidMessage.M_EXIT:
				payManage.exitGame();
				break;
			case AndroidMessage.M_MORE_GAME:
				payManage.moreGame();
				break;
			case AndroidMessage.M_PAUSE_GAME:
				payManage.pauseGame();
				break;
			case AndroidMessage.M_DIALOG:
				GDialog dialog = (GDialog) msg.obj;
				showDialog(dialog);
				break;
			case AndroidMessage.M_DIALOG_STRING:
				String str = (String) msg.obj;
				showString(str);
				break;

			}
		}

	};
	public String appName;
	public String packName;
	public String versionName;
	public int simId;
	public int abcde = 0;
	/**
	 * Latest created activity, used as the Context by every dialog, toast and startActivity in the
	 * static helpers.
	 */
	static JKSX me;
	/**
	 * Set in onStop, cleared in onDestroy and in the onCreate branch below, and checked first in
	 * onCreate.
	 */
	static boolean isOnRestart;
	/**
	 * Set in onDestroy; the next onCreate in the same process sees it and relaunches the app.
	 */
	public static boolean finished;

	public static JKSX getMe() {
		return me;
	}

	/**
	 * Drops the message while no activity exists yet or when msg is null; otherwise it queues the
	 * message for handleMessage, so game-thread callers can ask for UI work.
	 */
	public static void putMessage(Message msg) {
		if (me == null || msg == null)
			return;
		gameNotice.sendMessage(msg);
	}

	public static PayManage getPayManage() {
		return payManage;
	}

	/**
	 * Rounds to the nearest pixel: at density 2.0, 54 dp gives 108 + 0.5 = 108.5, which is cast to
	 * 108; at density 1.5 it gives 81.
	 */
	private int dp2px(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	@Override
	protected
	void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Taken when onStop ran but onDestroy did not clear the flag. This instance finishes
		// itself and replays onRestart, which forwards to payManage, without building a game view.
		if (isOnRestart) {
			// onCreate by onRestart
			System.out.println("=======onCreate_onRestart======");
			isOnRestart = false;
			finish();
			onRestart();
			return;
		}

		// A new instance after onDestroy fires the launch intent and then ends the process, so the
		// app returns in a fresh process with its static fields reset.
		if (finished) {
			finished = false;
			// start first
			Intent i = getBaseContext().getPackageManager()
					.getLaunchIntentForPackage(getBaseContext().getPackageName());
			startActivity(i);
			// then let all destroy, 让系统把整个进程都杀掉了
			System.exit(0);
			return;
		}

		// Set before FeePay is built, since FeePay receives it and every handler case uses it.
		me = this;
		simId = getOperatorId();
		System.err.println("simId==========" + simId);
		this.versionName = Utils.getAppVersionName(this);
		this.appName = Utils.getAppName(this);
		this.packName = this.getPackageName();
		FeePay gg = new FeePay(me);

		// PayManage starts with an empty default IPay; setPay puts FeePay in place before init, so
		// init reaches FeePay.
		payManage = new PayManage();
		payManage.setPay(gg);
		payManage.init();
		GameNotice.readRMS();
		// The notice's advance step runs only while the agree value that readRMS just loaded is
		// not 1.
		if (GameNotice.agree != 1) {
			new GameNotice(this).advance();
		}

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		cfg.useWakelock = true;
		// Installed before GMain is built.
		GMessage.setMessage(new AndroidMessage());
		String version;
		try {
			version = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
			// Fallback for a failed package lookup, so GMain still gets a version string.
			version = "1.0.0";
		}
		View view = initializeForView(new GMain(version), cfg);
		final FrameLayout fl = new FrameLayout(this);
		fl.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));

		blank = new FrameLayout(this);

		// The strip has a fixed height of zero. Side margins of w / 4 (270 each when w is 1080)
		// keep it to the middle half, and a top margin of h minus 54 dp places it near the bottom
		// edge.
		FrameLayout.LayoutParams flllp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, 0);
		int w = this.getWindowManager().getDefaultDisplay().getWidth();
		int h = this.getWindowManager().getDefaultDisplay().getHeight();
		int x = w / 4;
		flllp.setMargins(x, h - this.dp2px(this, 54), x, this.dp2px(this, 54));
		blank.setLayoutParams(flllp);
		fl.addView(blank);
		setContentView(fl);

		// Hides the status bar and lets the layout extend beneath it.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

		// From Android P on, the window may draw into display cutouts along the short edges.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
		}

		// A kbz1 entry in the channel config becomes GMain.kbz1; a non-numeric value makes
		// Integer.valueOf throw NumberFormatException inside onCreate.
		String code = FeePay.getUnity().getConfig("kbz1");
		if (code != null) {
			GMain.kbz1 = Integer.valueOf(FeePay.getUnity().getConfig("kbz1"));
		}
	}

	/**
	 * Always -1 here, so simId is -1.
	 */
	public int getOperatorId() {
		return -1;
	}

	// 一个计费点
	private static void payDialog(final int id) {
		// Reports success to the game before any dialog is built.
		GMessage.sendSuccess();
		if (id >= 0 && id < 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(me);
			final BuyPayEnum pay = BuyPayEnum.get(id);
			// The price is getRmb divided by 100, so a value of 600 is shown as 6.0 yuan.
			String str = "尊敬的用户，你即将购买：\n" + "\t\t游戏名称：奥特曼之热血格斗\n" + "\t\t道具名称：" + pay.getPayName() + "\n"
					+ "\t\t本次购买将花费" + ((float) pay.getRmb()) / 100 + "元" + "（不含通信费），通\n"
					+ "过本月话费支付。点击【确认】发送短信息确\n" + "认购买。(模拟计费)";
			builder.setMessage(str);
			// Confirm reports success, while the cancel button and a back-key cancel both report
			// cancel, each with a toast.
			builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					GMessage.sendSuccess();
					toast("购买" + pay.getPayName() + "成功", Toast.LENGTH_LONG);
					dialog.dismiss();
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					GMessage.sendCancel();
					toast("购买" + pay.getPayName() + "失败", Toast.LENGTH_LONG);
					dialog.dismiss();
				}
			});
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					GMessage.sendCancel();
					toast("购买" + pay.getPayName() + "失败", Toast.LENGTH_LONG);
					dialog.dismiss();
				}
			});
			builder.create().show();// 显示弹框
		}
	}

	/**
	 * 错误弹框
	 */
	protected static void error() {
		ErrorDialog dialog = new ErrorDialog(me);
		// The positive button ends the process with status 1.
		dialog.setPositiveButtonClickListener(new ErrorDialog.PositiveListener() {
			@Override
			public void positive() {
				System.exit(1);
			}
		});
		Dialog dia = dialog.create();
		dia.show();
	}

	protected static void showString(String string) {
		AlertDialog.Builder b = new AlertDialog.Builder(me);
		b.setMessage(string);
		// Both buttons only dismiss; nothing is reported back to the game.
		b.setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		b.setNegativeButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		b.create().show();
	}

	/**
	 * 提示窗口
	 */
	protected static void showDialog(final GDialog ld) {
		ld.info();
		AlertDialog.Builder b = new AlertDialog.Builder(me);
		// The title and each button are added only when the GDialog supplies them.
		if (ld.getTitle() != null) {
			b.setTitle(ld.getTitle());
		}
		b.setMessage(ld.getMessage());
		if (ld.getNegative() != null) {
			b.setNegativeButton(ld.getNegative(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The GDialog callback is posted to the libGDX application thread, so game
					// state is changed there, while the dialog is dismissed at once on the UI
					// thread.
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							ld.negative();
						}
					});
					dialog.dismiss();
				}
			});
		}
		if (ld.getPositive() != null) {
			b.setPositiveButton(ld.getPositive(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							ld.positive();
						}
					});
					dialog.dismiss();
				}
			});
		}
		// Without isCancel no listener is attached, so a back-key cancel closes the dialog without
		// calling any GDialog method.
		if (ld.isCancel()) {
			b.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							ld.cancel();
						}
					});
					dialog.dismiss();
				}
			});
		}
		AlertDialog md = b.create();
		md.show();
	}

	protected static void toast(String string, int duration) {
		Toast.makeText(me, string, duration).show();
	}

	/**
	 * 退出游戏
	 */
	public static void exitGame() {
		AlertDialog.Builder builder = new AlertDialog.Builder(me);
		// The back key cannot close this dialog; only the two buttons can, and confirm ends the
		// process with status 0.
		builder.setCancelable(false);
		// 设置对话框标题
		builder.setTitle("退出");
		// 设置要显示的信息
		builder.setMessage("确认退出游戏");
		// 设置确定按钮,并给按钮设置一个点击侦听，注意这个OnClickListener使用的是DialogInterface类里的一个内部接口
		builder.setPositiveButton("确认",
				// 设置确定按钮的点击监听
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 按下确定之后关闭dialog
						dialog.dismiss();
						System.exit(0);
					}
				});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.show();
	}

	protected static void moreGame() {
		Uri uri = Uri.parse("http://www.baidu.com");
		// startActivity throws ActivityNotFoundException if no app handles ACTION_VIEW for this
		// URI.
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		me.startActivity(it);
	}

	protected static void call(String phoneno) {
		// ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
		// call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneno));
		me.startActivity(intent);
	}

	public Vibrator getVibrator() {
		return (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
	}

	/**
	 * 点击手机返回键时 该方法监控.
	 */
	@Override
	public void onBackPressed() {
		// The AppUtil check runs for every channel name but one, as read from FeePay's config.
		if (!FeePay.getUnity().getName().equals("baidu")) {
			AppUtil.checkInfo(me);
		}
		// When Util.isExit is true the back press is swallowed; otherwise the registered exit
		// Runnable runs if there is one. super.onBackPressed is never called, so back never closes
		// the activity by itself.
		if (Util.isExit())
			return;
		Runnable exit = Util.getExit();
		if (exit != null) {
			exit.run();
		}
	}

	@Override
	protected void onPause() {
		// Each lifecycle callback here calls super first and then forwards to the static
		// payManage.
		super.onPause();
		payManage.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		payManage.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Marks the process so the next onCreate takes the relaunch branch; clearing isOnRestart
		// keeps the earlier stop branch from catching that onCreate first.
		finished = true;
		isOnRestart = false;
		payManage.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		payManage.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		payManage.onNewIntent(intent);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		payManage.onRestart();
	}

	@Override
	protected void onStart() {
		super.onStart();
		payManage.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		payManage.onStop();
		// Set after forwarding; if a new instance's onCreate runs before onDestroy clears it, that
		// instance finishes at once.
		isOnRestart = true;
	}
}
