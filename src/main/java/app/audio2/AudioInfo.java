/*
 * Holds one audio item's save path, source URL, title, expected checksum, size, flags and download
 * URLs. The two-argument constructor builds a placeholder: isComplete is false, urls is null,
 * title and md5 are empty and size is 0. The full constructor sets isComplete to true and copies
 * the URLs into a new list.
 */
package app.audio2;

import java.util.ArrayList;

public final class AudioInfo {
    public final String path;
    public final String sourceUrl;
    public final String title;
    public final String md5;
    public ArrayList urls;
    public final int size;
    public final boolean isExplicit;
    public final boolean isEnabled;
    public final boolean isComplete;

    public AudioInfo(String path, String sourceUrl) {
        this.title = "";
        this.md5 = "";
        this.urls = null;
        this.size = 0;
        this.isExplicit = false;
        this.isEnabled = true;
        this.isComplete = false;
        this.path = path;
        this.sourceUrl = sourceUrl;
    }

    public AudioInfo(String title, String path, String sourceUrl, String md5, ArrayList data, int size, boolean isExplicit, boolean isEnabled) {
        this.title = title;
        this.path = path;
        this.sourceUrl = sourceUrl;
        this.md5 = md5;
        this.size = size;
        this.isExplicit = isExplicit;
        this.isEnabled = isEnabled;
        this.isComplete = true;
        this.urls = new ArrayList();
        // Each element is cast to String as it is copied, so a list holding any other type throws
        // ClassCastException here.
        for (int i = 0; i < data.size(); i++) {
            this.urls.add((String) data.get(i));
        }
    }
}
