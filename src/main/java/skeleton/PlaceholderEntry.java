package skeleton;

/**
 * One loading placeholder row; lines is the number of text lines the row stands in for.
 */
public final class PlaceholderEntry {
	public final int lines;

	/**
	 * Any int is kept as given; nothing checks that lines is positive.
	 */
	public PlaceholderEntry(int lines) {
		this.lines = lines;
	}
}
