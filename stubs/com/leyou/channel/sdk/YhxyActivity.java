// Stand-in for the channel SDK's agreement screen com.leyou.channel.sdk.YhxyActivity: shows the texts under
// the assets folder yhxy/ (user agreement, privacy policy, ...) with a close button.
package com.leyou.channel.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Scanner;

public class YhxyActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StringBuilder text = new StringBuilder();
		try {
			for (String name : getAssets().list("yhxy")) {
				InputStream in = getAssets().open("yhxy/" + name);
				Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
				text.append(s.hasNext() ? s.next() : "").append("\n\n");
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		TextView view = new TextView(this);
		view.setText(text);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(view);
		Button close = new Button(this);
		close.setText("关闭");
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(close);
		root.addView(scroll);
		setContentView(root);
	}
}
