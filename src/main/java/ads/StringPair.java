/*
 * Holds one key and value entry for the StringTable list.
 */
package ads;

public final class StringPair {
	public String key;
	public String value;
}
