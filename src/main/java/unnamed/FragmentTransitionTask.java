/*
 * Runnable that applies one of two operations to a fragment through the given manager when it
 * runs. Mode 0 passes the fragment to the manager's a method. Any other mode removes the fragment
 * from the manager's b and c collections.
 */
package unnamed;

public final class FragmentTransitionTask implements Runnable {
    public final int mode;
    public final androidx.fragment.app.i manager;
    public final androidx.fragment.app.i0 fragment;

    public FragmentTransitionTask(androidx.fragment.app.i fragmentManager, androidx.fragment.app.i0 fragment, int mode) {
        this.mode = mode;
        this.manager = fragmentManager;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                manager.a(fragment);
                return;
            default:
                manager.b.remove(fragment);
                manager.c.remove(fragment);
                return;
        }
    }
}
