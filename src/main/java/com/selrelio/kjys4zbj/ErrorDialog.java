/*
 * Builds a full-screen, non-cancelable Android dialog in code, with a background image loaded from
 * assets and one button anchored at the bottom centre. create sets up the window, then calls
 * viewLayout to build the views, which also stores the button in a field, and only after that
 * wires the button to dismiss the dialog and call the positive listener. Because create reads the
 * listener, it must be set before create is called to take effect.
 */
package com.selrelio.kjys4zbj;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

public class ErrorDialog {

	private Context context;
	private PositiveListener positiveButtonClickListener;
	/**
	 * Assigned by viewLayout during create; null before create runs.
	 */
	private Button positiveButton;

	public ErrorDialog(Context context) {
		this.context = context;
	}

	public PositiveListener getPositiveButtonClickListener() {
		return positiveButtonClickListener;
	}

	public void setPositiveButtonClickListener(PositiveListener positiveButtonClickListener) {
		this.positiveButtonClickListener = positiveButtonClickListener;
	}

	public Dialog create() {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);// 点击外围不让消失
		Window window = dialog.getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		android.view.WindowManager.LayoutParams lp = window.getAttributes();
		// FILL_PARENT on both axes stretches the window to the screen, and the zero decor padding
		// removes the default inset.
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.height = WindowManager.LayoutParams.FILL_PARENT;
		window.setAttributes(lp);
		View layout = viewLayout();
		dialog.addContentView(layout,
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		// 只有设置了监听才绑定确定按钮的点击事件
		if (positiveButtonClickListener != null) {
			positiveButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// dismiss runs before positive, so the listener sees the dialog already
					// closed.
					dialog.dismiss();
					positiveButtonClickListener.positive();
				}
			});
		}
		dialog.setContentView(layout);

		return dialog;
	}

	private View viewLayout() {
		ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		FrameLayout mainView = new FrameLayout(context);
		mainView.setLayoutParams(params);
		// If the asset is missing or cannot be decoded, bg is null and the BitmapDrawable is built
		// from null.
		Bitmap bg = fromAssetsBitmap(context, "imageOther/bg.jpg");
		mainView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bg));
		mainView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
		// The image view is added first and the button second, so the button draws on top.
		mainView.addView(bgView());
		positiveButton = buttonView();
		mainView.addView(positiveButton);

		return mainView;
	}

	private ImageView bgView() {
		ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
				Gravity.CENTER);
		ImageView bgImage = new ImageView(context);
		bgImage.setLayoutParams(lp);
		bgImage.setScaleType(ImageView.ScaleType.FIT_XY);
		return bgImage;
	}

	/**
	 * Returns null on any failure to open or decode; errors are printed, not thrown, and the
	 * stream is closed in finally whether or not decoding worked.
	 */
	private static Bitmap fromAssetsBitmap(Context context, String fileName) {
		Bitmap image = null;
		AssetManager am = context.getAssets();
		InputStream is = null;
		try {
			is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return image;
	}

	private Button buttonView() {
		Button btn = null;
		// FrameLayout.LayoutParams takes raw pixels, so the button is 240 by 100 pixels on every
		// screen density; BOTTOM|CENTER puts it at the bottom middle of the frame.
		int w = 240;
		int h = 100;
		ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(w, h,
				Gravity.BOTTOM|Gravity.CENTER);
		btn = new Button(context);
		btn.setLayoutParams(lp);

		btn.setLayoutParams(lp);
		return btn;
	}

	// 确定按钮被点击了的监听器
	public interface PositiveListener {
		/**
		 * Called after the dialog has been dismissed by a click on the button.
		 */
		void positive();
	}
}
