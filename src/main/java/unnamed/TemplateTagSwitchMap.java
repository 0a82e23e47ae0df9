/*
 * Maps each TemplateFilterBase.Tag ordinal to a small case number for switch statements:
 * FILTER_SOME to 1, OTHER to 2 and any other tag to 0.
 */
package unnamed;

import com.dropbox.core.v2.fileproperties.TemplateFilterBase;

public abstract class TemplateTagSwitchMap {
    public static final int[] $SwitchMap$com$dropbox$core$v2$fileproperties$TemplateFilterBase$Tag = new int[TemplateFilterBase.Tag.values().length];

    static {
        // NoSuchFieldError is ignored, so a library lacking a constant leaves its slot at 0
        // instead of failing class loading.
        try {
            $SwitchMap$com$dropbox$core$v2$fileproperties$TemplateFilterBase$Tag[TemplateFilterBase.Tag.FILTER_SOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dropbox$core$v2$fileproperties$TemplateFilterBase$Tag[TemplateFilterBase.Tag.OTHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
