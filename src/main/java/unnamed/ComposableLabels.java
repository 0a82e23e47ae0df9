/*
 * Draws an icon. drawLabel turns an ImageVector into a remembered painter and fills in any omitted
 * modifier or color, then calls drawLabelImpl. drawLabelImpl remembers a color filter and an
 * optional description modifier, picks a size modifier and emits a painter node. Both methods give
 * each parameter a 3-bit slot in the changed flags (masks 6, 48, 384, 3072) and skip their body
 * when every slot reports unchanged. At the end of its restart group, each method stores an object
 * built from its arguments as the scope's block.
 */
package unnamed;

public abstract class ComposableLabels {
    public static final ComposableFilter defaultModifier = ModifierFactory.create(NoModifier.INSTANCE, ModifierDefaults.DEFAULT);

    public static final void drawLabel(ImageVector imageVector, String description, ComposableFilter composableFilter, long color, RenderState renderState, int changedFlags, int defaultFlags) {
        ComposerImpl composerImpl = (ComposerImpl) renderState;
        composerImpl.startRestartGroup(-126890956);
        int dirty;
        // When the caller left imageVector's slot (mask 6) empty, the composer compares the value
        // itself and records 4 if it changed or 2 if not. Later slots repeat this pattern shifted
        // by three bits: 32/16, 256/128 and 2048/1024.
        if ((changedFlags & 6) == 0) {
            dirty = (composerImpl.changed(imageVector) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composerImpl.changed(description) ? 32 : 16;
        }
        // Bit 4 of defaultFlags marks the modifier as omitted; its slot is then filled with 384 so
        // it is never compared.
        int modifierDefault = defaultFlags & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changedFlags & 384) == 0) {
            dirty |= composerImpl.changed(composableFilter) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            // An omitted color (bit 8 of defaultFlags) is recorded as unchanged (1024), whatever
            // value was passed.
            dirty |= (defaultFlags & 8) == 0 && composerImpl.changed(color) ? 2048 : 1024;
        }
        // 1171 keeps the force bit 1 plus the low bit of each slot (2, 16, 128, 1024). For
        // example, dirty = 1170 means all four parameters are unchanged and nothing is forced, so
        // the body may be skipped; dirty = 1172 (imageVector changed) masks to 1168, so it runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            composerImpl.beginDefaults();
            if ((changedFlags & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                if ((defaultFlags & 8) != 0) {
                    // -7169 is ~7168; it clears all three color-slot bits (1024, 2048, 4096)
                    // because the color now comes from the default instead of the caller.
                    dirty &= -7169;
                }
            } else {
                if (modifierDefault != 0) {
                    composableFilter = NoModifier.INSTANCE;
                }
                if ((defaultFlags & 8) != 0) {
                    // An omitted color takes the current value of Constants2.localContentColor,
                    // read through consume.
                    color = ((ColorHelper) composerImpl.consume(Constants2.localContentColor)).value;
                    dirty &= -7169;
                }
            }
            composerImpl.endDefaults();
            // Slots 1 to 3 pass through from dirty unchanged, and the painter's slot is set to 8.
            drawLabelImpl(PointDefaults.rememberPainter(imageVector, composerImpl), description, composableFilter, color, composerImpl, 8 | (dirty & 112) | (896 & dirty) | (dirty & 7168));
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LabelRequest(imageVector, description, composableFilter, color, changedFlags, defaultFlags);
        }
    }

    public static final void drawLabelImpl(Painter painter, String description, ComposableFilter composableFilter, long color, RenderState renderState, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) renderState;
        composerImpl.startRestartGroup(-2142239481);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composerImpl.changedInstance(painter) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composerImpl.changed(description) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= composerImpl.changed(composableFilter) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= composerImpl.changed(color) ? 2048 : 1024;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            composerImpl.beginDefaults();
            if ((changedFlags & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // Recompute when the color slot is not settled (its bits XOR 3072 exceed 2048) and the
            // composer sees a change, or when the slot already says changed (2048). For example,
            // slot 1024 gives 1024^3072 = 2048, so no comparison is made; slot 0 gives 3072, so it
            // is compared.
            int colorChanged = (((dirty & 7168) ^ 3072) > 2048 && composerImpl.changed(color)) || (dirty & 3072) == 2048 ? 1 : 0;
            Object rememberedValue = composerImpl.rememberedValue();
            if (colorChanged != 0 || rememberedValue == Config.EMPTY) {
                // An unspecified color yields a null filter; otherwise a new BlendModeColorFilter2
                // is built and cached until the color changes.
                rememberedValue = ColorHelper.equalsColor(color, ColorHelper.UNSPECIFIED) ? null : new BlendModeColorFilter2(color, 5);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            BlendModeColorFilter2 blendModeColorFilter2 = (BlendModeColorFilter2) rememberedValue;
            ComposableFilter sizeModifier = NoModifier.INSTANCE;
            ComposableFilter semanticsModifier;
            if (description != null) {
                // The two branches use different group keys, so switching description between null
                // and non-null keeps the composer's remembered slots aligned.
                composerImpl.startReplaceableGroup(-536990979);
                // 32 in the description slot means the description changed, so the remembered
                // PrefixMatcher is rebuilt. It is also built when nothing has been remembered yet.
                int descriptionChanged = (dirty & 112) == 32 ? 1 : 0;
                Object rememberedValue2 = composerImpl.rememberedValue();
                if (descriptionChanged != 0 || rememberedValue2 == Config.EMPTY) {
                    rememberedValue2 = new PrefixMatcher(description, 3);
                    composerImpl.updateRememberedValue(rememberedValue2);
                }
                semanticsModifier = CounterUtils.attachOperator(sizeModifier, (ActionFunction) rememberedValue2);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-536832197);
                composerImpl.endReplaceableGroup(false);
                semanticsModifier = sizeModifier;
            }
            long intrinsicSize = painter.getIntrinsicSize();
            // Painters without a usable intrinsic size get the default modifier
            if (!ComposeSizes.isUnspecifiedValue(intrinsicSize, 9205357640488583168L)) {
                long intrinsicSize2 = painter.getIntrinsicSize();
                // The upper and lower 32 bits of the packed size each hold a float.
                // defaultModifier is used only when both of them are infinite.
                if (Float.isInfinite(Float.intBitsToFloat((int) (intrinsicSize2 >> 32))) && Float.isInfinite(Float.intBitsToFloat((int) (intrinsicSize2 & 4294967295L)))) {
                    sizeModifier = defaultModifier;
                }
            } else {
                sizeModifier = defaultModifier;
            }
            // The painter node is built on the caller's modifier followed by the size modifier,
            // and the description modifier is appended after the node.
            NodeUtil.rotate(PainterNodes.createNode(composableFilter.then(sizeModifier), painter, null, ContentScales.DEFAULT, 0.0f, blendModeColorFilter2, 22).then(semanticsModifier), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScreenLayoutAction(painter, description, composableFilter, color, changedFlags);
        }
    }
}
