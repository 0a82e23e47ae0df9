/*
 * When the component activity reports it is ready, sets up the AppCompat delegate in a fixed
 * order: it initializes the delegate, passes the key "androidx:appcompat" to the saved-state
 * registry, and only then calls create on the delegate.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

public final class AppCompatStateListener implements ActivityReadyListener {
    public final AppCompatActivity activity;

    public AppCompatStateListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityReady(ComponentActivity componentActivity) {
        AppCompatActivity appCompatActivity = this.activity;
        CompatDelegate delegate = appCompatActivity.getDelegate();
        delegate.initialize();
        appCompatActivity.getSavedStateRegistry().a("androidx:appcompat");
        delegate.create();
    }
}
