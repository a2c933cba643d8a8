/*
 * Shared static helpers keep the tests independent: reset clears the statics named there and
 * reruns the application's onCreate, and setting edits the manifest meta-data that the code reads.
 * waitFor and next drive the main looper, because work posted to it runs only when it is idled.
 * The two @Test methods are manual entry points that print what happens instead of asserting.
 */
package com.dorletor.keng4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dorletor.ad.libadipeak.IpeakAd;
import com.dorletor.ad.libadipeak.SelfAdTaskHandler;

import adserver.AdServer;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import cymezo.dorletor.agent.CymeZo;
import cymezo.dorletor.agent.taskhandler.rules.RuleHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone: runs the app under Robolectric as a phone would, printing its log (not one of the tests).
 * mvn test -Dtest=Phone#start: the launcher activity, then each activity it starts in turn.
 * mvn test -Dtest=Phone#ad -Dad=JSON: IpeakAd against the stand-in server, which answers getCustomAd with
 * the JSON and ad.png with a small image. Also the tests' helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

	// Idles the main looper until done, for at most five seconds; tells whether it is done.
	public static boolean waitFor(BooleanSupplier done) {
		// 250 rounds of 20 ms each give the five-second limit.
		for (int i = 0; i < 250; i++) {
			if (done.getAsBoolean()) {
				return true;
			}
			// Work posted to the main looper runs only here, when it is idled from the test
			// thread.
			shadowOf(Looper.getMainLooper()).idle();
			// Sleeping lets background threads, such as the HTTP client's, make progress between
			// checks.
			LockSupport.parkNanos(20_000_000);
		}
		return false;
	}

	// The next activity that the given one started, or null when it starts none within five seconds.
	public static Intent next(Activity activity) {
		// A one-element array lets the lambda keep the intent it found, since captured locals must
		// be effectively final.
		Intent[] next = new Intent[1];
		// getNextStartedActivity consumes the intent, so a second call for the same start gives
		// null.
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	// A setting read from the manifest is a new string, never the literal that the code compares it with.
	public static void setting(String name, String value) {
		Context app = RuntimeEnvironment.getApplication();
		// Changes the installed package's metaData in place, so later reads by getMetaData see the
		// new value.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
				.putString(name, new String(value));
	}

	// The SDK's, the rules' and the ad's state lives in statics, which outlast a test: start the app afresh.
	public static void reset() {
		// These names must match private static fields; renaming one breaks reset at run time, not
		// at compile time.
		ReflectionHelpers.setStaticField(CymeZo.class, "mCymeZo", null);
		ReflectionHelpers.setStaticField(SelfAdTaskHandler.class, "_isOk", false);
		ReflectionHelpers.<Map<?, ?>>getStaticField(RuleHandler.class, "mRules").clear();
		RuntimeEnvironment.getApplication().onCreate();
	}

	public static void serveImage() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 32 by 32 RGB image in which every pixel is zero, which is enough for a bitmap to
		// decode.
		ImageIO.write(new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
		AdServer.answer("ad.png", png.toByteArray());
	}

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Follows the chain until an activity starts nothing; an intent without a component is
		// printed whole.
		while (intent != null) {
			String name = intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName();
			try {
				Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
						.setup().get();
				System.out.println("phone: started " + name);
				intent = next(activity);
			} catch (ClassNotFoundException e) {
				System.out.println("phone: not on this phone: " + name);
				intent = null;
			}
		}
	}

	@Test
	public void ad() throws Exception {
		ShadowLog.stream = System.out;
		// System.getProperty gives null when -Dad is missing, so getBytes throws.
		AdServer.answer("getCustomAd", System.getProperty("ad").getBytes());
		serveImage();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		IpeakAd ad = new IpeakAd(activity);
		// Polls show() itself, so its first true both ends the wait and opens the screen.
		boolean shown = waitFor(ad::show);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		System.out.println("phone: shown " + shown + (intent == null ? "" : ": " + intent + " " + intent.getExtras()));
	}
}
