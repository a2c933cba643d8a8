/*
 * Shows a full-screen splash layout. After each resume it waits DELAY_MILLIS, asks the payment
 * handler which platform is active, and launches the matching entry activity. Unicom platforms go
 * through the Unicom welcome view, and AndGame goes through the game-base opening activity unless
 * Utils reports it as disabled. Every other case opens AppActivity directly, and AppActivity's
 * class name is always passed as the second argument.
 */
package com.dorletor.keng4;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import cymezo.dorletor.agent.activity.SplashMainActivity;
import cymezo.dorletor.agent.taskhandler.PayTaskHandler;
import cymezo.dorletor.agent.util.Utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页：延时后根据支付平台跳转到对应的入口Activity
 */
public class SplashActivity extends SplashMainActivity {

	private static final int DELAY_MILLIS = 1500;//毫秒
	private Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        System.out.println("i am now in SplashActivity");
    	// The timer task casts mContext back to SplashActivity, so this field must hold this
    	// activity.
    	mContext = this;
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		 
    }

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the pending launch when the splash leaves the foreground. A cancelled Timer cannot
		// take new tasks, which is why onResume creates a new Timer each time.
		timer.cancel();
	}
    
	@Override
	protected void onResume() {
		super.onResume();
		 TimerTask task = new TimerTask(){
				@Override
				public void run() {
					// Runs on the Timer's own background thread, not on the main thread.
					String pString = PayTaskHandler.getPayPlatformName(mContext);
					String pActivity = "com.dorletor.keng4.AppActivity";
					if(pString.equals("Unicom") || pString.equals("Unicom3")){
						((SplashActivity)mContext).runActivity("com.unicom.dcLoader.welcomeview",pActivity);
					}else if (pString.equals("AndGame")) {
						if(Utils.isDisableAndGame(mContext)){
							((SplashActivity)mContext).runActivity(pActivity,pActivity);
						}else{
							((SplashActivity)mContext).runActivity("cn.cmgame.billing.api.GameOpenActivity",pActivity);
						}
					}else{
						((SplashActivity)mContext).runActivity(pActivity,pActivity);
					}
					}};
						timer = new Timer();
						timer.schedule(task, DELAY_MILLIS);
				
		}

}
