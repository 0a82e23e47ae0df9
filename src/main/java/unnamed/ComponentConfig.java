/*
 * Builds a BaseDescriptor for a path, client and options, fixed to
 * SmsAuthMethodTargetCollectionResponse and its request builder.
 */
package unnamed;

import java.util.List;

public class ComponentConfig extends BaseDescriptor {
	public ComponentConfig(String _path, GraphServiceClient _client, List<? extends FieldDescriptor> _options) {
		super(_path, _client, _options, SmsAuthMethodTargetCollectionResponse.class, SmsAuthMethodTargetCollectionRequestBuilder.class);
	}
}
