/*
 * Draws an indeterminate circular progress indicator in Compose. The composable resolves its
 * defaults (a color from the color scheme, a 4 dp stroke, a transparent track and cap 1) and
 * remembers one InfiniteTransition that drives three endless float animations. It also remembers a
 * drawer object built from those animations, which Canvas calls to paint; the drawer is rebuilt
 * only when an input reports a change. drawIndicatorCircle paints one arc, inset by half the
 * stroke.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class CircularProgressIndicatorKt {
    /**
     * Easing for the first leg of the trim-path keyframes below.
     */
    public static final CubicBezierEasing indicatorSpec = EasingConstants.defaultEasing;

    /**
     * changed carries the caller's change bits per parameter, and defaults has one bit per
     * defaultable parameter (1 modifier, 2 color, 4 strokeWidth); the restart block passes both
     * back on recomposition.
     */
    public static final void IndeterminateCircularIndicator(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float trackWidth, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(333154241);
        // "dirty" collects the change bits of the parameters; "defaults" marks parameters left at their default values
        int noModifier = defaults & 1;
        int dirty;
        Modifier currentModifier;
        if (noModifier != 0) {
            // The modifier uses mask 6. A defaulted modifier sets both bits and is not compared;
            // otherwise 4 means changed and 2 means unchanged.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        // Color uses mask 0x30: 32 when it compares as changed, and 16 otherwise, including when
        // it is defaulted.
        int dirty1 = dirty | ((defaults & 2) == 0 && composerImpl.changed(color) ? 32 : 16);
        int noStrokeWidth = defaults & 4;
        if (noStrokeWidth != 0) {
            // strokeWidth uses mask 0x180: 256 when changed, 128 when not.
            dirty1 |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty1 |= composerImpl.changed(strokeWidth) ? 256 : 128;
        }
        // Fixed bits for the last three parameter slots are ORed in without comparing those
        // arguments.
        int dirty2 = dirty1 | 0x36400;
        // 0x12493 keeps the force bit plus one bit per slot, and 74898 (0x12492) is the pattern
        // where every slot is unchanged. The body runs unless that pattern holds and skipping is
        // allowed.
        if (composerImpl.shouldExecute(dirty2 & 1, (0x12493 & dirty2) != 74898)) {
            composerImpl.startDefaults();
            int dirty3;
            // On a skipping pass with valid defaults, the earlier resolved values are kept and
            // their default bits are masked out.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                dirty3 = ((defaults & 2) != 0 ? dirty2 & ~0x70 : dirty2) & ~0x1c00;
            } else {
                if (noModifier != 0) {
                    currentModifier = EmptyModifier.instance;
                }
                if ((defaults & 2) != 0) {
                    ColorSchemeKeyTokens activeColorToken = ProgressIndicatorTokens.activeIndicatorColor;
                    color = ColorSchemeKt.fromToken((ColorScheme) composerImpl.consume(ColorSchemeKt.localColorScheme), activeColorToken);
                    dirty2 &= ~0x70;
                }
                if (noStrokeWidth != 0) {
                    strokeWidth = 4.0F;
                }
                // On a fresh pass, track color, track width and cap always take these values.
                trackColor = ColorConstants.transparent;
                dirty3 = dirty2 & ~0x1c00;
                trackWidth = 4.0F;
                strokeCap = 1;
            }
            composerImpl.endDefaults();
            // strokeWidth is in dp; 4 dp at density 3 becomes a 12 px stroke.
            float strokeWidthPx = ((Density) composerImpl.consume(CompositionLocals.localDensity)).toPx(strokeWidth);
            Stroke stroke = new Stroke(strokeWidthPx, 0.0F, strokeCap, 0, 26);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            // Created on the first composition in this slot and reused on later recompositions.
            if (remembered == empty) {
                remembered = new InfiniteTransition();
                composerImpl.updateRememberedValue(remembered);
            }
            InfiniteTransition infiniteTransition = (InfiniteTransition) remembered;
            infiniteTransition.run(composerImpl, 0);
            Easing linear = Easings.linear;
            // Rotation runs linearly from 0 to 1080 degrees over 6000 ms, which is three turns per
            // cycle, then repeats.
            AnimatedFloatState rotation = InfiniteTransitionKt.animateFloat(infiniteTransition, 0.0F, 1080.0F,
                    ErrorLogger.infiniteRepeatable(new TweenSpec(6000, linear)), composerImpl);
            IndicatorLambdas angleKeyframes = new IndicatorLambdas(11);
            KeyframesConfig angleConfig = new KeyframesConfig();
            angleKeyframes.invoke(angleConfig);
            AnimatedFloatState angle = InfiniteTransitionKt.animateFloat(infiniteTransition, 0.0F, 360.0F,
                    ErrorLogger.infiniteRepeatable(new KeyframesAnimationSpec(angleConfig, 2)), composerImpl);
            KeyframesConfig trimPathConfig = new KeyframesConfig();
            trimPathConfig.durationMillis = 6000;
            // The trim start goes from 0.1 to 0.87 by 3000 ms with indicatorSpec easing, returns
            // to 0.1 at 6000 ms, then repeats.
            trimPathConfig.at(0.87F, 3000).easing = CircularProgressIndicatorKt.indicatorSpec;
            trimPathConfig.at(0.1F, 6000);
            AnimatedFloatState trimPathStart = InfiniteTransitionKt.animateFloat(infiniteTransition, 0.1F, 0.87F,
                    ErrorLogger.infiniteRepeatable(new KeyframesAnimationSpec(trimPathConfig, 2)), composerImpl);
            IndicatorLambdas semantics = new IndicatorLambdas(12);
            AtomicInteger lastSemanticsId = SemanticsIds.lastId;
            // The indicator is a fixed 40 dp square, with the semantics element attached before
            // sizing.
            Modifier sizedModifier = SizeModifiers.size(currentModifier.then(new SemanticsElement(semantics, true)), 40.0F);
            // A change in any animated state, the stroke or the track color, or change bits set on
            // strokeWidth or color, forces a new drawer; (dirty3 & 0x380) == 256 reads the
            // strokeWidth slot as changed.
            boolean invalid = composerImpl.changed(trimPathStart) | (dirty3 & 0x380) == 256 | composerImpl.changed(rotation)
                    | composerImpl.changed(angle) | composerImpl.changed(trackColor) | composerImpl.changedInstance(stroke)
                    | ((dirty3 & 0x70 ^ 0x30) > 32 && composerImpl.changed(color) || (dirty3 & 0x30) == 32);
            Object drawer = composerImpl.rememberedValue();
            if (invalid || drawer == empty) {
                drawer = new IndicatorDrawer(trimPathStart, strokeCap, trackWidth, strokeWidth, rotation, angle, trackColor, stroke, color);
                composerImpl.updateRememberedValue(drawer);
            }
            CanvasKt.Canvas(sizedModifier, (DrawCallback) drawer, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block re-invokes with the resolved color and strokeWidth plus the
            // original change and default bits.
            endRestartGroup.block = new IndicatorRestarter(currentModifier, color, strokeWidth, trackColor, strokeCap, trackWidth, changed, defaults);
        }
    }

    public static final void drawIndicatorCircle(DrawScope drawScope, float startAngle, float sweepAngle, long color, Stroke stroke) {
        float halfStroke = stroke.width / 2.0F;
        // Only the width (upper 32 bits of the packed size) is used, so the arc's box is a square
        // inset by half a stroke. A 120 px wide area with a 12 px stroke gives a 108 px square at
        // (6, 6).
        float size = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - 2.0F * halfStroke;
        // offset and size are packed as two float bit patterns in one long
        drawScope.drawArc(color, startAngle, sweepAngle,
                (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL,
                (long) Float.floatToRawIntBits(size) << 32 | Float.floatToRawIntBits(size) & 0xffffffffL, stroke);
    }
}
