// Stand-in for China Mobile's game billing SDK (AndGame), not part of this project: its opening screen,
// which goes straight on to the activity handed on as "next".
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class GameOpenActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent().setClassName(this, getIntent().getStringExtra("next")));
		finish();
	}
}
