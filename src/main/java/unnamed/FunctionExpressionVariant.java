/*
 * Request builder with no behavior of its own, handing its function name, client and options to
 * RequestBuilderBase.
 */
package unnamed;

import java.util.List;

public class FunctionExpressionVariant extends RequestBuilderBase {

    public FunctionExpressionVariant(final String functionName, final ServiceClient client, final List<? extends Option> options) {
        super(functionName, client, options);
    }
}
