package unnamed;

/**
 * UI-thread continuation of a cloud login's preparation (kind 4
 * follows GoogleDriveLogin's SupplierTask kind 11): once the sign-in client is ready the Google
 * sign-in screen opens; a failure shows the login screen's error.
 */
public final class CloudLoginCallback implements ValueMapper {
    public final GoogleDriveLogin login;
    public final int kind;

    public CloudLoginCallback(GoogleDriveLogin login, int kind) {
        this.login = login;
        this.kind = kind;
    }

    @Override
    public final Object map(TaskResult result) {
        if (result.isFaulted()) {
            ErrorLogger.log(result.getError());
            login.activity.showError();
            return null;
        }
        login.handleClick();
        return null;
    }
}
