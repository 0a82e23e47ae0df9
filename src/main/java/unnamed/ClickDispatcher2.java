/*
 * Click listener that calls invoke() on the value in the owner's field a when that value is
 * non-null.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int kind;
    public final ads_mobile_sdk.qy owner;

    public ClickDispatcher2(ads_mobile_sdk.qy owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ads_mobile_sdk.qy target = this.owner;
        // Both kinds take the same path, so kind does not change behaviour, and a null value makes
        // the click do nothing.
        switch (kind) {
            case 0:
                ads_mobile_sdk.bw action = target.a;
                if (action != null) {
                    action.invoke();
                }
                return;
            default:
                ads_mobile_sdk.bw action2 = target.a;
                if (action2 != null) {
                    action2.invoke();
                }
                return;
        }
    }
}
