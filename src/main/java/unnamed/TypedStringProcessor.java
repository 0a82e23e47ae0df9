/*
 * Request type that hands its string, client and field list unchanged to RequestBase.
 */
package unnamed;

import java.util.List;

public class TypedStringProcessor extends RequestBase
{
    public TypedStringProcessor(final String s, final ApiClient baseClient, final List<? extends FieldDescriptor> list) {
        super(s, baseClient, list);
    }
}
