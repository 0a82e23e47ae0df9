/*
 * Request builder that passes its function name, client and options unchanged to
 * RequestBuilderBase.
 */
package unnamed;

import java.util.List;

public class FunctionExpression extends RequestBuilderBase {

    public FunctionExpression(final String functionName, final ServiceClient client, final List<? extends Option> options) {
        super(functionName, client, options);
    }
}
