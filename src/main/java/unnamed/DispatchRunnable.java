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
import com.cv.docscanner.activity.ImportExportSettings;
import com.cv.docscanner.helper.FastScroller;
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

/**
 * One runnable type serving many callbacks: kind picks the branch in run(), and target must be of
 * the type that branch casts to, or run() throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The receiver argument is ignored; only kind and message are kept, so target holds the
     * message object.
     */
    public DispatchRunnable(int kind, Object receiver, Object message) {
        this.kind = kind;
        target = message;
    }

    public DispatchRunnable(Object receiver, int kind) {
        this.kind = kind;
        target = receiver;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String string = null;
        switch (kind) {
            case 1:
                ((View)this.target).setVisibility(8);
                return;
            case 2:
                ((BottomSheetMenu)this.target).dismiss();
                return;
            case 10: {
                PageChangeDispatcher disp = (PageChangeDispatcher)this.target;

                ModuleAppConfig config = ModuleAppConfig.instance;
                View v = ((ImageListMenuHandler)disp.target).chip;
                Animation animation = AnimationUtils.loadAnimation(config, R.anim.fade_out);
                animation.setDuration(500L);
                v.startAnimation(animation);
                v.setVisibility(8);
                return;
            }
            case 17: {
                FastScroller scroller = (FastScroller)this.target;
                // The pressed check cancels the same timer that is cancelled again below, so the
                // views are hidden whenever a timer exists.
                if (scroller.thumbView.isPressed()) {
                    Timer timer = scroller.hideTimer;

                    if (timer != null) {
                        timer.cancel();
                    }
                }

                Timer timer = scroller.hideTimer;

                if (timer != null) {
                    timer.cancel();

                    scroller.thumbView.setVisibility(View.GONE);
                    scroller.trackView.setVisibility(View.GONE);
                }
                return;
            }
            case 20: {
                AppMainActivity owner = (AppMainActivity) ((ActivityHolder)target).activity;
                MiscHelper misc = owner.miscHelper;
                FileTypeFilter filter = owner.fileTypeFilter;

                misc.getClass();

                String[] extensions = null;
                try {
                    // MIME types offered to the file filter: PDF, Office and OpenDocument formats,
                    // and plain text.
                    extensions = new String[] { "application/pdf", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.oasis.opendocument.text", "text/plain" };
                } catch (Exception e2) {
                    // Suppress
                }

                if (extensions != null && extensions.length > 0) {
                    filter.apply(extensions);
                }
                return;
            }
            case 23: {
                CloudSync owner = (CloudSync) this.target;
                // Sync is disabled when the owner is off or the stored setting is "DISABLED"; an
                // empty setting is replaced by a value derived from the user key.
                if (!owner.isEnabled()) {
                    owner.disable();
                } else {
                    String zoneSetting = CloudSync.readSetting(owner.userKey, false);

                    if ("DISABLED".equals(zoneSetting)) {
                        owner.disable();
                    } else {
                        if (TextUtils.isEmpty(zoneSetting)) {
                            String timeZone = owner.userKey;
                            try {
                                // An empty user key leaves string null, so sync is cleared below.
                                if (TextUtils.isEmpty(timeZone)) {
                                } else {
                                    String bo = ThemeSettings.getId();

                                    if (bo != null) {
                                        String package_name = ModuleAppConfig.instance.getPackageName();
                                        try {
                                            // The package name is Base64-encoded before being
                                            // passed to the native calls; on failure null is
                                            // passed instead.
                                            package_name = Base64.encodeToString(package_name.getBytes("UTF-8"), Base64.NO_WRAP);
                                        } catch (Exception e2) {
                                            ErrorLogger.log(e2);
                                            package_name = null;
                                        }
                                        String result = null;
                                        // Keys not listed leave result null, so sync is cleared.
                                        switch (timeZone) {
                                            case "IMAGE_VIEWPAGER_LIST":
                                            case "FRC_TEST_ADMOB_ID":
                                                result = AppNative.GBID(bo, package_name);
                                                break;
                                            case "SUCCESS_SCREEN_VDO":
                                            case "SUCCESS_SCREEN":
                                                result = AppNative.SuccessScreenInlineBn(bo, package_name);
                                                break;
                                            case "IMAGE_ACTIVITY":
                                                result = AppNative.ImageActivityBn(bo, package_name);
                                                break;
                                            case "THEME_SETTING_OTHER":
                                                result = AppNative.ThemeSettingOther(bo, package_name);
                                                break;
                                            case "APP_MAIN_ACTIVITY":
                                                result = AppNative.AppMainActivityBn(bo, package_name);
                                                break;
                                            case "FOLDER_ACTIVITY":
                                                result = AppNative.FolderActivityBn(bo, package_name);
                                                break;

                                        }
                                        if (result != null) {
                                            try {
                                                // The native result is decoded from Base64 as UTF-8;
                                                // on failure it stays null.
                                                byte[] d = Base64.decode(result, Base64.NO_WRAP);
                                                string = new String(d, "UTF-8");
                                            } catch (Throwable e) {
                                                ErrorLogger.log(e);
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                ErrorLogger.log(e);
                            }
                            zoneSetting = string;
                        }

                        SyncAccount account = owner.getAccount(false);

                        // Sync starts only with an account and a non-empty setting, which is
                        // passed as both of the first two arguments.
                        if (account != null && !TextUtils.isEmpty(zoneSetting)) {
                            owner.startSync(zoneSetting, zoneSetting, account, false);
                        } else {
                            owner.clearSync();
                        }
                    }
                }
                return;
            }
            case 24: {
                VideoListFragment presenter = ((VideoListCallback) target).fragment;

                SwipeRefreshLayout sw = presenter.refreshLayout;
                ArrayList results = presenter.items;

                if (sw != null) {
                    // A non-empty list shows emptyView and hides contentView; the adapter is
                    // refilled and the spinner stopped only when the refresh layout exists.
                    if (results.size() > 0) {
                        presenter.emptyView.setVisibility(View.VISIBLE);
                        presenter.contentView.setVisibility(View.GONE);
                    } else {
                        presenter.emptyView.setVisibility(View.GONE);
                        presenter.contentView.setVisibility(View.VISIBLE);
                    }

                    presenter.adapter.clear();
                    presenter.adapter.populate(results);
                    presenter.refreshLayout.setRefreshing(false);
                }
                return;
            }
            case 25: {
                FolderListItem item = (FolderListItem)this.target;
                CVDatabaseHandler db = CVDatabaseHandler.getInstance();
                long documentId = item.documentId;
                // Ids of zero or below throw before any database write.
                if (documentId <= 0L) {
                    throw new IllegalArgumentException("Invalid document");
                } else {
                    // Locks on the handler so the sort entry is written under the same lock as
                    // other users of this instance.
                    synchronized (db) {
                        CVDatabaseHandler.updateFolderSorting(db.getDatabase(), documentId, "create_date_asc", System.currentTimeMillis());
                    }
                    return;
                }
            }
            case 27: {
                BatchImageListFragment fragment = (BatchImageListFragment)this.target;

                ModuleAppConfig c = ModuleAppConfig.instance;
                View chip = fragment.documentCountChip;
                Animation animation = AnimationUtils.loadAnimation(c, R.anim.fade_out);

                // Fades over 500 ms and hides at once, so the view is already GONE when the
                // animation starts.
                animation.setDuration(500L);
                chip.startAnimation(animation);
                chip.setVisibility(View.GONE);
                return;
            }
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
            // Any kind not listed, including values above 28, runs the settings import.
            default: {
                ImportExportSettings.SettingsFragment settingsFragment = (ImportExportSettings.SettingsFragment) target;
                SettingsImporter.run(settingsFragment.importSource, ((ImportExportSettings) settingsFragment.getActivity()).importLauncher, settingsFragment);
            }
        }
    }
}
