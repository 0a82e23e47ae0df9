/*
 * JsonArray2 subclass that passes the root value up and adds a mutable isClosed flag.
 */
package unnamed;

public final class DelegatingSource2 extends JsonArray2 {
    public boolean isClosed;

    public DelegatingSource2(JsonValue root) {
        super(root);
    }
}
