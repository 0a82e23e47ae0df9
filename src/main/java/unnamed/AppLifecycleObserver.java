package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Stand-in for the app-open ad observer that ModuleAppConfig registers on the process lifecycle.
 * The ads SDK is not served here, so no app-open ad is loaded or shown on any lifecycle event.
 */
public final class AppLifecycleObserver implements DefaultLifecycleObserver {
}
