/*
 * A text component set up with the watermark label and icon; the second constructor takes its int
 * and icon from the caller, and both constructors pass true to TextComponent.
 */
package unnamed;

import com.cv.docscanner.R;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component.TextComponent;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

public class WatermarkComponent extends TextComponent {
    public WatermarkComponent() {
        super(R.string.watermark, IconFactory.createSelectableIcon(CommunityMaterial.Icon3.cmd_watermark), true);
    }

    public WatermarkComponent(int mode, IconDrawable icon) {
        super(mode, icon, true);
    }
}
