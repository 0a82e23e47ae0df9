/*
 * Applies one of two InMobiSdk calls to the stored context and the string given to invoke, chosen
 * by mode. Mode 0 calls b and any other value calls a; the call's result is returned.
 */
package unnamed;

import android.content.Context;

import com.inmobi.sdk.InMobiSdk;

public final class InMobiSdkAction implements Transformer {
    public final int mode;
    public final Context context;

    public InMobiSdkAction(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Context context = this.context;
        String accId1 = (String) obj;
        switch (i) {
            case 0:
                return InMobiSdk.b(context, accId1);
            default:
                return InMobiSdk.a(context, accId1);
        }
    }
}
