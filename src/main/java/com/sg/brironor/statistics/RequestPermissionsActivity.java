/*
 * Launch step that asks for phone-state, storage and fine-location permissions on API levels above
 * 22. It then starts the activity named by MAIN_ACTIVITY whether or not those permissions were
 * granted. The class name is read from BuildConfig in onCreate, and the hard-coded value is kept
 * if that lookup fails. next() starts the activity by name and finishes this one.
 */
package com.sg.brironor.statistics;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class RequestPermissionsActivity extends Activity{

	private static final String TAG = "SplashActivity";

	/**
	 * Request code passed to requestPermissions; onRequestPermissionsResult does not check it.
	 */
	private static final int REQUEST_PERMISSIONS_CODE = 100;

	private static final int FETCH_TIME_OUT = 3000;


	private boolean mCanJump = false;


	/**
	 * Holds only the permissions not yet granted, so an empty list means there is nothing to ask
	 * for.
	 */
	private List<String> mNeedRequestPMSList = new ArrayList<String>();
	String MAIN_ACTIVITY = "com.sg.brironor.statistics.GdtSplashActivity";
	String CHANNEL_NAME =  "kbz";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			showTest("11111");
			// Must match the MAIN_ACTIVITY field of com.sg.brironor.miad.BuildConfig; any lookup
			// failure leaves the fallback.
			MAIN_ACTIVITY = (String) Class.forName("com.sg.brironor.miad.BuildConfig").getField("MAIN_ACTIVITY").get(null);
			showTest("222222");
		} catch (Exception e) {
			showTest("3333");
			e.printStackTrace();
		}
		// Runtime permission prompts start at API 23, so older devices go straight to the target
		// activity.
		if (Build.VERSION.SDK_INT > 22) {
			checkAndRequestPermissions();
		} else {
			next();
		}
	}

	private void next() {
		Intent intent = new Intent();
		showTest("------------MAIN_ACTIVITY:"+MAIN_ACTIVITY);
		intent.setClassName(RequestPermissionsActivity.this, MAIN_ACTIVITY);
		startActivity(intent);
		finish();
	}

	public static void showTest(String str) {
		System.err.println("Mi AD RequestPermissionsActivity:"+str);
	}

	@Override
	protected void onResume() {
		super.onResume();  
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back and Home, so their default handling does not run while this
		// activity is in front.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	private void checkAndRequestPermissions() {
		showTest("checkAndRequestPermissions");
		// 检查该权限是否已经获取
		if (ActivityCompat.checkSelfPermission(this,  
				Manifest.permission.READ_PHONE_STATE) 
				!= PackageManager.PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
		}  
		// 检查该权限是否已经获取
		if (ActivityCompat.checkSelfPermission(this,  
				Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		// 检查该权限是否已经获取
		if (ActivityCompat.checkSelfPermission(this,  
				Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}
		if (mNeedRequestPMSList.size() == 0) {
			next();
			showTest("权限都已经有了，那么直接调用SDK请求广告");
		} else {showTest("有权限需要申请，主动申请");
		String[] permissions = new String[mNeedRequestPMSList.size()];
		mNeedRequestPMSList.toArray(permissions);
		ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS_CODE);
		}
	}

	/**
	 * Both branches start MAIN_ACTIVITY and finish; the grant result changes only what is logged.
	 * hasNecessaryPMSGranted asks the system again instead of reading the passed arrays.
	 */
	@Override  
	public void onRequestPermissionsResult(int requestCode,  
			String[] permissions, int[] grantResults) {
		if (hasNecessaryPMSGranted()) {
			showTest("已经获得SDK运行权限");
			next();
		} else {
			Intent intent = new Intent();
			intent.setClassName(RequestPermissionsActivity.this, MAIN_ACTIVITY);
			startActivity(intent);
			finish();
			showTest(" 如果用户没有授权，那么应该说明意图，引导用户去设置里面授权");
		}

	}


	/**
	 * Checks the same three permissions as checkAndRequestPermissions and returns true only if all
	 * are granted.
	 */
	private boolean hasNecessaryPMSGranted() {
		if (ActivityCompat.checkSelfPermission(this,  
				Manifest.permission.READ_PHONE_STATE) 
				!= PackageManager.PERMISSION_GRANTED) {
			return false;
		} 

		if (ActivityCompat.checkSelfPermission(this,  
				Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			return false;
		} 

		if (ActivityCompat.checkSelfPermission(this,  
				Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			return false;
		}
		return true;
	}



}
