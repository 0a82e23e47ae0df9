/*
 * Filter item whose title is the localized color string plus the formatted number; for example,
 * number 3 gives that string followed by a space and 3. Every instance shares one RenderScript
 * context in CaptureSessionStore, which is created with low priority the first time any item is
 * built and reused afterwards.
 */
package unnamed;

import android.renderscript.RenderScript;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.FilterCategoryEnum;

import java.text.NumberFormat;

public class RenderScriptFilterItem extends FilterItemBase {
    public RenderScriptFilterItem(int number, int variant, FilterCategoryEnum category) {
        super();
        UtilsCompanion companion = DocScannerUtils2.companion;
        int colorRes = R.string.color;
        String title = ModuleAppConfig.instance.getString(colorRes) + " " + NumberFormat.getInstance().format(number);
        this.title = title;
        this.category = category;
        this.number = number;
        this.variant = variant;
        this.columnSpan = 4;
        this.rowSpan = 4;
        this.thumbnailSize = 64;
        if (CaptureSessionStore.renderScript == null) {
            CaptureSessionStore.renderScript = RenderScript.create(ModuleAppConfig.instance);
            CaptureSessionStore.renderScript.setPriority(RenderScript.Priority.LOW);
        }

        this.renderScript = CaptureSessionStore.renderScript;
    }
}
