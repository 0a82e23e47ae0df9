/*
 * Keeps the fragments of a ViewPager2 in step with the page on screen. Once scrolling stops, the
 * current page's fragment may reach RESUMED and shows its menu, while every other added fragment
 * is capped at STARTED with its menu hidden, all in one transaction. currentItemId records the
 * last page made primary, so repeated calls for the same page do nothing unless forced. viewPager
 * must be set before dispatchPageSelected runs.
 */
package unnamed;

import android.view.ViewParent;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class FragmentPageHelper {
    public final PagedFragmentAdapter adapter;
    public ViewPager2 viewPager;
    public PageChangeDispatcher fragmentManagerHelper;
    /**
     * The item id of the last fragment made primary. It is -1 until the first update, so the first
     * eligible call goes ahead unless the current id is also -1.
     */
    public long currentItemId;
    public PageCallback pageCallback;
    public AdapterObserver stateHelper;

    public FragmentPageHelper(PagedFragmentAdapter fragmentStateAdapter) {
        this.adapter = fragmentStateAdapter;
        this.currentItemId = -1L;
    }

    /**
     * Returns the RecyclerView's parent when it is a ViewPager2. Otherwise it reports the parent
     * through ErrorHelper.fail and, if that returns, gives null.
     */
    public static ViewPager2 getViewPager(RecyclerView recyclerView) {
        ViewPager2 viewPager2;
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            viewPager2 = (ViewPager2) parent;
        } else {
            ErrorHelper.fail(parent, "Expected ViewPager2 instance. Got: ");
            viewPager2 = null;
        }
        return viewPager2;
    }

    public final void dispatchPageSelected(boolean force) {
        PagedFragmentAdapter fragmentStateAdapter = this.adapter;
        // Nothing runs while the adapter says fragment transactions must wait.
        if (fragmentStateAdapter.shouldDelayFragmentTransactions()) {
            return;
        }
        // 0 is ViewPager2's idle scroll state; during a drag or a settle the update waits for a
        // later call.
        if (this.viewPager.getScrollState() == 0) {
            if (!fragmentStateAdapter.mFragments.d() && fragmentStateAdapter.getItemCount() != 0) {
                int currentItem = this.viewPager.getCurrentItem();
                // A current position past the adapter's end, for example while items are being
                // removed, is ignored.
                if (currentItem >= fragmentStateAdapter.getItemCount()) {
                    return;
                }
                long itemId = fragmentStateAdapter.getItemId(currentItem);
                // force re-applies the lifecycles even when the page has not changed; otherwise an
                // unchanged id does nothing.
                if (itemId != this.currentItemId || force) {
                    androidx.fragment.app.Fragment primaryFragment = null;
                    androidx.fragment.app.Fragment selectedFragment = (androidx.fragment.app.Fragment) fragmentStateAdapter.mFragments.b(itemId);
                    if (selectedFragment != null) {
                        // Without an added fragment for the new id, currentItemId stays as it was,
                        // so a later call tries again.
                        if (selectedFragment.isAdded()) {
                            this.currentItemId = itemId;
                            androidx.fragment.app.FragmentManager fragmentManager = fragmentStateAdapter.mFragmentManager;
                            androidx.fragment.app.BackStackRecord transaction = TransactionHelper.begin(fragmentManager, fragmentManager);
                            ArrayList pendingEvents = new ArrayList();
                            int i = 0;
                            while (true) {
                                int size = fragmentStateAdapter.mFragments.h();
                                if (i >= size) {
                                    break;
                                }
                                long key = fragmentStateAdapter.mFragments.e(i);
                                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) fragmentStateAdapter.mFragments.i(i);
                                if (fragment.isAdded()) {
                                    if (key != this.currentItemId) {
                                        // Added fragments that are not current are capped at
                                        // STARTED. The current one is remembered and handled after
                                        // the loop.
                                        transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                                        FragmentEventHub eventHub = fragmentStateAdapter.mFragmentEventDispatcher;
                                        eventHub.getClass();
                                        final ArrayList events = new ArrayList();
                                        Iterator it = eventHub.callbacks.iterator();
                                        if (it.hasNext()) {
                                            throw StringFormatter.iteratorError(it);
                                        }
                                        pendingEvents.add(events);
                                    } else {
                                        primaryFragment = fragment;
                                    }
                                    fragment.setMenuVisibility(key == this.currentItemId);
                                }
                                i++;
                            }
                            if (primaryFragment != null) {
                                // Only the current fragment may reach RESUMED, and it is set after
                                // the others in the same transaction.
                                transaction.setMaxLifecycle(primaryFragment, Lifecycle.State.RESUMED);
                                FragmentEventHub eventHub2 = fragmentStateAdapter.mFragmentEventDispatcher;
                                eventHub2.getClass();
                                final ArrayList events2 = new ArrayList();
                                Iterator it2 = eventHub2.callbacks.iterator();
                                if (it2.hasNext()) {
                                    throw StringFormatter.iteratorError(it2);
                                }
                                pendingEvents.add(events2);
                            }
                            // An empty transaction is neither committed nor followed by event
                            // dispatch.
                            if (!transaction.a.isEmpty()) {
                                transaction.j();
                                // The event lists are dispatched after the commit, in reverse
                                // order of collection, so the current fragment's list goes first.
                                Collections.reverse(pendingEvents);
                                Iterator it3 = pendingEvents.iterator();
                                while (it3.hasNext()) {
                                    fragmentStateAdapter.mFragmentEventDispatcher.getClass();
                                    FragmentEventHub.dispatchAll((List) it3.next());
                                }
                                return;
                            }
                            return;
                        }
                    }
                }
            }
        }
    }
}
