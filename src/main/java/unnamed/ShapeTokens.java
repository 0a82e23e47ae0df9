/*
 * Turns a Material 3 ShapeKeyTokens value into a shape, reading the current ShapeSet from the
 * shapeTheme composition local. Most keys return a shape from that set as is. CornerFull and
 * CornerNone return fixed shapes, and the Top, Start and End keys build a copy of a base shape in
 * which some corners are set to zero.
 */
package unnamed;

import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class ShapeTokens {
	public static final LocalValueKey shapeTheme;

	static {
		DefaultValueFactory factory = new DefaultValueFactory(11);
		// Composition local key through which resolveShape reads the active ShapeSet; the factory
		// supplies the value used when none is provided.
		shapeTheme = new LocalValueKey(factory);
	}

	// Keeps the top corners of the shape and sets the bottom ones to zero.
	public static CornerShape topCornersOf(CornerShape shape) {
		return CornerShape.copyCorners(shape, null, null, CornerSizes.ZERO, CornerSizes.ZERO, 3);
	}

	/**
	 * The composer must be a ComposeContextImpl, because the cast is what allows readLocal to be
	 * called.
	 */
	public static final ShapeFactory resolveShape(ShapeKeyTokens shapeKey, ComposeContext composer) {
		ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
		// Read on every call, so a ShapeSet provided further up the tree changes the result.
		ShapeSet shapes = (ShapeSet) composerImpl.readLocal(shapeTheme);
		switch (shapeKey) {
			case CornerExtraLarge:
				return shapes.extraLarge;
			case CornerExtraSmall:
				return shapes.extraSmall;
			case CornerFull:
				return FullShape.INSTANCE;
			case CornerLarge:
				return shapes.large;
			case CornerMedium:
				return shapes.medium;
			case CornerNone:
				return BasicShapes.RECTANGLE;
			case CornerSmall:
				return shapes.small;
			case CornerExtraExtraLarge:
				return shapes.extraExtraLarge;
			case CornerExtraSmallTop:
				// extraSmall with its bottom corners set to zero, through topCornersOf.
				return topCornersOf(shapes.extraSmall);
			case CornerExtraLargeIncreased:
				return shapes.extraLargeIncreased;
			case CornerExtraLargeTop:
				return topCornersOf(shapes.extraLarge);
			case CornerLargeEnd:
				// large with the first and fourth corner arguments set to zero and the middle two
				// passed as null.
				return CornerShape.copyCorners(shapes.large, CornerSizes.ZERO, null, null, CornerSizes.ZERO, 6);
			case CornerLargeIncreased:
				return shapes.largeIncreased;
			case CornerLargeStart:
				// large with the second and third corner arguments set to zero, the reverse of
				// CornerLargeEnd.
				return CornerShape.copyCorners(shapes.large, null, CornerSizes.ZERO, CornerSizes.ZERO, null, 9);
			case CornerLargeTop:
				return topCornersOf(shapes.large);
			default:
				// The null return is reached only if noWhenBranchMatched returns instead of
				// throwing.
				BranchErrors.noWhenBranchMatched();
				return null;
		}
	}
}
