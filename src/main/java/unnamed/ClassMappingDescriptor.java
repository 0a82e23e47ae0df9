/*
 * Descriptor that passes the ClassMappingResponse and ClassMappingPage class objects, along with
 * the URL, client and options, to BaseDescriptor.
 */
package unnamed;

import java.util.List;

public class ClassMappingDescriptor extends BaseDescriptor {
  public ClassMappingDescriptor(String url, ApiClient client, List<? extends FieldDescriptor> options) {
    super(url, client, options, ClassMappingResponse.class, ClassMappingPage.class);
  }
}
