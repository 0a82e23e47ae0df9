/*
 * Has a single method, taking a string, a RequestBlock and a ContinuationBase and returning an
 * Object.
 */
package unnamed;

public interface RequestHandler {
    Object execute(String str, RequestBlock block, ContinuationBase continuationBase);
}
