package unnamed;

import com.microsoft.graph.requests.UserExperienceAnalyticsModelScoresCollectionPage;
import com.microsoft.graph.requests.UserExperienceAnalyticsModelScoresCollectionResponse;

import java.util.List;

/**
 * User Experience Analytics Model Scores Collection Request.
 */
public class UserExperienceAnalyticsModelScoresCollectionRequest extends CollectionRequestBuilder2 {

    /**
     * The request for UserExperienceAnalyticsModelScores
     *
     * @param requestUrl     The request URL
     * @param client         The service client
     * @param requestOptions The options for this request
     */
    public UserExperienceAnalyticsModelScoresCollectionRequest(final String requestUrl, final RequestClient client, final List<? extends RequestOption> requestOptions) {
        // Hands the base request the model scores response and page classes, together with
        // ModuleRegistration as the builder class for this collection.
        super(requestUrl, client, requestOptions, UserExperienceAnalyticsModelScoresCollectionResponse.class, UserExperienceAnalyticsModelScoresCollectionPage.class, ModuleRegistration.class);
    }
}
