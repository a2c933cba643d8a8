/*
 * Gets the game ready to launch. It initialises API, starts loading the online configuration,
 * shows the full-screen splash layout, and hands any push payload from the launching intent to
 * PushTools.
 */
package cymezo.dorletor.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import cymezo.dorletor.agent.taskhandler.OnlineTaskHandler;
import cymezo.dorletor.agent.util.PushTools;
import cymezo.dorletor.general.API;
import cymezo.dorletor.general.RUtils;

/**
 * 启动页：游戏正式启动的准备工作
 */
public class StartActivity extends SplashMainActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化API
		API.init(this);
		// 线上配置器初始化
		OnlineTaskHandler.loadOnlineData(this);

		// Must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Looks up the layout id by resource name through RUtils instead of through a generated R
		// field.
		setContentView(RUtils.getIdByName(mContext, "layout", "activity_splash"));
		System.out.println("游戏初始化");
		// 解析jpush内容
		Intent pIntent = getIntent();
		if (pIntent != null) {
			Bundle pBundle = pIntent.getExtras();
			if (pBundle != null) {
				// The push payload is read from the KENG_EXTRAS extra; a missing Intent or missing
				// extras is only logged.
				PushTools.paringJPushData(pBundle.getString("KENG_EXTRAS"));
			} else {
				Log.i("CymeZo", "JPush Activity 不存在Extras");
			}
		} else {
			Log.i("CymeZo", "JPush Activity 不存在Intent");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
