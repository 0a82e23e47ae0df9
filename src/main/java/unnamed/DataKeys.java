/*
 * Holds a single shared tag string, built by LogTags.tagWithPrefix from "Data".
 */
package unnamed;

public abstract class DataKeys {
    public static final String TAG = LogTags.tagWithPrefix("Data");
}
