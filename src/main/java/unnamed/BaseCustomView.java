/*
 * Abstract View base that also implements StateHolder, exposing a default state constant of zero.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseCustomView extends View implements StateHolder {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;

        new StateToken(1);
    }

    public BaseCustomView(Context context) {
        super(context);
    }
}
