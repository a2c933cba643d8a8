// Stand-in for China Mobile's game billing SDK (AndGame), not part of this project: its sound switch, on by default.
package cn.cmgame.billing.api;

public class GameInterface {
	private static boolean musicEnabled = true;

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}
}
