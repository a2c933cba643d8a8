/*
 * Central singleton that starts the SDK's pay, ad, game and share handlers once, then relays
 * activity lifecycle events to them. init builds the instance only on the first call and keeps
 * that first context in a static field, which resume and pause also use later. getInstance returns
 * null before init and after destroy. During construction it reports the game-base sound switch
 * back to the activity, so the context must be an Activity and should implement ExtensionActivity.
 */
package cymezo.dorletor.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;

import cymezo.dorletor.ad.factory.AdClassMapControler;
import cymezo.dorletor.ad.manager.VideoAdManager;
import cymezo.dorletor.agent.activity.ExtensionActivity;
import cymezo.dorletor.agent.other.BaiDuPropaganda;
import cymezo.dorletor.agent.taskhandler.AdTaskHandler;
import cymezo.dorletor.agent.taskhandler.GameTaskHandler;
import cymezo.dorletor.agent.taskhandler.OnlineTaskHandler;
import cymezo.dorletor.agent.taskhandler.PayTaskHandler;
import cymezo.dorletor.agent.util.Utils;
import cymezo.dorletor.extension.ExtensionHandler;
import cymezo.dorletor.general.RUtils;
import cymezo.dorletor.general.ShareManager;
import cymezo.dorletor.pay.PayCodeManager;
import cymezo.dorletor.pay.factory.PayClassMapControler;
import cymezo.dorletor.service.VideoAdService;
import cymezo.dorletor.vector.ActivityLifeCycle;

//中控中心类
public class CymeZo implements ActivityLifeCycle {

	private static CymeZo mCymeZo;
	private static Context mContext;

	/**
	 * Bound to the main looper, so posted work runs on the UI thread once the current message has
	 * finished, for example the onCreate that called init.
	 */
	private static final Handler mHandler = new Handler(Looper.getMainLooper());

	public static CymeZo init(Context context) {
		// Later calls return the existing instance and ignore their context, but they still run
		// the ExtensionActivity check below.
		if (mCymeZo == null) {
			// Set before the constructor runs because the posted runnable and initActivity read
			// this static field, not the constructor parameter.
			mContext = context;
			mCymeZo = new CymeZo(context);
		}
		// 扩展接口检测
		if (!(context instanceof ExtensionActivity)) {
			Log.e("CymeZo", "活动没有继承扩展ExtensionActivity类，游戏基地的音效反馈功能将失效");
		}

		return mCymeZo;
	}

	/**
	 * 获得KengSDK的实例对象
	 * 
	 * @return KengSDK的实例对象
	 */
	public static CymeZo getInstance() {
		return mCymeZo;
	}

	private CymeZo(Context context) {
		Log.i("CymeZo", "cymezo_init");
		RUtils.init(context);
		ShareManager.init(context);
		GameTaskHandler.init(context);
		AdTaskHandler.init(context);
		PayTaskHandler.init(context);
		PayCodeManager.init(context);
		AdClassMapControler.init(context);
		PayClassMapControler.init(context);
		// Because of this cast, the context passed to init has to be an Activity.
		BaiDuPropaganda.getInstance().initSplashActivity((Activity) context);

		Runnable pRun = new Runnable() {
			@Override
			public void run() {
				// 异步化初始化扩展接口管理器
				ExtensionHandler.init(mContext);
			}
		};
		mHandler.post(pRun);
		initActivity();
		Log.i("CymeZo", "CPU_ABI运行：" + Build.CPU_ABI);
		Log.i("CymeZo", "CPU_ABI2运行：" + Build.CPU_ABI2);
		// 存有地址时打开网页
		String url = ShareManager.getString("KENG_URL");
		// Opens the web view only when a KENG_URL value has been stored in ShareManager.
		if (url != null) {
			Utils.openWebView(context, url);
		}
		VideoAdService.setEnble(true);
	}

	@Override
	public void resume() {
		PayTaskHandler.getInstance().resume();
		BaiDuPropaganda.getInstance().onResume((Activity) mContext);
		VideoAdService.onResume();
		ExtensionHandler.resume();
		Log.i("CymeZo", "onResume");
	}

	@Override
	public void activityResult(int requestCode, int resultCode, Intent data) {
		PayTaskHandler.getInstance().activityResult(requestCode, resultCode, data);
		ExtensionHandler.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void pause() {
		PayTaskHandler.getInstance().pause();
		BaiDuPropaganda.getInstance().onPause((Activity) mContext);
		VideoAdService.onPuase();
		ExtensionHandler.pause();
		Log.i("CymeZo", "onPause");
	}

	@Override
	public void tickling(Object... ret) {
	}

	public void destroy() {
		// Cleared first, so a later init builds a new instance; mContext keeps the old context
		// until then.
		mCymeZo = null;
		GameTaskHandler.getInstance().destroy();
		AdTaskHandler.getInstance().destroy();
		PayTaskHandler.getInstance().destroy();
		VideoAdManager.getInstance().destroy();
		OnlineTaskHandler.destroy();
		VideoAdService.setEnble(false);
	}

	private void initActivity() {
		Log.i("CymeZo", "cymezo_init");
		// 游戏基地可用时，读取其音效开关并回调给活动
		if (!Utils.isDisableAndGame(mContext)) {
			// Any reflection failure is caught and ignored. For example, if the billing class is
			// missing, no sound callback is made and AppActivity's music_volume stays null.
			try {
				Class<?> pClass = Class.forName("cn.cmgame.billing.api.GameInterface");
				if (pClass != null) {
					java.lang.reflect.Method pMethod = pClass.getMethod("isMusicEnabled");
					// isMusicEnabled is static, so the receiver passed to invoke is null.
					Boolean pBool = (Boolean) pMethod.invoke(null);
					ExtensionActivity pActivity = (ExtensionActivity) mContext;
					if (pActivity != null) {
						// A true result sends 1 and a false result sends 0, which AppActivity maps
						// to music on and off.
						if (pBool == true) {
							pActivity.onSoundChangeRequest(1);
						} else {
							pActivity.onSoundChangeRequest(0);
						}
					}
				}
			} catch (ClassNotFoundException e) {
			} catch (IllegalAccessException e) {
			} catch (IllegalArgumentException e) {
			} catch (InvocationTargetException e) {
			} catch (NoSuchMethodException e) {
			}
		}
	}

	public static String getVersion() {
		// Fixed SDK version string.
		return "2.1.0";
	}

}
