/*
 * Collects unrelated helpers that share one untyped state field: each method casts state to the
 * type it needs, such as an XML Document for the XMP and element edits, SharedPreferences, a
 * TaskResult, or a TrashActivity for the search callbacks. The caller must build the object with
 * the state the intended method expects, because a mismatch fails with ClassCastException at the
 * call. The kind value is stored, but only the constructor's switch reads it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuHost;
import androidx.viewpager2.widget.ViewPager2;

import com.cv.docscanner.trash.TrashActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.zxing.BarcodeFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class WrapperDelegate implements androidx.appcompat.widget.SearchView.OnQueryTextListener {
    public final int kind;
    public Object state;

    /**
     * Every kind gets a fresh TaskResult that setError can complete (the library kinds 6 and 9 are
     * kept in WrapperDelegate.2.java).
     */
    public WrapperDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                state = new TaskResult();
                return;
        }
    }

    /**
     * Leaves state null; it must be assigned through the public field before any method is used.
     */
    public WrapperDelegate(int kind, boolean marker) {
        this.kind = kind;
    }

    /**
     * Stores the given object as state, and the other methods rely on its type.
     */
    public WrapperDelegate(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    public final void addXmpProperty(String schemaPrefix, String tagName, String value) {
        Document document = (Document) this.state;
        // Adds at most one child: the first rdf:Description element with any attribute whose
        // value, not name, equals schemaPrefix receives a tagName element holding value, and the
        // method then returns; with no match the document is unchanged.
        NodeList nodeList = document.getElementsByTagName("rdf:Description");
        if (nodeList.getLength() == 0) {
            return;
        }
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node item = nodeList.item(i);
            NamedNodeMap attributes = item.getAttributes();
            for (int j = 0; j < attributes.getLength(); j++) {
                Node attribute = attributes.item(j);
                if (schemaPrefix.equals(attribute.getNodeValue())) {
                    Node createElement = document.createElement(tagName);
                    createElement.appendChild(document.createTextNode(value));
                    item.appendChild(createElement);
                    return;
                }
            }
        }
    }

    public final void putPreference(String key, String value) {
        // Calling getClass() on each argument throws NullPointerException for a null key or value
        // before any edit starts; apply() then writes the change asynchronously.
        key.getClass();
        value.getClass();
        ((SharedPreferences) this.state).edit().putString(key, value).apply();
    }

    public boolean setElementText(String namespace, String localName, String value) {
        Document document = (Document) this.state;
        // Every element with this namespace and local name has its content replaced, so two
        // matches both end up holding value; false is returned only when nothing matches.
        NodeList nodeList = document.getElementsByTagNameNS(namespace, localName);
        int length = nodeList.getLength();
        int i = 0;
        if (length == 0) {
            return false;
        }
        for (; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            if (node != null) {
                // drop the old content before writing the new text
                while (true) {
                    Node firstChild = node.getFirstChild();
                    if (firstChild == null) {
                        break;
                    }
                    node.removeChild(firstChild);
                }
                node.appendChild(document.createTextNode(value));
            }
        }
        return true;
    }


    public void setError(Exception e) {
        // trySetError returning false means the task had already finished, and that case is turned
        // into IllegalStateException.
        TaskResult task = (TaskResult) this.state;
        // trySetError wakes blocked waiters and notifies listeners once.
        if (!task.trySetError(e)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // A null or empty query becomes filter(null) rather than filter(""), and returning false
        // lets the SearchView still do its default handling.
        boolean empty = TextUtils.isEmpty(newText);
        TrashActivity trashActivity = (TrashActivity) this.state;
        if (!empty) {
            trashActivity.adapter.filter(newText);
        } else {
            trashActivity.adapter.filter(null);
        }
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        boolean empty = TextUtils.isEmpty(query);
        TrashActivity trashActivity = (TrashActivity) this.state;
        // Submitting behaves like typing: the query filters the adapter, and returning false
        // leaves the SearchView to perform its default submit action.
        if (!empty) {
            trashActivity.adapter.filter(query);
        } else {
            trashActivity.adapter.filter(null);
        }
        return false;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable escapes as it is, even when it
        // is a checked exception.
        throw (T) thrown;
    }
}
