/*
 * Robolectric tests of the game activity, with GameJNI's natives replaced by a shadow that records
 * the last values sent. They check that the SDK instance lives exactly as long as the game screen,
 * and that the GL view is the first child of the content. They also check that onResume and
 * onPause are logged in that order, that GameInterface's sound switch reaches setMusicEnabled only
 * on the default channel, and that a reward grants 5 to 19 coins and toasts the amount while an
 * error grants none.
 */
package com.dorletor.keng4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import cn.cmgame.billing.api.GameInterface;

import com.dorletor.agent.GameJNI;

import cymezo.dorletor.agent.CymeZo;
import cymezo.dorletor.agent.taskhandler.AdTaskHandler;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameTest.ShadowGameJNI.class)
public class GameTest {

	// What the game's native side was told.
	@Implements(GameJNI.class)
	public static class ShadowGameJNI {
		/**
		 * Boxed, so that null can mean the native call never happened.
		 */
		static Boolean music;
		static Integer coins;

		@Implementation
		protected static void setMusicEnabled(boolean enabled) {
			music = enabled;
		}

		@Implementation
		protected static void addCoin(int count) {
			// Keeps only the last count, not a sum.
			coins = count;
		}
	}

	@Before
	public void setUp() {
		Phone.reset();
		// Statics outlive a test, so clear the recorded calls and turn the stub's sound switch
		// back on.
		ShadowGameJNI.music = null;
		ShadowGameJNI.coins = null;
		ReflectionHelpers.setStaticField(GameInterface.class, "musicEnabled", true);
	}

	@Test
	public void sdkStartsAndStopsWithTheGameScreen() {
		ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
		assertNotNull(CymeZo.getInstance());
		assertTrue(((ViewGroup) game.get().findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		game.pause().stop().destroy();
		// Only messages starting with "on" are compared, so other CymeZo log lines don't affect
		// the result.
		assertEquals("[onResume, onPause]", ShadowLog.getLogsForTag("CymeZo").stream().map(log -> log.msg)
				.filter(msg -> msg.startsWith("on")).toList().toString());
		assertNull(CymeZo.getInstance());
		// A second launch after destroy must create the instance again.
		Robolectric.buildActivity(AppActivity.class).setup();
		assertNotNull(CymeZo.getInstance());
	}

	@Test
	public void andGameSoundSwitchReachesTheGame() {
		ReflectionHelpers.setStaticField(GameInterface.class, "musicEnabled", false);
		// The whole lifecycle runs, so the switch is delivered whichever callback reads it.
		Robolectric.buildActivity(AppActivity.class).setup().pause().stop().destroy();
		assertEquals(false, ShadowGameJNI.music);
		ShadowGameJNI.music = null;
		Phone.setting("KENG_CHANNEL", "other");
		// On another channel, once reset applies it, the native switch must not be touched at all.
		Phone.reset();
		Robolectric.buildActivity(AppActivity.class).setup();
		assertNull(ShadowGameJNI.music);
	}

	@Test
	public void rewardGivesCoinsAndSaysHowMany() {
		Robolectric.buildActivity(AppActivity.class).setup();
		AdTaskHandler.getInstance().getAdRewardListener().onError();
		assertNull(ShadowGameJNI.coins);
		AdTaskHandler.getInstance().getAdRewardListener().onRewar();
		// Unboxing would throw if onRewar sent nothing.
		int coins = ShadowGameJNI.coins;
		assertTrue(coins >= 5 && coins <= 19);
		assertEquals("恭喜，您获得了" + coins + "金币的奖励！", ShadowToast.getTextOfLatestToast());
	}
}
