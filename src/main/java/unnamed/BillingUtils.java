package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logging and time rules of the billing entitlement checks.
 */
public final class BillingUtils {
    private static final String TAG = "BillingEntitlement";
    /** Three days: how long a saved subscription lasts while the store cannot confirm it. */
    public static final long GRACE_PERIOD_MS = 259_200_000L;

    private BillingUtils() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
        try {
            FirebaseCrashlytics.getInstance().log(message);
        } catch (RuntimeException e) {
            // Crashlytics is not started in this process.
        }
    }

    public static void logEvent(String event) {
        log("event " + event);
    }

    public static void logError(String where, Throwable error) {
        Log.e(TAG, where, error);
        try {
            FirebaseCrashlytics.getInstance().recordException(error);
        } catch (RuntimeException e) {
            // Crashlytics is not started in this process.
        }
    }

    /** Logs an answer other than OK, naming the query it came from. */
    public static void logResponseCode(int responseCode, String query) {
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            log(query + "_failed code=" + responseCode);
        }
    }

    /** True from the start of the failures until three days have passed. */
    public static boolean isWithinGracePeriod(long failedSince, long now) {
        return now >= failedSince && now - failedSince < GRACE_PERIOD_MS;
    }

    /** The store marks a subscription on hold with "suspended" in the purchase's JSON. */
    public static boolean isSuspended(Purchase purchase) {
        try {
            return new JSONObject(purchase.getOriginalJson()).optBoolean("suspended");
        } catch (JSONException e) {
            return false;
        }
    }
}
