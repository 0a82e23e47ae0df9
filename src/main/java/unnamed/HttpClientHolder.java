/*
 * Base type holding an OkHttp client and a GraphAuthProvider for subclasses.
 */
package unnamed;

import okhttp3.OkHttpClient;

public abstract class HttpClientHolder {

    public OkHttpClient httpClient;

    public GraphAuthProvider sessionConfig;
}
