package unnamed;

import com.box.androidsdk.content.BoxException;
import com.box.androidsdk.content.models.BoxIterator;
import com.box.androidsdk.content.models.BoxIteratorBoxEntity;
import com.box.androidsdk.content.models.BoxJsonObject;
import com.box.androidsdk.content.models.BoxObject;
import com.box.androidsdk.content.requests.BoxRequest;

/**
 * Instances of this class handle responses from the Box API.
 */
public class BoxResponseHandler extends BoxRequestHandlerBase {
    public final int mode;

    /**
     * Creates a handler for the specified request.
     * @param request the request to handle the response for.
     * @param mode selects how the response is parsed.
     */
    public BoxResponseHandler(BoxApiRequest request, int mode) {
        super(request);
        this.mode = mode;
    }

    /**
     * Parses a response to a BoxObject.
     * @param jsonObjectClass the class to instantiate for the result.
     * @param response the response from the API.
     * @return BoxObject with the response information parsed from the JSON.
     * @throws BoxException     response parsing failed.
     * @throws IllegalAccessException  response parsing failed.
     * @throws InstantiationException  response parsing failed.
     */
    @Override
    @SuppressWarnings("unchecked")
    public BoxObject onResponse(Class jsonObjectClass, BoxApiResponse response) throws BoxException, IllegalAccessException,
            InstantiationException {
        // mode 0 parses a single object, and any other value returns the first entry of an
        // iterator response.
        switch (mode) {
            case 0:
                // An interrupted thread disconnects and throws before any of the body is read.
                if (Thread.currentThread().isInterrupted()) {
                    disconnectForInterrupt(response);
                    throw new BoxException("Request cancelled ", new InterruptedException());
                }

                //Handle rate limiting
                if (response.responseCode == 429) {
                    // A 429 response goes to the rate-limit retry instead of being parsed.
                    return retryRateLimited(response);
                }

                String contentType = response.contentType;
                BoxObject object = (BoxObject) jsonObjectClass.newInstance();
                // The body is parsed only for JSON-capable objects with a JSON content type.
                // Otherwise an empty instance is returned. A null contentType throws.
                if (object instanceof BoxJsonObject && contentType.contains(BoxRequest.ContentTypes.JSON.toString())) {
                    String json = response.readBody();
                    ((BoxJsonObject) object).createFromJson(json);
                }

                return object;

            default:
                // Throws if the iterator is empty.
                return (BoxObject) ((BoxIterator) super.onResponse(BoxIteratorBoxEntity.class, response)).get(0);
        }

    }
}
