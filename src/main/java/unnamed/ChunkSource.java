/*
 * Request type that passes its URL, client and options unchanged to GraphRequestBase and adds
 * nothing else.
 */
package unnamed;

import java.util.List;

public class ChunkSource extends GraphRequestBase {
    public ChunkSource(String requestUrl, GraphClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
