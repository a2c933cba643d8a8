/*
 * Base for ads that set themselves up at construction: onInit() runs inside the base constructor,
 * before any subclass field initialisers or constructor body.
 */
package cymezo.dorletor.ad;

import android.content.Context;

//广告基类：创建时即初始化
public abstract class Ad {
	protected Context mContext;
	protected AdListener mAdListener;

	public Ad(Context context) {
		this(context, null);
	}

	public Ad(Context context, AdListener adListener) {
		mContext = context;
		mAdListener = adListener;
		onInit();
	}

	protected abstract void onInit();

	public abstract void destroy();

	public abstract boolean show();
}
