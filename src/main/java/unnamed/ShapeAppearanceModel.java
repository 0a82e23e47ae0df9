/*
 * Describes a shape by four corner treatments, four corner sizes and four edge treatments, and
 * builds ShapeAppearanceBuilder instances from theme styles or view attributes. fromAttributes
 * reads a style id and an overlay id, and fromStyleWithDefault resolves each corner's family and
 * size through a fallback chain. getCornerSize turns each attribute into an absolute or relative
 * size. toBuilder seeds a builder from the current model, and hasRoundedCorners and isRoundRect
 * test whether the shape can be treated as a plain rounded rectangle.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

public final class ShapeAppearanceModel {
    /**
     * A relative size of 0.5, shared as one static instance.
     */
    public static final RelativeCornerSize HALF_CORNER_SIZE = new RelativeCornerSize(0.5f);
    public BoxAppKeys bottomLeftCornerTreatment;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment bottomEdge;
    public BoxAppKeys bottomRightCornerTreatment;
    public CornerSize bottomRightCornerSize;
    public EdgeTreatment leftEdge;
    public EdgeTreatment rightEdge;
    public BoxAppKeys topLeftCornerTreatment;
    public CornerSize topLeftCornerSize;
    public EdgeTreatment topEdge;
    public BoxAppKeys topRightCornerTreatment;
    public CornerSize topRightCornerSize;

    /**
     * Starts every corner as a CornerTreatmentImpl with absolute size 0 and every edge as
     * EdgeTreatment(0), so a fresh model passes hasRoundedCorners.
     */
    public ShapeAppearanceModel() {
        this.topLeftCornerTreatment = new CornerTreatmentImpl();
        this.topRightCornerTreatment = new CornerTreatmentImpl();
        this.bottomRightCornerTreatment = new CornerTreatmentImpl();
        this.bottomLeftCornerTreatment = new CornerTreatmentImpl();
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topEdge = new EdgeTreatment(0);
        this.rightEdge = new EdgeTreatment(0);
        this.bottomEdge = new EdgeTreatment(0);
        this.leftEdge = new EdgeTreatment(0);
    }

    public static ShapeAppearanceBuilder fromStyle(int i, int i2, Context context) {
        // Delegates with an absolute size of 0 as the last fallback, so a corner with no size
        // attribute at any level gets size 0.
        return fromStyleWithDefault(context, i, i2, new AbsoluteCornerSize(0.0f));
    }

    public static ShapeAppearanceBuilder fromStyleWithDefault(Context context, int i, int i2, CornerSize defaultCornerSize2) {
        // i is the base style applied through the theme wrapper. A non-zero i2 is layered on top
        // with force set, so its values replace the base's, and an i2 of 0 means no overlay.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, i);
        if (i2 != 0) {
            contextThemeWrapper.getTheme().applyStyle(i2, true);
        }
        TypedArray typedArrayObtainStyledAttributes = contextThemeWrapper.obtainStyledAttributes(R.styleable.ShapeAppearance);
        try {
            // Each corner's family comes from its own attribute, else from the shared
            // cornerFamily, else 0. For example, cornerFamily 1 with cornerFamilyTopLeft 0 gives a
            // rounded top-left corner and three cut corners.
            int i3 = typedArrayObtainStyledAttributes.getInt(R.styleable.ShapeAppearance_cornerFamily, 0);
            int i4 = typedArrayObtainStyledAttributes.getInt(R.styleable.ShapeAppearance_cornerFamilyTopLeft, i3);
            int i5 = typedArrayObtainStyledAttributes.getInt(R.styleable.ShapeAppearance_cornerFamilyTopRight, i3);
            int i6 = typedArrayObtainStyledAttributes.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomRight, i3);
            int i7 = typedArrayObtainStyledAttributes.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomLeft, i3);
            // Sizes follow the same chain: each corner's own size, else cornerSize, else the
            // default passed in.
            CornerSize cornerSize = getCornerSize(typedArrayObtainStyledAttributes, R.styleable.ShapeAppearance_cornerSize, defaultCornerSize2);
            CornerSize cornerSize2 = getCornerSize(typedArrayObtainStyledAttributes, R.styleable.ShapeAppearance_cornerSizeTopLeft, cornerSize);
            CornerSize cornerSize3 = getCornerSize(typedArrayObtainStyledAttributes, R.styleable.ShapeAppearance_cornerSizeTopRight, cornerSize);
            CornerSize cornerSize4 = getCornerSize(typedArrayObtainStyledAttributes, R.styleable.ShapeAppearance_cornerSizeBottomRight, cornerSize);
            CornerSize cornerSize5 = getCornerSize(typedArrayObtainStyledAttributes, R.styleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize);
            ShapeAppearanceBuilder shapeAppearanceBuilder = new ShapeAppearanceBuilder();
            // Family 1 picks a cut corner, and every other value, including the default 0, picks a
            // rounded one.
            shapeAppearanceBuilder.topLeftCorner = i4 == 1 ? new CutCornerTreatment() : new RoundedCornerTreatment();
            shapeAppearanceBuilder.topLeftCornerSize = cornerSize2;
            shapeAppearanceBuilder.topRightCorner = i5 == 1 ? new CutCornerTreatment() : new RoundedCornerTreatment();
            shapeAppearanceBuilder.topRightCornerSize = cornerSize3;
            shapeAppearanceBuilder.bottomRightCorner = i6 == 1 ? new CutCornerTreatment() : new RoundedCornerTreatment();
            shapeAppearanceBuilder.bottomRightCornerSize = cornerSize4;
            shapeAppearanceBuilder.bottomLeftCorner = i7 == 1 ? new CutCornerTreatment() : new RoundedCornerTreatment();
            shapeAppearanceBuilder.bottomLeftCornerSize = cornerSize5;
            return shapeAppearanceBuilder;
        } finally {
            // Recycling in finally returns the TypedArray even when a read throws.
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public static ShapeAppearanceBuilder fromAttributes(Context context, AttributeSet attributeSet, int i, int i2) {
        AbsoluteCornerSize absoluteCornerSize = new AbsoluteCornerSize(0.0f);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.MaterialShape, i, i2);
        // An absent attribute yields 0 for either id, and an overlay id of 0 then skips the
        // overlay step.
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(R.styleable.MaterialShape_shapeAppearance, 0);
        int resourceId2 = typedArrayObtainStyledAttributes.getResourceId(R.styleable.MaterialShape_shapeAppearanceOverlay, 0);
        // The array is recycled before the style lookup because only the two ids are needed from
        // it.
        typedArrayObtainStyledAttributes.recycle();
        return fromStyleWithDefault(context, resourceId, resourceId2, absoluteCornerSize);
    }

    public static CornerSize getCornerSize(TypedArray typedArray, int i, CornerSize cornerSize) {
        // peekValue reads the raw value without conversion, so its type can choose the kind of
        // size. No value, or a type other than 5 or 6, returns the fallback.
        TypedValue typedValuePeekValue = typedArray.peekValue(i);
        if (typedValuePeekValue != null) {
            int i2 = typedValuePeekValue.type;
            // Type 5 is TypedValue.TYPE_DIMENSION, converted to whole pixels with the resources'
            // display metrics. For example, 8dp at density 2 becomes 16 pixels.
            if (i2 == 5) {
                return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(typedValuePeekValue.data, typedArray.getResources().getDisplayMetrics()));
            }
            // Type 6 is TypedValue.TYPE_FRACTION. With a base and parent base of 1, a value of 50%
            // becomes a relative size of 0.5.
            if (i2 == 6) {
                return new RelativeCornerSize(typedValuePeekValue.getFraction(1.0f, 1.0f));
            }
        }
        return cornerSize;
    }

    public final boolean hasRoundedCorners() {
        // True only when all four corners are CornerTreatmentImpl instances, subclasses included.
        return this.topRightCornerTreatment instanceof CornerTreatmentImpl
                && this.topLeftCornerTreatment instanceof CornerTreatmentImpl
                && this.bottomRightCornerTreatment instanceof CornerTreatmentImpl
                && this.bottomLeftCornerTreatment instanceof CornerTreatmentImpl;
    }

    public final boolean isRoundRect(RectF rectF) {
        // Each edge must be exactly EdgeTreatment and not a subclass, because getClass is compared
        // instead of using instanceof.
        boolean zEquals = this.leftEdge.getClass().equals(EdgeTreatment.class)
                && this.rightEdge.getClass().equals(EdgeTreatment.class)
                && this.topEdge.getClass().equals(EdgeTreatment.class)
                && this.bottomEdge.getClass().equals(EdgeTreatment.class);
        // The other three corner sizes must give the same a(rectF) result as the top-left for the
        // given bounds.
        float fA = this.topLeftCornerSize.a(rectF);
        boolean z = this.topRightCornerSize.a(rectF) == fA
                && this.bottomLeftCornerSize.a(rectF) == fA
                && this.bottomRightCornerSize.a(rectF) == fA;
        return zEquals && z && hasRoundedCorners();
    }

    public final ShapeAppearanceBuilder toBuilder() {
        // Assigns references instead of copies, so the builder starts with the very corner, size
        // and edge objects this model holds.
        ShapeAppearanceBuilder shapeAppearanceBuilder = new ShapeAppearanceBuilder(0);
        shapeAppearanceBuilder.topLeftCorner = this.topLeftCornerTreatment;
        shapeAppearanceBuilder.topRightCorner = this.topRightCornerTreatment;
        shapeAppearanceBuilder.bottomRightCorner = this.bottomRightCornerTreatment;
        shapeAppearanceBuilder.bottomLeftCorner = this.bottomLeftCornerTreatment;
        shapeAppearanceBuilder.topLeftCornerSize = this.topLeftCornerSize;
        shapeAppearanceBuilder.topRightCornerSize = this.topRightCornerSize;
        shapeAppearanceBuilder.bottomRightCornerSize = this.bottomRightCornerSize;
        shapeAppearanceBuilder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        shapeAppearanceBuilder.topEdge = this.topEdge;
        shapeAppearanceBuilder.rightEdge = this.rightEdge;
        shapeAppearanceBuilder.bottomEdge = this.bottomEdge;
        shapeAppearanceBuilder.leftEdge = this.leftEdge;
        return shapeAppearanceBuilder;
    }

    @Override
    public final String toString() {
        // Lists the four corner sizes clockwise from top-left, and leaves treatments and edges
        // out.
        return "[" + this.topLeftCornerSize + ", " + this.topRightCornerSize + ", " + this.bottomRightCornerSize + ", " + this.bottomLeftCornerSize + "]";
    }

    // Leaves every corner and edge unset.
    public ShapeAppearanceModel(int i) {}
}
