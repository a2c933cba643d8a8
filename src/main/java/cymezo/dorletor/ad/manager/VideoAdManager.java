/*
 * A lazily created singleton; destroy only drops the static reference, so the next getInstance
 * builds a fresh one.
 */
package cymezo.dorletor.ad.manager;

public class VideoAdManager {
	private static VideoAdManager mInstance;

	public static VideoAdManager getInstance() {
		if (mInstance == null) {
			mInstance = new VideoAdManager();
		}
		return mInstance;
	}

	public void destroy() {
		mInstance = null;
	}
}
