/*
 * A context element carrying a name under the one static KEY; two instances are equal when their
 * names are equal, and toString gives CoroutineName(name).
 */
package unnamed;

public final class CoroutineNameContext extends AbstractContextElement {
    /**
     * Every instance passes this same key to the superclass.
     */
    public static final CropChangedEvent KEY = new CropChangedEvent(22);
    public final String name;

    public CoroutineNameContext(String name) {
        super(KEY);
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CoroutineNameContext)) {
                return false;
            }
            if (!ObjectUtils.areEqual(this.name, ((CoroutineNameContext) obj).name)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null name throws NullPointerException here.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendAndFinish(new StringBuilder("CoroutineName("), this.name, ')');
    }
}
