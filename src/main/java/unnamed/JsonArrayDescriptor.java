/*
 * Singleton serial descriptor for the JSON array type that reports a list kind with one element,
 * whose descriptor comes from a ListDescriptor over the JSON element serializer's descriptor. Most
 * methods return fixed answers and touch the delegate only through getClass(), which throws just
 * when it is null.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class JsonArrayDescriptor implements SerialDescriptor {
    public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
    public static final String serialName;
    public final ListDescriptor delegate;

    static {
        serialName = "kotlinx.serialization.json.JsonArray";
    }

    public JsonArrayDescriptor() {
        JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
        // requireNonNull makes construction, and so creation of INSTANCE, fail if the element
        // serializer returns no descriptor.
        this.delegate = new ListDescriptor(Objects.requireNonNull(jsonElementSerializer.getDescriptor()), 1);
    }

    @Override
    public final int getElementIndex(String name) {
        // getClass() serves as a null check, so a null name throws before the delegate is asked.
        name.getClass();
        return this.delegate.getElementIndex(name);
    }

    @Override
    public final int getElementsCount() {
        this.delegate.getClass();
        return 1;
    }

    @Override
    public final String getElementName(int index) {
        this.delegate.getClass();
        // Names are the decimal index, so index 3 is named "3"; no range check is made here.
        return String.valueOf(index);
    }

    @Override
    public final List getElementAnnotations(int index) {
        // The delegate's result is discarded; an exception it throws for index still propagates,
        // otherwise an empty list is returned.
        this.delegate.getElementAnnotations(index);
        return SignalSource.EMPTY;
    }

    @Override
    public final boolean isNullable() {
        this.delegate.getClass();
        return false;
    }

    @Override
    public final DelayUtils getKind() {
        this.delegate.getClass();
        return StructureKinds.LIST;
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final boolean isElementOptional(int index) {
        // As with annotations, only the delegate's exception can escape; every element is reported
        // as required.
        this.delegate.isElementOptional(index);
        return false;
    }

    @Override
    public final boolean isInline() {
        this.delegate.getClass();
        return false;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        // Element lookups pass straight through, so element descriptors come from the list
        // delegate.
        return this.delegate.getElementDescriptor(index);
    }

    @Override
    public final List getAnnotations() {
        this.delegate.getClass();
        return SignalSource.EMPTY;
    }
}
