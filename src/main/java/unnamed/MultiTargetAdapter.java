/*
 * Dialog button callback that, on click, starts ModuleAppConfig.targetActivity from the Activity
 * held in target.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.bumptech.glide.load.DataSource;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.zxing.ChecksumException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

public final class MultiTargetAdapter implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    /**
     * Must hold an Activity before onClick runs; the no-argument constructor leaves it null.
     */
    public Object target;

    public static MultiTargetAdapter sharedInstance;

    public MultiTargetAdapter() {
    }

    public MultiTargetAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {
        // The cast runs before the targetActivity check, so a non-Activity target throws
        // ClassCastException even when no target class is set, while a null target fails only when
        // one is set.
        Activity activity = (Activity) this.target;
        // With no target class configured the click does nothing; dialogAction is not checked, so
        // every button this callback is attached to behaves the same.
        if (ModuleAppConfig.targetActivity != null) {
            activity.startActivity(new Intent(activity, ModuleAppConfig.targetActivity));
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
