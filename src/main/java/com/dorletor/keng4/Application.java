/*
 * Adds rules to RuleHandler according to the build's channel, and only then runs the base
 * application's init.
 */
package com.dorletor.keng4;

import cymezo.dorletor.agent.activity.GameApplication;
import cymezo.dorletor.agent.taskhandler.rules.RuleHandler;
import cymezo.dorletor.agent.util.Utils;

public class Application extends GameApplication {
	@Override
	public void onCreate() {
		//根据当前渠道号加入不同的规则
		if(!Utils.getChannel(this).equals("play") && !Utils.getChannel(this).equals("jidi") && !Utils.getChannel(this).equals("NANV_MM_logo") && !Utils.getChannel(this).equals("wo")){
			// Channels other than play, jidi, NANV_MM_logo and wo get only this rule; those four
			// channels get the two init rules below instead.
			RuleHandler.addRule("isDisableThirdPartyExit", true);
		}else{
			RuleHandler.addRule("isInitAndGame", true);
			RuleHandler.addRule("isInitUnicom", true);
		}
		
		init();
	}
}
