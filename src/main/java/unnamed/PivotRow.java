/*
 * Goal row for a linear solver that keeps a set of pivot variables, each weighted by a vector of
 * nine strengths. getEnteringVariable scans the pivots for the lexicographically smallest vector,
 * compared from the top index down. updateFromRow substitutes another row into the goal, adjusting
 * strengths, membership and the constant. addPivot and removePivot keep the array and each
 * variable's inGoal flag in step. All methods share one accessor, tempRow, as a cursor.
 */
package unnamed;

import java.util.Arrays;

public final class PivotRow extends LinearRow {
    /**
     * Holds the goal's variables in its first size slots, in insertion order; gaps are closed when
     * a variable is removed.
     */
    public RowVariable[] pivots;
    /**
     * Scratch copy used for sorting, regrown together with pivots.
     */
    public RowVariable[] sortedPivots;
    public int size;
    /**
     * One accessor shared by every method, each pointing its variable at the entry being worked
     * on, so calls must not overlap.
     */
    public VariableAccessor tempRow;

    // Keeps the candidate whose strengths, compared from the highest index down, are smallest;
    // the first candidate must have a negative leading strength.
    @Override
    public final RowVariable getEnteringVariable(boolean[] excludedVariables) {
        // Index of the best candidate so far. It stays -1 until one qualifies, and -1 at the end
        // returns null, which also happens when every pivot is excluded.
        int i = -1;
        candidates:
        for (int i2 = 0; i2 < this.size; i2++) {
            RowVariable variable = this.pivots[i2];
            // excludedVariables is indexed by variable id, so it must be longer than every pivot's
            // id.
            if (!excludedVariables[variable.id]) {
                VariableAccessor accessor = this.tempRow;
                accessor.variable = variable;
                int i3 = 8;
                // At the first index where the strengths differ, the smaller value wins. For
                // example, best [8]=0,[7]=-1 loses to a candidate with [8]=0,[7]=-3. A full tie
                // keeps the earlier pivot.
                if (i != -1) {
                    RowVariable best = this.pivots[i];
                    while (true) {
                        if (i3 >= 0) {
                            float f = best.strengths[i3];
                            float f2 = ((RowVariable) accessor.variable).strengths[i3];
                            if (f2 == f) {
                                i3--;
                                continue;
                            }
                            if (f2 < f) {
                                break;
                            }
                        }
                        continue candidates;
                    }
                } else {
                    // For the first candidate, zeros are skipped and the highest nonzero strength
                    // must be negative, so an all-zero vector never qualifies. A later winner must
                    // be smaller than a best whose lead is negative, so it also has a negative
                    // highest nonzero strength.
                    while (true) {
                        if (i3 < 0) {
                            continue candidates;
                        }
                        float f3 = ((RowVariable) accessor.variable).strengths[i3];
                        if (f3 > 0.0f) {
                            continue candidates;
                        }
                        if (f3 < 0.0f) {
                            break;
                        }
                        i3--;
                    }
                }
                i = i2;
            }
        }
        if (i == -1) {
            return null;
        }
        return this.pivots[i];
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final void updateFromRow(EquationSystem system, LinearRow row, boolean isSimple) {
        RowVariable rowVariable = row.variable;
        // A row with no variable leaves the goal unchanged.
        if (rowVariable == null) {
            return;
        }
        float[] strengths = rowVariable.strengths;
        RowEntries entries = row.entries;
        int d = entries.getCurrentSize();
        for (int i = 0; i < d; i++) {
            RowVariable e = entries.getVariable(i);
            float f = entries.getValue(i);
            VariableAccessor accessor = this.tempRow;
            accessor.variable = e;
            // A variable already in the goal gets the row variable's strengths times the
            // coefficient added to its own. Results under 0.0001 in size snap to 0. If all nine
            // end at 0, the variable is removed from the PivotRow that accessor.row refers to. For
            // example, own [7]=-1, row [7]=2 and coefficient 0.5 give 0.
            if (e.inGoal) {
                boolean z = true;
                for (int i2 = 0; i2 < 9; i2++) {
                    float[] targetStrengths = ((RowVariable) accessor.variable).strengths;
                    float f2 = (strengths[i2] * f) + targetStrengths[i2];
                    targetStrengths[i2] = f2;
                    if (Math.abs(f2) < 0.0001f) {
                        ((RowVariable) accessor.variable).strengths[i2] = 0.0f;
                    } else {
                        z = false;
                    }
                }
                if (z) {
                    ((PivotRow) accessor.row).removePivot((RowVariable) accessor.variable);
                }
            } else {
                // A variable not yet in the goal has its strengths overwritten with the scaled row
                // strengths, snapped the same way, and is then added as a pivot.
                for (int i3 = 0; i3 < 9; i3++) {
                    float f3 = strengths[i3];
                    if (f3 != 0.0f) {
                        float f4 = f3 * f;
                        if (Math.abs(f4) < 0.0001f) {
                            f4 = 0.0f;
                        }
                        ((RowVariable) accessor.variable).strengths[i3] = f4;
                    } else {
                        ((RowVariable) accessor.variable).strengths[i3] = 0.0f;
                    }
                }
                addPivot(e);
            }
            // The row constant times this entry's coefficient is added once for each entry.
            float f5 = this.constantValue;
            this.constantValue = (row.constantValue * f) + f5;
        }
        // Finally the substituted row variable leaves the goal, if it is present.
        removePivot(rowVariable);
    }

    @Override
    public final String toString() {
        VariableAccessor accessor = this.tempRow;
        // Lists the constant and then each pivot in slot order, printed through the shared
        // accessor.
        String m = " goal -> (" + this.constantValue + ") : ";
        for (int i = 0; i < this.size; i++) {
            accessor.variable = this.pivots[i];
            m = m + accessor + " ";
        }
        return m;
    }

    public final void addPivot(RowVariable pivot) {
        // When full, pivots doubles in length and sortedPivots is regrown to twice that new
        // length.
        int i = this.size + 1;
        RowVariable[] current = this.pivots;
        if (i > current.length) {
            this.pivots = Arrays.copyOf(current, current.length * 2);
            RowVariable[] grown = this.pivots;
            this.sortedPivots = Arrays.copyOf(grown, grown.length * 2);
        }
        RowVariable[] pivotArray = this.pivots;
        int i2 = this.size;
        pivotArray[i2] = pivot;
        this.size = i2 + 1;
        if (this.size > 1 && pivotArray[i2].id > pivot.id) {
            for (int i3 = 0; i3 < this.size; i3++) {
                this.sortedPivots[i3] = this.pivots[i3];
            }
            Arrays.sort(this.sortedPivots, 0, this.size, new IndexedComparator(26));
            for (int i4 = 0; i4 < this.size; i4++) {
                this.pivots[i4] = this.sortedPivots[i4];
            }
        }
        // Marks membership so that updateFromRow adds to this variable instead of adding it again;
        // addPivot itself does not check for duplicates.
        pivot.inGoal = true;
        pivot.addToRow(this);
    }

    public final void removePivot(RowVariable variable) {
        // Matches by identity, and later entries shift left keeping their order. A variable that
        // is not present changes nothing, including its inGoal flag.
        for (int i = 0; i < this.size; i++) {
            if (this.pivots[i] == variable) {
                while (i < this.size - 1) {
                    RowVariable[] pivotArray = this.pivots;
                    int i2 = i + 1;
                    pivotArray[i] = pivotArray[i2];
                    i = i2;
                }
                this.size--;
                variable.inGoal = false;
                return;
            }
        }
    }

    public PivotRow(CollectorFactory cache) {
        super(cache);
    }
}
