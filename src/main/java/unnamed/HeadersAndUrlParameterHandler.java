/*
 * Applies one method argument to a request builder. The kind field picks the mode: kind 0 merges a
 * Headers argument into the builder's headers, and any other kind sets the relative URL from the
 * argument's string form. A null argument in either mode is reported through
 * ServiceLocator.invalidMethodArgument, naming the method and the parameter index.
 */
package unnamed;

import java.lang.reflect.Method;

import okhttp3.Headers;

public final class HeadersAndUrlParameterHandler extends AdErrorBase {
    // 0 applies a Headers parameter, any other value applies an @Url parameter.
    public final int kind;
    public final Method method;
    public final int paramIndex;

    /**
     * i is the parameter position used in error reports, and i2 becomes kind.
     */
    public HeadersAndUrlParameterHandler(Method method, int i, int i2) {
        super();
        this.kind = i2;
        this.method = method;
        this.paramIndex = i;
    }

    @Override
    public final void apply(RequestBuilder requestBuilder, Object obj) {
        switch (this.kind) {
            case 0:
                Headers headers = (Headers) obj;
                if (headers == null) {
                    throw ServiceLocator.invalidMethodArgument(this.method, this.paramIndex, "Headers parameter must not be null.");
                }
                requestBuilder.headers.addAll(headers);
                return;
            default:
                if (obj == null) {
                    Method method = this.method;
                    int i = this.paramIndex;
                    throw ServiceLocator.invalidMethodArgument(method, i, "@Url parameter is null.");
                }
                // Any non-null object is accepted, and its toString supplies the URL.
                requestBuilder.relativeUrl = obj.toString();
                return;
        }
    }
}
