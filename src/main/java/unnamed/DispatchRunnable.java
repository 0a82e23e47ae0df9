/*
 * Runs one of several small UI or database actions on a stored object, chosen by an integer kind.
 * Each branch casts the target to the type that kind expects. Two branches hide a view at once;
 * three fade out a document count chip over 500 ms. One resets a folder's sort order in the
 * database under the handler's lock. Kinds without a branch do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.AppNative;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.ironsource.sdk.controller.ControllerActivity;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; a value with no case there makes run return without acting.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; if its type does not match the kind, run throws
     * ClassCastException.
     */
    public final Object target;

    public DispatchRunnable(int kind, Object receiver, Object message) {
        this.kind = kind;
        target = message;
    }

    /**
     * The receiver itself becomes the target here.
     */
    public DispatchRunnable(Object receiver, int kind) {
        this.kind = kind;
        target = receiver;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Hides the view at once, with no animation.
            case 1:
                ((View)this.target).setVisibility(View.GONE);
                return;
            case 2:
                ((BottomSheetMenu)this.target).dismiss();
                return;
            // Reaches the chip through the dispatcher's target, which must be an
            // ImageListMenuHandler. The app-wide config instance serves as the context for loading
            // the fade animation.
            case 10: {
                PageChangeDispatcher disp = (PageChangeDispatcher)this.target;

                ModuleAppConfig config = ModuleAppConfig.instance;
                View v = ((ImageListMenuHandler)disp.target).chip;
                Animation animation = AnimationUtils.loadAnimation(config, R.anim.fade_out);
                animation.setDuration(500L);
                v.startAnimation(animation);
                // The view is marked GONE in the same step, without waiting for the 500 ms
                // animation to end.
                v.setVisibility(View.GONE);
                return;
            }
            case 25: {
                FolderListItem item = (FolderListItem)this.target;
                CVDatabaseHandler db = CVDatabaseHandler.getInstance();
                long documentId = item.documentId;
                // Ids of zero or below are rejected with an exception before the database is
                // touched.
                if (documentId <= 0L) {
                    throw new IllegalArgumentException("Invalid document");
                } else {
                    // Locking on the shared handler instance keeps this write from interleaving
                    // with other code synchronized on the same handler.
                    synchronized (db) {
                        // Sets the document's folder sort to "create_date_asc" and stamps it with
                        // the current time in milliseconds.
                        CVDatabaseHandler.updateFolderSorting(db.getDatabase(), documentId, "create_date_asc", System.currentTimeMillis());
                    }
                    return;
                }
            }
            // Same 500 ms fade as case 10, but on the chip of a fragment held directly as the
            // target.
            case 27: {
                BatchImageListFragment fragment = (BatchImageListFragment)this.target;

                ModuleAppConfig c = ModuleAppConfig.instance;
                View chip = fragment.documentCountChip;
                Animation animation = AnimationUtils.loadAnimation(c, R.anim.fade_out);

                animation.setDuration(500L);
                chip.startAnimation(animation);
                chip.setVisibility(View.GONE);
                return;
            }
            // Like case 27, except the fragment is reached through the dispatcher's own target.
            case 28: {
                PageChangeDispatcher disp = (PageChangeDispatcher)this.target;

                ModuleAppConfig config = ModuleAppConfig.instance;
                View v = ((BatchImageListFragment)disp.target).documentCountChip;
                Animation animation = AnimationUtils.loadAnimation(config, R.anim.fade_out);
                animation.setDuration(500L);
                v.startAnimation(animation);
                v.setVisibility(View.GONE);

                return;
            }
        }
    }
}
