package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The class for the Query Param List Request
 */
public class QueryParamRequest extends AbstractCollectingSpec {

    /**
     * The request for the service
     *
     * @param requestUrl     the URL for the built request
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public QueryParamRequest(
            final String requestUrl,
            final GraphServiceClient client,
            final List<? extends Option> requestOptions) {
        // This constructor never touches queryOptions, so it stays as the base class set it.
        super(requestUrl, client, requestOptions, QueryParamRequest.class, QueryParamRequestBuilder.class);


    }


    /**
     * The request for the service
     *
     * @param requestUrl         the URL for the built request
     * @param client             the service client
     * @param requestOptions     the options for this request
     * @param queryParamOptions the options for this request
     */
    public QueryParamRequest(
            final String requestUrl,
            final GraphServiceClient client,
            final List<? extends Option> requestOptions,
            final QueryParamOptions queryParamOptions) {
        super(requestUrl, client, requestOptions, QueryParamRequest.class, QueryParamRequestBuilder.class);
        // Null options leave queryOptions unchanged; otherwise it is replaced, by an empty list
        // when value is null.
        if(queryParamOptions != null){
            ArrayList<QueryOption> list = new ArrayList<QueryOption>();

            if(queryParamOptions.value != null){
                // The value is sent as the "q" query parameter.
                OptionListUtils.addOption(list, "q", queryParamOptions.value);
            }

            this.queryOptions = list;

        }

    }


    /**
     * Creates the request builder for the specified request options and adds this request's query options to it.
     *
     * @param requestOptions the options for the built request
     * @return Returns the request builder
     */
    @Override
    public final CollectionRequestBuilder2 newRequest(final List requestOptions) {
        // The cast relies on the base returning the builder class passed to super in the
        // constructors.
        final QueryParamRequestBuilder requestBuilder = (QueryParamRequestBuilder) super.newRequest(requestOptions);

        if (queryOptions != null) {
            // Assumes queryOptions holds an ArrayList, as both constructors set it.
            for (final QueryOption option : (ArrayList<QueryOption>) queryOptions) {
                requestBuilder.addQueryOption(option);
            }
        }

        return requestBuilder;

    }

}
