/*
 * Wraps another DataSource, forwards every call to it, and adds the count returned by each read to
 * bytesRead. open first records the requested URI. In a finally block it then takes the upstream's
 * resolved URI, when that is non-null, and the upstream's response headers, so both fields are set
 * even if the upstream open throws. getUri and getResponseHeaders ask the upstream directly and do
 * not read these fields.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.cache.CacheDataSink;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class CountingDataSource implements DataSource {

    public final DataSource upstream;
    public Uri uri;
    public Map responseHeaders;
    
    /**
     * Running total across every open; neither open nor close resets it.
     */
    public long bytesRead;

    public CountingDataSource(DataSource dataSource) {
        this.upstream = Objects.requireNonNull(dataSource);
        this.uri = Uri.EMPTY;
        this.responseHeaders = Collections.emptyMap();
    }

    @Override
    public long open(DataSpec dataSpec) throws ParserException, DataSourceException,
            CacheDataSink.CacheDataSinkException, UnsupportedEncodingException {
        this.uri = dataSpec.uri;
        this.responseHeaders = Collections.emptyMap();
        try {
            return this.upstream.open(dataSpec);
        } finally {
            Uri uri = this.upstream.getUri();
            if (uri != null) {
                this.uri = uri;
            }
            this.responseHeaders = this.upstream.getResponseHeaders();
        }
    }

    @Override
    public void close() {
        this.upstream.close();
    }

    @Override
    public Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public void addTransferListener(TransferListener listener) {
        Objects.requireNonNull(listener);
        this.upstream.addTransferListener(listener);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        int read = this.upstream.read(buffer, offset, length);
        // A result of -1 marks the end of input and is left out of the total.
        if (read != -1) {
            this.bytesRead += (long) read;
        }
        return read;
    }
}
