package unnamed;

import com.microsoft.graph.authentication.IAuthenticationProvider;
import com.microsoft.identity.client.IAuthenticationResult;

import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public final class GraphAuthProvider implements IAuthenticationProvider {
    public static final HashSet<String> trustedHosts = new HashSet<>(
            Arrays.asList(
                    "graph.microsoft.com",
                    "graph.microsoft.us",
                    "dod-graph.microsoft.us",
                    "graph.microsoft.de",
                    "microsoftgraph.chinacloudapi.cn",
                    "canary.graph.microsoft.com"
            )
    );
    public final int mode;
    public final Object value;

    public GraphAuthProvider(Object value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    /**
     * Returns true if the URL is verified to be a Microsoft Graph URL
     *
     * @param url the URL to inspect
     * @return {@code true} if {@code url} appears to be a Microsoft Graph URL; {@code false} if otherwise
     */
    public static boolean isTrustedGraphUrl(final URL url) {
        return url != null
                && url.getProtocol().toLowerCase(Locale.ROOT).equals("https")
                && trustedHosts.contains(url.getHost().toLowerCase(Locale.ROOT));
    }

    @Override
    public final CompletableFuture getAuthorizationTokenAsync(URL requestUrl) {
        CompletableFuture future = null;
        // Mode 0 holds a plain token string and answers an untrusted URL with a future completed
        // with null; other modes hold an IAuthenticationResult and return null itself for an
        // untrusted URL.
        switch (this.mode) {
            case 0:
                return isTrustedGraphUrl(requestUrl) ? CompletableFuture.completedFuture((String) this.value) : CompletableFuture.completedFuture(null);
            default:
                return isTrustedGraphUrl(requestUrl) ? CompletableFuture.completedFuture(((IAuthenticationResult) this.value).getAccessToken()) : future;
        }
    }
}
