/*
 * Base splash screen: a subclass calls runActivity to hand off to another screen by class name,
 * passing along the name of the screen after that, and then closes itself.
 */
package cymezo.dorletor.agent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SplashMainActivity extends Activity {
	protected Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}

	// 启动指定的活动，并把下一个活动交给它
	public void runActivity(String activity, String next) {
		Intent pIntent = new Intent();
		pIntent.setClassName(this, activity);
		pIntent.putExtra("next", next);
		startActivity(pIntent);
		// Closing the splash keeps Back from returning to it.
		finish();
	}
}
