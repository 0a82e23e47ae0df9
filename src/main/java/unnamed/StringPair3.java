package unnamed;

/**
 * Holds two strings as given, with no null checks.
 */
public final class StringPair3 {
    public final String key;
    public final String value;

    public StringPair3(String str, String str2) {
        this.key = str;
        this.value = str2;
    }
}
