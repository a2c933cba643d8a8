/*
 * Adapts the shared ad base class to this self-sold ad source: initialising starts a fetch through
 * SelfAdTaskHandler, and each show attempt displays the last fetched ad and then starts a new
 * fetch.
 */
package com.dorletor.ad.libadipeak;

import android.content.Context;
import android.util.Log;

import cymezo.dorletor.ad.Ad;
import cymezo.dorletor.ad.AdListener;

public class IpeakAd extends Ad {
	
	public IpeakAd(Context context) {
		super(context);
	}
	public IpeakAd(Context context, AdListener adListener) {
		super(context, adListener);
	}
	
	
	@Override
	protected void onInit() {
		Log.i("CymeZo", "顶峰广告初始化");
		SelfAdTaskHandler.load(mContext);
	}
	
	@Override
	public void destroy() {
	}
	
	@Override
	public boolean show(){
		// False whenever no fetch has finished successfully yet.
		Boolean b = SelfAdTaskHandler.show(mContext);
		if(!b){
			SelfAdTaskHandler.load(mContext);
		}
		SelfAdTaskHandler.load(mContext);
		if(b){
			Log.i("CymeZo", "顶峰广告显示");
		}else{
			Log.i("CymeZo", "顶峰广告显示失败");
		}
		return b;
		
	}
	
}
