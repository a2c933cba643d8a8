/*
 * Declares the two native calls through which Java code tells the game about music and coins.
 */
package com.dorletor.agent;

//游戏原生层的接口
public class GameJNI {
	public static native void setMusicEnabled(boolean enabled);

	public static native void addCoin(int count);
}
