/*
 * Opens a URL in whichever app handles ACTION_VIEW, and finds a resource id by type and name,
 * which is 0 when no such resource exists.
 */
package cymezo.dorletor.general;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class RUtils {
	private static Context mContext;

	public static void init(Context context) {
		mContext = context;
	}

	public static void openUrl(Context context, String url) {
		// No NEW_TASK flag is set, so the context should be an activity.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static int getIdByName(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
