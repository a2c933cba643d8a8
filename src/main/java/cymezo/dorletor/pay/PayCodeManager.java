/*
 * Stores the context from init in a static; later calls replace it.
 */
package cymezo.dorletor.pay;

import android.content.Context;

public class PayCodeManager {
	private static Context mContext;

	public static void init(Context context) {
		mContext = context;
	}
}
