/*
 * Holds a static enable flag, which is false until setEnble(true) is called.
 */
package cymezo.dorletor.service;

public class VideoAdService {
	private static boolean mEnble;

	public static void setEnble(boolean enble) {
		mEnble = enble;
	}

	public static void onResume() {
	}

	public static void onPuase() {
	}
}
