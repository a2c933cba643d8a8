/*
 * Holds, in a static, the context last passed to init; a later call replaces it.
 */
package cymezo.dorletor.ad.factory;

import android.content.Context;

public class AdClassMapControler {
	private static Context mContext;

	public static void init(Context context) {
		mContext = context;
	}
}
