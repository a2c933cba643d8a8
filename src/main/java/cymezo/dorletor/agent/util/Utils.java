/*
 * Static helpers around the manifest and the platform. Lookups go through getMetaData, which never
 * returns null, so callers can compare or measure its result directly. isDisableAndGame joins two
 * checks, a RuleHandler flag and whether a class can be loaded, and is true when either check
 * fails.
 */
package cymezo.dorletor.agent.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import cymezo.dorletor.agent.taskhandler.rules.RuleHandler;
import cymezo.dorletor.general.RUtils;

public class Utils {
	// AndroidManifest中application的meta-data，缺少时为""
	public static String getMetaData(Context context, String name) {
		try {
			Bundle pData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			Object pValue = pData == null ? null : pData.get(name);
			// toString covers meta-data that is not a string; an integer value, for example, comes
			// back as its decimal text.
			return pValue == null ? "" : pValue.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getChannel(Context context) {
		return getMetaData(context, "KENG_CHANNEL");
	}

	public static void showLongToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	public static boolean foundClass(String name) {
		try {
			// Class.forName also initialises the class it finds, running its static initialisers.
			Class.forName(name);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	public static void openWebView(Context context, String url) {
		RUtils.openUrl(context, url);
	}

	// 游戏基地规则与其类都在时才可用（CymeZo也用此判断）
	public static boolean isDisableAndGame(Context context) {
		return !(RuleHandler.getRule("isInitAndGame") && foundClass("cn.cmgame.billing.api.GameOpenActivity"));
	}
}
