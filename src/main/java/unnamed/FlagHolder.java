/*
 * Keeps only the boolean it is given; the OnFirstResumeAction argument is not stored.
 */
package unnamed;

public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean flag, OnFirstResumeAction action) {
        this.enabled = flag;
    }
}
