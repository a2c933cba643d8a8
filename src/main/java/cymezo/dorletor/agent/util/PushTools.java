/*
 * Stores the KENG_URL of a push payload in ShareManager, which must already be initialised.
 * Malformed JSON or a missing key only logs, leaving any earlier URL in place.
 */
package cymezo.dorletor.agent.util;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import cymezo.dorletor.general.ShareManager;

//推送内容：其中的KENG_URL在游戏启动时打开
public class PushTools {
	public static void paringJPushData(String extras) {
		if (extras == null) {
			Log.i("CymeZo", "推送内容为空");
			return;
		}
		try {
			ShareManager.putString("KENG_URL", new JSONObject(extras).getString("KENG_URL"));
		} catch (JSONException e) {
			Log.i("CymeZo", "推送内容无效：" + extras);
		}
	}
}
