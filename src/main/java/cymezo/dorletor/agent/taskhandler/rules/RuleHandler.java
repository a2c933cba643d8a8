/*
 * A static table from names to flags, shared by the whole process; addRule overwrites any earlier
 * value for the same name.
 */
package cymezo.dorletor.agent.taskhandler.rules;

import java.util.HashMap;
import java.util.Map;

//规则表：未加入的规则为false
public class RuleHandler {
	private static final Map<String, Boolean> mRules = new HashMap<String, Boolean>();

	public static void addRule(String name, boolean value) {
		mRules.put(name, value);
	}

	public static boolean getRule(String name) {
		Boolean pValue = mRules.get(name);
		// Unboxing a missing entry would throw, hence the null test.
		return pValue != null && pValue;
	}
}
