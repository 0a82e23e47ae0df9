/*
 * Collects pairs of state specs and ShapeAppearanceModel values in parallel arrays that grow by
 * ten slots when full, and tracks a default model. The one-argument constructor sets up the arrays
 * and adds the model under the wildcard spec. The no-argument constructor leaves the arrays null,
 * so initialize must run before addState.
 */
package unnamed;

import android.util.StateSet;

public final class StateListBuilder {
    public int stateCount;
    public ShapeAppearanceModel defaultState;
    public StateValue selectedState;
    public StateValue pressedState;
    public StateValue focusedState;
    public StateValue checkedState;
    public int[][] stateSpecs;
    public ShapeAppearanceModel[] stateValues;

    public final void addState(int[] iArr, ShapeAppearanceModel shapeAppearanceModel) {
        int i2 = this.stateCount;
        // The first model added, or any model added with an empty spec, becomes the default, and a
        // later empty spec replaces it.
        if (i2 == 0 || iArr.length == 0) {
            this.defaultState = shapeAppearanceModel;
        }
        // Grows both arrays together by ten when full so their indexes stay in step: the eleventh
        // add takes them from 10 to 20 slots.
        if (i2 >= this.stateSpecs.length) {
            int i3 = i2 + 10;
            int[][] iArr2 = new int[i3][];
            System.arraycopy(this.stateSpecs, 0, iArr2, 0, i2);
            this.stateSpecs = iArr2;
            ShapeAppearanceModel[] shapeAppearanceModelArr = new ShapeAppearanceModel[i3];
            System.arraycopy(this.stateValues, 0, shapeAppearanceModelArr, 0, i2);
            this.stateValues = shapeAppearanceModelArr;
        }
        int[][] iArr3 = this.stateSpecs;
        int i4 = this.stateCount;
        iArr3[i4] = iArr;
        this.stateValues[i4] = shapeAppearanceModel;
        // The count advances only after both slots are filled, so it always equals the number of
        // stored pairs.
        this.stateCount = i4 + 1;
    }

    public final void initialize() {
        this.defaultState = new ShapeAppearanceModel();
        this.stateSpecs = new int[10][];
        this.stateValues = new ShapeAppearanceModel[10];
    }

    public StateListBuilder(ShapeAppearanceModel shapeAppearanceModel) {
        initialize();
        addState(StateSet.WILD_CARD, shapeAppearanceModel);
    }

    public StateListBuilder() {
    }
}
