/*
 * Maps flicker-frequency settings to their parameter strings, using the odd constant names as
 * declared.
 */
package bellafen.editor.docscannereditor.ext.internal.cab.models;

/* camera programmed
 * flickering frequency*/
public enum FlickerFrequency {

    FREQUENCY_5HZ("50hz"),
    FREQUENCY_6HZ("60hz"),
    SELF_ACTING("auto"),
    INACTIVE("off");

    public final String value;

    FlickerFrequency(String value) {
        this.value = value;
    }

    /**
     * Exact, case-sensitive match, so "50hz" gives FREQUENCY_5HZ but "50Hz" gives null; null input
     * also gives null.
     */
    public static FlickerFrequency get(String value) {
        for (FlickerFrequency variant : FlickerFrequency.values()) {
            if (variant.value.equals(value)) {
                return variant;
            }
        }
        return null;
    }

}
