package unnamed;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.android.volley.VolleyError;
import com.google.firebase.abt.component.AbtRegistrar;
import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity;

import java.io.EOFException;
import java.nio.file.FileVisitResult;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.bouncycastle.asn1.ASN1ParsingException;

/**
 * One class serving several callback interfaces; the int type picks which behaviour getComponents
 * returns.
 */
public final class AccessibilityActionHelper implements DecoderSelector, CoroutineCreator, StreamExtractorFactory, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public final int type;
    /**
     * Activity-taking constructor always sets type 11, which getComponents treats as the default
     * extractor.
     */
    public AccessibilityActionHelper(AbstractSubActivity abstractSubActivity) {
        this.type = 11;
    }
    /**
     * Shared instances for types 0 to 4; all of them fall to the default branch of getComponents.
     */
    public static final AccessibilityActionHelper typeZero = new AccessibilityActionHelper(0);
    public static final AccessibilityActionHelper typeOne = new AccessibilityActionHelper(1);
    public static final AccessibilityActionHelper typeTwo = new AccessibilityActionHelper(2);
    public static final AccessibilityActionHelper typeThree = new AccessibilityActionHelper(3);
    public static final AccessibilityActionHelper typeFour = new AccessibilityActionHelper(4);

    public AccessibilityActionHelper(int i) {
        this.type = i;
    }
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
    public static FileVisitResult terminate() { return FileVisitResult.TERMINATE; }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Always throws; the message carries both lengths so a truncated read can be diagnosed.
     */
    public static void throwTruncated(int defLength, int maxLength) throws EOFException {
        String message = "DEF length " + defLength + " object truncated by " + maxLength;
        throw new EOFException(message);
    }

    /**
     * Always throws; obj must be non-null or toString itself throws NullPointerException first.
     */
    public static void throwEncodingError(Object obj) {
        throw new IllegalArgumentException("encoding error in getInstance: " + obj.toString());
    }

    public static void throwUnsupported(String s) {
        throw new UnsupportedOperationException(s);
    }

    /**
     * Appends obj straight after s, so s should end with its own separator.
     */
    public static void throwParsingError(String s, Object obj, Exception ex) {
        String message = new StringBuilder(s).append(obj).toString();
        throw new ASN1ParsingException(message, ex);
    }

    public List queryDecoders(String str, boolean z, boolean z2) throws MediaCodecUtil.DecoderQueryException {
        return DecoderLookup.getDecoderInfos(str, z, z2);
    }

    @Override
    public Object create(ComponentProvider container) {
        // The cast fails with ClassCastException if the container is not a
        // RestrictedComponentProvider.
        return AbtRegistrar.a((RestrictedComponentProvider) container);
    }

    @Override
    public StreamExtractor[] getComponents() {
        // Only types 13 and 14 get a specific extractor; every other type, including 11 and 0 to
        // 4, gets DefaultExtractor.
        switch (this.type) {
            case 13:
                return new StreamExtractor[]{new Type13Extractor()};
            case 14:
                return new StreamExtractor[]{new Type14Extractor()};
            default:
                return new StreamExtractor[]{new DefaultExtractor()};
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        // Reads the tag but never uses it; the error is only passed on to report.
        String str = AbstractSubActivity.TAG;
        BoxAppKeys.report(volleyError);
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {
        dialog.dismiss();
    }

    /**
     * Intentionally empty.
     */
    public void reset() {
    }
}
