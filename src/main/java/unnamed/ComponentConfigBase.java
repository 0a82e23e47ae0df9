/*
 * Adds nothing to BaseRequest; the constructor only forwards path, client and options.
 */
package unnamed;

import java.util.List;

public class ComponentConfigBase extends BaseRequest {
	public ComponentConfigBase(String _path, GraphServiceClient _client, List<? extends FieldDescriptor> _options) {
		super(_path, _client, _options);
	}
}
