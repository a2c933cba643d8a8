/*
 * init() fills the statics of API and ShareManager; until it runs, ShareManager has no preferences
 * and API has no server.
 */
package cymezo.dorletor.agent.activity;

import android.app.Application;

import cymezo.dorletor.general.API;
import cymezo.dorletor.general.ShareManager;

public class GameApplication extends Application {
	// 游戏启动前准备好各页面要用的API与存储
	protected void init() {
		API.init(this);
		ShareManager.init(this);
	}
}
