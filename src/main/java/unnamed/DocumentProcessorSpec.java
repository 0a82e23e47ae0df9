/*
 * Binds a namespace, a service client and field descriptors to the ListedStyle and ListedStylePage
 * classes through SchemaBase.
 */
package unnamed;

import java.util.List;

public class DocumentProcessorSpec extends SchemaBase {
    public DocumentProcessorSpec(String namespace, ServiceClient graphClient, List<? extends FieldDescriptor> fieldDescriptors) {
        super(namespace, graphClient, fieldDescriptors, ListedStyle.class, ListedStylePage.class);
    }
}
