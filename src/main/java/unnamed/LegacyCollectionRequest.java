/*
 * Collection request that forwards its URL, client and request options unchanged to the oo0
 * constructor and adds nothing else.
 */
package unnamed;

import java.util.List;

public class LegacyCollectionRequest extends oo0 {

    public LegacyCollectionRequest(final String requestUrl,
                                   final zz4 client,
                                   final List<? extends qg7> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
