/*
 * OkHttp interceptor whose behaviour is picked by kind. With kind 0 the delegate is a
 * OneDriveCloudProvider: every request is classified with the provider's logger and, when it
 * carries a well-formed Content-Range, logged before and after it is sent. Any other kind passes
 * the chain to VungleApiClient.a, so the delegate must then be a VungleApiClient.
 */
package unnamed;

import com.vungle.ads.internal.network.VungleApiClient;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class UploadRangeInterceptor implements Interceptor {
    public final int kind;
    public final Object delegate;

    public UploadRangeInterceptor(Object delegateValue, int kindValue) {
        this.kind = kindValue;
        this.delegate = delegateValue;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (this.kind) {
            case 0: {
                OneDriveCloudProvider owner = (OneDriveCloudProvider) delegate;
                owner.logger.classifyPhase(chain.request().method(), chain.request().url().encodedPath());
                String contentRange = chain.request().header("Content-Range");
                boolean validRange = contentRange != null && contentRange.matches("bytes [0-9]+-[0-9]+/[0-9]+");
                if (!validRange) {
                    return chain.proceed(chain.request());
                }
                // Dropping the six-character bytes prefix and swapping the slash turns bytes
                // 0-1023/4096 into 0-1023_4096.
                String range = contentRange.substring(6).replace('/', '_');
                owner.logger.logPhase(
                        false,
                        "onedrive_upload_chunk_start",
                        new Object[]{"range", range}
                );
                try {
                    Response response = chain.proceed(chain.request());
                    owner.logger.logPhase(
                            false,
                            "onedrive_upload_chunk_response",
                            new Object[]{"range", range, "http", response.code()}
                    );
                    return response;
                } catch (IOException exception) {
                    // A failed send is logged with the exception's simple class name, then
                    // rethrown unchanged so the caller still sees the IOException.
                    owner.logger.logPhase(
                            false,
                            "onedrive_upload_chunk_failed",
                            new Object[]{"range", range, "type", exception.getClass().getSimpleName()}
                    );
                    throw exception;
                }
            }
            default: {
                return VungleApiClient.a(
                        (VungleApiClient) delegate,
                        chain
                );
            }
        }
    }
}
