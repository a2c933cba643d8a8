/*
 * Shows a full-screen image ad. The launching intent carries an image URL and a target URL. The
 * image is looked up in SelfAdTaskHandler's in-memory map. Tapping the image opens the target URL
 * and closes the screen, while the close button only finishes.
 */
package com.dorletor.ad.libadipeak;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import cymezo.dorletor.general.RUtils;

@SuppressLint("NewApi")
public class IpeakAdActivty extends Activity {
	/**
	 * Target link from the intent's "url" extra, read later by the image click handler.
	 */
	private String _url = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("CymeZo", "图片广告展示");
		setContentView(R.layout.ipeak_ad);
		Intent intent = getIntent();
		_url = intent.getStringExtra("url");
		// The extra is the image URL used as the map key; with no entry in the map, the view
		// receives a null bitmap and shows nothing.
		setBitmap(SelfAdTaskHandler.getBitmap(intent
				.getStringExtra("bitmapDataUrl")));

		// 全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,	WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	private void setBitmap(Bitmap data) {

		final ImageView view = (ImageView) this.findViewById(R.id.imageView1);
		view.setImageBitmap(data);
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("CymeZo", "ipeakAd onClick");
				RUtils.openUrl(IpeakAdActivty.this, _url);
				finish();
			}
		});

		// 关闭按钮点击
		ImageButton button = (ImageButton) findViewById(R.id.imageButton1);

		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// 绘制前输出图片视图的尺寸
		ViewTreeObserver vto = view.getViewTreeObserver();
		// Logs the measured size before each draw; returning true lets the draw go ahead.
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				int height = view.getMeasuredHeight();
				int width = view.getMeasuredWidth();

				Log.i("CymeZo", "width:" + width + " height:" + height);
				 
				return true;
			}
		});

	}
}
