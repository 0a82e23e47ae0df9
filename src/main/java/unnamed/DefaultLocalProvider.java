/*
 * Supplies default values for composition locals. Each shared instance carries a kind code, and
 * invoke switches on that code. Kinds 0 and 1 call CompositionLocals.noLocalProvidedFor and never
 * return a value. The other kinds return a constant, null, or a newly built object.
 */
package unnamed;

import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;

public final class DefaultLocalProvider extends LambdaBase implements NoArgFunction {
    public static final DefaultLocalProvider viewConfigurationDefault = new DefaultLocalProvider( 0, 0);
    public static final DefaultLocalProvider windowInfoDefault = new DefaultLocalProvider( 0, 1);
    public static final DefaultLocalProvider mainHandlerDefault = new DefaultLocalProvider( 0, 2);
    public static final DefaultLocalProvider focusableDefault = new DefaultLocalProvider( 0, 3);
    public static final DefaultLocalProvider hoveredDefault = new DefaultLocalProvider( 0, 4);
    public static final DefaultLocalProvider nodeDefault = new DefaultLocalProvider( 0, 5);
    public static final DefaultLocalProvider pathMeasureDefault = new DefaultLocalProvider( 0, 6);
    public static final DefaultLocalProvider nullDefault = new DefaultLocalProvider( 0, 7);
    public static final DefaultLocalProvider unitDefault = new DefaultLocalProvider( 0, 8);
    /**
     * Read by invoke on every call. Values 0 to 7 select a case, and any other value, such as 8
     * for unitDefault, falls to the default branch and yields CoroutineUnit.INSTANCE.
     */
    public final int kind;

    public DefaultLocalProvider(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (kind) {
            case 0:
                CompositionLocals.noLocalProvidedFor("LocalViewConfiguration");
                // Runs only if the call above returns normally. Throwing null raises a
                // NullPointerException, so this kind never produces a result.
                throw null;
            case 1:
                CompositionLocals.noLocalProvidedFor("LocalWindowInfo");
                throw null;
            case 2:
                // Each invoke builds a new Handler on the main looper; nothing is cached between
                // calls.
                result = new Handler(Looper.getMainLooper());
                return result;
            case 3:
                return Boolean.FALSE;
            case 4:
                return Boolean.FALSE;
            case 5:
                result = new androidx.compose.ui.node.b(3);
                return result;
            case 6:
                // A fresh PathMeasure is wrapped on every call, so callers never share one
                // instance.
                result = new PathMeasureWrapper(new PathMeasure());
                return result;
            case 7:
                result = null;
                return result;
            default:
                result = CoroutineUnit.INSTANCE;
                return result;
        }
    }
}
