/*
 * Hosts the Cocos2d-x game surface and forwards its lifecycle events to the CymeZo singleton,
 * which is created at the very start of onCreate. While CymeZo is being built it may call back
 * onSoundChangeRequest. That callback stores a sound flag, which onCreate then passes to the game
 * through GameJNI. A reward listener registered with AdTaskHandler gives the game a random number
 * of coins whenever an ad reward arrives.
 */
package com.dorletor.keng4;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dorletor.agent.GameJNI;
import com.dorletor.agent.activity.MainActivity;

import cymezo.dorletor.ad.AdRewarListener;
import cymezo.dorletor.agent.CymeZo;
import cymezo.dorletor.agent.activity.ExtensionActivity;
import cymezo.dorletor.agent.taskhandler.AdTaskHandler;
import cymezo.dorletor.agent.util.Utils;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

//增加一个KengSDK初始化，在Activity创建的时候

public class AppActivity extends MainActivity implements ExtensionActivity{
	
	/**
	 * Stays null unless onSoundChangeRequest has been called; while it is null, onCreate leaves
	 * the game's music switch untouched.
	 */
	private Boolean music_volume;
	// 重新构造GLSurfaceView类，调整颜色位数
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // 颜色RGB565
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	} 

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    
        // Must run before the music_volume check below, because building CymeZo reads the
        // game-base sound switch and reports it to this activity through onSoundChangeRequest.
        CymeZo.init(this);
        
    	super.onCreate(savedInstanceState);
    	
    	if(music_volume != null){
    		System.out.print("~~~~~~音效~~~~~");
    		GameJNI.setMusicEnabled(music_volume);
    	}
    	 /*
		 * 广告接口，获取广告奖励的监听回调方法
		 */
    	AdTaskHandler.getInstance().setAdRewardListener(new AdRewarListener() {
			
			@Override
			public void onRewar() {
				/**
				 * 此处执行给玩家奖励的方式，奖励一个5到19的随机数个金币
				 */
				int count = (int)Math.floor(Math.random()*15+5);
				GameJNI.addCoin(count);
				Utils.showLongToast(AppActivity.this, "恭喜，您获得了" + count +"金币的奖励！");
				Log.i("CymeZo", "get rewar listener");
			}

			@Override
			public void onError() {
				Log.i("CymeZo", "get error listener");
			}
		});
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	CymeZo.getInstance().activityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    protected void onResume() {
    	CymeZo.getInstance().resume();
        super.onResume();
    }  
       
    @Override
    protected void onPause() {
    	CymeZo.getInstance().pause();
        super.onPause();
    } 
    
    @Override
	protected void onDestroy() {
    	// Clears the singleton, so getInstance returns null until CymeZo.init runs again.
    	CymeZo.getInstance().destroy();
		super.onDestroy();
		
	}
	@Override
	public void onSoundChangeRequest(Number i) {
		// Zero means off and any other value means on; for example 1 sets music_volume to true.
		if (i.intValue() == 0) {
			
			music_volume = false;
		}else {
			music_volume = true;
		}
		
	}
	
	static native void isMusice(boolean isMusice);
	

	
}
