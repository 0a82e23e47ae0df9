/*
 * Builds a three-level render chain for the about screen from one lambda class, with kind choosing
 * the level. Kind 1 wraps the app theme around a kind 0 lambda. Kind 0 draws a full-size surface
 * around a kind 2 lambda. Kind 2 renders the about content. Every nested lambda gets the same
 * screen, state and items.
 */
package unnamed;

import com.cv.docscanner.activity.AboutScreen;
import com.cv.docscanner.model.AboutViewModel;

import java.util.List;

public final class AboutScreenLambda implements CoroutineFunction {
    /**
     * Selects the branch in invoke: 0 is the surface, 1 is the theme, and any other value is the
     * about content.
     */
    public final int kind;
    public final AboutScreen screen;
    public final AboutState state;
    public final List items;

    public AboutScreenLambda(AboutScreen screen, AboutState state, List items, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.state = state;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                RenderState renderState = (RenderState) composer;
                int intValue = (Integer) changed;
                int stability = AboutScreen.stability;
                // The changed flags are masked with 0xB, and shouldRun is false only when the
                // result is exactly 2. For example, changed 2 or 6 gives false, while 3 or 4 gives
                // true.
                boolean shouldRun = (intValue & 0xB) != 2;
                RenderStateImpl impl = (RenderStateImpl) renderState;
                if (impl.shouldRender(intValue & 1, shouldRun)) {
                    // Takes its color from the colors local of this render state, and its content
                    // is a new kind 2 lambda.
                    Surfaces.draw(LayoutModifiers.fillMax, null, ((ThemeColors) impl.readLocal(ThemeLocals.COLORS)).backgroundColor, 0L, 0.0F, null,
                            ComposableLambdas.create(-374983827, new AboutScreenLambda(screen, state, items, 2), impl), impl, 12582918, 122);
                } else {
                    impl.skipRender();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RenderState renderState = (RenderState) composer;
                int intValue = (Integer) changed;
                int stability = AboutScreen.stability;
                boolean shouldRun = (intValue & 0xB) != 2;
                RenderStateImpl impl = (RenderStateImpl) renderState;
                if (impl.shouldRender(intValue & 1, shouldRun)) {
                    AppTheme.wrap(ComposableLambdas.create(1500724754, new AboutScreenLambda(screen, state, items, 0), impl), impl, 6);
                } else {
                    impl.skipRender();
                }
                return Unit.INSTANCE;
            }
            default: {
                RenderState renderState = (RenderState) composer;
                int intValue = (Integer) changed;
                int stability = AboutScreen.stability;
                boolean shouldRun = (intValue & 0xB) != 2;
                RenderStateImpl impl = (RenderStateImpl) renderState;
                if (impl.shouldRender(intValue & 1, shouldRun)) {

                    // Reads the lazy view model at render time and passes it on with a kind 0
                    // AboutScreenAction bound to the screen.
                    AboutViewModel viewModel = (AboutViewModel) screen.viewModelLazy.getValue();
                    AboutScreenAction callback = new AboutScreenAction(screen, 0);
                    AboutContent.render(viewModel, state, items, callback, impl, 8);
                } else {
                    impl.skipRender();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
