/*
 * An abstract picker policy compared by identity only. Its toString reports the name as the
 * policy, with a fixed priority of 5 and available set to true.
 */
package unnamed;

public abstract class SelectionPolicy {
    public abstract DocScannerUtils createPicker(HedgeAttempt hedgeAttempt);

    public abstract String getName();

    public abstract SelectionStats getStats();

    @Override
    public final boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public final String toString() {
        ToStringHelper helper = DebugFlags.toStringHelper(this);
        helper.addValue(this.getName(), "policy");
        helper.add("priority", String.valueOf(5));
        helper.add("available", true);
        return helper.toString();
    }
}
