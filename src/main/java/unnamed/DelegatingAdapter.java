/*
 * Serializes a W3C DOM tree as XML text into the PrintWriter held in delegate. writeNode walks the
 * tree recursively, choosing output by the node's type code. It passes attribute values and
 * text-node content through writeEscapedText, which applies different escaping rules for the two.
 * Each write casts delegate to PrintWriter, so the field must hold one before either method runs.
 * Each node's output is flushed once that node is written.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.TuneComponentView;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class DelegatingAdapter {

    /**
     * Set once by either constructor and never changed afterwards.
     */
    public final int classId;
    /**
     * Target of every print; cast to PrintWriter at each write, so any other type fails with
     * ClassCastException.
     */
    public Object delegate;

    /**
     * Leaves delegate null; it must be assigned before writeEscapedText or writeNode is called.
     */
    public DelegatingAdapter(int classId) {
        this.classId = classId;
    }

    public DelegatingAdapter(Object delegate, int classId) {
        this.classId = classId;
        this.delegate = delegate;
    }

    /**
     * A null string prints nothing. With inAttribute true, which is used for attribute values, quotes, tabs
     * and newlines are escaped as entities so they survive inside a quoted attribute. A tab
     * becomes &#x9; and a newline becomes &#xA;. With inAttribute false, quotes and whitespace are printed
     * as they are. Carriage returns are always escaped.
     */
    public void writeEscapedText(String text, boolean inAttribute) {
        // Treating null as length zero lets callers pass a missing attribute or node value
        // directly, so null attribute values come out as name="".
        int length = text != null ? text.length() : 0;
        for (int i = 0; i < length; i++) {
            char ch = text.charAt(i);
            // This check runs before any use of inAttribute, so a carriage return (code 13)
            // becomes &#xD; in both text and attribute content.
            if (ch == '\r') {
                ((PrintWriter) this.delegate).print("&#xD;");
            } else if (ch == '\"') {
                // For the tab and newline branch below, the hex form comes from
                // Integer.toHexString: tab is 9, giving "9"; newline is 10, giving "a",
                // upper-cased to "A".
                if (inAttribute) {
                    ((PrintWriter) this.delegate).print("&quot;");
                } else {
                    ((PrintWriter) this.delegate).print("\"");
                }
            } else if (ch == '&') {
                ((PrintWriter) this.delegate).print("&amp;");
            } else if (ch == '<') {
                ((PrintWriter) this.delegate).print("&lt;");
            } else if (ch == '>') {
                ((PrintWriter) this.delegate).print("&gt;");
            } else if (inAttribute && (ch == '\t' || ch == '\n')) {
                ((PrintWriter) this.delegate).print("&#x");
                ((PrintWriter) this.delegate).print(Integer.toHexString(ch).toUpperCase());
                ((PrintWriter) this.delegate).print(";");
            } else {
                ((PrintWriter) this.delegate).print(ch);
            }
        }
    }

    public void writeNode(Node node) {
        if (node != null) {
            // The case labels are the standard DOM Node type constants: 1 element, 3 text, 4 CDATA
            // section, 5 entity reference, 7 processing instruction, 8 comment, 9 document, 10
            // document type. Any other type, such as a document fragment, matches no case and
            // prints nothing, and its children are not visited.
            short nodeType = node.getNodeType();
            switch (nodeType) {
                case 1:
                    ((PrintWriter) this.delegate).print('<');
                    ((PrintWriter) this.delegate).print(node.getNodeName());
                    NamedNodeMap attributes = node.getAttributes();
                    // Guards against a null attribute map; with zero attributes the array is empty
                    // and the sort and print loops do not run.
                    int attributeCount = attributes == null ? 0 : attributes.getLength();
                    // Copies the attributes into an array so they can be reordered without
                    // touching the live NamedNodeMap, making output order depend only on names.
                    Attr[] sortedAttributes = new Attr[attributeCount];
                    for (int index = 0; index < attributeCount; index++) {
                        sortedAttributes[index] = (Attr) attributes.item(index);
                    }
                    // Selection sort of the attributes by name
                    for (int index = 0; index < attributeCount - 1; index++) {
                        String minName = sortedAttributes[index].getNodeName();
                        int next = index + 1;
                        int minIndex = index;
                        for (int candidate = next; candidate < attributeCount; candidate++) {
                            String candidateName = sortedAttributes[candidate].getNodeName();
                            // String.compareTo orders by UTF-16 code unit, so upper-case names
                            // sort before lower-case ones. For example, attributes b, Z, a come
                            // out as Z, a, b.
                            if (candidateName.compareTo(minName) < 0) {
                                minIndex = candidate;
                                minName = candidateName;
                            }
                        }
                        // Swapping only when a smaller name was found skips needless writes. For
                        // input b, a, c, pass 0 swaps a and b, and pass 1 finds b already in
                        // place.
                        if (minIndex != index) {
                            Attr swapped = sortedAttributes[index];
                            sortedAttributes[index] = sortedAttributes[minIndex];
                            sortedAttributes[minIndex] = swapped;
                        }
                    }
                    for (int index = 0; index < attributeCount; index++) {
                        Node attribute = sortedAttributes[index];
                        ((PrintWriter) this.delegate).print(' ');
                        ((PrintWriter) this.delegate).print(attribute.getNodeName());
                        ((PrintWriter) this.delegate).print("=\"");
                        writeEscapedText(attribute.getNodeValue(), true);
                        ((PrintWriter) this.delegate).print('\"');
                    }
                    ((PrintWriter) this.delegate).print('>');
                    ((PrintWriter) this.delegate).flush();
                    // Children are written in document order after the start tag, so nested
                    // elements appear between this element's start and end tags.
                    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                        writeNode(child);
                    }
                    break;
                case 3:
                    // Text content is escaped in text mode, so quotes and whitespace stay literal
                    // while &, < and > become entities.
                    writeEscapedText(node.getNodeValue(), false);
                    ((PrintWriter) this.delegate).flush();
                    break;
                // CDATA content is printed without escaping because characters inside a CDATA
                // section are taken literally.
                case 4:
                    ((PrintWriter) this.delegate).print("<![CDATA[");
                    ((PrintWriter) this.delegate).print(node.getNodeValue());
                    ((PrintWriter) this.delegate).print("]]>");
                    ((PrintWriter) this.delegate).flush();
                    break;
                case 5:
                    ((PrintWriter) this.delegate).print('&');
                    ((PrintWriter) this.delegate).print(node.getNodeName());
                    ((PrintWriter) this.delegate).print(';');
                    ((PrintWriter) this.delegate).flush();
                    break;
                case 7:
                    ((PrintWriter) this.delegate).print("<?");
                    ((PrintWriter) this.delegate).print(node.getNodeName());
                    // A space separates target and data only when data is non-empty, so an empty
                    // instruction prints as <?target?>.
                    String instructionData = node.getNodeValue();
                    if (instructionData != null && instructionData.length() > 0) {
                        ((PrintWriter) this.delegate).print(' ');
                        ((PrintWriter) this.delegate).print(instructionData);
                    }
                    ((PrintWriter) this.delegate).print("?>");
                    ((PrintWriter) this.delegate).flush();
                    break;
                case 8:
                    ((PrintWriter) this.delegate).print("<!--");
                    String commentText = node.getNodeValue();
                    if (commentText != null && commentText.length() > 0) {
                        ((PrintWriter) this.delegate).print(commentText);
                    }
                    ((PrintWriter) this.delegate).print("-->");
                    ((PrintWriter) this.delegate).flush();
                    break;
                case 9:
                    // Only the declaration, the doctype and the root element are written. Comments
                    // or processing instructions that sit directly under the document are not
                    // visited. writeNode ignores null, so a document with no doctype simply skips
                    // that part.
                    Document document = (Document) node;
                    ((PrintWriter) this.delegate).println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                    ((PrintWriter) this.delegate).flush();
                    writeNode(document.getDoctype());
                    writeNode(document.getDocumentElement());
                    break;
                case 10:
                    DocumentType documentType = (DocumentType) node;
                    ((PrintWriter) this.delegate).print("<!DOCTYPE ");
                    ((PrintWriter) this.delegate).print(documentType.getName());
                    String publicId = documentType.getPublicId();
                    String systemId = documentType.getSystemId();
                    // A public id is always printed together with the system id. The SYSTEM form
                    // is used only when there is no public id. With neither, only the name is
                    // printed.
                    if (publicId != null) {
                        ((PrintWriter) this.delegate).print(" PUBLIC '");
                        ((PrintWriter) this.delegate).print(publicId);
                        ((PrintWriter) this.delegate).print("' '");
                        ((PrintWriter) this.delegate).print(systemId);
                        ((PrintWriter) this.delegate).print('\'');
                    } else if (systemId != null) {
                        ((PrintWriter) this.delegate).print(" SYSTEM '");
                        ((PrintWriter) this.delegate).print(systemId);
                        ((PrintWriter) this.delegate).print('\'');
                    }
                    // The internal subset is written on its own line inside brackets, before the
                    // closing >.
                    String internalSubset = documentType.getInternalSubset();
                    if (internalSubset != null) {
                        ((PrintWriter) this.delegate).println(" [");
                        ((PrintWriter) this.delegate).print(internalSubset);
                        ((PrintWriter) this.delegate).print(']');
                    }
                    ((PrintWriter) this.delegate).println('>');
                    break;
            }
            // Only elements continue past the switch. Every other handled type is fully written
            // inside its case, so returning here keeps them from getting an end tag.
            if (nodeType != 1) {
                return;
            }
            ((PrintWriter) this.delegate).print("</");
            ((PrintWriter) this.delegate).print(node.getNodeName());
            ((PrintWriter) this.delegate).print('>');
            ((PrintWriter) this.delegate).flush();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure, the cast to T does nothing at runtime, so checked exceptions
        // pass through undeclared. The RuntimeException return type lets callers write throw
        // sneakyThrow(e) so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
