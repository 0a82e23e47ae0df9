/*
 * Runs a token request off the main thread through AsyncTask, passing the stored headers, key,
 * redirect URI and host config to the requester. It yields the requester's result, or null when
 * the request throws DbxException.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.dropbox.core.DbxException;

public final class DropboxTokenTask extends AsyncTask {
    public final String key;
    public final TokenRequester client;
    public final HeaderContainer headers;
    public final String redirectUri;
    public final DropboxHostConfig hostConfig;

    public DropboxTokenTask(String key, TokenRequester client, HeaderContainer headers, String redirectUri, DropboxHostConfig dropboxHostConfig) {
        super();
        this.key = key;
        this.client = client;
        this.headers = headers;
        this.redirectUri = redirectUri;
        this.hostConfig = dropboxHostConfig;
    }

    @Override
    public final Object doInBackground(Object[] voidArr) {
        try {
            // lets the catch below name the checked exception of the token call
            if (false) {
                throw (DbxException) null;
            }
            return client.requestToken(headers, key, redirectUri, hostConfig);
        } catch (DbxException e) {
            // The failure is only logged, so the caller receives null rather than an exception.
            Log.e("xja", "Token Request Failed: " + e.getMessage());
            return null;
        }
    }
}
