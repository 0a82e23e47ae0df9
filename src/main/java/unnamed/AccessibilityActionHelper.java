/*
 * Collects stateless static helpers: accessors for framework accessibility action constants and
 * FileVisitResult.TERMINATE, and throw helpers that build a message and raise one specific
 * exception type. Instances add two callbacks: one reports network errors, and one dismisses a
 * dialog on any button. Each instance carries an integer type set once at construction, and five
 * shared instances cover types 0 to 4. The static helpers keep no state and need no call order.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.android.volley.VolleyError;
import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity;

import java.io.EOFException;
import java.nio.file.FileVisitResult;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class AccessibilityActionHelper implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, com.android.volley.Response.ErrorListener {
    /**
     * Set once: taken from the int constructor, or fixed at 11 by the activity constructor.
     */
    public final int type;
    /**
     * The activity argument is not stored, and every instance built this way has type 11.
     */
    public AccessibilityActionHelper(AbstractSubActivity abstractSubActivity) {
        this.type = 11;
    }
    public static final AccessibilityActionHelper typeZero = new AccessibilityActionHelper(0);
    public static final AccessibilityActionHelper typeOne = new AccessibilityActionHelper(1);
    public static final AccessibilityActionHelper typeTwo = new AccessibilityActionHelper(2);
    public static final AccessibilityActionHelper typeThree = new AccessibilityActionHelper(3);
    public static final AccessibilityActionHelper typeFour = new AccessibilityActionHelper(4);

    public AccessibilityActionHelper(int type) {
        this.type = type;
    }
    /**
     * Each of these getters returns the framework's predefined AccessibilityAction constant
     * unchanged.
     */
    public static AccessibilityAction pageUpAction() { return AccessibilityAction.ACTION_PAGE_UP; }
    public static AccessibilityAction pressAndHoldAction() { return AccessibilityAction.ACTION_PRESS_AND_HOLD; }
    public static AccessibilityAction moveWindowAction() { return AccessibilityAction.ACTION_MOVE_WINDOW; }
    public static AccessibilityAction showTooltipAction() { return AccessibilityAction.ACTION_SHOW_TOOLTIP; }
    public static AccessibilityAction hideTooltipAction() { return AccessibilityAction.ACTION_HIDE_TOOLTIP; }
    public static AccessibilityAction imeEnterAction() { return AccessibilityAction.ACTION_IME_ENTER; }
    public static AccessibilityAction dragStartAction() { return AccessibilityAction.ACTION_DRAG_START; }
    public static AccessibilityAction dragDropAction() { return AccessibilityAction.ACTION_DRAG_DROP; }
    public static AccessibilityAction dragCancelAction() { return AccessibilityAction.ACTION_DRAG_CANCEL; }
    public static AccessibilityAction showTextSuggestionsAction() { return AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS; }
    public static AccessibilityAction pageDownAction() { return AccessibilityAction.ACTION_PAGE_DOWN; }
    public static AccessibilityAction pageLeftAction() { return AccessibilityAction.ACTION_PAGE_LEFT; }
    public static AccessibilityAction pageRightAction() { return AccessibilityAction.ACTION_PAGE_RIGHT; }
    /**
     * When a file tree walk gets TERMINATE back, it stops at once.
     */
    public static FileVisitResult terminate() { return FileVisitResult.TERMINATE; }

    /**
     * Raises Kotlin's exception for an exhaustive when that matched no branch, so this never
     * returns normally.
     */
    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Builds the message from both numbers; for example, 10 and 4 give "DEF length 10 object
     * truncated by 4".
     */
    public static void throwTruncated(int defLength, int maxLength) throws EOFException {
        String message = "DEF length " + defLength + " object truncated by " + maxLength;
        throw new EOFException(message);
    }

    /**
     * obj must be non-null, because its toString() is called to build the message.
     */
    public static void throwEncodingError(Object obj) {
        throw new IllegalArgumentException("encoding error in getInstance: " + obj.toString());
    }

    public static void throwUnsupported(String s) {
        throw new UnsupportedOperationException(s);
    }

    /**
     * s is followed directly by obj's string form with no separator, and ex is kept as the cause;
     * for example, "bad tag " and 5 give "bad tag 5".
     */
    public static void throwParsingError(String s, Object obj, Exception ex) {
        String message = new StringBuilder(s).append(obj).toString();
        throw new ASN1ParsingException(message, ex);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The error is only passed on to report.
        ErrorLogger.log(volleyError);
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {
        dialog.dismiss();
    }

    public void reset() {
    }
}
