/*
 * Several unrelated jobs live behind one class, chosen by the constructor's `kind` and an untyped
 * `payload`. Each method casts `payload` to the type it expects: a `ByteArrayOutputStream` for the
 * byte writers, a `Writer` for JSON string output, an activity for sync progress, and controller,
 * helper or billing objects for the callbacks. The static size helpers give the byte counts that
 * the matching writers produce, so a caller can size data before writing it. Kind 9 sends the
 * action-mode callbacks to an `ActionModeController`, and kind 6 picks the donate-screen path of
 * the billing callbacks. A `payload` of the wrong type fails with a `ClassCastException` at the
 * cast.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;

import com.bumptech.glide.load.DataSource;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.appbar.AppBarLayout;
import com.bellafen.globalappsmodule.donate.AbstractDonateActivity;
import com.bellafen.globalappsmodule.exception.GlobalException;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.LinkedHashSet;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One object serves as the purchase observer, the action-mode callback, the byte/JSON writer or
 * the holder of a feature set, depending on `kind` and `payload`.
 */
public class LockedSet implements PurchaseObserver, ActionMode.Callback {
    public static volatile LockedSet instance;
    /**
     * Selects the branch in the callback methods: 9 and 6 have their own paths, 3 changes
     * `toString`, and any other value takes the default branches.
     */
    public final int kind;
    /**
     * Fixed two-character replacements that `writeJsonString` writes in place of the matching
     * character.
     */
    public static final char[] QUOTE_ESCAPE = new char[]{'\\', '\"'};
    public static final char[] BACKSLASH_ESCAPE = new char[]{'\\', '\\'};
    public static final char[] NEWLINE_ESCAPE = new char[]{'\\', 'n'};
    public static final char[] CARRIAGE_RETURN_ESCAPE = new char[]{'\\', 'r'};
    public static final char[] TAB_ESCAPE = new char[]{'\\', 't'};
    public static final char[] LINE_SEPARATOR_ESCAPE = new char[]{'\\', 'u', '2', '0', '2', '8'};
    public static final char[] PARAGRAPH_SEPARATOR_ESCAPE = new char[]{'\\', 'u', '2', '0', '2', '9'};
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Untyped target whose real type each method assumes through a cast; it is fixed at
     * construction or assigned later.
     */
    public Object payload;

    /**
     * Generic trick for throwing a checked `Throwable` without declaring it: at the call sites `T`
     * is inferred as `RuntimeException`, so the cast is unchecked and the original exception
     * propagates unchanged. The method never returns, and callers write `throw` before the call
     * only to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(@NonNull Throwable e) throws T {
        throw (T)e;
    }

    public static final String[] projection = new String[]{"_data"};

    /**
     * Only `kind` is stored; the boolean is ignored and `payload` stays null until assigned.
     */
    public LockedSet(int kind, boolean sizeValidate) {
        this.kind = kind;
    }

    public LockedSet(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    // Number of bytes needed to encode the given length.
    public static int varint32Size(int value) {
        // Matches the output length of `writeVarint32`: one byte below 128, otherwise a count byte
        // plus one byte per significant octet. For example, 200 gives 2 and 300 gives 3.
        if (value < 128) return 1;
        int count = 2;
        value >>>= 8;
        while (value != 0) {
            count++;
            value >>>= 8;
        }
        return count;
    }

    /**
     * For example, `fieldSize(200, true)` is 1 + 2 + 200 = 203. The length is passed as
     * `fieldNumber` and serves both as the value to encode and as the content size.
     */
    public static int fieldSize(int fieldNumber, boolean isMessage) {
        int msgSize = isMessage ? 1 : 0;
        // Optional tag byte, length bytes and the content itself.
        return msgSize + varint32Size(fieldNumber) + fieldNumber;
    }

    // Number of bytes needed to encode the given tag number.
    public static int tagVarintSize(int fieldNumber) {
        // Matches `writeVarintField`: values below 0x1f fit in one byte; otherwise one identifier
        // byte is followed by 7-bit groups. For example, 31 gives 2 and 200 gives 3.
        if (fieldNumber < (0x1f)) return 1;
        int count = 2;
        fieldNumber >>>= 7;
        while (fieldNumber != 0) {
            count++;
            fieldNumber >>>= 7;
        }
        return count;
    }

    /**
     * Any throwable, including the `ClassCastException` raised when `payload` is not a
     * `ByteArrayOutputStream`, is rethrown as is.
     */
    public void writeByte(int value) {
        try {
            ((ByteArrayOutputStream) payload).write(value);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public void writeBytes(@NonNull byte[] bytes, int offset, int len) {
        try {
            ((ByteArrayOutputStream) payload).write(bytes, offset, len);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * The short form writes the value itself as one byte, so 0 to 127 take a single byte.
     */
    public void writeVarint32(int length) {
        if (length < 128) {
            writeByte(length);
            return;
        }
        // Long form: a count byte with the high bit set, followed by the length bytes.
        int size = 5;
        byte[] buffer = new byte[5];

        // Octets are filled from the end of the buffer backwards, least significant first. For
        // example, with 300 the loop stores 0x2C at index 4 and 0x01 at index 3, then puts 0x82 at
        // index 2 and writes three bytes from index 2.
        while (true) {
            --size;
            buffer[size] = (byte) length;
            length >>>= 8;
            if (length == 0) {
                int index = size - 1;
                buffer[index] = (byte) ((5 - size) | 0x80);
                writeBytes(buffer, index, 6 - size);
                return;
            }
        }
    }

    /**
     * Writes the optional tag byte, then the length, then the raw data, which is exactly the count
     * `fieldSize` returns when `hasSize` is passed as `isMessage`.
     */
    public void writeBytesField(int fieldNumber, byte[] data, boolean hasSize) {
        writeOptionalTag(fieldNumber, hasSize);
        writeVarint32(data.length);
        writeBytes(data, 0, data.length);
    }

    /**
     * The first argument is ORed into the identifier byte as its high bits; the second is the tag
     * number being encoded.
     */
    public void writeVarintField(int fieldNumber, int value) {
        if (value < 0x1f) {
            // Small tag numbers fit into the identifier byte itself.
            writeByte(fieldNumber | value);
            return;
        }

        // Larger tag numbers follow the identifier byte in 7-bit groups.
        byte[] buffer = new byte[6];
        int size = 5;
        // Groups are filled from the end: the lowest 7 bits take the last slot without the
        // continuation bit, and earlier groups get 0x80. For example, 200 yields 0x81 then 0x48,
        // preceded by the identifier byte with its low five bits all set.
        buffer[size] = (byte) (value & 0x7f);
        while (value > 0x7f) {
            value >>>= 7;
            --size;
            buffer[size] = (byte) ((value & 0x7f) | 0x80);
        }
        --size;
        buffer[size] = (byte) (fieldNumber | 0x1f);
        writeBytes(buffer, size, 6 - size);
    }

    /**
     * With `hasField` false nothing is written, which is how `writeBytesField` leaves out the tag.
     */
    public void writeOptionalTag(int fieldTag, boolean hasField) {
        if (hasField) writeByte(fieldTag);
    }

    /**
     * Writes the string in double quotes to the `Writer` payload and escapes quotes, backslashes,
     * newline, carriage return, tab, U+2028, U+2029 and the remaining control characters up to
     * 0x1f; all other characters pass through unchanged.
     */
    public void writeJsonString(String string) throws IOException {
        Writer writer = (Writer) payload;
        final int stringLength = string.length();
        // Start of the current run of characters that need no escaping, so such runs are written
        // with one bulk call instead of one call per character.
        int last = 0;
        writer.write('\"');
        final char[] chars = new char[stringLength];
        string.getChars(0, stringLength, chars, 0);
        for (int i = 0; i < stringLength; i++) {
            final char c = chars[i];
            final char[] escaped;
            if (c == '"') {
                escaped = QUOTE_ESCAPE;
            } else if (c == '\\') {
                escaped = BACKSLASH_ESCAPE;
            } else if (c == '\n') {
                escaped = NEWLINE_ESCAPE;
            } else if (c == '\r') {
                escaped = CARRIAGE_RETURN_ESCAPE;
            } else if (c == '\t') {
                escaped = TAB_ESCAPE;
            } else if (c == '\u2028') {
                escaped = LINE_SEPARATOR_ESCAPE;
            } else if (c == '\u2029') {
                escaped = PARAGRAPH_SEPARATOR_ESCAPE;
            } else if (0 <= c && c <= 0x1f) {
                escaped = new char[]{'\\', 'u', '0', '0', '0', '0'};
                escaped[4] = HEX_DIGITS[c >> 4 & 0xf];
                escaped[5] = HEX_DIGITS[c & 0xf];
            } else {
                continue;
            }
            // Flushes the pending unescaped run before the escape, so the output keeps the input
            // order.
            if (last < i) {
                writer.write(chars, last, i - last);
            }
            writer.write(escaped);
            last = i + 1;
        }
        // Writes the trailing run after the last escape, or the whole string if nothing needed
        // escaping.
        if (last < stringLength) {
            writer.write(chars, last, stringLength - last);
        }
        writer.write('\"');
    }

    /**
     * Updates the activity's progress bar from the work `Data`; a null bar makes this a no-op.
     */
    public void onSyncStatusChanged(androidx.work.Data state, boolean running) {
        AppMainActivity activity = (AppMainActivity) payload;
        if (activity.progressBar == null) {
            return;
        }
        // The bar shows only when the work is running, data is present and the active flag is set;
        // every other case hides it.
        if (running && state != null && state.getBoolean("SYNC_PROGRESS_ACTIVE", false)) {
            activity.progressBar.setVisibility(View.VISIBLE);
            int max = state.getInt("SYNC_PROGRESS_MAX", 0);
            int progress = state.getInt("SYNC_PROGRES", 0);
            ProgressBar progressBar = activity.progressBar;
            // A positive maximum gives a determinate bar; for example, max 10 with progress 4
            // shows 4 of 10. Both values default to 0 when their keys are absent.
            if (max > 0) {
                progressBar.setIndeterminate(false);
                activity.progressBar.setMax(max);
                activity.progressBar.setProgress(progress);
                return;
            }
            // This branch runs only when the active flag is true, so the bar becomes
            // indeterminate, with a placeholder range of 0 out of 1.
            progressBar.setIndeterminate(state.getBoolean("SYNC_PROGRESS_ACTIVE", false));
            activity.progressBar.setMax(1);
            activity.progressBar.setProgress(0);
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
    }


    @Override
    public boolean onActionItemClicked(@NonNull ActionMode actionModeWrapper, @NonNull MenuItem menuItem) {
        // Kind 9 delegates to the controller's callback; every other kind handles the copy,
        // select-all and share items of the PDF text-selection menu.
        switch (kind) {
            case 9: {
                ActionModeController controller = (ActionModeController) payload;
                boolean handled = controller.callback.onActionItemClicked(actionModeWrapper, menuItem);
                // An item the wrapped callback does not handle clears the selection and closes the
                // action mode.
                if (!handled) {
                    controller.selection.deselect();
                    actionModeWrapper.finish();
                }
                return handled;
            }
            default: {
                AdvancePdfUiHelper helper = (AdvancePdfUiHelper) payload;
                if (menuItem.getItemId() == R.id.copy_menu)
                    {
                        String text = "";
                        // If reading the selection throws, `text` stays empty and the user sees
                        // the no-text message instead of an error.
                        try {
                            text = helper.activity.pdfView.getSelection();
                        } catch (Exception e) {
                        }
                        try {
                            if (TextUtils.isEmpty(text)) {
                                Toast.makeText(helper.activity, ModuleAppConfig.instance.getString(R.string.no_text_found), Toast.LENGTH_SHORT).show();
                                helper.cancelPendingTask();
                            } else {
                                OcrResultFragment.copyText(helper.activity, text);
                                helper.cancelPendingTask();
                            }
                        } catch (Exception e) {
                            Toast.makeText(helper.activity, ErrorLogger.getErrorMessage(e), Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    } else if (menuItem.getItemId() == R.id.select_all_menu) {
                    try {
                        helper.activity.pdfView.selectAll();
                    } catch (Exception e) {
                        Toast.makeText(helper.activity, ErrorLogger.getErrorMessage(e), Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else if (menuItem.getItemId() == R.id.share_menu) {
                    String text = "";
                    try {
                        text = helper.activity.pdfView.getSelection();
                    } catch (Exception e) {
                    }
                    // Unlike copy, a successful share leaves the pending task in place; it is
                    // cancelled only when there is no text.
                    try {
                        if (TextUtils.isEmpty(text)) {
                            Toast.makeText(helper.activity, ModuleAppConfig.instance.getString(R.string.no_text_found), Toast.LENGTH_SHORT).show();
                            helper.cancelPendingTask();
                        } else {
                            OcrResultFragment.shareText(helper.activity, text);
                        }
                    } catch (Exception e) {
                        Toast.makeText(helper.activity, ErrorLogger.getErrorMessage(e), Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                // Returning false leaves unknown menu items to other handlers.
                return false;
            }
        }
    }

    @Override
    public boolean onCreateActionMode(@NonNull ActionMode actionModeWrapper, @NonNull Menu menu) {
        switch (kind) {
            case 9: {
                MenuInflater inflater = actionModeWrapper.getMenuInflater();
                ActionModeController controller = (ActionModeController) payload;
                inflater.inflate(controller.mode, menu);
                // Long-press selection stays off while the action mode is open and is turned back on
                // in onDestroyActionMode.
                controller.selection.withSelectOnLongClick(false);
                return controller.callback.onCreateActionMode(actionModeWrapper, menu);
            }
            default: {
                // The menu is cleared first so the selection items are not added twice on top of
                // existing entries.
                menu.clear();
                AdvancePdfUiHelper advancePdfUiHelper = (AdvancePdfUiHelper) payload;
                ActivityUtils.inflateMenuWithIcons(advancePdfUiHelper.activity.getMenuInflater(), advancePdfUiHelper.activity, R.menu.pdf_select_text_menu, menu, true);
                return true;
            }
        }
    }

    @Override
    public void onDestroyActionMode(@NonNull ActionMode actionModeWrapper) {
        switch (kind) {
            case 9: {
                ActionModeController controller = (ActionModeController) payload;
                // The mode reference is cleared, long-press selection re-enabled and the selection
                // cleared before the callback runs, so the callback sees the restored state.
                controller.actionMode = null;
                controller.selection.withSelectOnLongClick(true);
                controller.selection.deselect();
                controller.callback.onDestroyActionMode(actionModeWrapper);
                return;
            }
            // Dropping `pendingTask` when the selection mode closes detaches the helper from the
            // finished mode.
            default:
                ((AdvancePdfUiHelper) payload).pendingTask = null;
                return;
        }
    }

    @Override
    public boolean onPrepareActionMode(@NonNull ActionMode actionModeWrapper, @NonNull Menu menu) {
        switch (kind) {
            case 9:
                return ((ActionModeController) payload).callback.onPrepareActionMode(actionModeWrapper, menu);
            default:
                // For the PDF selection mode, false tells the framework that the menu did not
                // change.
                return false;
        }
    }

    @Override
    public void onSkuDetailsResponse(@NonNull List list) {
        switch (kind) {
            // Kind 6 posts the product list to the donate activity's UI thread instead of handling
            // it on the calling thread.
            case 6:
                ((AbstractDonateActivity) payload).runOnUiThread(new TaskRunner4(1, this, list));
                return;
            default:
                // Only the first product is used, and an empty list does nothing. The product goes
                // into an adapter that runs after `billingHelper.connect` completes.
                if (!list.isEmpty()) {
                    BillingHelper billingHelper = (BillingHelper) payload;
                    com.android.billingclient.api.ProductDetails planOfferList = (com.android.billingclient.api.ProductDetails) list.get(0);
                    MultiCallbackAdapter2 multiCallbackAdapter2 = new MultiCallbackAdapter2(10, billingHelper, planOfferList);
                    billingHelper.connect(new CropSelection(8, billingHelper, multiCallbackAdapter2));
                }
                return;
        }
    }


    @Override
    public void onPurchaseError(@NonNull GlobalException globalException) {
        if (this.kind == 6) {
            ErrorLogger.log(globalException);
            AbstractDonateActivity abstractDonateActivity = (AbstractDonateActivity) payload;
            // Every product id's donate item is marked as failed before the list is refreshed, so
            // the whole list shows the failure.
            for (Object productId : abstractDonateActivity.getProductIds()) {
                abstractDonateActivity.getDonateItem((String) productId).loadFailed = true;
            }
            abstractDonateActivity.refreshList();
            // -2 is `Snackbar.LENGTH_INDEFINITE`, so the message stays until the user acts. Retry
            // goes to a `ClickHandler` bound to this object.
            com.google.android.material.snackbar.Snackbar.make(abstractDonateActivity.toolbar, globalException.getMessage(), -2).setAction(R.string.retry, new ClickHandler(this, 2)).show();
            return;
        }
        ErrorLogger.log(globalException);
        Toast.makeText(((BillingHelper) payload).context, globalException.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public String toString() {
        // Only kind 3 treats `payload` as a `LinkedHashSet` and prints it with the set's own
        // formatting, for example `ResolvedFeatureGroup(features=[a, b])`.
        if (this.kind != 3) {
            return super.toString();
        }
        return "ResolvedFeatureGroup(features=" + ((LinkedHashSet) payload) + ")";
    }

}
