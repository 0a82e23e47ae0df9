/*
 * Binds BaseDescriptor to TypedSchemaRequest and TypedSchemaPage, passing the URL, client and
 * options through.
 */
package unnamed;

import java.util.List;

public class TypedSchemaDescriptor extends BaseDescriptor {

	public TypedSchemaDescriptor(String requestUrl, BaseClient client, List<? extends FieldDescriptor> options) {
        super(requestUrl, client, options, TypedSchemaRequest.class, TypedSchemaPage.class);
    }
	
}
