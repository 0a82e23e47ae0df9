/*
 * Builds a table from each AuthError.Tag ordinal to a fixed case number from 1 to 8, so code can
 * switch on a tag through its array slot.
 */
package unnamed;

import com.dropbox.core.v2.auth.AuthError;

// Maps AuthError.Tag ordinals to switch case indices.
public abstract class AuthErrorTagSwitchMap {
    /**
     * Sized to the tag count at run time; a constant not assigned below keeps the default 0.
     * Example: the slot at INVALID_SELECT_ADMIN's ordinal holds 3.
     */
    public static final int[] $SwitchMap$com$dropbox$core$v2$auth$AuthError$Tag = new int[AuthError.Tag.values().length];

    static {
        // Each assignment is wrapped on its own, so a constant absent from AuthError at run time
        // raises a NoSuchFieldError that is swallowed, skipping only that slot instead of failing
        // class initialization.
        try {
            $SwitchMap$com$dropbox$core$v2$auth$AuthError$Tag[AuthError.Tag.INVALID_ACCESS_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$auth$AuthError$Tag[AuthError.Tag.INVALID_SELECT_USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$auth$AuthError$Tag[AuthError.Tag.INVALID_SELECT_ADMIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$auth$AuthError$Tag[AuthError.Tag.USER_SUSPENDED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$auth$AuthError$Tag[AuthError.Tag.EXPIRED_ACCESS_TOKEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$auth$AuthError$Tag[AuthError.Tag.MISSING_SCOPE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$auth$AuthError$Tag[AuthError.Tag.ROUTE_ACCESS_DENIED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dropbox$core$v2$auth$AuthError$Tag[AuthError.Tag.OTHER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
