/*
 * ValueSource that only stores the LazyValue given to its constructor.
 */
package unnamed;

public final class ForwardingAdapter implements ValueSource {
        public final LazyValue delegate;

        public ForwardingAdapter(LazyValue delegate) {
            this.delegate = delegate;
        }
    }
