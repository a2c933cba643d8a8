// Stand-in for the Baidu promotion service, which is not part of this project: it does nothing.
package cymezo.dorletor.agent.other;

import android.app.Activity;

public class BaiDuPropaganda {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null and every caller
	 * shares this one object.
	 */
	private static final BaiDuPropaganda mInstance = new BaiDuPropaganda();

	public static BaiDuPropaganda getInstance() {
		return mInstance;
	}

	public void initSplashActivity(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}
}
