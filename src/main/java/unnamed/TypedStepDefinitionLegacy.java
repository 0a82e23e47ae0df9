/*
 * Descriptor that passes an action name, client and parameter list to BaseDescriptor, with
 * LegacyStepRequest and LegacyStepResponse fixed as its request and response types.
 */
package unnamed;

import java.util.List;

public class TypedStepDefinitionLegacy extends BaseDescriptor {

    public TypedStepDefinitionLegacy(
        final String actionName,
        final zz4 client,
        final List<? extends qg7> parameters
    ) {
        super(
            actionName,
            client,
            parameters,
            LegacyStepRequest.class,
            LegacyStepResponse.class
        );
    }
}
