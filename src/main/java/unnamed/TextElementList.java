/*
 * List of text elements that is itself a text element of type 11, with shared font settings and a
 * leading. Chunks go through addChunk, which merges the list's non-default settings into them. It
 * also appends the new text onto the previous chunk when settings match, neither chunk has
 * attributes and neither text is blank. Nested lists of type 11 or 12 are flattened into this
 * list, and other permitted types are stored as they are. getChunks and process walk the contents
 * in insertion order.
 */
package unnamed;

import com.lowagie.text.DocumentException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class TextElementList extends ArrayList implements TextElement {
    public float leading;
    public FontSettings settings;

    public TextElementList() {
        // The no-argument form uses a fixed leading of 16 with fresh default settings.
        this.leading = 16.0F;
        this.settings = new FontSettings();
    }

    public TextElementList(String string, FontSettings settings, int i) {
        // NaN makes getLeading derive the leading from the font size. A null or empty string
        // leaves the list empty.
        this.leading = Float.NaN;
        this.settings = settings;
        if (string != null && string.length() != 0) {
            super.add(new TextChunk(string, settings));
        }
    }

    public TextElementList(TextChunk chunk) {
        this.leading = Float.NaN;
        super.add(chunk);
        this.settings = chunk.settings;
        HashMap attributes = chunk.attributes;
        if (attributes != null && attributes.get("HYPHENATION") != null) {
            // throwError is expected to throw before reaching the next line
            FloatWindow.throwError();
            // If throwError returns, throw null raises a NullPointerException, so a chunk with a
            // HYPHENATION attribute never yields a list.
            throw null;
        }
    }

    @Override
    public final boolean process(ElementProcessor elementProcessor) {
        // Stops at the first DocumentException and returns false. Elements handled before it keep
        // their effects.
        try {
            Iterator it = iterator();
            while (it.hasNext()) {
                elementProcessor.processElement((TextElement) it.next());
            }
            return true;
        } catch (DocumentException e) {
            return false;
        }
    }

    @Override
    public final void add(int i, Object obj) {
        // Index inserts never join text. Chunks only get merged settings, and types 11, 17, 29,
        // 22, 55 and 50 are inserted unchanged. A null element is ignored, and any other type
        // throws ClassCastException with the "insertion.of.illegal.element.1" message. These
        // accepted types differ from addElement's, for example 14 and 23 are accepted there but
        // not here.
        TextElement element = (TextElement) obj;
        FontSettings settings = this.settings;
        if (element == null) {
            return;
        }
        try {
            if (element.type() == 10) {
                TextChunk textChunk = (TextChunk) element;
                if (!settings.isDefault()) {
                    textChunk.settings = settings.merge(textChunk.settings);
                }
                super.add(i, textChunk);
                return;
            }
            if (element.type() != 11 && element.type() != 17 && element.type() != 29 && element.type() != 22 && element.type() != 55 && element.type() != 50) {
                throw new ClassCastException(String.valueOf(element.type()));
            }
            super.add(i, element);
        } catch (ClassCastException e) {
            throw new ClassCastException(StringResources.getString("insertion.of.illegal.element.1", e.getMessage(), null, null));
        }
    }

    @Override
    public boolean add(Object obj) {
        // Routed through addElement, so plain add gets the same flattening, merging and text
        // joining.
        return addElement((TextElement) obj);
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Returns true even when some elements were rejected with false.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            addElement((TextElement) it.next());
        }
        return true;
    }

    @Override
    public final boolean isComposite() {
        return true;
    }

    @Override
    public final ArrayList getChunks() {
        // Flattens recursively, since each element's getChunks may expand nested lists in turn.
        ArrayList arrayList = new ArrayList();
        Iterator it = iterator();
        while (it.hasNext()) {
            arrayList.addAll(((TextElement) it.next()).getChunks());
        }
        return arrayList;
    }

    public boolean addElement(TextElement textElement) {
        if (textElement == null) {
            return false;
        }
        try {
            int type = textElement.type();
            // Types 14, 17, 29, 50, 22, 23, 55 and 56 are appended unchanged. Type 10 goes to
            // addChunk. Types 11 and 12 are treated as TextElementList and flattened child by
            // child, returning true only if every child was added. Any other type throws
            // ClassCastException.
            if (type != 14 && type != 17 && type != 29 && type != 50 && type != 22 && type != 23 && type != 55 && type != 56) {
                switch (type) {
                    case 10:
                        return addChunk((TextChunk) textElement);
                    case 11:
                    case 12: {
                        boolean add = true;
                        Iterator it = ((TextElementList) textElement).iterator();
                        while (it.hasNext()) {
                            TextElement child = (TextElement) it.next();
                            if (child instanceof TextChunk) {
                                add &= addChunk((TextChunk) child);
                            } else {
                                add &= addElement(child);
                            }
                        }
                        return add;
                    }
                    default:
                        throw new ClassCastException(String.valueOf(textElement.type()));
                }
            }
            return super.add(textElement);
        } catch (ClassCastException e) {
            throw new ClassCastException(StringResources.getString("insertion.of.illegal.element.1", e.getMessage(), null, null));
        }
    }

    public final boolean addChunk(TextChunk textChunk) {
        FontSettings fontSettings = textChunk.settings;
        String stringBuffer = textChunk.text.toString();
        // The list's settings override the chunk's only when the list has settings and they are
        // not the defaults.
        if (!(settings == null || settings.isDefault())) {
            fontSettings = settings.merge(textChunk.settings);
        }
        // Joining is tried only for a chunk without attributes added to a non-empty list. If the
        // last element is not a TextChunk, the cast fails, the exception is swallowed, and a new
        // chunk is added.
        if (size() > 0 && textChunk.attributes == null) {
            try {
                TextChunk lastChunk = (TextChunk) get(size() - 1);
                boolean hasAttributes = lastChunk.attributes != null;
                StringBuffer lastText = lastChunk.text;
                // Example: the last chunk "Hello" and an incoming " world" with equal settings
                // give the single chunk "Hello world". An incoming "  " is blank after trim, so it
                // becomes its own chunk. If fontSettings is null, the settings comparison is
                // skipped.
                if (!(hasAttributes || ((fontSettings != null && fontSettings.compareTo(lastChunk.settings) != 0) || "".equals(lastText.toString().trim()) || "".equals(stringBuffer.trim())))) {
                    lastText.append(stringBuffer);
                    return true;
                }
            } catch (ClassCastException e) {
            }
        }
        // A copy is stored rather than the caller's chunk, so later joins that append to the
        // stored text leave the caller's chunk unchanged.
        TextChunk newChunk = new TextChunk(stringBuffer, fontSettings);
        newChunk.attributes = textChunk.attributes;
        return super.add(newChunk);
    }

    public final void addRaw(TextElement textElement) {
        // Appends directly, with no type checks, settings merge or text joining.
        super.add(textElement);
    }

    public final float getLeading() {
        // With a NaN leading, the leading is 1.5 times the font size, and a size of -1 stands for
        // 12. So size 10 gives 15 and size -1 gives 18. A NaN leading with null settings returns
        // NaN.
        if (Float.isNaN(this.leading)) {
            FontSettings settings = this.settings;
            if (settings != null) {
                float size = settings.size;
                return 1.5f * (size == -1.0f ? 12.0f : size);
            }
        }
        return this.leading;
    }

    @Override
    public final boolean isEmpty() {
        int size = size();
        // One chunk of only spaces, with no newline and no attributes, also counts as empty. "  "
        // is empty, but "\n" is not.
        if (size == 0) {
            return true;
        }
        if (size == 1) {
            TextElement element = (TextElement) get(0);
            if (element.type() == 10) {
                TextChunk chunk = (TextChunk) element;
                StringBuffer text = chunk.text;
                if (text.toString().trim().length() == 0 && !text.toString().contains("\n") && chunk.attributes == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int type() {
        return 11;
    }

    /**
     * Leaves leading at 0 and settings null, so getLeading returns 0.
     */
    public TextElementList(int i) {}
}
