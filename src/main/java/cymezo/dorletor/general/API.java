/*
 * Builds request URLs from three manifest values that init copies into statics. Before init all
 * three are empty, so every request gets "error".
 */
package cymezo.dorletor.general;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import cymezo.dorletor.agent.util.Utils;

//服务器接口地址
public class API {
	private static String mServer = "";
	private static String mAppKey = "";
	private static String mChannel = "";

	public static void init(Context context) {
		mServer = Utils.getMetaData(context, "KENG_SERVER");
		mAppKey = Utils.getMetaData(context, "KENG_APPKEY");
		mChannel = Utils.getChannel(context);
	}

	// 服务器或应用密钥缺少时返回"error"
	public static String getClientURL(AsyncHttpClient client, String method) {
		if (mServer.length() == 0 || mAppKey.length() == 0) {
			return "error";
		}
		// Nothing is escaped or separated: server S, method m, key k and channel c give S +
		// "m?appkey=k&channel=c". An empty channel still yields "&channel=".
		return mServer + method + "?appkey=" + mAppKey + "&channel=" + mChannel;
	}
}
