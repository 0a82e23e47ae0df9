/*
 * Collecting spec that passes TypedFunction and TypedResult as its classes to the base
 * constructor.
 */
package unnamed;

import java.util.List;

public class TypedFunction extends AbstractCollectingSpec {

    public TypedFunction(final String functionName, final ServiceClient client, final List<? extends Option> options) {
        super(functionName, client, options, TypedFunction.class, TypedResult.class);
    }

    @Override
    public final CollectionRequestBuilder2 invokeTyped(final List valuesOrdered) {
        // The inherited result is cast to TypedResult, so any other result type throws
        // ClassCastException.
        return (TypedResult) super.invokeTyped(valuesOrdered);
    }
}
