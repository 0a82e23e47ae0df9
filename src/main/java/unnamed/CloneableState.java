/*
 * Base for objects whose shallow clones share one StateHolder reference, and whose equality and
 * hash follow only that holder.
 */
package unnamed;

public abstract class CloneableState implements Cloneable {
    public StateHolder state = DefaultStates.initial;

    @Override
    public final CloneableState clone() {
        try {
            return (CloneableState) super.clone();
        } catch (CloneNotSupportedException e) {
            // CrashLogger.rethrow receives the exception, and the null return is reached only if
            // rethrow returns.
            CrashLogger.rethrow(e);
            return null;
        }
    }

    /**
     * Equality and hashCode depend only on state.
     */
    public boolean equals(Object o) {
        if (!(o instanceof CloneableState)) {
            return false;
        }
        CloneableState bufferState = (CloneableState) o;
        StateHolder sh = this.state;
        StateHolder prevSh = bufferState.state;
        char[] cArr = CharTables.chars;
        return sh.equals(prevSh);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode yields 0 when state is null.
        return java.util.Objects.hashCode(this.state);
    }
}
