/*
 * Process-wide holder for the reward listener: init creates the single instance, and getInstance
 * returns it, which is null before init and after destroy. getAdRewardListener hands out whichever
 * listener was set last.
 */
package cymezo.dorletor.agent.taskhandler;

import android.content.Context;

import cymezo.dorletor.ad.AdRewarListener;

public class AdTaskHandler {
	private static AdTaskHandler mInstance;
	private final Context mContext;
	private AdRewarListener mAdRewarListener;

	private AdTaskHandler(Context context) {
		mContext = context;
	}

	public static void init(Context context) {
		// Each call replaces the instance, dropping any listener that was already set.
		mInstance = new AdTaskHandler(context);
	}

	public static AdTaskHandler getInstance() {
		return mInstance;
	}

	public void setAdRewardListener(AdRewarListener listener) {
		mAdRewarListener = listener;
	}

	// 获得奖励的广告从这里取得监听
	public AdRewarListener getAdRewardListener() {
		return mAdRewarListener;
	}

	public void destroy() {
		mInstance = null;
	}
}
