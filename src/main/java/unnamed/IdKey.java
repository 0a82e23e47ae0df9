/*
 * Wraps an int so that equal values give equal keys, with a hash of value times 31.
 */
package unnamed;

public final class IdKey extends CoroutineContextCheck {

    public final int value;

    public IdKey(int value) {
        this.value = value;
    }

    public boolean equals(Object obj) {
        return (obj instanceof IdKey) && ((IdKey) obj).value == value;
    }

    public int hashCode() {
        return value * 31;
    }
}
