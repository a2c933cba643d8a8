/*
 * Keeps string settings in one private preferences file; init must run first, or both methods
 * throw. Missing keys read as null, and putString commits synchronously.
 */
package cymezo.dorletor.general;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareManager {
	private static SharedPreferences mPreferences;

	public static void init(Context context) {
		mPreferences = context.getSharedPreferences("CymeZo", Context.MODE_PRIVATE);
	}

	public static String getString(String key) {
		return mPreferences.getString(key, null);
	}

	public static void putString(String key, String value) {
		mPreferences.edit().putString(key, value).commit();
	}
}
