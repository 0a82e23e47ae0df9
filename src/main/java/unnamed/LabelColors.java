package unnamed;

import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.R;

/**
 * Colours of the filter-strength slider's labels (SliderLabelModel.setLabelColor): the highlighted
 * stop ("auto" / "none") shows in the app's accent colour.
 */
public final class LabelColors {
    public static final int HIGHLIGHT_COLOR = ResourceHelper.getColor(R.color.colorAccent);

    private LabelColors() {
    }
}
