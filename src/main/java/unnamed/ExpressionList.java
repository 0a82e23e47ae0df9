package unnamed;

import java.util.List;

/**
 * Request built from a URL segment, client and request options.
 */
public class ExpressionList extends BaseRequest {
    public ExpressionList(final String urlSegment, final GraphServiceClient client,
                          final List<? extends Option> requestOptions) {
        super(urlSegment, client, requestOptions);
    }
}
