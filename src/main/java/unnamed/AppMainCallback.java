/*
 * Passes a boolean result back to an activity: on success the stored position may go to its list
 * controller, and afterward the stored item and position always go to handleItem.
 */
package unnamed;

import com.cv.docscanner.activity.AppMainActivity;
import com.mikepenz.fastadapter.IItem;

/**
 * Result callback for {@link AppMainActivity}; {@link #mode} selects which variant of the
 * handling is applied.
 */
public final class AppMainCallback implements ResultCallback {

    public final int mode;
    public final AppMainActivity activity;
    public final int position;
    public final IItem adapterItem;

    public AppMainCallback(AppMainActivity activity,
                           int position,
                           IItem adapterItem,
                           int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
        this.adapterItem = adapterItem;
    }

    @Override
    public final void onResult(boolean result) {
        switch(mode) {
            case 0:
                if (result){
                    activity.listController.handlePosition(position);
                }
                activity.handleItem(adapterItem, position);
                break;
            default:
                // Unlike mode 0, a negative position is not handled even on success; e.g. position
                // -1 with true skips handlePosition but still reaches handleItem.
                if (result && position >= 0){
                    activity.listController.handlePosition(position);
                }

                activity.handleItem(adapterItem, position);
                break;
        }
    }
}
