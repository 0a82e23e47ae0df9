/*
 * Hands the string, Graph client and options to CollectionRequestBuilder2, along with the
 * response, page and element classes for SMS authentication method targets. These classes fix the
 * types this collection request produces.
 */
package unnamed;

import com.microsoft.graph.requests.SmsAuthenticationMethodTargetCollectionPage;
import com.microsoft.graph.requests.SmsAuthenticationMethodTargetCollectionResponse;

import java.util.List;

public class SmsAuthMethodTargetCollectionRequestBuilder extends CollectionRequestBuilder2
{
    public SmsAuthMethodTargetCollectionRequestBuilder(final String s, final GraphServiceClient graphServiceClient, final List<? extends FieldDescriptor> list) {
        super(s, graphServiceClient, list, SmsAuthenticationMethodTargetCollectionResponse.class, SmsAuthenticationMethodTargetCollectionPage.class, SmsAuthenticationMethodTarget.class);
    }
}
