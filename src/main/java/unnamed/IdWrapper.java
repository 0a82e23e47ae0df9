/*
 * AppUtils subtype carrying one immutable int id.
 */
package unnamed;

public final class IdWrapper extends AppUtils {
    public final int id;

    public IdWrapper(int id) {
        this.id = id;
    }
}
