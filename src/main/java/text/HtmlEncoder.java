/*
 * Joins strings with plain concatenation and StringBuilder appends, so a null part comes out as
 * the text "null" rather than throwing.
 */
package text;

/**
 * String joining helpers: each returns its parts in order as one string.
 */
public final class HtmlEncoder {
    private HtmlEncoder() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Appends to the caller's builder, which keeps both parts afterwards; a builder that already
     * holds text returns that text in front of first and second.
     */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String finish(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String buildFormat(String prefix, String value) {
        return prefix + value;
    }

    public static String buildKey(String prefix, String id) {
        return prefix + id;
    }

    /**
     * Gives the decimal text of value, so -5 gives "-5".
     */
    public static String nameOf(int value) {
        return String.valueOf(value);
    }
}
