/*
 * Base container bound to one FragmentActivity, stored in both activity and hostActivity, plus a
 * Handler and a new HostedManager.
 */
package unnamed;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

public abstract class FragmentHost extends ContainerBase {
    public final FragmentActivity activity;
    public final FragmentActivity hostActivity;
    public final Handler handler;
    public final HostedManager helper = new HostedManager();

    public FragmentHost(FragmentActivity activity) {
        this.activity = activity;
        // The no-argument Handler binds to the Looper of the thread that runs this constructor.
        this.handler = new Handler();
        this.hostActivity = activity;
    }
}
