package unnamed;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.SpanBuilder;

import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

/**
 * A BiConsumer whose caseId, fixed at construction, picks one of three uses of its target. With 0
 * it treats the arguments as a callback and an Executor. With 1 it hands an attribute key and
 * value to Span.a with the span. Any other value does the same with SpanBuilder.a and the span
 * builder.
 */
public final class TraceAttributeSetter implements BiConsumer {
    public final int caseId;
    public final Object target;

    public TraceAttributeSetter(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void accept(Object first, Object second) {
        switch (this.caseId) {
            case 0:
                ExecutionArgs args = (ExecutionArgs) this.target;
                // The callback and args are wrapped in a DispatchRunnable7 and handed to the
                // executor.
                Consumer callback = (Consumer) first;
                ((Executor) second).execute(new DispatchRunnable7(18, callback, args));
                break;
            case 1:
                Span span = (Span) this.target;
                Span.a(span, (AttributeKey) first, second);
                break;
            default:
                SpanBuilder spanBuilder = (SpanBuilder) this.target;
                SpanBuilder.a(spanBuilder, (AttributeKey) first, second);
        }

    }
}
