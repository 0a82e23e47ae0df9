package unnamed;
import unnamed.ToastHelper;

import android.app.Activity;
import android.text.TextUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.intents.ExternalIntentHelper;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent.AutoAddCloudSync;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshByBucket;
import com.cv.bellafen.common.misc.UtilBusEvent.Refreshfile;
import com.cv.bellafen.common.misc.UtilBusEvent.UpdateToolbarName;
import com.cv.bellafen.common.model.BatchEditorData;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.pdfpreviewcompress.model.PDFShareSaveModel;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Library internal that R8 had merged into ActionRunner: Media3 DefaultTrackSelector's audio
 * TrackInfo.Factory (package-private in the library, not reachable from app code). The app calls
 * it nowhere; this file stays out of the build.
 */
public final class ActionRunner implements TrackInfoFactory {
    @Override
    public ImmutableArrayList create(int rendererIndex, TrackGroupInfo group, int[] formatSupport) {
        TrackSelectorImpl selector = (TrackSelectorImpl) primary;
        TrackSelectionParams params = (TrackSelectionParams) secondary;
        int[] supports = (int[]) tertiary;
        AudioFormatFilter filter = new AudioFormatFilter(selector, params);
        // The renderer's support value is shared by every track candidate; formatSupport is
        // indexed per track.
        int rendererSupport = supports[rendererIndex];
        ImmutableListBuilder builder = ImmutableLists.builder();
        for (int i = 0; i < group.length; i++) {
            builder.add(new AudioTrackCandidate(rendererIndex, group, i, params, formatSupport[i], flag, filter, rendererSupport));
        }
        return builder.build();
    }

    // The consent kind (session 1's ConsentSuccessListener is the one the app starts); nothing constructs it.
    public ActionRunner(ConsentController primary, boolean flag, AppMainActivity secondary, DialogCallback2 tertiary) {
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentController consentController = (ConsentController) primary;
        Activity activity = (Activity) secondary;
        DialogCallback2 dialogCallback = (DialogCallback2) tertiary;
        ((StateHolder) consentController.stateObserver).update(consentController.currentState());
        if (flag) {
            try {
                FocusAndHandlerAction action = new FocusAndHandlerAction(consentController, dialogCallback, 0);
                ConsentFormCallback callback = action;
                final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
                // When ads may already be requested, no consent form is loaded and the callback
                // completes at once with no error.
                if (consentInformation.canRequestAds()) {
                    action.onComplete(null);
                } else {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, callback::onComplete);
                }
            } catch (Exception e) {
                // Any failure while loading the form is only logged, so the dialog callback may
                // never be called.
                ErrorLogger.log(e);
            }
        } else {
            // Without flag, no form is shown and the callback is told it is done.
            dialogCallback.onDone(null);
        }
    }
}
