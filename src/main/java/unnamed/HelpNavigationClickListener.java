/*
 * Handles clicks on the Help screen, with one instance per button. Mode 0 closes the screen. Modes
 * 1 to 3 open external pages through ACTION_VIEW intents. Every other mode opens the privacy
 * policy.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cv.docscanner.views.Help;

public final class HelpNavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final Help help;

    public HelpNavigationClickListener(Help help, int mode) {
        this.mode = mode;
        this.help = help;
    }

    @Override
    public final void onClick(View v) {
        // Values above 3 and negative values all reach the default branch.
        switch (this.mode) {
            case 0:
                this.help.finish();
                return;
            case 1:
                try {
                    // The check looks up the app's package and ignores its details:
                    // NameNotFoundException alone decides which URI is used.
                    PackageManager pm = help.getPackageManager();
                    Uri uri;
                    // Open the page in the Facebook app when it is installed, otherwise in the browser
                    try {
                        pm.getPackageInfo("com.facebook.katana", 0);
                        uri = Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/exampleapp");
                    } catch (PackageManager.NameNotFoundException e) {
                        uri = Uri.parse("https://www.facebook.com/exampleapp");
                    }
                    help.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception ignored) {
                }
                return;
            case 2:
                try {
                    help.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.example/")));
                } catch (Exception ignored) {
                }
                return;
            case 3:
                try {
                    help.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://translations.example/collaboration/project?id=PROJECT_ID")));
                } catch (Exception ignored) {
                }
                return;
            default:
                Help.openPrivacyPolicy(help);
                return;
        }
    }
}
