/*
 * Constraint-layout widget for a guideline, a line with a single anchor: mTop when orientation is
 * 0 (horizontal) and mLeft when it is 1 (vertical), stored in every anchor slot. addToSolver turns
 * the guide into solver constraints, using in order a fixed position from setGuidePosition, a
 * guideBegin offset from the parent's start, a guideEnd offset from its end, or guidePercent, with
 * -1 leaving an option unset. After solving, resolveTargets reads the anchor's value and lays the
 * widget out as a zero-thickness line across the parent.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintAnchor$Type;
import androidx.constraintlayout.core.widgets.ConstraintWidget$DimensionBehaviour;

public class Guideline extends ConstraintWidget {
    public float guidePercent = -1;
    public int guideBegin = -1;
    public int guideEnd = -1;
    public ConstraintAnchor anchor = mTop;
    public int orientation;
    public boolean dirty;

    public Guideline() {

        orientation = 0;
        // The anchor list and every slot of mListAnchors point at the one anchor, so lookups
        // through either find it.
        mAnchors.clear();
        mAnchors.add(anchor);
        final int len = mListAnchors.length;
        for (int i = 0; i < len; i++) {
            mListAnchors[i] = anchor;
        }
    }

    @Override
    public boolean isGuideline() {
        return true;
    }

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor$Type anchorType) {
        // The anchor is returned only for sides along its orientation: LEFT or RIGHT when
        // vertical, TOP or BOTTOM when horizontal; every other request gets null.
        switch (anchorType) {
            case LEFT:
            case RIGHT: {
                if (orientation == 1) {
                    return anchor;
                }
            }
            break;
            case TOP:
            case BOTTOM: {
                if (orientation == 0) {
                    return anchor;
                }
            }
            break;
            default:
                break;
        }
        return null;
    }

    @Override
    public boolean needsResolve() {
        // dirty is set by setGuidePosition and cleared once addToSolver has pinned the fixed
        // position.
        return dirty;
    }

    @Override
    public boolean hasPendingUpdate() {
        return dirty;
    }

    @Override
    public void resolveTargets(LinearSystem system, boolean dimensionFixed) {
        // A guide without a parent keeps its current placement.
        if (mParent == null) return;
        final ConstraintAnchor anchor = this.anchor;
        int guideDisplacement = LinearSystem.getObjectVariableValue(anchor);

        if (orientation != 1) {
            // Horizontal...

            mX = 0;
            mY = guideDisplacement;
            setWidth(mParent.getWidth());
            setHeight(0);
        } else {
            // Vertical
            mX = guideDisplacement;
            mY = 0;
            setHeight(mParent.getHeight());
            setWidth(0);
        }
    }

    @Override
    public void addToSolver(LinearSystem system, boolean optimize) {

        // left and right start as the parent's horizontal sides and become TOP and BOTTOM for a
        // horizontal guide, with wrapContent read from the matching dimension index, 1 for
        // vertical sizing.
        ConstraintWidgetContainer parent = (ConstraintWidgetContainer) mParent;
        if (parent == null) {
            return;
        }
        ConstraintAnchor left = parent.getAnchor(ConstraintAnchor$Type.LEFT);
        ConstraintAnchor right = parent.getAnchor(ConstraintAnchor$Type.RIGHT);
        boolean wrapContent = mParent != null && mParent.mListDimensionBehaviors[0] == ConstraintWidget$DimensionBehaviour.WRAP_CONTENT;
        if (orientation == 0) {
            left = parent.getAnchor(ConstraintAnchor$Type.TOP);
            right = parent.getAnchor(ConstraintAnchor$Type.BOTTOM);
            wrapContent = mParent != null && mParent.mListDimensionBehaviors[1] == ConstraintWidget$DimensionBehaviour.WRAP_CONTENT;
        }
        // Runs only when dirty and the anchor has a value; the guide variable is set equal to the
        // anchor's margin, and under wrap content inequalities against the parent's sides are
        // added.
        if (dirty && (anchor.hasValue)) {
            // we have a final value, so we just fix ourselves
            SolverVariableInfo x1 = system.createObjectVariable(anchor);
            int value = anchor.getMargin();
            system.addEquality(x1, value);
            if (guideBegin != -1) {
                if (wrapContent) {
                    system.addGreaterThan(system.createObjectVariable(right), x1, 0, 5);
                }
            } else if (guideEnd != -1) {
                if (wrapContent) {
                    SolverVariableInfo x2 = system.createObjectVariable(right);
                    system.addGreaterThan(x1, system.createObjectVariable(left), 0, 5);
                    system.addGreaterThan(x2, x1, 0, 5);
                }
            }
            dirty = false;
            return;
        } else if (guideBegin != -1) {
            // we use a margin relative to the begin anchor
            SolverVariableInfo x1 = system.createObjectVariable(anchor);
            SolverVariableInfo x2 = system.createObjectVariable(left);
            // E.g. guideBegin 24 makes the guide equal the parent's start plus 24.
            system.addEqualityWithMargin(x1, x2, guideBegin, 8);
            if (wrapContent) {
                system.addGreaterThan(system.createObjectVariable(right), x1, 0, 5);
            }
            return;
        } else if (guideEnd != -1) {
            // we use a margin relative to the end anchor
            SolverVariableInfo x1 = system.createObjectVariable(anchor);
            SolverVariableInfo x2 = system.createObjectVariable(right);
            // The margin is negated, so guideEnd 16 with the parent's end at 400 places the guide
            // at 384.
            system.addEqualityWithMargin(x1, x2, -guideEnd, 8);
            if (wrapContent) {
                system.addGreaterThan(x1, system.createObjectVariable(left), 0, 5);
                // Under wrap content the guide is kept between the parent's start and end sides.
                system.addGreaterThan(x2, x1, 0, 5);
            }
            return;
        } else if (guidePercent != -1) {
            SolverVariableInfo x1 = system.createObjectVariable(anchor);
            SolverVariableInfo x2 = system.createObjectVariable(right);
            float percent = guidePercent;
            ArrayRow row = system.createRow();
            // The row carries -1 for the guide and percent for the parent's end side, so
            // guidePercent 0.25 with the end at 400 puts the guide at 100.
            row.variables.put(x1, -1);
            row.variables.put(x2, percent);
            system.addConstraint(row);
        }
    }

    public void setGuidePosition(int pos) {
        // Marks the guide dirty so the next addToSolver takes the fixed-position branch instead of
        // the begin, end or percent settings.
        anchor.setFinalValue(pos);
        dirty = true;
    }

    public void setOrientation(int orientation) {
        // Switching orientation swaps the single anchor and rebuilds both anchor lists;
        // guideBegin, guideEnd and guidePercent are kept.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        mAnchors.clear();
        if (this.orientation == 1) {
            this.anchor = mLeft;
        } else {
            this.anchor = mTop;
        }
        mAnchors.add(this.anchor);
        final int len = mListAnchors.length;
        for (int i = 0; i < len; i++) {
            mListAnchors[i] = this.anchor;
        }
    }

}
