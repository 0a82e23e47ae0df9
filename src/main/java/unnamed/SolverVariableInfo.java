/*
 * Tracks one solver variable: its type, id, constant value and the rows that reference it. Those
 * rows are kept in a growable array with no duplicates, maintained by addClause and removeClause.
 * When the variable becomes a constant (resolveWith) or is replaced by a row (updateRows), each
 * listed row is told to update, then the list is emptied. reset returns the object to an unused
 * state so it can be reused; ordering and toString both use id.
 */
package unnamed;

import androidx.constraintlayout.core.SolverVariable$Type;

import java.util.Arrays;

public final class SolverVariableInfo implements Comparable {
    public SolverRow[] clauses;
    public int clauseCount;
    public float constantValue;
    public boolean inUse;
    public boolean isConstant = false;
    public int tag = 0;
    public SolverVariable$Type type;
    public int id = -1;
    public int index = -1;
    public int usageCount = 0;
    public final float[] weights = new float[9];
    public final float[] scratch = new float[9];

    public SolverVariableInfo(SolverVariable$Type type) {
        // Starts with room for 16 rows; addClause doubles the array when it is full.
        this.clauses = new SolverRow[16];
        this.clauseCount = 0;
        this.type = type;
    }

    public final void addClause(SolverRow row) {
        // Rows are compared by identity, so adding a row that is already listed does nothing.
        for (int i = 0; i < this.clauseCount; ++i) {
            if (this.clauses[i] != row) continue;
            return;
        }
        int count = this.clauseCount;
        SolverRow[] row2 = this.clauses;
        if (count >= row2.length) {
            // For example, a 17th row grows the array from 16 to 32 slots before it is stored.
            this.clauses = Arrays.copyOf(row2, row2.length * 2);
        }
        SolverRow[] row3 = this.clauses;
        int next = this.clauseCount;
        row3[next] = row;
        this.clauseCount = next + 1;
    }

    public final void removeClause(SolverRow row) {
        int count = this.clauseCount;
        for (int i = 0; i < count; ++i) {
            if (this.clauses[i] != row) continue;
            // Only the first match is removed, and later rows shift left to keep their order; a
            // row not in the list is ignored.
            for (int j = i; j < count - 1; ++j) {
                SolverRow[] row2 = this.clauses;
                row2[j] = row2[j + 1];
            }
            --this.clauseCount;
            return;
        }
    }

    public final void reset() {
        this.type = SolverVariable$Type.UNKNOWN;
        this.usageCount = 0;
        this.id = -1;
        this.index = -1;
        this.constantValue = 0.0f;
        this.isConstant = false;
        int count = this.clauseCount;
        // Only the slots in use are cleared, so the array keeps its grown size for reuse.
        for (int i = 0; i < count; ++i) {
            this.clauses[i] = null;
        }
        this.clauseCount = 0;
        this.tag = 0;
        this.inUse = false;
        Arrays.fill(this.scratch, 0.0f);
    }

    @Override
    public final String toString() {
        return "" + this.id;
    }

    @Override
    public final int compareTo(Object object) {
        SolverVariableInfo solverVariable = (SolverVariableInfo) object;
        // Ascending id order; unassigned variables (id -1) sort before all that have a
        // non-negative id.
        return this.id - solverVariable.id;
    }

    public final void resolveWith(LinearSystem linearSystem, float value) {
        this.constantValue = value;
        this.isConstant = true;
        int count = this.clauseCount;
        this.index = -1;
        for (int i = 0; i < count; ++i) {
            // Each listed row is updated using this variable's new constant value. The count is
            // reset only after every row has been notified.
            this.clauses[i].updateFromVariable(linearSystem, this, false);
        }
        this.clauseCount = 0;
    }

    public final void updateRows(LinearSystem linearSystem, SolverRow row) {
        int count = this.clauseCount;
        for (int i = 0; i < count; ++i) {
            this.clauses[i].updateFromRow(linearSystem, row, false);
        }
        this.clauseCount = 0;
    }
}
