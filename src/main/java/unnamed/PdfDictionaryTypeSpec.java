/*
 * Passes its alias, editor and descriptions to jn0 together with the fixed class pair jv8 and hv8.
 */
package unnamed;

import java.util.List;

public class PdfDictionaryTypeSpec extends jn0 {
    public PdfDictionaryTypeSpec(String aliasName, zz4 lightTextEditor, List<? extends qg7> descriptions) {
        super(aliasName, lightTextEditor, descriptions, jv8.class, hv8.class);
    }
}
