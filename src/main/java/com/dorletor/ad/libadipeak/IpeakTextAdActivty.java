package com.dorletor.ad.libadipeak;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import cymezo.dorletor.general.RUtils;

@SuppressLint("NewApi")
public class IpeakTextAdActivty extends Activity {

	private String _url = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.i("CymeZo", "文字广告展示");
		setContentView(R.layout.ipeak_text_ad);

		Intent intent = getIntent();
		_url = intent.getStringExtra("url");

		TextView t1 = (TextView) findViewById(R.id.textView1);
		t1.setText(intent.getStringExtra("title"));
		TextView t2 = (TextView) findViewById(R.id.textView2);
		t2.setText(intent.getStringExtra("content"));

		ImageButton b2 = (ImageButton) findViewById(R.id.imageButton2);
		b2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		ImageButton b1 = (ImageButton) findViewById(R.id.imageButton1);
		b1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Log.i("CymeZo", "ipeakAd onClick");
				// Finishing after opening the link keeps the ad off the back stack.
				RUtils.openUrl(IpeakTextAdActivty.this, _url);
				finish();
			}
		});

		// 全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

	}

}
