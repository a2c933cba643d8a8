/*
 * Hooks that mirror activity callbacks; tickling accepts any number of arguments, even none.
 */
package cymezo.dorletor.vector;

import android.content.Intent;

public interface ActivityLifeCycle {
	void resume();

	void activityResult(int requestCode, int resultCode, Intent data);

	void pause();

	void tickling(Object... ret);
}
