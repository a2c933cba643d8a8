/*
 * Two callbacks; in GameTest the game's listener pays coins only on onRewar.
 */
package cymezo.dorletor.ad;

//广告奖励的监听回调
public interface AdRewarListener {
	void onRewar();

	void onError();
}
