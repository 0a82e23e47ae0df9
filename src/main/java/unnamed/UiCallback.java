package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.cv.bellafen.imagepicker.NewGalleryActivity;

import java.util.ArrayList;

/**
 * UI-thread continuation of a background task (TaskResult.continueWith on the UI executor); kind
 * picks the screen. Kind 6 follows SupplierTask kind 13 of the
 * gallery's select button.
 */
public final class UiCallback implements ValueMapper {
    public final Object target;
    public final int kind;

    public UiCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object map(TaskResult result) {
        switch (kind) {
            case 6: {
                // The picked images go back to the caller and the gallery closes; with nothing
                // picked it stays open.
                NewGalleryActivity activity = (NewGalleryActivity) target;
                if (result.isFaulted()) {
                    Toast.makeText(activity, ErrorLogger.log(result.getError()), Toast.LENGTH_SHORT).show();
                    return null;
                }
                ArrayList<Uri> picked = (ArrayList<Uri>) result.getResult();
                if (picked != null && !picked.isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_SELECTION", picked);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                return null;
            }
            default:
                return null;
        }
    }
}
