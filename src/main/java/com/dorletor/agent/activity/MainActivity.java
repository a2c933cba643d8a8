/*
 * Adds nothing to Cocos2dxActivity; all its behaviour is inherited from that class.
 */
package com.dorletor.agent.activity;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity {
}
