/*
 * OkHttp response body that carries only a media type and a content length and has no bytes behind
 * it.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class ConvertedResponseBody extends ResponseBody {

    public final MediaType mediaType;
    public final long contentLength;

    public ConvertedResponseBody(final MediaType mediaType, final long contentLength) {
        this.mediaType = mediaType;
        this.contentLength = contentLength;
    }

    @Override
    public final long contentLength() {
        return contentLength;
    }

    @Override
    public final MediaType contentType() {
        return mediaType;
    }

    @Override
    public final BufferedByteSource source() {
        // Callers may query the type and length, but any attempt to read the body fails here.
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
