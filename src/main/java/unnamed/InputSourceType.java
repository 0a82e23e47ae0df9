/*
 * Value wrapper around an int input type, equal and hashed by that int; toString maps 1 to Touch,
 * 2 to Keyboard and any other value, such as 0 or 3, to Error.
 */
package unnamed;

public final class InputSourceType {
    public final int type;

    public InputSourceType(int type) {
        this.type = type;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof InputSourceType) && this.type == ((InputSourceType) obj).type;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = this.type;
        return i == 1 ? "Touch" : i == 2 ? "Keyboard" : "Error";
    }
}
