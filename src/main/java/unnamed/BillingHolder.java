/*
 * Holds a kind tag and two untyped slots, primary and secondary, whose roles depend on the method
 * called, so each method casts them to the types it needs. getCacheFile reads a Context from
 * secondary and keeps the derived "volley" cache File in primary. onItemsChanged treats primary as
 * the editor activity and secondary as the source Uri, then passes each item's file to the editor.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.net.http.UrlResponseInfo;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsetsAnimation;

import androidx.media3.common.ParserException;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.manager.RequestTracker;
import com.cv.bellafen.pdfeditor.WEditorActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.yubico.yubikit.android.transport.nfc.NfcNotAvailable;
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Callers must store objects matching the casts of the methods they use, or a ClassCastException
 * is thrown at the cast.
 */
public final class BillingHolder implements SelectionListener {
    public final int kind;
    public Object primary;
    public Object secondary;

    public BillingHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 4 stores the Context in primary; any other kind stores it in secondary with primary
     * null, which is the state getCacheFile expects before its first call.
     */
    public BillingHolder(Context context, int kind) {
        this.kind = kind;
        if (kind == 4) {
            this.primary = context;
        } else {
            this.secondary = context;
            this.primary = null;
        }
    }

    /**
     * Secondary is the first argument and primary the second, the reverse of the three-argument
     * constructor.
     */
    public BillingHolder(Object secondary, Object primary, boolean z, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public File getCacheFile() {
        // The File is built once on the first call and reused afterwards; this only creates the
        // File object, not a directory on disk.
        if (this.primary == null) {
            this.primary = new File(((Context) this.secondary).getCacheDir(), "volley");
        }
        return (File) this.primary;
    }

    @Override
    public void onItemsChanged(ArrayList items, boolean z) {
        WEditorActivity wEditorActivity = (WEditorActivity) this.primary;
        // An empty list is ignored. Otherwise the opened copies are loaded into the editor under
        // the display name of the stored Uri (loadPdfFromFile's name argument).
        if (items.isEmpty()) {
            return;
        }
        // Presized to the item count, keeping each item's file in list order.
        ArrayList files = new ArrayList(items.size());
        for (Item item : (ArrayList<Item>) items) {
            files.add(item.file);
        }
        // The activity serves as the Context for resolving the Uri's display name.
        String path = DocScannerUtils2.getFileNameFromUri(wEditorActivity, (Uri) this.secondary);
        // Throws NullPointerException when the Uri gives no name, before anything is loaded.
        path.getClass();
        wEditorActivity.loadPdfFromFile(path, files);
    }

    @Override
    public void onItemSelected(com.mikepenz.fastadapter.IItem item) {
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
