/*
 * Fetches the online configuration with one asynchronous GET and copies every top-level field of
 * the reply's data object into ShareManager as a string. API.init and ShareManager.init must have
 * run first, because the URL comes from API and the callback writes to ShareManager. The client is
 * kept in a static so that destroy can cancel requests still in flight.
 */
package cymezo.dorletor.agent.taskhandler;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.Iterator;

import cymezo.dorletor.general.API;
import cymezo.dorletor.general.ShareManager;

import org.apache.http.Header;
import org.json.JSONObject;

//线上配置：把服务器返回的data逐项存入ShareManager
public class OnlineTaskHandler {
	private static AsyncHttpClient mClient;

	public static void loadOnlineData(Context context) {
		mClient = new AsyncHttpClient();
		String url = API.getClientURL(mClient, "getOnlineData");
		if (url.equals("error")) {
			Log.e("CymeZo", "线上配置请求无效，AndroidManfest配置信息不完整");
			return;
		}
		mClient.get(url, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				JSONObject data = response.optJSONObject("data");
				if (data == null) {
					Log.e("CymeZo", "线上配置格式错误");
					return;
				}
				Iterator<String> keys = data.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					// optString turns values that are not strings into text: a level of 3 is
					// stored as "3".
					ShareManager.putString(key, data.optString(key));
				}
				Log.i("CymeZo", "线上配置加载成功");
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
				Log.e("CymeZo", "线上配置加载失败");
			}
		});
	}

	public static void destroy() {
		if (mClient != null) {
			mClient.cancelAllRequests(true);
			mClient = null;
		}
	}
}
