/*
 * Robolectric tests of the launch path. The splash screen shows one view and starts the game
 * exactly once, the KENG_PAY setting decides which payment screen (if any) comes before the game,
 * and the channel decides which rules RuleHandler holds. On a channel other than the default, the
 * billing screen is skipped, and every first screen must pass the game activity on as "next".
 */
package com.dorletor.keng4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import cymezo.dorletor.agent.taskhandler.rules.RuleHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Before
	public void setUp() {
		Phone.reset();
	}

	/**
	 * Launches the splash under the given KENG_PAY value and returns the intent it starts, after
	 * checking that the intent names the game activity as next.
	 */
	private Intent route(String pay) {
		Phone.setting("KENG_PAY", pay);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = Phone.next(splash);
		assertTrue(Phone.waitFor(splash::isFinishing));
		assertEquals(AppActivity.class.getName(), next.getStringExtra("next"));
		return next;
	}

	@Test
	public void splashShowsItsLayoutThenStartsTheGame() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
		assertEquals(AppActivity.class.getName(), Phone.next(splash).getComponent().getClassName());
		assertTrue(Phone.waitFor(splash::isFinishing));
	}

	@Test
	public void splashResumedAgainStartsTheGameOnce() {
		// Pausing and then resuming calls onResume twice; the second call must not start the game
		// again.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().resume().get();
		assertNotNull(Phone.next(splash));
		// Null means there was no second start within the wait.
		assertNull(Phone.next(splash));
	}

	@Test
	public void andGameOpensItsScreenOnlyWhenEnabled() {
		assertEquals("cn.cmgame.billing.api.GameOpenActivity", route("AndGame").getComponent().getClassName());
		// On another channel the billing screen is skipped and the game starts directly.
		Phone.setting("KENG_CHANNEL", "other");
		Phone.reset();
		assertEquals(AppActivity.class.getName(), route("AndGame").getComponent().getClassName());
	}

	@Test
	public void unicomOpensItsWelcomeView() {
		assertEquals("com.unicom.dcLoader.welcomeview", route("Unicom").getComponent().getClassName());
	}

	@Test
	public void channelSetsTheRules() {
		// The default test channel turns on both payment SDK rules and leaves third-party exit
		// enabled.
		assertTrue(RuleHandler.getRule("isInitAndGame") && RuleHandler.getRule("isInitUnicom"));
		assertFalse(RuleHandler.getRule("isDisableThirdPartyExit"));
		Phone.setting("KENG_CHANNEL", "other");
		Phone.reset();
		assertTrue(RuleHandler.getRule("isDisableThirdPartyExit"));
		assertFalse(RuleHandler.getRule("isInitAndGame") || RuleHandler.getRule("isInitUnicom"));
	}
}
