/*
 * Passes its alias, editor and descriptions to jn0 together with the fixed class pair jv0 and hv0.
 */
package unnamed;

import java.util.List;

public class TextSettingDescriptor extends jn0 {
    public TextSettingDescriptor(String aliasName, zz4 lightTextEditor, List<? extends qg7> descriptions) {
        super(aliasName, lightTextEditor, descriptions, jv0.class, hv0.class);
    }
}
