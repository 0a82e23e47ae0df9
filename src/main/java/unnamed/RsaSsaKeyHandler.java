/*
 * Provides one small callback object for both dialog buttons and preference changes, with its
 * branch chosen by an integer kind fixed at construction. As a dialog button callback it dismisses
 * the dialog. As a preference listener it posts a sticky full-refresh event for the main list.
 * Every kind in each switch leads to the same action, so the kind value does not change the
 * outcome. Static helpers throw IllegalArgumentException or return the ShortcutManager class.
 */
package unnamed;

import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;
import androidx.preference.Preference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.subtle.Enums;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Objects;
import org.greenrobot.eventbus.EventBus;

public final class RsaSsaKeyHandler
        implements Preference.OnPreferenceChangeListener,
        MaterialDialog.SingleButtonCallback {
    /**
     * Selects the switch branch in both callbacks; it is set once in the constructor and never
     * reassigned.
     */
    public final int kind;

    /**
     * Throws without a message and never returns normally.
     */
    public static void throwIllegalArgument(){
        throw new IllegalArgumentException();
    }

    /**
     * The message is the prefix followed directly by the float's text, so the prefix "bad: " and
     * 1.5f give "bad: 1.5".
     */
    public static void throwIllegalArgumentWithValue(String prefix, float value){
        throw new IllegalArgumentException(prefix + value);
    }

    /**
     * Returns the class object only; it obtains no ShortcutManager instance.
     */
    public static Class shortcutManagerClass() {
        return ShortcutManager.class;
    }


    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        // Kinds 16, 17, 18, 20 and 24 and every other value take the same path: the dialog is
        // dismissed and the pressed action is not examined.
        switch (kind) {
            case 24: {
                dialog.dismiss();
                return;
            }
            case 20: {
                dialog.dismiss();
                return;
            }
            case 18: {
                dialog.dismiss();
                return;
            }
            case 17: {
                dialog.dismiss();
                return;
            }
            case 16: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }

    public RsaSsaKeyHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Any kind and any new value post the same full-refresh RefreshMainList event. The method always
     * returns true, so the preference keeps the new value.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object input) {
        switch (kind) {
            case 21: {
                // postSticky keeps the latest event in EventBus, so subscribers that register
                // later still receive it.
                EventBus.getDefault().postSticky(new UtilBusEvent.RefreshMainList().fullRefresh());
                return true;
            }
            case 22: {
                EventBus.getDefault().postSticky(new UtilBusEvent.RefreshMainList().fullRefresh());
                return true;
            }
            default: {
                EventBus.getDefault().postSticky(new UtilBusEvent.RefreshMainList().fullRefresh());
                return true;
            }

        }
    }

}
