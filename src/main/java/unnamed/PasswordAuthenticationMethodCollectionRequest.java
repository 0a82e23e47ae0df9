/*
 * Graph collection request for password authentication methods. It passes the base class the URL
 * and options together with the response, page and request-builder classes for this collection.
 */
package unnamed;

import com.microsoft.graph.requests.PasswordAuthenticationMethodCollectionPage;
import com.microsoft.graph.requests.PasswordAuthenticationMethodCollectionResponse;

import java.util.List;

public class PasswordAuthenticationMethodCollectionRequest extends BaseCollectionRequest {
    public PasswordAuthenticationMethodCollectionRequest(String str, RequestUrl requestUrl, List<? extends RequestOption> list) {
        super(str, requestUrl, list, PasswordAuthenticationMethodCollectionResponse.class, PasswordAuthenticationMethodCollectionPage.class, PasswordAuthenticationMethodCollectionRequestBuilder.class);
    }
}
