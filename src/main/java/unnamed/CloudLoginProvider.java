package unnamed;

import android.content.Intent;

/**
 * One cloud service's login flow on CloudLoginActivity (Google Drive, Dropbox, OneDrive, Box): the
 * screen shows its icon and name, starts it once it is set up, hands the login button click and the
 * activity results to it, and resumes it with the screen.
 */
public interface CloudLoginProvider {
    int getIcon();

    String getName();

    /** Called once from onCreate: loads the stored accounts and prepares the sign-in. */
    void startLogin();

    /** The login button was pressed: starts the service's sign-in. */
    void handleClick();

    void onActivityResult(int requestCode, Intent data);

    void onResume();
}
