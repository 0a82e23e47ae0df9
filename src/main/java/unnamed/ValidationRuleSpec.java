/*
 * Forwards the string, client and options to BaseDescriptor with RequestBuilder and
 * ValidationRuleCollectionRequest as the class arguments.
 */
package unnamed;

import java.util.List;

public class ValidationRuleSpec extends BaseDescriptor {
    public ValidationRuleSpec(final String rules,
                              final GraphServiceClient client,
                              final List<? extends FieldDescriptor> requestOptions) {
        super(rules, client, requestOptions, RequestBuilder.class, ValidationRuleCollectionRequest.class);
    }
}
