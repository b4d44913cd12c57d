package storage;

/**
 * Helpers for building storage paths.
 */
public final class StorageUtil {
    private StorageUtil() {
    }

    /** A builder that starts with path, for appending the rest of a path. */
    public static StringBuilder builderOf(String path) {
        // A null path throws NullPointerException from the StringBuilder constructor.
        return new StringBuilder(path);
    }

    /** Logger2.convertPolicyType's codes count from 1; the ordinal counts from 0. */
    public static int ordinalOf(int code) {
        // Code 1 gives ordinal 0. Code 0 gives -1, which is not checked.
        return code - 1;
    }
}
