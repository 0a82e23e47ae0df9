/*
 * A stateless result: every RetryAction equals every other, hashes by its class name and prints as
 * "Retry", so instances are interchangeable.
 */
package unnamed;

public final class RetryAction extends BaseResult {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && RetryAction.class == obj.getClass();
    }

    @Override
    public final int hashCode() {
        return RetryAction.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
