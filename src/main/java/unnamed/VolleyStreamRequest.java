/*
 * Volley request that hands the raw response body to a StreamCallback as an input stream while the
 * response is parsed; deliverResponse is left empty. Errors go to the same callback unless the
 * request was canceled, and the priority and headers given at construction are returned unchanged.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Request$Priority;
import com.android.volley.VolleyError;

import java.io.ByteArrayInputStream;
import java.util.Map;

public final class VolleyStreamRequest extends BaseVolleyRequest {
    public final StreamCallback streamCallback;

    public final Request$Priority priority;
    public final Map headers;

    public VolleyStreamRequest(String url, StreamCallback callback, Request$Priority priority, Map headers) {
        // No response listener reaches the base request, because results are delivered through
        // streamCallback.
        super(url, null);
        this.streamCallback = callback;
        this.priority = priority;
        this.headers = headers;
    }

    @Override
    public final void deliverResponse(Object response) {
    }

    @Override
    public final Map getHeaders() {
        return headers;
    }

    @Override
    public final Request$Priority getPriority() {
        return priority;
    }

    @Override
    public final VolleyError deliverError(VolleyError error) {
        if (Log.isLoggable("VolleyStreamFetcher", 3)) {
            Log.d("VolleyStreamFetcher", "Volley failed to retrieve response", (Throwable) error);
        }

        // A canceled request reports nothing to the callback, but the error is still logged when
        // enabled and is returned.
        if (!this.isCanceled()) {
            this.streamCallback.onError(error);
        }

        return error;
    }

    @Override
    public final ParsedResponse parseNetworkResponse(RawResponse response) {
        byte[] data = (byte[]) response.data;
        ByteArrayInputStream inputStream = null;

        // ByteArrayInputStream reads the response array directly, and the same bytes are returned
        // with their parsed cache headers whether or not the request was canceled.
        if (!this.isCanceled()) {
            inputStream = new ByteArrayInputStream(data);
            this.streamCallback.onStream(inputStream);
        }

        CacheEntry cacheEntry = CacheHeaderParser.parseCacheHeaders(response);
        return new ParsedResponse(data, cacheEntry);
    }
}
