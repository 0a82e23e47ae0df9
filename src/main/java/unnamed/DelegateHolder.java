/*
 * Wraps a single Response2, fixed at construction.
 */
package unnamed;

public final class DelegateHolder {
    public final Response2 delegate;

    public DelegateHolder(Response2 response2) {
        this.delegate = response2;
    }
}
