/*
 * Request descriptor that forwards its URL, client and field options unchanged to RequestBase.
 */
package unnamed;

import java.util.List;

public class TemplateDescriptor extends RequestBase {
  public TemplateDescriptor(String url, ApiClient client, List<? extends FieldDescriptor> options) {
    super(url, client, options);
  }
}
