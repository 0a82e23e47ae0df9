/*
 * Models one anchor of a layout widget and its link to another anchor. connect and connectInternal
 * point this anchor at a target and add it to the target's dependents set; reset undoes both. The
 * margin getters choose between a fixed value, a normal margin and a gone margin, and
 * isValidConnection decides which anchor types may be joined. Each link changes state on both
 * anchors, so links should be made and removed through these methods to keep the two sides in
 * step.
 */
package unnamed;

import androidx.constraintlayout.core.SolverVariable$Type;
import androidx.constraintlayout.core.widgets.ConstraintAnchor$Type;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConstraintAnchor {
    public final ConstraintWidget owner;
    public final ConstraintAnchor$Type type;
    public ConstraintAnchor target;
    public int margin;
    /**
     * Anchors currently linked to this one. The set is created on the first incoming link and set
     * back to null when the last one is removed, so null means there are none.
     */
    public HashSet dependents = null;
    public int resolvedMargin = 0;
    /**
     * Integer.MIN_VALUE marks that no gone margin is set.
     */
    public int goneMargin = Integer.MIN_VALUE;
    /**
     * Set by setFinalValue and cleared by reset; while it is false, getMargin reports 0.
     */
    public boolean hasValue;
    public SolverVariableInfo solverVariable;

    public ConstraintAnchor(ConstraintWidget constraintWidget, ConstraintAnchor$Type type) {
        this.owner = constraintWidget;
        this.type = type;
    }

    /**
     * Links with no gone margin (MIN_VALUE) and with checkValidity set to false, so the target is
     * checked by isValidConnection.
     */
    public final void connect(ConstraintAnchor constraintAnchor, int integer) {
        this.connectInternal(constraintAnchor, integer, Integer.MIN_VALUE, false);
    }

    /**
     * Returns true after a reset for a null target or after a successful link. Returns false when
     * the link is rejected, and a rejected link changes no field. The margin passed here is stored
     * in resolvedMargin, not in margin.
     */
    public final boolean connectInternal(
        final ConstraintAnchor target,
        final int resolvedMargin,
        final int goneMargin,
        final boolean checkValidity) {
        boolean b;
        if (target == null) {
            this.reset();
            b = true;
        }
        else if (!checkValidity && !this.isValidConnection(target)) {
            b = false;
        }
        else {
            this.target = target;
            if (this.target.dependents == null) {
                this.target.dependents = new HashSet<ConstraintAnchor>();
            }
            final HashSet dependents = this.target.dependents;
            if (dependents != null) {
                dependents.add(this);
            }
            this.resolvedMargin = resolvedMargin;
            this.goneMargin = goneMargin;
            b = true;
        }
        return b;
    }

    /**
     * Calls DependencyGrouping.collectDependents for the owner of each linked anchor, in HashSet
     * order, passing n, list and group through unchanged.
     */
    public final void updateDependents(final int n, final DependencyGroup group, final ArrayList list) {
        final HashSet dependents = this.dependents;
        if (dependents != null) {
            final Iterator iterator = dependents.iterator();
            while (iterator.hasNext()) {
                DependencyGrouping.collectDependents(((ConstraintAnchor)iterator.next()).owner, n, list, group);
            }
        }
    }

    public final int getMargin() {
        return this.hasValue ? this.margin : 0;
    }

    /**
     * If this anchor's own owner has h0 equal to 8, the result is 0 before any other check.
     * Otherwise, with goneMargin 4 and the target's owner having h0 equal to 8, the result is 4;
     * with goneMargin unset, it is resolvedMargin.
     */
    public final int getResolvedMargin() {
        if (this.owner.h0 == 8) {
            return 0;
        }
        if (this.goneMargin != Integer.MIN_VALUE) {
            final ConstraintAnchor target = this.target;
            if (target != null && target.owner.h0 == 8) {
                return this.goneMargin;
            }
        }
        return this.resolvedMargin;
    }

    /**
     * Picks one of the owner's anchor fields by this type's ordinal (1 to 4). Ordinals 0 and 5 to
     * 8 give null, and any other ordinal goes to CoroutineErrors.throwAssertionError with the type
     * name.
     */
    public final ConstraintAnchor getTargetAnchor() {
        final ConstraintWidget owner = this.owner;
        switch (type.ordinal()) {
            default: {
                CoroutineErrors.throwAssertionError(this.type.name());
                return null;
            }
            case 8: {
                return null;
            }
            case 7: {
                return null;
            }
            case 6: {
                return null;
            }
            case 5: {
                return null;
            }
            case 4: {
                return owner.J;
            }
            case 3: {
                return owner.I;
            }
            case 2: {
                return owner.L;
            }
            case 1: {
                return owner.K;
            }
            case 0: {
                return null;
            }
        }
    }

    /**
     * Returns true as soon as the anchor that getTargetAnchor gives for any dependent is
     * connected, and false when there are no dependents.
     */
    public final boolean hasResolvedDependents() {
        final HashSet dependents = this.dependents;
        if (dependents == null) {
            return false;
        }
        for (final ConstraintAnchor constraintAnchor : (HashSet<ConstraintAnchor>) dependents) {
            if (constraintAnchor.getTargetAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    /**
     * Links between anchors of the same type are allowed; BASELINE also needs E set on both
     * owners. Otherwise the rule depends on this type's ordinal. Ordinal 6 accepts any type except
     * BASELINE, CENTER_X and CENTER_Y, and ordinal 5 rejects LEFT and RIGHT. Ordinals 2 and 4
     * accept TOP or BOTTOM, plus CENTER_Y when the target's owner is a Guideline. Ordinals 1 and 3
     * accept LEFT or RIGHT, plus CENTER_X for a Guideline. Ordinals 0, 7 and 8 accept nothing
     * else.
     */
    public final boolean isValidConnection(final ConstraintAnchor constraintAnchor) {
        final boolean b = false;
        if (constraintAnchor == null) {
            return false;
        }
        final ConstraintWidget owner = constraintAnchor.owner;
        final ConstraintAnchor$Type type = constraintAnchor.type;
        final ConstraintAnchor$Type type2 = this.type;
        if (type == type2) {
            if (type2 == ConstraintAnchor$Type.BASELINE) {
                return owner.E && this.owner.E;
            }
            return true;
        }
        else {
            switch (type2.ordinal()) {
                default: {
                    CoroutineErrors.throwAssertionError(this.type.name());
                    return false;
                }
                case 6: {
                    return type != ConstraintAnchor$Type.BASELINE && type != ConstraintAnchor$Type.CENTER_X && type != ConstraintAnchor$Type.CENTER_Y;
                }
                case 5: {
                    return type != ConstraintAnchor$Type.LEFT && type != ConstraintAnchor$Type.RIGHT;
                }
                case 2:
                case 4: {
                    final ConstraintAnchor$Type type3 = type;
                    final boolean b3 = type == ConstraintAnchor$Type.TOP || type == ConstraintAnchor$Type.BOTTOM;
                    if (owner instanceof Guideline) {
                        return b3 || type3 == ConstraintAnchor$Type.CENTER_Y;
                    }
                    return b3;
                }
                case 1:
                case 3: {
                    final ConstraintAnchor$Type type4 = type;
                    final boolean b4 = type == ConstraintAnchor$Type.LEFT || type == ConstraintAnchor$Type.RIGHT;
                    if (owner instanceof Guideline) {
                        return b4 || type4 == ConstraintAnchor$Type.CENTER_X;
                    }
                    return b4;
                }
                case 8:
                case 7:
                case 0: {
                    return b;
                }
            }
        }
    }

    /**
     * Removes this anchor from its former target's set and drops that set when it becomes empty.
     * This anchor's own dependents set is also cleared, and all margins return to their unset
     * values.
     */
    public final void reset() {
        final ConstraintAnchor target = this.target;
        if (target != null) {
            final HashSet dependents = target.dependents;
            if (dependents != null) {
                dependents.remove(this);
                if (this.target.dependents.size() == 0) {
                    this.target.dependents = null;
                }
            }
        }
        this.dependents = null;
        this.target = null;
        this.resolvedMargin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.hasValue = false;
        this.margin = 0;
    }

    /**
     * Reuses an existing solver variable by resetting it, so each anchor keeps a single solver
     * variable object across repeated calls.
     */
    public final void ensureSolverVariable() {
        final SolverVariableInfo solverVariable = this.solverVariable;
        if (solverVariable == null) {
            this.solverVariable = new SolverVariableInfo(SolverVariable$Type.UNRESTRICTED);
        }
        else {
            solverVariable.reset();
        }
    }

    public final void setFinalValue(final int margin) {
        this.margin = margin;
        this.hasValue = true;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // The result is the owner's i0 value, a colon and the type name; for example, w1 and LEFT
        // give w1:LEFT.
        sb.append(this.owner.i0);
        sb.append(":");
        sb.append(this.type.toString());
        return sb.toString();
    }
}
