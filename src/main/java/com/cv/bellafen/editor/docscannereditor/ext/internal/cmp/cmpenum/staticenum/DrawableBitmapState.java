/*
 * Defines drawable state sets as enum constants, each holding an int array, and picks the constant
 * whose array matches a given state set using Android's StateSet.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum;

import android.util.StateSet;

/**
 * <p>
 * The enum which contains drawable state sets
 */
public enum DrawableBitmapState {
    /**
     * An empty array is StateSet's wildcard, which every state set matches.
     */
    EMPTY_STATE_SET(new int[0]);

    public final int[] stateList;

    DrawableBitmapState(int[] stateList) {
        this.stateList = stateList;
    }

    public static DrawableBitmapState findBestMatch(DrawableBitmapState state, DrawableBitmapState[] states) {
        return findBestMatch(state.stateList, states);
    }

    public static DrawableBitmapState findBestMatch(int[] stateSet) {
        return findBestMatch(stateSet, values());
    }

    /**
     * Each entry that StateSet.stateSetMatches accepts overwrites bestMatch, so the last accepted
     * entry in array order is returned. An empty or non-matching array gives null.
     */
    public static DrawableBitmapState findBestMatch(int[] stateSet, DrawableBitmapState[] states) {
        DrawableBitmapState bestMatch = null;
        for (DrawableBitmapState item : states) {
            if (StateSet.stateSetMatches(item.stateList, stateSet)) {
                for (int i : item.stateList) {
                    boolean found = false;
                    for (int j : stateSet) {
                        if (j == i) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        break;
                    }
                }
                bestMatch = item;
            }
        }
        return bestMatch;
    }
}
