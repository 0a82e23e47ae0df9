/*
 * Themes composable content by providing a color scheme, palette, ripple indication, shapes,
 * selection highlight colors and type scale as locals around it. ThemedSurface does the work and
 * can skip itself when every argument reports unchanged. ThemedSurfaceWithDefaults takes the
 * palette from DefaultPalette and, unless defaults are skipped, the shapes from ShapeLocals. It
 * then calls ThemedSurface with its changed flags moved into ThemedSurface's layout. Each function
 * registers a restart lambda holding its arguments on the scope returned by endRestartGroup.
 */
package unnamed;

public abstract class ThemeDefaults {
    /**
     * Read by ThemedSurfaceWithDefaults and provided by ThemedSurface.
     */
    public static final StaticLocal DefaultPalette;

    static {
        Locals.create(new SwitchSupplier(16));
        SwitchSupplier supplier = new SwitchSupplier(17);
        DefaultPalette = new StaticLocal(supplier);
    }

    public static final void ThemedSurface(ColorPalette colorScheme, PaletteColors palette, ShapeSet shapes, TypeScale typography, ComposableFunction content, RenderState renderState, int changed) {
        RenderStateImpl composer = (RenderStateImpl) renderState;
        composer.startRestartGroup(904511636);
        int dirty = changed;
        // changed keeps a slot per argument: bits 1–2 for colorScheme, 4–5 palette, 7–8 shapes,
        // 10–11 typography, 13–14 content; an empty slot is filled by asking the composer, 4
        // meaning changed and 2 meaning same, shifted to that slot.
        if ((changed & 0x6) == 0) {
            dirty |= ((composer.changed(colorScheme)) ? 4 : 2);
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((composer.changed(palette)) ? 32 : 16);
        }
        if ((changed & 384) == 0) {
            dirty |= ((composer.changed(shapes)) ? 256 : 128);
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((composer.changed(typography)) ? 2048 : 1024);
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((composer.changedInstance(content)) ? 16384 : 8192);
        }

        // 0x2493 picks bit 0 plus each slot's same bit, and 9362 is all five same bits with bit 0
        // clear; dirty 0x2492 therefore gives shouldExecute false, while one changed argument puts
        // 4 instead of 2 in its slot and gives true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            RippleIndication ripple = Ripples.defaultRipple();
            long primary = colorScheme.primary;
            boolean primaryChanged = composer.changedLong(primary);
            Object selectionColors = composer.rememberedValue();
            // The highlight colors are rebuilt only when primary changed or nothing was remembered
            // yet; the second color is primary at 40% alpha.
            if (primaryChanged || selectionColors == RememberMarker.EMPTY) {
                selectionColors = new HighlightColors(primary, ColorHelper.withAlpha(primary, 0.4f));
                composer.updateRememberedValue(selectionColors);
            }
            // All six locals are provided together, so content sees the ripple and highlight
            // colors built here along with the passed values.
            LocalProviders.provideAll(new ProvidedEntry[]{ColorLocals.current.provides(colorScheme), ThemeDefaults.DefaultPalette.provides(palette), IndicationLocals.current.provides(ripple), ShapeLocals.current.provides(shapes), SelectionColorLocals.current.provides((HighlightColors) selectionColors), TypeScaleLocals.current.provides(typography)}, ComposableLambdas.remember(-1750539308, new ContentLambda(typography, content, 1), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda keeps the caller's changed flags, not dirty.
            scope.updateBlock = new SurfaceRestartLambda(colorScheme, palette, shapes, typography, content, changed, 1);
        }
    }

    public static final void ThemedSurfaceWithDefaults(ColorPalette colorScheme, ShapeSet shapes, TypeScale typography, ComposableFunction content, RenderState renderState, int changed) {
        ShapeSet resolvedShapes;

        RenderStateImpl composer = (RenderStateImpl) renderState;
        composer.startRestartGroup(-449719819);
        int dirty = changed;
        if ((changed & 0x6) == 0) {
            dirty |= ((composer.changed(colorScheme)) ? 4 : 2);
        }
        if ((changed & 0x30) == 0) {
            // The shapes slot is marked same (16) without asking the composer.
            dirty |= 0x10;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((composer.changed(typography)) ? 256 : 128);
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((composer.changedInstance(content)) ? 2048 : 1024);
        }

        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            // With bit 0 clear or invalid defaults, shapes come from ShapeLocals and the shapes
            // argument is ignored; otherwise the passed shapes are kept.
            if ((changed & 0x1) == 0 || composer.getDefaultsInvalid()) {
                resolvedShapes = (ShapeSet) composer.consume(ShapeLocals.current);
            } else {
                composer.skipToGroupEnd();
                resolvedShapes = shapes;
            }
            // -113 clears bits 4–6, dropping the shapes slot; a shift left by 3 moves typography
            // (bits 7–8) to 10–11 and content (10–11) to 13–14, ThemedSurface's slots, e.g.
            // typography's same bit 128 becomes 1024, while mask 14 keeps colorScheme in place and
            // the palette and shapes slots go in as 0 for ThemedSurface to check.
            int flags = dirty & -113;
            composer.endDefaults();
            PaletteColors colors = (PaletteColors) composer.consume(ThemeDefaults.DefaultPalette);
            int shiftedFlags = flags << 3;
            ThemedSurface(colorScheme, colors, resolvedShapes, typography, content, composer, (flags & 14) | (shiftedFlags & 7168) | (shiftedFlags & 57344));
        } else {
            composer.skipToGroupEnd();
            resolvedShapes = shapes;
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda captures resolvedShapes, which may be the value read from ShapeLocals
            // rather than the argument.
            scope.updateBlock = new DefaultsRestartLambda(colorScheme, resolvedShapes, typography, content, changed, 1);
        }
    }
}
