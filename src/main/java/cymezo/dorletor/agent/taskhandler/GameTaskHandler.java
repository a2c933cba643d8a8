/*
 * A singleton holding a context: init replaces the instance, and getInstance gives null before
 * init and after destroy.
 */
package cymezo.dorletor.agent.taskhandler;

import android.content.Context;

public class GameTaskHandler {
	private static GameTaskHandler mInstance;
	private final Context mContext;

	private GameTaskHandler(Context context) {
		mContext = context;
	}

	public static void init(Context context) {
		mInstance = new GameTaskHandler(context);
	}

	public static GameTaskHandler getInstance() {
		return mInstance;
	}

	public void destroy() {
		mInstance = null;
	}
}
