/*
 * Drives CloudLoginActivity under Robolectric, opening it with the CLOUD_SELECTED extra for one
 * provider per test. Each test reads the screen's fields (login button text, progress text, detail
 * layout, name and email) to check the state after that provider's sign-in. The Dropbox and Google
 * tests inspect the activity the screen starts next. The OneDrive test points the
 * ONEDRIVE_SERVER_URL preference at a GraphStorageServer kept in a temporary folder and stops it
 * in finally. Work that runs off the main thread is awaited by idling the main looper in bounded
 * polling loops.
 */
package com.cv.bellafen.cloudsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.bellafen.common.misc.SType;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import unnamed.CloudAccount;
import unnamed.GraphStorageServer;

/**
 * The cloud login screen (Settings → cloud storage → a provider): the sign-in services are not
 * rebuilt here, so Dropbox's answers signed out on the screen and Google's failed in its status
 * line; OneDrive's answers signed in, and the screen shows the user that Graph's server reports.
 */
@RunWith(HostTestRunner.class)
public class CloudLoginActivityTest {

    /**
     * A new folder per test, deleted after it; holds the OneDrive server's files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static CloudLoginActivity open(String cloud) {
        // CLOUD_SELECTED carries the provider's name (DROP_BOX, ONE_DRIVE, GOOGLE_DRIVE), which
        // chooses the sign-in flow the screen runs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudLoginActivity.class).putExtra("CLOUD_SELECTED", cloud);
        // setup() takes the activity through create, start, resume and visible, so a sign-in the
        // screen starts on open is already recorded when this returns.
        return Robolectric.buildActivity(CloudLoginActivity.class, intent).setup().get();
    }

    @Test
    public void dropboxOpensItsSignInAndAnswersSignedOut() {
        CloudLoginActivity screen = open("DROP_BOX");

        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after this one.
        Intent signIn = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.dropbox.core.android.AuthActivity", signIn.getComponent().getClassName());
        assertEquals(screen.getString(R.string.login), screen.loginButtonText.getText().toString());
        assertEquals(View.VISIBLE, screen.progressText.getVisibility());
        assertEquals(View.GONE, screen.detailLayout.getVisibility());
    }

    @Test
    public void loginTapOnAnAccountWithoutItsKeyStartsTheSignInAgain() {
        CloudLoginActivity screen = open("DROP_BOX");
        // Consumes the sign-in started on open, so the last assertion can only see a sign-in that
        // the tap started.
        assertEquals("com.dropbox.core.android.AuthActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        CloudAccount account = new CloudAccount(SType.DROP_BOX, "", null);
        account.suffix = "reader@example.org";
        screen.showAccountDetails(account);

        screen.loginButton.performClick();
        // idleFor advances the main looper's clock by 2 s, running any delayed posts the tap
        // scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // loginProgress back at 0 with the details hidden shows the tap reset the screen to sign
        // in again instead of connecting.
        assertEquals(0, screen.loginProgress);
        assertEquals(View.GONE, screen.detailLayout.getVisibility());
        assertEquals("com.dropbox.core.android.AuthActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneDriveLoginTapShowsTheSignedInGraphUser() throws Exception {
        GraphStorageServer server = new GraphStorageServer(folder.newFolder("onedrive"), 0, "reader@example.org", "Reader");
        try {
            // Set before the screen opens, so the OneDrive sign-in talks to this server.
            ModuleAppConfig.instance.getPreferenceHelper().putString("ONEDRIVE_SERVER_URL", server.url());
            CloudLoginActivity screen = open("ONE_DRIVE");

            screen.loginButton.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Polls at most 50 times, 100 ms apart (about 5 s), until the details show. The real
            // sleep lets work on other threads finish, and the idle then runs whatever it posted
            // to the main looper.
            for (int i = 0; i < 50 && screen.detailLayout.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals("Reader", screen.nameText.getText().toString());
            assertEquals(screen.getString(R.string.account) + " : reader@example.org", screen.emailText.getText().toString());
            assertEquals(screen.getString(R.string.cloud_connect_and_sync), screen.loginButtonText.getText().toString());
        } finally {
            // Stopped in finally so that a failed assertion still shuts the server down.
            server.stop();
        }
    }

    @Test
    public void googleDriveSignInThatCannotCompleteEndsInTheStatusText() throws Exception {
        CloudLoginActivity screen = open("GOOGLE_DRIVE");
        // The sign-in client is prepared off the main thread; then Google's sign-in screen opens.
        ShadowActivity.IntentForResult signIn = null;
        // Up to 50 tries, 100 ms apart; getNextStartedActivityForResult answers null until the
        // screen has started the sign-in for a result.
        for (int i = 0; i < 50 && (signIn = shadowOf(screen).getNextStartedActivityForResult()) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Google's own sign-in screen (play-services-auth) answers failed where Google Play services is missing.
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn.intent).setup().get();
        // Hands the hub's result code and data back to the screen as the answer to its sign-in
        // request, which runs the screen's result handling.
        shadowOf(screen).receiveResult(signIn.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());

        // startsWith, because the status text may carry more detail after the sign-in-failed
        // string.
        assertTrue(screen.progressText.getText().toString().startsWith(screen.getString(R.string.Sign_in_failed)));
        assertEquals(View.VISIBLE, screen.progressText.getVisibility());
    }
}
