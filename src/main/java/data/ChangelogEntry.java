package data;

import java.util.ArrayList;

/**
 * One version of the changelog: its version text, its date and its list of changes.
 */
public final class ChangelogEntry {
	/**
	 * The fields start null; whoever builds the entry fills them.
	 */
	public String version;
	public String date;
	public ArrayList<String> changes;
}
