/*
 * Picks, from a set of state entries, one whose state list matches a given array of view state
 * ids, using Android's StateSet matching. Only EMPTY_STATE_SET is declared, so the single-argument
 * lookup can return only it or null.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum;

import android.util.StateSet;

public enum DrawableBitmapState {

    EMPTY_STATE_SET(new int[]{});

    public final int[] stateList;

    DrawableBitmapState(int[] stateList) {
        this.stateList = stateList;
    }


    public static DrawableBitmapState findBestMatch(int[] states) {
        return findBestMatch(states, DrawableBitmapState.values());
    }

    /**
     * Each matching item overwrites foundItem, so the last match in input order is returned. The
     * result is null when nothing matches or input is empty.
     */
    public static DrawableBitmapState findBestMatch(int[] states, DrawableBitmapState[] input) {
        DrawableBitmapState foundItem = null;
        for (DrawableBitmapState item : input) {
            if (StateSet.stateSetMatches(item.stateList, states)) {
                boolean found = true;
                for (int ptn : item.stateList) {
                    //This not a best match since does not contain the pattern
                    //Example pattern(selected, pressed) states[selected] => not a best matched
                    if (!containedWithin(states, ptn)) {
                        found = false;
                        break;
                    }
                }
                foundItem = item;
            }
        }

        return foundItem;
    }


    /**
     * Matches against the state list of selected, which must not be null.
     */
    public static DrawableBitmapState findBestMatch(DrawableBitmapState selected, DrawableBitmapState[] posibleStates) {
        return findBestMatch(selected.stateList, posibleStates);
    }

    /**
     * Linear scan that returns on the first equal id; an empty states array always gives false.
     */
    private static boolean containedWithin(int[] states, int findPattern) {
        for (int ch : states) {
            if (ch == findPattern) {
                return true;
            }
        }
        return false;
    }
}
