/*
 * Shows a full-screen text ad built from the launching intent's "title", "content" and "url"
 * extras, with one button that opens the URL and another that only closes the screen.
 */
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

	/**
	 * Link opened by the open button; stays null if the intent has no "url" extra.
	 */
	private String _url = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.i("CymeZo", "文字广告展示");
		setContentView(R.layout.ipeak_text_ad);

		Intent intent = getIntent();
		_url = intent.getStringExtra("url");

		TextView titleView = (TextView) findViewById(R.id.textView1);
		titleView.setText(intent.getStringExtra("title"));
		TextView contentView = (TextView) findViewById(R.id.textView2);
		contentView.setText(intent.getStringExtra("content"));

		ImageButton closeButton = (ImageButton) findViewById(R.id.imageButton2);
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// imageButton1 opens the link here, while imageButton2 above only closes.
		ImageButton openButton = (ImageButton) findViewById(R.id.imageButton1);
		openButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("CymeZo", "ipeakAd onClick");
				RUtils.openUrl(IpeakTextAdActivty.this, _url);
				// Finishing after the hand-off keeps the ad screen off the back stack.
				finish();
			}
		});

		// 全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

	}

}
