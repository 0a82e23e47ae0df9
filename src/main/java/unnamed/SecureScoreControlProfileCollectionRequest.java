/*
 * Collection request for secure score control profiles; its constructor only calls cn0 with the
 * URL, client and options.
 */
package unnamed;

import com.microsoft.graph.requests.SecureScoreControlProfileCollectionPage;
import com.microsoft.graph.requests.SecureScoreControlProfileCollectionResponse;

import java.util.List;

public class SecureScoreControlProfileCollectionRequest extends cn0 {

    public SecureScoreControlProfileCollectionRequest(final String requestUrl,
                                                      final zz4 client,
                                                      final List<? extends qg7> requestOptions) {
        // These three class arguments are what set this request apart from the other cn0-based
        // requests here, which pass their own response, page and m class.
        super(
                requestUrl,
                client,
                requestOptions,
                SecureScoreControlProfileCollectionResponse.class,
                SecureScoreControlProfileCollectionPage.class,
                m89.class
        );
    }
}
