/*
 * Captures every argument of a ScreenContent call so the call can be replayed later as a
 * two-argument function. invoke supplies the render state and forwards the stored values to
 * ScreenContentKt.ScreenContent unchanged, apart from the recomputed change bits.
 */
package unnamed;

public final class ScreenContentLambda implements CoroutineFunction {
    public final ProgressiveTask scaffoldState;
    public final ComposableFilter navController;
    public final ComposeShape contentHost;
    public final DrawerStateModel drawerState;
    public final int flags;
    public final float elevation;
    public final ElevationSpec colors;
    public final TypographySpec typography;
    public final boolean enabled;
    public final ShapeSpec shapes;
    public final LayoutDirectionSpec layoutDirection;
    public final RippleSpec lifecycleOwner;
    public final ComposableFunction saveableState;
    public final int changedBits;

    public ScreenContentLambda(ProgressiveTask scaffoldState, ComposableFilter navController, ComposeShape contentHost, DrawerStateModel drawerState, int flags, float elevation, ElevationSpec colors, TypographySpec typography, boolean enabled, ShapeSpec shapes, LayoutDirectionSpec layoutDirection, RippleSpec lifecycleOwner, ComposableFunction saveableState, int changedBits) {
        this.scaffoldState = scaffoldState;
        this.navController = navController;
        this.contentHost = contentHost;
        this.drawerState = drawerState;
        this.flags = flags;
        this.elevation = elevation;
        this.colors = colors;
        this.typography = typography;
        this.enabled = enabled;
        this.shapes = shapes;
        this.layoutDirection = layoutDirection;
        this.lifecycleOwner = lifecycleOwner;
        this.saveableState = saveableState;
        this.changedBits = changedBits;
    }

    /**
     * Receives the render state as the first argument and an Integer as the second. The Integer is
     * only checked for null through getClass, which throws NullPointerException if it is missing;
     * its value is never read.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        RenderState renderState = (RenderState) obj;
        ((Integer)obj2).getClass();
        // Sets the lowest bit of the stored change bits, then passes the result through
        // ComposeFlags.updateChangedFlags. For example, stored bits 4 become 5 before that call.
        int changedBits = ComposeFlags.updateChangedFlags(this.changedBits | 1);
        ScreenContentKt.ScreenContent(this.scaffoldState, this.navController, this.contentHost, this.drawerState, this.flags, this.elevation, this.colors, this.typography, this.enabled, this.shapes, this.layoutDirection, this.lifecycleOwner, this.saveableState, renderState, changedBits);
        // Returns the shared gva.a object, not any result of the call.
        return gva.a;
    }
}
