/*
 * A single ActionFunction class with three shared instances whose mode chooses the behaviour: mode
 * 0 accepts a number and returns null, mode 1 maps a color argument to a ColorHelper, and any
 * other mode logs a failure and returns Unit.INSTANCE.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;

public final class ResultMapper2 implements ActionFunction {

    public final int mode;

    public static final ResultMapper2 IGNORE_INT = new ResultMapper2(0);
    public static final ResultMapper2 BOOL_TO_RESULT = new ResultMapper2(1);
    public static final ResultMapper2 LOG_ERROR = new ResultMapper2(2);

    public ResultMapper2(int mode) {
        super();

        this.mode = mode;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0: {
                ((Number) arg).intValue();

                return null;
            }
            case 1: {
                ColorHelper localResult;
                // Boolean.FALSE means no color and gives UNSPECIFIED; any other argument must be a
                // non-null Integer, or the getClass call or the cast throws.
                if (ObjectUtils.areEqual(arg, Boolean.FALSE)) {
                    localResult = new ColorHelper(ColorHelper.UNSPECIFIED);
                } else {
                    arg.getClass();
                    localResult = new ColorHelper(ColorFactory.fromInt((Integer) arg));
                }
                return localResult;
            }
            default: {
                boolean isException;

                Throwable cause = (Throwable) arg;

                isException = cause != null;
                // Nothing is logged for a null argument, for a CancellationException, or when
                // DebugFlags is off.
                if (isException && !(arg instanceof CancellationException)) {
                    if (DebugFlags.isEnabled()) {
                        Log.e("CXCP", "Surface setup error!", cause);
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
