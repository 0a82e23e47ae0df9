/*
 * A dialog button handler holding a required activity, intent and request code.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

/**
 * A dialog click listener that starts the given {@link Intent} for a result and dismisses the
 * dialog.
 */
public final class ResolutionClickListener implements DialogInterface.OnClickListener {
  public final Activity activity;
  public final Intent intent;
  public final int requestCode;

  public ResolutionClickListener(Activity activity, Intent intent, int requestCode) {
    if (activity == null) {
      Checks.fail("null reference");
      // throw null raises a NullPointerException if Checks.fail returns normally.
      throw null;
    }
    this.activity = activity;
    if (intent == null) {
      Checks.fail("null reference");
      throw null;
    }
    this.intent = intent;
    // Any int is accepted; it is handed back to the activity's result callback.
    this.requestCode = requestCode;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    try {
      activity.startActivityForResult(intent, requestCode);
      // Reached only when the activity started; on ActivityNotFoundException the dialog stays open
      // and the error is only logged.
      dialog.dismiss();
    } catch (ActivityNotFoundException exception) {
      Log.e("YouTubeAndroidPlayerAPI", "Can't perform resolution for YouTubeInitalizationError", exception);
    }
  }
}
