/*
 * Lookup table from each Dropbox InvalidPropertyGroupError.Tag ordinal to a fixed case number from
 * 1 to 8, for switching on tags by number. The array is sized to the library's enum at class load,
 * so every ordinal is a valid index. Tags left unassigned stay 0. Each entry is set in its own try
 * block so that a constant missing from the runtime library leaves only that slot at 0 instead of
 * failing class initialisation. The case numbers must keep their order, since switch statements
 * elsewhere rely on these exact values.
 */
package unnamed;

import com.dropbox.core.v2.fileproperties.InvalidPropertyGroupError;

public abstract class InvalidPropertyGroupErrorTagMap {
    public static final int[] $SwitchMap$com$dropbox$core$v2$fileproperties$InvalidPropertyGroupError$Tag = new int[InvalidPropertyGroupError.Tag.values().length];

    static {
        try {
            $SwitchMap$com$dropbox$core$v2$fileproperties$InvalidPropertyGroupError$Tag[InvalidPropertyGroupError.Tag.TEMPLATE_NOT_FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$fileproperties$InvalidPropertyGroupError$Tag[InvalidPropertyGroupError.Tag.RESTRICTED_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$fileproperties$InvalidPropertyGroupError$Tag[InvalidPropertyGroupError.Tag.OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$fileproperties$InvalidPropertyGroupError$Tag[InvalidPropertyGroupError.Tag.PATH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$fileproperties$InvalidPropertyGroupError$Tag[InvalidPropertyGroupError.Tag.UNSUPPORTED_FOLDER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$fileproperties$InvalidPropertyGroupError$Tag[InvalidPropertyGroupError.Tag.PROPERTY_FIELD_TOO_LARGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$fileproperties$InvalidPropertyGroupError$Tag[InvalidPropertyGroupError.Tag.DOES_NOT_FIT_TEMPLATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$fileproperties$InvalidPropertyGroupError$Tag[InvalidPropertyGroupError.Tag.DUPLICATE_PROPERTY_GROUPS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
