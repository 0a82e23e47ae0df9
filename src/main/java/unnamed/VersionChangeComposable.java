/*
 * Compose content lambdas for the version change list screen, chosen by kind. Kind 1 is the
 * outermost: it launches a coroutine on the activity and wraps kind 0 in a theme. Kind 0 draws a
 * full-size surface in the theme background colour with kind 2 as its content, and kind 2 renders
 * the activity's change list. Each case returns the unit value and skips its group when
 * shouldRender is false.
 */
package unnamed;

import com.cv.docscanner.activity.VersionChangeListActivity;

public final class VersionChangeComposable implements TwoArgFunction {
    public final int kind;
    public final VersionChangeListActivity activity;

    public VersionChangeComposable(VersionChangeListActivity versionChangeListActivity, int i) {
        this.kind = i;
        this.activity = versionChangeListActivity;
    }

    @Override // unnamed.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        final VersionChangeListActivity versionChangeListActivity = this.activity;
        switch (this.kind) {
            case 0:
                ComposerBase composer = (ComposerBase) obj;
                int $changed = (Integer) obj2;
                ComposerState impl = (ComposerState) composer;
                // The second flag is false only when $changed & 0xb equals 2: $changed 2 gives
                // false, while $changed 3 gives true.
                if (impl.shouldRender($changed & 1, ($changed & 0xb) != 2)) {
                    // The surface content is a new kind 2 instance remembered through the composer
                    // under a fixed integer key.
                    SurfaceBox.draw(ScreenModifiers.FULL_SIZE, null, ((AppColorScheme) impl.consume(ColorSchemeLocal.KEY)).backgroundColor, 0L, 0.0f, null, LambdaFactory.remember(-417496075, new VersionChangeComposable(versionChangeListActivity, 2), impl), impl, 12582918, 122);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            case 1:
                ComposerBase composer2 = (ComposerBase) obj;
                int $changed2 = (Integer) obj2;
                ComposerState impl2 = (ComposerState) composer2;
                if (impl2.shouldRender($changed2 & 1, ($changed2 & 0xb) != 2)) {
                    ActivityCallback onDismiss = new ActivityCallback(versionChangeListActivity, 16);
                    // Each time this content renders, a coroutine is launched on the activity's
                    // scope with a dismiss callback built from the activity.
                    CoroutineLauncher.launch(ComposeHelpers.scopeOf(versionChangeListActivity), null, null, new ActivityCoroutine(versionChangeListActivity, versionChangeListActivity, onDismiss, null, 1), 3);
                    ComposeHelpers.themed(LambdaFactory.remember(-1865034470, new VersionChangeComposable(versionChangeListActivity, 0), impl2), impl2, 6);
                } else {
                    impl2.skipToGroupEnd();
                }
                return unit;
            default:
                ComposerBase composer3 = (ComposerBase) obj;
                int $changed3 = (Integer) obj2;
                ComposerState impl3 = (ComposerState) composer3;
                if (impl3.shouldRender($changed3 & 1, ($changed3 & 0xb) != 2)) {
                    // Reads the changes field on each render, so the list shown is whatever the
                    // activity holds at that moment.
                    VersionChangeListView.show(versionChangeListActivity.changes, impl3, 0);
                } else {
                    impl3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
