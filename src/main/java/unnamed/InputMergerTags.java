/*
 * Holds the "InputMerger" log tag, built once when the class loads.
 */
package unnamed;

public abstract class InputMergerTags {
    public static final String TAG = ReaderCallback.createTag("InputMerger");
}
