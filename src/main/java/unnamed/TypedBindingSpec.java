/*
 * Fixes TypedBindingResponse and TypedBindingPage as BaseDescriptor's classes; other arguments
 * pass through.
 */
package unnamed;

import java.util.List;

public class TypedBindingSpec extends BaseDescriptor {
    public TypedBindingSpec(String str, ApiClient apiClient, List<? extends FieldDescriptor> list) {
        super(str, apiClient, list, TypedBindingResponse.class, TypedBindingPage.class);
    }
}
