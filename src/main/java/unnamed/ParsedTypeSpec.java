/*
 * Schema type that passes its name, client and options to SchemaBase, along with its own class and
 * ParsedTypeRequest as the type pair.
 */
package unnamed;

import java.util.List;

public class ParsedTypeSpec
        extends SchemaBase {

    public ParsedTypeSpec(final String name, final ServiceClient graphClient, final List<? extends ExtractedColumn> functionOptions) {
        super(name, graphClient, functionOptions, ParsedTypeSpec.class, ParsedTypeRequest.class);
    }

    public ParsedTypeSpec(final String name,
                          final ServiceClient graphClient,
                          final List<? extends ExtractedColumn> functionOptions,
                          final ParsedTypeRequestBuilder requestBuilder) {
        super(name, graphClient, functionOptions, ParsedTypeSpec.class, ParsedTypeRequest.class);
    }

    @Override
    public final RequestBase buildRequest(final List requestOptions) {
        // Narrows the base result to ParsedTypeRequest; if the base builds any other type, the
        // cast throws ClassCastException.
        return (ParsedTypeRequest) super.buildRequest(requestOptions);
    }
}
