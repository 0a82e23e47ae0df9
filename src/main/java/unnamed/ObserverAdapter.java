/*
 * Forwards DataSetObserver callbacks to one target chosen at construction, and the type code
 * decides both how the target is cast and what it is told. Codes 0 to 3 map to four target types,
 * and any other code treats the target as a DispatchLambda. A code paired with the wrong kind of
 * target throws ClassCastException on the first callback.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ObserverAdapter extends DataSetObserver {
    public final int type;
    public final Object target;

    public ObserverAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                q1a q1a1 = (q1a) obj;
                // Sets the flag to true before notifying; invalidation sets it to false instead.
                q1a1.a = true;
                q1a1.notifyDataSetChanged();
                return;
            case 1:
                w26 w26 = (w26) obj;
                // Calls n only while w26.z.isShowing() is true; invalidation dismisses instead.
                if (w26.z.isShowing()) {
                    w26.n();
                }
                break;
            case 2:
                ((TabLayout) obj).j();
                return;
            case 3:
                ((ViewPager) obj).f();
                return;
            default:
                // Base handling runs before the lambda; on invalidation the lambda is not called
                // at all.
                super.onChanged();
                ((DispatchLambda) obj).invoke();
                return;
        }
    }

    @Override // android.database.DataSetObserver
    public void onInvalidated() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                q1a q1a1 = (q1a) obj;
                q1a1.a = false;
                q1a1.notifyDataSetInvalidated();
                return;
            case 1:
                ((w26) obj).dismiss();
                return;
            case 2:
                ((TabLayout) obj).j();
                return;
            case 3:
                ((ViewPager) obj).f();
                return;
            default:
                super.onInvalidated();
                return;
        }
    }
}
