/*
 * Holds one value and a mode number; create returns that value unchanged, whatever component
 * source it is given.
 */
package unnamed;

public final class ContinuationValueHolder implements CoroutineCreator, ValueConsumer {
        public final int mode;
        public final Object value;

        public ContinuationValueHolder(Object value, int mode) {
            this.mode = mode;
            this.value = value;
        }

        /**
         * This form always sets mode 2 and keeps neither the owner nor the timestamp.
         */
        public ContinuationValueHolder(ValueOwner owner, Object value, long timestamp) {
            this.mode = 2;
            this.value = value;
        }

        @Override
        public void invoke(Object obj) {
            ((ValueTarget) obj).getClass();
        }

        @Override
        public Object create(ComponentSource source) {
            return this.value;
        }
    }
