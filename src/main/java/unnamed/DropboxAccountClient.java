/*
 * Fetches the signed-in Dropbox account with one RPC call to the users/get_current_account route,
 * passing no argument and decoding the reply with ToStringStyles.FULL_ACCOUNT.
 */
package unnamed;

import com.dropbox.core.DbxApiException;
import com.dropbox.core.DbxWrappedException;

public final class DropboxAccountClient {
    public final DropboxRequestClient client;

    public DropboxAccountClient(DropboxRequestClient client) {
        this.client = client;
    }

    public AccountResult getCurrentAccount() throws DbxApiException {
        try {
            DropboxRequestClient client = this.client;
            DropboxHost endpint = DropboxHostConfig.DEFAULT;
            return (AccountResult) client.rpcCall("api.dropboxapi.com", "2/users/get_current_account",
                    null, SimpleTypeSerializer.VOID, ToStringStyles.FULL_ACCOUNT, SimpleTypeSerializer.VOID);
        } catch (DbxWrappedException ex) {
            // A wrapped error reply is turned into DbxApiException, with its error value in the
            // message.
            throw new DbxApiException("Unexpected error response for \"get_current_account\":" + ex.a);
        }
    }
}
