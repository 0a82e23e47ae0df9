package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.yubico.yubikit.android.ui.OtpActivity;

import java.util.HashMap;
import java.util.Iterator;

/**
 * One Runnable serving many call sites; kind picks the branch, and target and argument are
 * interpreted per branch.
 */
public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;

    public DispatchRunnable3(Object target, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * A Runnable passed here always runs with argument as its thread priority.
     */
    public DispatchRunnable3(Runnable target, int argument){
        kind = 1;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = false;
        int argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                AdvancePDFActivity activity = (AdvancePDFActivity)target;
                // Only the render generation this timeout was scheduled for may fail; a newer
                // render or a closed activity makes it a no-op.
                if (argument == activity.generation && !ActivityUtils.isActivityDestroyed(activity)) {
                    Log.w("PdfOpen", "first_render_wait_exceeded generation=" + argument);
                    activity.handleOpenError(argument, null);
                }

                return;
            case 1:
                Runnable runnable = (Runnable)target;
                // This sets the priority of the thread running this task, not of the caller.
                android.os.Process.setThreadPriority(argument);
                runnable.run();
                return;
            case 4:
                ((ConsumerDispatcher)target).dispatch(argument);
                break;

            case 8:
                SelectionManager manager = (SelectionManager)target;
                SparseArray builders = (SparseArray)manager.buffers;
                // The default builder is not stored, so an unknown id yields an empty builder and
                // nothing happens.
                StringBuilder builder = (StringBuilder)builders.get(argument, new StringBuilder());
                if (builder.length() > 0) {
                    BackupManager backup = (BackupManager) manager.callback;
                    String code = builder.toString();
                    backup.getClass();
                    Intent intent = new Intent();
                    intent.putExtra("otp", code);
                    Activity activity2 = (OtpActivity)backup.delegate;
                    // -1 is Activity.RESULT_OK; the buffer is removed only after a nonempty code
                    // is returned.
                    activity2.setResult(-1, intent);
                    activity2.finish();
                    builders.delete(argument);
                }

                return;
            case 9:
                ((DrawableLoader) target).load(argument);
                break;

            case 10:
                AppBannerView banner = (AppBannerView) target;
                // Wraps the banner back to page 0 when the counter reaches argument (the page
                // count).
                if (banner.counter == argument) {
                    banner.counter = 0;
                }

                try {
                    ViewPager2 pager = banner.viewPager;
                    if (pager != null) {
                        pager.setCurrentItem( banner.counter++, true);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }

                return;
            case 12:
                View view = (View)target;
                // A detached view is skipped so the tooltip never anchors to a view without a
                // window.
                if (view.isAttachedToWindow() && view.isAttachedToWindow()) {
                    try {
                        Context context;
                        TooltipBuilder tooltip = new TooltipBuilder(context = view.getContext());
                        tooltip.anchorView = view;
                        tooltip.text = ModuleAppConfig.instance.getString(argument);
                        // 8388611 is Gravity.START.
                        tooltip.gravity = 8388611;
                        tooltip.dismissOnOutsideTouch = true;
                        tooltip.showArrow = false;
                        tooltip.dismissOnInsideTouch = true;
                        int tooltip_custom_textview_layout = R.layout.tooltip_custom_textview_layout;
                        int tv_text = R.id.tv_text;
                        tooltip.contentView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(tooltip_custom_textview_layout, null, false);
                        tooltip.textViewId = tv_text;
                        tooltip.arrowColor = tooltip.backgroundColor = ThemeColors.secondaryColor;
                        tooltip.build().show();
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }

                return;
            default:
                // library default (InMobi ad SDK call; only the ads SDK's FetchRetryFunction builds kind 14) moved to DispatchRunnable3.2.java
                break;
        }

    }
}
