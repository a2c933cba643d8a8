/*
 * init keeps its context in a static, overwriting any earlier one.
 */
package cymezo.dorletor.pay.factory;

import android.content.Context;

public class PayClassMapControler {
	private static Context mContext;

	public static void init(Context context) {
		mContext = context;
	}
}
