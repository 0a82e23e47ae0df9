package unnamed;

import java.util.List;

/**
 * Adds no behaviour of its own and only forwards its arguments to BaseRecordList.
 */
public class ParamsRequest extends BaseRecordList {
    /**
     * Creates the request
     *
     * @param requestUrl The URL for the request
     * @param client The client for the request
     * @param requestOptions The options for the request
     */
    public ParamsRequest(
            final String requestUrl,
            final ApiClient client,
            final List<? extends RequestSetting> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
