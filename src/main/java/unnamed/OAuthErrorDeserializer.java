/*
 * Reads one JSON object into an OAuthError. It keeps the "error" and "error_description" string
 * fields, skips every other field, and requires "error" to be present.
 */
package unnamed;

import com.dropbox.core.json.JsonReadException;
import com.fasterxml.jackson.core.JsonToken;

public final class OAuthErrorDeserializer extends com.dropbox.core.json.a {
    @Override
    public final Object d(StreamParser streamParser) throws JsonReadException {
        ParseLocation startLocation = com.dropbox.core.json.a.b(streamParser);
        String error = null;
        String errorDescription = null;
        // The loop runs while the current token is a field name; each pass reads the name and then
        // advances the parser onto that field's value.
        while (((JsonParserImpl) streamParser).token == JsonToken.FIELD_NAME) {
            String currentName = streamParser.getCurrentName();
            streamParser.currentToken();
            try {
                boolean isError = currentName.equals("error");
                com.dropbox.core.json.a reader = com.dropbox.core.json.a.c;
                if (isError) {
                    error = (String) reader.e(streamParser, error, currentName);
                } else if (currentName.equals("error_description")) {
                    errorDescription = (String) reader.e(streamParser, errorDescription, currentName);
                } else {
                    // The value of an unrecognised field is passed over, so extra fields never
                    // cause a failure.
                    com.dropbox.core.json.a.g(streamParser);
                }
            } catch (JsonReadException e) {
                e.a(currentName);
                throw e;
            }
        }
        com.dropbox.core.json.a.a(streamParser);
        // Only "error" is required. For example, {"error":"invalid_grant"} yields
        // OAuthError("invalid_grant", null), while an object without "error" fails here, reporting
        // the location where the object started.
        if (error == null) {
            throw new JsonReadException("missing field \"error\"", startLocation);
        }
        return new OAuthError(error, errorDescription);
    }
}
