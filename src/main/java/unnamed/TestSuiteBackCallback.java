/*
 * Back-gesture callback for the platform's OnBackInvokedCallback that forwards every back gesture
 * to a static TestSuiteActivity method.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteBackCallback implements OnBackInvokedCallback {
    @Override
    public final void onBackInvoked() {
        TestSuiteActivity.h();
    }
}
