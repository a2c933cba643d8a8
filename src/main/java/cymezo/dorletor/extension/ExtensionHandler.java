/*
 * init stores its context in a static shared by all callers; each later init replaces it.
 */
package cymezo.dorletor.extension;

import android.content.Context;
import android.content.Intent;

//扩展接口管理器
public class ExtensionHandler {
	private static Context mContext;

	public static void init(Context context) {
		mContext = context;
	}

	public static void resume() {
	}

	public static void pause() {
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
