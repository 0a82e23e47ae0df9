/*
 * Tracks share-chooser sessions and records which one the user completed. createSession keeps one
 * ChooserSession per activity in the static sessions map, releasing any earlier session for that
 * activity before storing the new one. onReceive handles the chooser's callback intent and decides
 * whether a share target was picked. It then marks the first session whose shareUri equals the
 * intent's data.
 */
package com.cv.bellafen.common.helper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.chooser.ChooserResult;

import androidx.lifecycle.LifecycleOwner;

import com.cv.docscanner.model.SuccessInfoModel;

import java.util.HashMap;

import unnamed.ChooserSession;
import unnamed.ImageSettings;

public final class ShareChooserReceiver extends BroadcastReceiver {
    /**
     * The activity must also be a LifecycleOwner, or the cast below throws ClassCastException.
     */
    public static ChooserSession createSession(Activity activity, SuccessInfoModel pdfObj, boolean shareAsSingleItem) {
        HashMap map = sessions;
        ChooserSession preSession = (ChooserSession) map.get(activity);
        if (preSession != null) {
            preSession.release();
        }
        ChooserSession session = new ChooserSession(activity, ((LifecycleOwner) activity).getLifecycle(), pdfObj, shareAsSingleItem);
        map.put(activity, session);
        return session;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean isShareTargetSelected;
        ChooserResult result = null;
        // The chooser result extra exists only from API 35; below that, result stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            result = (ChooserResult) ImageSettings.getParcelableExtraCompat(intent, "android.intent.extra.CHOOSER_RESULT", ChooserResult.class);
        }
        if (result != null) {
            // Counts as selected only when the result type is a selected component and that
            // component is present.
            isShareTargetSelected = (result.getType() == ChooserResult.CHOOSER_RESULT_SELECTED_COMPONENT) && (result.getSelectedComponent() != null);
        } else {
            // Older platforms, or no chooser result: rely on the chosen component extra
            ComponentName componentName = (ComponentName) ImageSettings.getParcelableExtraCompat(intent, "android.intent.extra.CHOSEN_COMPONENT", ComponentName.class);
            isShareTargetSelected = componentName != null;
        }
        if (isShareTargetSelected) {
            // Stops at the first session whose URI matches; intents with no matching session
            // change nothing.
            for (Object value : sessions.values()) {
                ChooserSession session = (ChooserSession) value;
                if (session.shareUri.equals(intent.getData())) {
                    session.targetSelected = true;
                    session.timeTracker.snapCurrentTime();
                    session.onTargetSelected();
                    break;
                }
            }
        }
    }

    /**
     * Raw HashMap keyed by Activity and shared across all instances; values are ChooserSession
     * objects.
     */
    public static final HashMap sessions = new HashMap();
}
