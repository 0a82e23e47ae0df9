/*
 * Groups a ResultKey, a count and a ResultPayload in final fields that the constructor sets once.
 */
package unnamed;

public final class ResultBundle {
    public final ResultKey key;
    public final int count;
    public final ResultPayload payload;

    public ResultBundle(ResultKey key, int count, ResultPayload payload) {
        this.key = key;
        this.count = count;
        this.payload = payload;
    }
}
