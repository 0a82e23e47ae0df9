/*
 * A list of JsonValue elements that writes itself between square brackets. Elements are stored as
 * given, and null entries are written as JsonNull. The getters read by index, some resolving the
 * stored value through PdfReader.resolve first. Each getter returns null when the element is not
 * of the requested kind.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JsonArray2 extends JsonValue {
    /**
     * Elements may include null, since add and the constructors do not filter. writeTo substitutes
     * JsonNull when writing.
     */
    public final ArrayList elements;
    
    public JsonArray2() {
        // Type 5 is the value writeTo tests for when deciding spacing, so a nested array of this
        // class is written without a leading space.
        super(5);
        this.elements = new ArrayList();
    }
    
    /**
     * A null list yields an empty array. Otherwise every element is copied into this array's own
     * list.
     */
    public JsonArray2(final List c) {
        this();
        if (c != null) {
            this.elements.addAll(c);
        }
    }
    
    public JsonArray2(final JsonValue jsonValue) {
        this();
        this.elements.add(jsonValue);
    }
    
    @Override
    public final void writeTo(final PdfDocument2 pdfDocument2, final OutputStream outputStream) {
        try {
            // Bytes 91 and 93 are '[' and ']'. The first element is written with no separator
            // before it.
            outputStream.write(91);
            final Iterator<JsonValue> iterator = this.elements.iterator();
            if (iterator.hasNext()) {
                JsonValue jsonValue;
                if ((jsonValue = iterator.next()) == null) {
                    jsonValue = JsonNull.INSTANCE;
                }
                jsonValue.writeTo(pdfDocument2, outputStream);
            }
            while (iterator.hasNext()) {
                JsonValue value;
                if ((value = iterator.next()) == null) {
                    value = JsonNull.INSTANCE;
                }
                final int type = value.type;
                // A space goes before every later element except those of types 3, 4, 5 and 6.
                // Elements of those types follow the previous one directly.
                if (type != 5 && type != 6) {
                    if (type != 4 && type != 3) {
                        outputStream.write(32);
                    }
                }
                value.writeTo(pdfDocument2, outputStream);
            }
            outputStream.write(93);
        } catch (Throwable thrown) {
            // Any failure, including an IOException from the stream, propagates unchanged and
            // undeclared.
            throw rethrow(thrown);
        }
    }
    
    public void add(final JsonValue jsonValue) {
        this.elements.add(jsonValue);
    }
    
    public void addFirst(final JsonValue jsonValue) {
        this.elements.add(0, jsonValue);
    }
    
    /**
     * Unlike getArray and getPrimitive, this reads the stored value without PdfReader.resolve. It
     * returns it only if that raw value is itself a dictionary.
     */
    public final PdfDictionary getObject(int n) {
        final JsonValue at = this.getAt(n);
        if (at != null && at.isDictionary()) {
            n = 1;
        }
        else {
            n = 0;
        }
        PdfDictionary pdfDictionary;
        if (n != 0) {
            pdfDictionary = (PdfDictionary)at;
        }
        else {
            pdfDictionary = null;
        }
        return pdfDictionary;
    }
    
    /**
     * Resolves the element first and returns it as a JsonName only when isName holds, else null.
     */
    public final JsonName getArray(final int n) {
        final JsonValue element = this.getElement(n);
        boolean b;
        if (element != null && element.isName()) {
            b = true;
        }
        else {
            b = false;
        }
        JsonName pdfArray;
        if (b) {
            pdfArray = (JsonName)element;
        }
        else {
            pdfArray = null;
        }
        return pdfArray;
    }
    
    /**
     * Resolves the element first and returns it as a PdfNumber only when isNumber holds, else
     * null.
     */
    public final PdfNumber getPrimitive(final int n) {
        final JsonValue element = this.getElement(n);
        boolean b;
        if (element != null && element.isNumber()) {
            b = true;
        }
        else {
            b = false;
        }
        PdfNumber pdfNumber;
        if (b) {
            pdfNumber = (PdfNumber)element;
        }
        else {
            pdfNumber = null;
        }
        return pdfNumber;
    }
    
    /**
     * Like getAt, an index outside 0 to size - 1 throws IndexOutOfBoundsException from
     * ArrayList.get.
     */
    public final JsonValue getElement(final int n) {
        return PdfReader.resolve(this.getAt(n));
    }
    
    /**
     * The copy is a new list, so adding or removing on it leaves this array unchanged. The element
     * objects themselves are shared.
     */
    public final ArrayList copyElements() {
        return new ArrayList(this.elements);
    }
    
    public final JsonValue getAt(final int n) {
        return (JsonValue)this.elements.get(n);
    }
    
    @Override
    public final String toString() {
        return this.elements.toString();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
