/*
 * Picks the Glide ImageRequestManager for a Context. On the main thread, a FragmentActivity gets a
 * manager from the lifecycle retriever, bound to its lifecycle and fragment manager, and
 * ContextWrappers are unwrapped recursively to find one. Every other case, including background
 * threads and Application contexts, shares one application-wide manager that is built lazily under
 * a lock. The frame waiter is fixed at construction and is told about each activity before that
 * activity's manager is looked up.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.util.Iterator;
import java.util.List;

public final class RequestManagerRetriever implements Handler.Callback {
    public static final SubtitleFactoryStub DEFAULT_FACTORY = new SubtitleFactoryStub();
    public final ArrayMapCompat tempViewToFragment = new ArrayMapCompat(0);
    /**
     * Volatile so that the double-checked creation in get is seen fully built by other threads.
     */
    public volatile ImageRequestManager applicationManager;
    public final LifecycleRequestManagerRetriever lifecycleRetriever;
    public final FirstFrameWaiter frameWaiter;

    public RequestManagerRetriever() {
        LifecycleRequestManagerRetriever retriever = new LifecycleRequestManagerRetriever(DEFAULT_FACTORY);
        this.lifecycleRetriever = retriever;
        // The active waiter is used only when hardware bitmaps are supported and waiting for the
        // first frame is enabled.
        this.frameWaiter = (HardwareBitmapConfig.hardwareBitmapsSupported && HardwareBitmapConfig.waitForFirstFrame) ? new ActiveFrameWaiter() : new NoOpFrameWaiter();
    }

    /**
     * Follows base contexts through any chain of wrappers and returns null when the chain ends in
     * a context that is neither an Activity nor a wrapper.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Depth-first walk that maps each fragment's view to its fragment. A fragment with no view is
     * skipped together with its children, and a null list adds nothing.
     */
    public static void fillFragmentMap(List<Fragment> list, ArrayMapCompat result) {
        if (list == null) {
            return;
        }
        Iterator<Fragment> it = list.iterator();
        while (it.hasNext()) {
            Fragment next = it.next();
            if (next != null && next.getView() != null) {
                result.put(next.getView(), next);
                fillFragmentMap((List) next.getChildFragmentManager().c.f(), result);
            }
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returning false lets the Handler process the message itself.
        return false;
    }

    public final ImageRequestManager get(Context context) {
        if (context == null) {
            CoroutineUtils.fail("You cannot start a load on a null Context");
            return null;
        }
        // Off the main thread, or for an Application context, these branches are skipped and the
        // shared manager is returned.
        if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof FragmentActivity) {
                return getFromActivity((FragmentActivity) context);
            }
            if (context instanceof ContextWrapper) {
                ContextWrapper wrapper = (ContextWrapper) context;
                // A wrapper whose base context has no application context is not unwrapped and
                // gets the shared manager.
                if (wrapper.getBaseContext().getApplicationContext() != null) {
                    return get(wrapper.getBaseContext());
                }
            }
        }
        if (this.applicationManager == null) {
            synchronized (this) {
                if (this.applicationManager == null) {
                    // Built from the application context, so the shared manager holds no activity.
                    Glide glide = Glide.get(context.getApplicationContext());
                    AppLifecycle lifecycle = new AppLifecycle(13);
                    EmptyTreeNode treeNode = new EmptyTreeNode((byte) 0, 3);
                    Context applicationContext = context.getApplicationContext();
                    this.applicationManager = new ImageRequestManager(glide, lifecycle, treeNode, applicationContext);
                }
            }
        }
        return this.applicationManager;
    }

    public final ImageRequestManager getFromActivity(FragmentActivity fragmentActivity) {
        // Calls from an activity made off the main thread also get the shared manager.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return get(fragmentActivity.getApplicationContext());
        }
        if (fragmentActivity.isDestroyed()) {
            CoroutineUtils.fail("You cannot start a load for a destroyed activity");
            return null;
        }
        this.frameWaiter.registerActivity(fragmentActivity);
        // findActivity returns fragmentActivity itself, since it is an Activity.
        Activity activity = findActivity(fragmentActivity);
        // The last argument is true unless the activity is finishing.
        return this.lifecycleRetriever.getOrCreate(fragmentActivity, Glide.get(fragmentActivity.getApplicationContext()), fragmentActivity.getLifecycle(), fragmentActivity.getSupportFragmentManager(), activity == null || !activity.isFinishing());
    }
}
