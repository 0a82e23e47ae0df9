/*
 * A BaseRequest subtype that adds nothing, handing the function name, client and option list
 * straight to its parent.
 */
package unnamed;

import java.util.List;

public class NamedQuery extends BaseRequest {
    public NamedQuery(
            final String functionName,
            final GraphServiceClient client,
            final List<? extends FieldDescriptor> actionOptions) {
        super(functionName, client, actionOptions);
    }
}
