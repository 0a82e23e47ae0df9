package unnamed;

import android.app.Activity;

/** Which activity edits a single image; the application sets it at start. */
public final class ImageEditorIntent {

    public static Class<? extends Activity> customImageEditorActivity;

    private ImageEditorIntent() {
    }

    public static void setCustomImageEditorActivity(Class<? extends Activity> activityClass) {
        customImageEditorActivity = activityClass;
    }
}
