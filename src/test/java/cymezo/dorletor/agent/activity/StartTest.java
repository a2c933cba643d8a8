/*
 * Robolectric tests of the start screen and what it stores. A push URL given as the KENG_EXTRAS
 * extra ends up in ShareManager, and bad or missing push data stores nothing. A stored URL is
 * opened as a view intent when the game starts. The online configuration from AdServer is copied
 * into ShareManager only when both server and app key are set.
 */
package cymezo.dorletor.agent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import adserver.AdServer;

import com.dorletor.keng4.AppActivity;
import com.dorletor.keng4.Phone;

import cymezo.dorletor.agent.util.PushTools;
import cymezo.dorletor.general.API;
import cymezo.dorletor.general.ShareManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private static final String URL = "http://127.0.0.1/news";

	@Before
	public void setUp() {
		Phone.reset();
	}

	@Test
	public void startScreenTakesThePushUrl() {
		Intent push = new Intent().putExtra("KENG_EXTRAS", "{\"KENG_URL\":\"" + URL + "\"}");
		StartActivity start = Robolectric.buildActivity(StartActivity.class, push).setup().get();
		assertEquals(1, ((ViewGroup) start.findViewById(android.R.id.content)).getChildCount());
		assertEquals(URL, ShareManager.getString("KENG_URL"));
	}

	@Test
	public void badPushStoresNothing() {
		Robolectric.buildActivity(StartActivity.class).setup();
		// Truncated JSON, a missing key and null each take a different early exit in
		// paringJPushData.
		PushTools.paringJPushData("{\"KENG_URL\":");
		PushTools.paringJPushData("{}");
		PushTools.paringJPushData(null);
		assertNull(ShareManager.getString("KENG_URL"));
	}

	@Test
	public void pushUrlOpensWhenTheGameStarts() {
		// Stored before launch, as a previous push would have left it.
		ShareManager.putString("KENG_URL", URL);
		Intent view = shadowOf(Robolectric.buildActivity(AppActivity.class).setup().get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(URL, view.getDataString());
	}

	@Test
	public void onlineConfigIsStored() throws Exception {
		AdServer.answer("getOnlineData", "{\"data\":{\"gift\":\"on\",\"level\":3}}".getBytes());
		Robolectric.buildActivity(StartActivity.class).setup();
		// The GET is asynchronous, so the test waits; the number 3 comes back as the string "3"
		// through optString.
		assertTrue(Phone.waitFor(() -> "3".equals(ShareManager.getString("level"))));
		assertEquals("on", ShareManager.getString("gift"));
	}

	@Test
	public void onlineConfigNeedsServerAndKey() {
		Phone.setting("KENG_APPKEY", "");
		Robolectric.buildActivity(StartActivity.class).setup();
		assertEquals("error", API.getClientURL(null, "getOnlineData"));
		// The failure shows only in the log, so the test looks for the invalid-request message
		// under the CymeZo tag.
		assertTrue(ShadowLog.getLogsForTag("CymeZo").stream().anyMatch(log -> log.msg.startsWith("线上配置请求无效")));
	}
}
