/*
 * Callback that receives the error when a consent information update fails.
 */
package unnamed;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdateFailure(IntStringPair formError);
}
