package data;

/**
 * One row of the reference page: a title, two lines under it, a detail line (hidden when blank)
 * and, for web entries, the address it points to.
 */
public final class ReferenceEntry {
	public final String title;
	public final String subtitle;
	public final String source;
	public final String detail;
	/**
	 * Null for a book entry, which the four-argument constructor makes.
	 */
	public final String link;

	/** A book entry: no link. */
	public ReferenceEntry(String title, String subtitle, String source, String detail) {
		this(title, subtitle, source, detail, null);
	}

	public ReferenceEntry(String title, String subtitle, String source, String detail, String link) {
		this.title = title;
		this.subtitle = subtitle;
		this.source = source;
		this.detail = detail;
		this.link = link;
	}
}
