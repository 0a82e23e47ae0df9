/*
 * Merges a dictionary into the entry under a key. Empty input is ignored, a missing entry takes
 * the given dictionary, and an existing entry receives the given dictionary's entries.
 */
package unnamed;

public final class MergeableStore extends PdfDictionary2 {

    public void mergeInto(PdfName key, PdfDictionary2 dictionary) {
        if (dictionary.entries.size() == 0) {
            return;
        }
        PdfDictionary2 currentDictionary = getAsDict(key);
        if (currentDictionary == null) {
            put(key, dictionary);
        } else {
            currentDictionary.entries.putAll(dictionary.entries);
        }
    }
}
