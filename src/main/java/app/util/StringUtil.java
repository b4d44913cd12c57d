package app.util;

import app.audio2.AudioInfo;

import java.util.HashMap;

/**
 * Small string helpers, plus the entry point that registers one bundled audio file.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String appendNumber(String text, int number) {
        return text + number;
    }

    public static String wrapNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    public static String wrapText(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }

    /**
     * Each label goes before its number: (1, 5, "from ", " to ") gives "from 1 to 5".
     */
    public static String formatRange(int start, int end, String startLabel, String endLabel) {
        return startLabel + start + endLabel + end;
    }

    /** Puts the bundled file under key, with its display text. */
    public static void registerAudio(String fileName, String text, HashMap map, String key) {
        // A key already present is replaced by the new file.
        map.put(key, new AudioInfo(fileName, text));
    }
}
