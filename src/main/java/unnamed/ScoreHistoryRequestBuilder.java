/*
 * Collection request for score history entries. It gives BaseCollectionRequest the URL, client and
 * options together with the response, page and builder classes, and adds nothing of its own.
 */
package unnamed;

import com.microsoft.graph.requests.UserExperienceAnalyticsScoreHistoryCollectionPage;
import com.microsoft.graph.requests.UserExperienceAnalyticsScoreHistoryCollectionResponse;

import java.util.List;

public class ScoreHistoryRequestBuilder extends BaseCollectionRequest {
    public ScoreHistoryRequestBuilder(final String requestUrl, final GraphClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, UserExperienceAnalyticsScoreHistoryCollectionResponse.class,
                UserExperienceAnalyticsScoreHistoryCollectionPage.class, ScoreHistoryCollectionBuilder.class);
    }
}
