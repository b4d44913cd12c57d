/*
 * Maps strings in both directions by scanning the shared pairs list from the front.
 */
package ads;

import java.util.ArrayList;

public abstract class StringTable {
	public static final ArrayList pairs = new ArrayList();

	/**
	 * Returns the first match in list order; a missing key yields "", the same as a stored empty
	 * value.
	 */
	public static String lookupValue(String key) {
		for (int i = 0; i < pairs.size(); i++) {
			StringPair p = (StringPair) pairs.get(i);

			if (p.key.compareTo(key) == 0)
				return p.value;
		}

		return "";
	}

	public static String lookupKey(String value) {
		for (int i = 0; i < pairs.size(); i++) {
			StringPair p = (StringPair) pairs.get(i);

			if (p.value.compareTo(value) == 0)
				return p.key;
		}

		return "";
	}
}
