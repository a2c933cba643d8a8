/*
 * Robolectric tests of IpeakAd against AdServer. Each test makes the server answer getCustomAd
 * with a data object, waits for the ad to load, and checks which screen show() opens: showType 1
 * must open the text screen with title and content, 2 the image screen with the image URL passed
 * as bitmapDataUrl, and 0 nothing at all. On each screen one control must open the jump URL and
 * another must close the screen without starting anything. Without a server setting, the ad must
 * log its invalid-request message and never show.
 */
package com.dorletor.ad.libadipeak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import adserver.AdServer;

import com.dorletor.keng4.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
	private static final String JUMP = "http://127.0.0.1/shop";
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		// Clears the static state and makes the server answer the image path before any ad loads.
		Phone.reset();
		Phone.serveImage();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	// Serves the ad, loads it; show() is false until the load has finished. Answers what show() then gives.
	private boolean load(String ad) throws Exception {
		AdServer.answer("getCustomAd", ("{\"data\":" + ad + "}").getBytes());
		IpeakAd ipeak = new IpeakAd(activity);
		assertFalse(ipeak.show());
		// SelfAdTaskHandler._isOk is what the test waits on as the sign that loading ended;
		// Phone.reset clears it.
		assertTrue(Phone.waitFor(() -> SelfAdTaskHandler._isOk));
		return ipeak.show();
	}

	// Clicks the view, then answers the screen's next activity; the screen is closed either way.
	private Intent click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		assertTrue(screen.isFinishing());
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void textAdIsShownAndItsButtonsWork() throws Exception {
		assertTrue(load("{\"showType\":1,\"title\":\"Sale\",\"content\":\"Half price\",\"jumpUrl\":\"" + JUMP + "\"}"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(IpeakTextAdActivty.class.getName(), intent.getComponent().getClassName());
		IpeakTextAdActivty screen = Robolectric.buildActivity(IpeakTextAdActivty.class, intent).setup().get();
		assertEquals("Sale", ((TextView) screen.findViewById(R.id.textView1)).getText().toString());
		assertEquals("Half price", ((TextView) screen.findViewById(R.id.textView2)).getText().toString());
		assertEquals(JUMP, click(screen, R.id.imageButton1).getDataString());
		// The first screen has already finished, so a fresh one is built from the same intent to
		// test the close button.
		screen = Robolectric.buildActivity(IpeakTextAdActivty.class, intent).setup().get();
		// Null means the close button started nothing.
		assertNull(click(screen, R.id.imageButton2));
	}

	@Test
	public void imageAdIsShownAndItsButtonsWork() throws Exception {
		assertTrue(load("{\"showType\":2,\"image\":\"" + AdServer.URL + "ad.png\",\"jumpUrl\":\"" + JUMP + "\"}"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(IpeakAdActivty.class.getName(), intent.getComponent().getClassName());
		assertEquals(AdServer.URL + "ad.png", intent.getStringExtra("bitmapDataUrl"));
		IpeakAdActivty screen = Robolectric.buildActivity(IpeakAdActivty.class, intent).setup().get();
		// A drawable that is not null shows the served image was loaded into the view.
		assertNotNull(((ImageView) screen.findViewById(R.id.imageView1)).getDrawable());
		assertEquals(JUMP, click(screen, R.id.imageView1).getDataString());
		screen = Robolectric.buildActivity(IpeakAdActivty.class, intent).setup().get();
		assertNull(click(screen, R.id.imageButton1));
	}

	@Test
	public void badAdIsNotShown() throws Exception {
		assertFalse(load("{\"showType\":0,\"content\":\"Half price\",\"jumpUrl\":\"" + JUMP + "\"}"));
		// reset reruns the application's onCreate so that the emptied setting is picked up.
		Phone.setting("KENG_SERVER", "");
		Phone.reset();
		// With no server, show() must be false at once, without any load to wait for.
		assertFalse(new IpeakAd(activity).show());
		assertTrue(ShadowLog.getLogsForTag("CymeZo").stream().anyMatch(log -> log.msg.startsWith("自售广告请求无效")));
	}
}
