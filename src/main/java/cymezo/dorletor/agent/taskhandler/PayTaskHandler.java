/*
 * init creates the instance that getInstance returns, which is null before init or after destroy.
 * getPayPlatformName is static and needs no instance.
 */
package cymezo.dorletor.agent.taskhandler;

import android.content.Context;
import android.content.Intent;

import cymezo.dorletor.agent.util.Utils;

//支付处理：本项目不带支付SDK，只保存上下文
public class PayTaskHandler {
	private static PayTaskHandler mInstance;
	private final Context mContext;

	private PayTaskHandler(Context context) {
		mContext = context;
	}

	public static void init(Context context) {
		mInstance = new PayTaskHandler(context);
	}

	public static PayTaskHandler getInstance() {
		return mInstance;
	}

	// 支付平台名：AndGame、Unicom、Unicom3或其他
	public static String getPayPlatformName(Context context) {
		// Returns "" when KENG_PAY is missing, as getMetaData does.
		return Utils.getMetaData(context, "KENG_PAY");
	}

	public void resume() {
	}

	public void pause() {
	}

	public void activityResult(int requestCode, int resultCode, Intent data) {
	}

	public void destroy() {
		mInstance = null;
	}
}
