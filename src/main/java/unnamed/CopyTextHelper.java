package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.docscanner.R;
import com.cv.docscanner.ViewerModeEnum;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * The page viewer's view mode and text tool (BatchEditorActivity's viewer): viewerMode is how the
 * pages are laid out (CONTINUOUS horizontal, SINGLE vertical, READING, ...; kept in the settings),
 * applied to the viewer's pager by refresh(); the copy bar (shown by setVisible, the viewer's "copy
 * text" menu) copies the recognised text of the page shown. Its views are the activity's (binding,
 * found by initialize()).
 */
public final class CopyTextHelper {
    public static final String VIEWER_MODE_KEY = "BATCH_VIEWER_MODE";

    public static final class Header {
        public View viewModeButton;
    }

    public static final class BottomBar {
        public View layout;
        public View copyButton;
    }

    public static final class Binding {
        public final Header header = new Header();
        public final BottomBar bottomBar = new BottomBar();
    }

    public final BatchEditorActivity activity;
    public final Binding binding = new Binding();
    public ViewerModeEnum viewerMode;
    private boolean enabled;

    public CopyTextHelper(BatchEditorActivity activity) {
        this.activity = activity;
        String stored = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString(VIEWER_MODE_KEY, ViewerModeEnum.SINGLE.name());
        try {
            this.viewerMode = ViewerModeEnum.valueOf(stored);
        } catch (IllegalArgumentException e) {
            this.viewerMode = ViewerModeEnum.SINGLE;
        }
    }

    /** Finds the viewer's views; the copy bar starts hidden. */
    public void initialize() {
        binding.header.viewModeButton = activity.findViewById(R.id.view_mode_button);
        binding.bottomBar.layout = activity.findViewById(R.id.copy_text_layout);
        binding.bottomBar.copyButton = activity.findViewById(R.id.copy_button);
        setVisible(false);
    }

    /** Shows or hides the copy bar. */
    public void setVisible(boolean visible) {
        this.enabled = visible;
        if (binding.bottomBar.layout != null) {
            binding.bottomBar.layout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Whether the copy bar is shown. */
    public boolean isEnabled() {
        return enabled;
    }

    /** A mode picked in the view-mode list: stored and applied. */
    public void onViewModeSelected(ViewerModeEnum mode) {
        this.viewerMode = mode;
        if (mode == ViewerModeEnum.OCR) {
            setVisible(true);
        }
        refresh();
    }

    /** viewerMode applied: the pager's direction, the mode stored, the pages bound again. */
    public void refresh() {
        ModuleAppConfig.instance.getPreferenceHelper().putString(VIEWER_MODE_KEY, viewerMode.name());
        ImageListMenuHandler viewer = activity.viewerController;
        if (viewer == null || viewer.pager == null) {
            return;
        }
        viewer.pager.setOrientation(viewerMode == ViewerModeEnum.SINGLE ? ViewPager2.ORIENTATION_VERTICAL : ViewPager2.ORIENTATION_HORIZONTAL);
        if (viewer.thumbAdapter != null) {
            viewer.thumbAdapter.notifyAdapterDataSetChanged();
        }
    }

    /** The copy button: the recognised text of the page shown goes to the clipboard. */
    public void copyCurrentText() {
        BatchItem page = activity.getCurrentItemData();
        String text = page != null ? LocalDatabase.getInstance().getOcrText(page.fileDataModel.id, "image_ocr_text") : null;
        if (text == null || text.trim().isEmpty()) {
            Toast.makeText(activity, R.string.no_text_found, Toast.LENGTH_SHORT).show();
            return;
        }
        OcrResultFragment.copyText(activity, text);
    }
}
