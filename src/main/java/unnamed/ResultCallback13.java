/*
 * Handles the result of a consent info update in one of three ways, chosen by kind. Kinds 0 and 1
 * save the request's key to its store, then pass the result on, to a ConsentUpdateCallback or to
 * another ResultCallback13 so instances can chain. Any other kind, which the activity constructor
 * sets, shows a short toast with the error label when there is an error; when the result is null,
 * it applies the privacy consent to the activity.
 */
package unnamed;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

public final class ResultCallback13 implements ResultCallback {
    // Selects which of the three callback behaviours this instance performs.
    public final int kind;
    public final Object target;
    public final ConsentRequest request;

    /**
     * target must suit kind: a ConsentUpdateCallback for 0, a ResultCallback13 for 1, a
     * FragmentActivity otherwise. A mismatch fails with ClassCastException when a result arrives.
     */
    public ResultCallback13(ConsentRequest consentRequest, Object target, int kind) {
        this.kind = kind;
        this.request = consentRequest;
        this.target = target;
    }

    public ResultCallback13(FragmentActivity fragmentActivity, ConsentRequest consentRequest) {
        this.kind = 2;
        this.target = fragmentActivity;
        this.request = consentRequest;
    }

    @Override
    public final void onResult(Object result) {
        // Casts the result to IntStringPair and uses the typed overload.
        onResult((IntStringPair) result);
    }

    public final void onResult(IntStringPair consentInfoUpdateError) {
        switch (this.kind) {
            case 0:
                ConsentRequest consentRequest = this.request;
                ConsentUpdateCallback consentUpdateCallback = (ConsentUpdateCallback) this.target;
                ((ConsentStore) consentRequest.store).save(consentRequest.getKey());
                consentUpdateCallback.onConsentInfoUpdated(consentInfoUpdateError);
                return;
            case 1:
                ConsentRequest consentRequest2 = this.request;
                ResultCallback13 resultCallback13 = (ResultCallback13) this.target;
                ((ConsentStore) consentRequest2.store).save(consentRequest2.getKey());
                resultCallback13.onResult(consentInfoUpdateError);
                return;
            default:
                FragmentActivity fragmentActivity = (FragmentActivity) this.target;
                if (consentInfoUpdateError != null) {
                    Toast.makeText(fragmentActivity, consentInfoUpdateError.label, 0).show();
                    return;
                } else {
                    AdsPrivacyHelper.applyPrivacyConsent(fragmentActivity, this.request);
                    return;
                }
        }
    }
}
