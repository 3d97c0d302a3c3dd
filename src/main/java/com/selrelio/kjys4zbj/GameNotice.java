/*
 * Shows a consent dialog that cannot be cancelled, with its text loaded from an asset, and stores
 * the user's answer in SharedPreferences. The constructor creates a FeePay, which sets the static
 * FeePay.activity that advance(), readTxt(), writeRMS() and readRMS() all read, so an instance
 * must be constructed first. Pressing ok stores agree=1 and closes the dialog. Pressing cancel
 * goes through FeePay.exitGame(), which needs the static SDK object to have been set by an earlier
 * FeePay.init().
 */
package com.selrelio.kjys4zbj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.sg.kjys4zbj.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GameNotice implements View.OnClickListener {
	Dialog dialog=null;
	/**
	 * Static, so each new GameNotice replaces it.
	 */
	static FeePay feePay;
	
	public GameNotice(Activity activity) {
		
		feePay=new FeePay(activity);
		
	}
	/**
	 * Stays 0 until ok is pressed or readRMS() loads a stored value.
	 */
	static int agree=0;
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.cancel) {
			feePay.exitGame();
		} else if (id == R.id.ok) {
			agree=1;
			writeRMS();
			dialog.dismiss();
		}
	}

	public void advance() {
		Activity context=FeePay.activity;
		dialog = new Dialog(context);  
        
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  
        // Back presses cannot dismiss the dialog, so ok is its only way to close.
        dialog.setCancelable(false); 
        View reject_privacy_Notice = context.getLayoutInflater().inflate(R.layout.activity_main, null);  
        TextView text_view =(TextView) reject_privacy_Notice.findViewById(R.id.text_view);
        text_view.setText(readTxt("db.txt"));
        text_view.setMovementMethod(ScrollingMovementMethod.getInstance());
        Button ok=(Button) reject_privacy_Notice.findViewById(R.id.ok);
        Button cancel=(Button) reject_privacy_Notice.findViewById(R.id.cancel);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        dialog.setContentView(reject_privacy_Notice);
        dialog.show();
    }
	 
	/**
	 * Reads the whole asset in 1024-byte chunks and decodes it as UTF-8. Returns null if opening
	 * or reading fails.
	 */
	private  String readTxt( String txt_name) {
        String result = null;
        final Activity context=FeePay.activity;
        InputStream is = null;
        ByteArrayOutputStream bos = null;

        try {
            is = context.getAssets().open(txt_name);
            bos = new ByteArrayOutputStream();
            byte[] buffer;
            int ch;
            buffer = new byte[1024];
            // read() returns -1 at end of stream, which ends the loop.
            while((ch = is.read(buffer)) > 0) {
                bos.write(buffer, 0, ch);
            }
 
            result = new String(bos.toByteArray(), "utf-8");

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
            }
        }
 
        return result;
    }
	/**
	 * Saves the current agree value under "agree" with a synchronous commit, then reads it back
	 * for the log.
	 */
	public static void writeRMS() {
		Activity context=FeePay.activity;
		SharedPreferences preferences = context.getSharedPreferences("VivoText",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("agree",agree);
		editor.commit();
		System.err.println("writeRMS   agree:"+preferences.getInt("agree", 0));
	}
	public static void readRMS() {
		Activity context=FeePay.activity;
		SharedPreferences preferences = context.getSharedPreferences("VivoText",Context.MODE_PRIVATE);
		// Defaults to 0 when nothing has been stored yet.
		agree = preferences.getInt("agree", 0);
		System.err.println("readRMS agree:"+agree);
	}


}
