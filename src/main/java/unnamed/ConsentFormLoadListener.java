/*
 * Single-method callback that receives the loaded consent form as a DialogPresenter.
 */
package unnamed;

public interface ConsentFormLoadListener {
    void onConsentFormLoadSuccess(DialogPresenter consentForm);
}
