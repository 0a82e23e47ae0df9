/*
 * Reads the stored IAB GPP and U.S. privacy strings and hands the parsed sale and targeting
 * opt-outs to the LevelPlay, Vungle and Pangle SDKs. ConsentState.requestsAllowed then says
 * whether ad requests may go ahead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.cv.docscanner.activity.AppMainActivity;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.unity3d.mediation.LevelPlay;
import com.vungle.ads.VunglePrivacySettings;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdsPrivacyHelper
{
    public final AtomicBoolean initialized;
    public final AppMainActivity activity;
    public ConsentState consent;

    public AdsPrivacyHelper(final AppMainActivity activity) {
        this.initialized = new AtomicBoolean(false);
        this.activity = activity;
    }

    public static void applyPrivacyConsent(final Context context, final ConsentState consent) {
        // This is cleared first, so a parse failure or any exception leaves ad requests off; only
        // the full path below turns them back on.
        consent.requestsAllowed = false;
        try {
            final SharedPreferences preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
            PlanSelection selection;
            try {
                selection = PlanSelection.parse(preferences.getString("IABGPP_HDR_GppString", (String)null), preferences.getString("IABGPP_GppSID", (String)null), preferences.getString("IABUSPrivacy_String", (String)null));
            }
            catch (RuntimeException ex) {
                Log.w("DocScannerAds", "Could not read U.S. privacy choices. Ad requests paused.");
                return;
            }
            // The U.S. privacy string is removed from the NonNullPackage preferences only after
            // parsing succeeded.
            context.getSharedPreferences("NonNullPackage", 0).edit().remove("IABUSPrivacy_String").apply();
            if (selection != null) {
                final Boolean saleOptOut = (Boolean) selection.saleOptOut;
                if (saleOptOut != null) {
                    LevelPlay.setMetaData("do_not_sell", saleOptOut.toString());
                    // Vungle takes the opposite flag: an opt-out of sale gives a CCPA status of
                    // false.
                    VunglePrivacySettings.setCCPAStatus(((Boolean) selection.saleOptOut) ^ true);
                }
                final Boolean targetingOptOut = (Boolean) selection.targetingOptOut;
                if (targetingOptOut != null) {
                    // Pangle gets 1 when the user did not opt out of targeting and 0 when they
                    // did.
                    PangleMediationAdapter.setPAConsent((int)(targetingOptOut ^ true ? 1 : 0));
                }
            }
            // This is also reached when parse returned null, in which case no SDK setting is
            // changed.
            consent.requestsAllowed = true;
        }
        catch (Exception ex2) {
            ErrorLogger.log(ex2);
        }
    }
}
