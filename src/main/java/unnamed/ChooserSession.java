package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.cv.bellafen.common.helper.ShareChooserReceiver;
import com.cv.docscanner.model.SuccessInfoModel;

import java.util.UUID;

/**
 * One share started from an activity. The system chooser reports the picked app to
 * ShareChooserReceiver, which marks the session by its URI; a share app launched directly marks it
 * launched. When the user comes back to the activity after leaving it, a marked session opens the
 * Success screen for the shared output; an unmarked one (the chooser was dismissed) ends quietly.
 */
public final class ChooserSession implements ViewTreeObserver.OnWindowFocusChangeListener, DefaultLifecycleObserver {
    public final Activity activity;
    public final Host host;
    public final View decorView;
    /** The shared output; its time is taken when the target is picked or launched. */
    public final SuccessInfoModel timeTracker;
    /** True when one share app is launched directly instead of through the chooser. */
    public final boolean shareAsSingleItem;
    /** Data of the chooser's callback intent, unique per session. */
    public final Uri sessionUri;
    /** The URI the receiver matches against the callback intent's data: the session URI. */
    public final Uri shareUri;
    public PendingIntent pendingIntent;
    public boolean targetSelected;
    public boolean launched;
    /** The activity was paused (the chooser or the share app came up) since the session began. */
    public boolean leftActivity;
    public boolean released;

    public ChooserSession(Activity activity, Lifecycle lifecycle, SuccessInfoModel info, boolean shareAsSingleItem) {
        this.activity = activity;
        this.host = new Host(lifecycle);
        this.decorView = activity.getWindow().getDecorView();
        this.timeTracker = info;
        this.shareAsSingleItem = shareAsSingleItem;
        this.sessionUri = Uri.parse("docscanner-share://session/" + UUID.randomUUID());
        this.shareUri = sessionUri;
    }

    /** Called by ShareChooserReceiver once the picked app is known. */
    public void onTargetSelected() {
        if (leftActivity && host.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            finishSession();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        leftActivity = true;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (leftActivity) {
            finishSession();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        release();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && leftActivity && host.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            finishSession();
        }
    }

    /** Back in the activity: a picked or launched share opens the Success screen, once. */
    public void finishSession() {
        if (released) {
            return;
        }
        boolean shared = targetSelected || launched;
        release();
        if (shared && !activity.isFinishing() && !activity.isDestroyed()) {
            ShareHelper.startSuccessActivity(activity, timeTracker);
        }
    }

    /** Stops listening and forgets the session; safe to call more than once. */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        try {
            decorView.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        } catch (RuntimeException e) {
            ErrorLogger.log(e);
        }
        host.removeListener(this);
        if (ShareChooserReceiver.sessions.get(activity) == this) {
            ShareChooserReceiver.sessions.remove(activity);
        }
        if (pendingIntent != null) {
            pendingIntent.cancel();
        }
    }

    /** The activity's lifecycle, which the session follows while it is registered. */
    public static final class Host {
        public final Lifecycle lifecycle;

        public Host(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public void addListener(ChooserSession session) {
            lifecycle.addObserver(session);
        }

        public void removeListener(ChooserSession session) {
            lifecycle.removeObserver(session);
        }
    }
}
