/*
 * Descriptor that passes an action name, client and parameter list to SchemaBase, with StepRequest
 * and StepResponse fixed as its types.
 */
package unnamed;

import java.util.List;

public class TypedStepDefinition extends SchemaBase {

    public TypedStepDefinition(
        final String actionName,
        final zz4 client,
        final List<? extends qg7> parameters
    ) {
        super(actionName, client, parameters, StepRequest.class, StepResponse.class);
    }
}
