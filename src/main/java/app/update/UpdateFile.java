package app.update;

import java.util.ArrayList;

/**
 * One archive offered by the update reply: its version, size and MD5, the message shown while it
 * downloads, the mirror URLs (tried in order) and the temporary file it is saved to. type is 1
 * for the zone databases, 4 for the video list and 5 for the audio list.
 */
public final class UpdateFile {
    public String version;
    public String countries;
    /**
     * The fetched file must have exactly this many bytes; 0 also drops the total from the progress
     * broadcasts.
     */
    public long size;
    public String md5;
    public String text;
    public int type;
    public String fileName;
    /**
     * Tried in list order; an empty list fails with FAILED_DOWNLOAD without any fetch.
     */
    public ArrayList<String> urls;
}
