package unnamed;

import java.util.List;

/**
 * Request built from a URL segment, client and request options.
 */
public class ExpressionSequence extends BaseRequest {
    public ExpressionSequence(final String urlSegment, final GraphServiceClient client, final List<? extends Option> requestOptions) {
        super(urlSegment, client, requestOptions);
    }
}
