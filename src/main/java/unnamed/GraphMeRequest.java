/*
 * JSON request to the Graph /me endpoint that authenticates with a bearer token.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class GraphMeRequest extends JsonApiRequest {
    public final String accessToken;

    public GraphMeRequest(JSONObject json, ActionHandler2 actionHandler2, DismissAction2 dismissAction2, String accessToken) {
        super("https://graph.microsoft.com/v1.0/me", json, actionHandler2, dismissAction2);
        this.accessToken = accessToken;
    }

    @Override
    public final Map getHeaders() {
        // Each call builds a fresh map holding only the Authorization header, and a null token
        // makes concat throw NullPointerException.
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", "Bearer ".concat(this.accessToken));
        return hashMap;
    }
}
