/*
 * An abstract Cronet engine whose URL request builder method returns an EngineUrlRequestBuilder
 * holding the URL, callback, executor and this engine. Subclasses supply two factory methods, one
 * for bidirectional streams and one for URL requests, each taking every setting as a separate
 * argument.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.chromium.net.BidirectionalStream;
import org.chromium.net.ExperimentalBidirectionalStream;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UploadDataProvider;
import org.chromium.net.UrlRequest;

public abstract class BaseCronetEngine extends ExperimentalCronetEngine {
    /**
     * Each traffic-stats value comes with a boolean argument beside it, such as trafficStatsTagSet
     * next to trafficStatsTag.
     */
    public abstract ExperimentalBidirectionalStream createBidirectionalStream(String url, BidirectionalStream.Callback callback, Executor executor, String method, ArrayList headers, int priority, boolean delayRequestHeaders, ArrayList annotations, boolean trafficStatsTagSet, int trafficStatsTag, boolean trafficStatsUidSet, int trafficStatsUid, long networkHandle);

    /**
     * The request body can arrive as an upload provider with its executor, a byte array or a
     * ByteBuffer, all passed side by side.
     */
    public abstract ExperimentalUrlRequest createUrlRequest(String url, UrlRequest.Callback callback, Executor executor, int priority, ArrayList annotations, boolean disableCache, boolean disableConnectionMigration, boolean allowDirectExecutor, boolean trafficStatsTagSet, int trafficStatsTag, boolean trafficStatsUidSet, int trafficStatsUid, RequestFinishedInfo.Listener listener, int idempotency, long networkHandle, String method, ArrayList headers, UploadDataProvider uploadDataProvider, Executor uploadExecutor, byte[] body, ByteBuffer byteBuffer, String value);

    @Override // org.chromium.net.ExperimentalCronetEngine
    public final ExperimentalUrlRequest.Builder newUrlRequestBuilder_2(String url, UrlRequest.Callback callback, Executor executor) {
        // The builder keeps this engine, which is the object that implements createUrlRequest.
        return new EngineUrlRequestBuilder(url, callback, executor, this);
    }
}
