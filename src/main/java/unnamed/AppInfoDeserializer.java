/*
 * Reads an AppInfo from a JSON object by looping over its field names, handing "key", "secret" and
 * "host" to their own readers and any other name to one shared handler. Only "key" must appear,
 * and the AppInfo is built from key and secret alone.
 */
package unnamed;

import com.dropbox.core.json.JsonReadException;
import com.fasterxml.jackson.core.JsonToken;

public final class AppInfoDeserializer extends com.dropbox.core.json.a {
    @Override
    public final Object d(final mm5 jsonReader) throws JsonReadException {
        SourcePosition location = com.dropbox.core.json.a.b(jsonReader);
        String key = null;
        HostInfo host = null;
        String secret = null;
        // The loop runs only while the current token is a field name, so members are consumed one
        // by one until some other token appears.
        for (; ((BaseTokenParser) jsonReader).currentToken == JsonToken.FIELD_NAME; ) {
            final String currentName = jsonReader.b();
            jsonReader.A();
            try {
                if (currentName.equals("key")) {
                    key = (String) AppInfo.KEY_READER.e(jsonReader, key, currentName);
                }
                else if (currentName.equals("secret")) {
                    secret = (String) AppInfo.SECRET_READER.e(jsonReader, secret, currentName);
                }
                else if (currentName.equals("host")) {
                    host = (HostInfo) HostInfo.READER.e(jsonReader, host, currentName);
                }
                else {
                    com.dropbox.core.json.a.g(jsonReader);
                }
            }
            catch (JsonReadException ex) {
                // Before rethrowing, the failing member's name is handed to the exception.
                ex.a(currentName);
                throw ex;
            }
        }
        com.dropbox.core.json.a.a(jsonReader);
        // A missing secret stays null and is accepted; only a missing key fails, using the
        // position captured before the loop.
        if (key == null) {
            throw new JsonReadException("missing field \"key\"", location);
        }
        // The host value is read but not passed on.
        if (host == null) {
            HostReader defaultReader = HostInfo.READER;
        }
        return new AppInfo(key, secret);
    }
}
