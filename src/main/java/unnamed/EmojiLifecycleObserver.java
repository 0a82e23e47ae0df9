/*
 * On resume, posts a DelayedTask to the main looper after 500 ms, then removes itself from the
 * held lifecycle so this runs once per registration.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiLifecycleObserver implements ResumeListener {

    public final LifecycleRef lifecycle;

    /**
     * The initializer argument is not kept.
     */
    public EmojiLifecycleObserver(EmojiCompatInitializer initializer, LifecycleRef lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onResume(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        Looper mainLooper;
        // On API 28 and above the handler comes from HandlerFactory.createAsync; older versions
        // use a plain main-looper Handler; both post the same task.
        if (Build.VERSION.SDK_INT >= 28) {
            mainLooper = Looper.getMainLooper();

            Handler handler = HandlerFactory.createAsync(mainLooper);
            handler.postDelayed(new DelayedTask(0), 500);
        } else {
            mainLooper = Looper.getMainLooper();

            Handler handler2 = new Handler(mainLooper);
            handler2.postDelayed(new DelayedTask(0), 500);
        }
        lifecycle.removeObserver(this);
    }
}
