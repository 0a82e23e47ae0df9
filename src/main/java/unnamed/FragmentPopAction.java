/*
 * Pops a fragment back stack entry by id for a FragmentManager, handing the records and their pop
 * flags to the manager's own routine.
 */
package unnamed;

import java.util.ArrayList;

public final class FragmentPopAction implements BackStackOpSource {

    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final int popId;

    public FragmentPopAction(
            androidx.fragment.app.FragmentManager fragmentManager, int popId) {
        this.fragmentManager = fragmentManager;
        this.popId = popId;
    }

    @Override
    public final boolean generateOps(ArrayList records, ArrayList isRecordPop) {
        androidx.fragment.app.FragmentManager fm = fragmentManager;
        androidx.fragment.app.Fragment f = fm.A;
        // Returns false without generating operations when the manager's field A is non-null,
        // popId is negative and that fragment's child manager's S(-1, 0) returns true.
        if (f != null && popId < 0 && f.getChildFragmentManager().S(-1, 0)) {
            return false;
        }
        // Otherwise the result and the filled lists come from the manager's T with popId and flag
        // 1.
        return fm.T(popId, 1, records, isRecordPop);
    }
}
