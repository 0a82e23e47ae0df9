/*
 * A BiConsumer that appends one key/value entry to a shared StringBuilder, using index to pick the
 * encoding.
 */
package unnamed;

import io.opentelemetry.api.baggage.BaggageEntry;
import io.opentelemetry.api.baggage.propagation.W3CBaggagePropagator;
import io.opentelemetry.api.trace.propagation.internal.W3CTraceContextEncoding;

import java.util.function.BiConsumer;

public final class PropagatorEntryWriter implements BiConsumer {

    public final int index;
    public final StringBuilder builder;

    public PropagatorEntryWriter(int i, StringBuilder sb) {
        this.index = i;
        this.builder = sb;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // 0 writes a baggage entry, anything else a trace-state entry.
        switch (this.index) {
            case 0:
                // The value must be a BaggageEntry, otherwise the cast throws ClassCastException.
                W3CBaggagePropagator.a(this.builder, (String) obj, (BaggageEntry) obj2);
                return;
            default:
                // Both arguments must be Strings.
                W3CTraceContextEncoding.a(this.builder, (String) obj, (String) obj2);
                return;
        }
    }
}
