/*
 * Defers one of four context-based actions until invoke() is called, chosen by kind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.cv.docscanner.activity.VersionChangeListActivity;

public final class ContextSupplier implements ValueSupplier {
    public final int kind;
    public final Context context;

    public ContextSupplier(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Context context = this.context;
        switch (i) {
            case 0: {
                // Opens the version-change list for the fixed versionId "6.8.8" and returns gva.a
                // as the result, not the activity.
                Intent intent = new Intent(context, VersionChangeListActivity.class);
                intent.putExtra("versionId", "6.8.8");
                context.startActivity(intent);
                return gva.a;
            }
            case 1:
                return new ContextComponent(context);
            case 2:
                return com.inmobi.media.r.a(context);
            // Every kind other than 0, 1 and 2 lands here, so an unexpected kind still returns a
            // value.
            default:
                return com.inmobi.media.x.a(context);
        }
    }
}
