/*
 * Collection request spec that passes its own class and ParameterizedFunctionRequest up as the
 * types for the parent to use, and narrows buildRequest's result to that request type.
 */
package unnamed;

import java.util.List;

public class ParameterizedFunction extends AbstractCollectingSpec {
    public ParameterizedFunction(String string, BaseClient baseClient, List<? extends FieldDescriptor> list) {
        super(string, baseClient, list, ParameterizedFunction.class, ParameterizedFunctionRequest.class);
    }

    @Override
    public final BaseCollectionRequestBuilder buildRequest(List list) {
        // The cast throws ClassCastException if the parent builds any other request type.
        return ((ParameterizedFunctionRequest) super.buildRequest(list));
    }
}
