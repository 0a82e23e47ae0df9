/*
 * Builds a form XObject. Content is written through the PdfContentStream base, and resources start
 * from the document's resources. buildStream packs the finished bytes into a dictionary with type,
 * resources, bounds and media box. setOffsetX, setOffsetY and setMatrix must run before
 * buildStream for their values to appear in it.
 */
package unnamed;

public class PdfPageBuilder extends PdfContentStream {

    public PageSizeSpec translation = new PageSizeSpec(0.0F, 0.0F);
    public PdfArray mediaBox;
    public int generation = 1;
    public PassportSizeUtils resourceStack;

    public PdfDictionary cache;

    /**
     * Leaves resourceStack and cache null; copy fills them in afterwards.
     */
    public PdfPageBuilder() {
        super(null);
    }

    public PdfPageBuilder(PdfDocument2 aDocument) {
        super(aDocument);
        // Fills the page's new resource stack with every entry from the document's resources.
        PassportSizeUtils stack = resourceStack = new PassportSizeUtils(2);
        PdfResources resources = aDocument.resources;
        ((PdfResources) stack.dictionary).entries.putAll(resources.entries);
        this.cache = owner.cacheFactory.create();
    }

    public PdfResolvable buildStream(int revision) {
        final PdfDictionary2 pageDict = new PdfDictionary2();

        pageDict.put(PdfName.TYPE, PdfName.XOBJECT);
        pageDict.put(PdfName.SUBTYPE, PdfName.FORM);

        pageDict.put(PdfName.RESOURCES, getResourceDictionary());
        pageDict.put(PdfName.BOUNDS, new PdfRectangle(translation));
        pageDict.put(PdfName.FORM_TYPE, PdfDictionary2.DEFAULT_FORM_TYPE);

        if (mediaBox == null) {
            pageDict.put(PdfName.MEDIA_BOX, PdfDictionary2.DEFAULT_MEDIA_BOX);
        } else {
            pageDict.put(PdfName.MEDIA_BOX, mediaBox);
        }

        // finishContent runs before the buffer is read, so the bytes include the completed
        // content. LENGTH is then taken from those bytes; for example, 1024 bytes give a LENGTH of
        // 1024.
        finishContent();
        byte[] content = pageDict.data = contentBuffer.toByteArray();
        pageDict.put(PdfName.LENGTH, new PdfNumber(content.length));

        pageDict.setRevision(revision);
        return pageDict;
    }

    public final PdfDictionary getCache() {
        if (this.cache == null) {
            this.cache = owner.cacheFactory.create();
        }
        return this.cache;
    }

    public PdfObject getResourceDictionary() {
        return resourceStack.toPdfObject();
    }

    /**
     * Each axis spans from 0 to the given value. After setOffsetX(200) and setOffsetY(300),
     * translation holds minX 0, maxX 200, minY 0 and maxY 300, which buildStream passes to
     * PdfRectangle under BOUNDS.
     */
    public final void setOffsetY(float valueY) {
        translation.minY = 0;
        translation.maxY = valueY;
    }

    /**
     * Replaces any earlier media box with a new six-number array in argument order. Without this
     * call, buildStream writes the default media box.
     */
    public final void setMatrix(float arg1, float arg2, float arg3, float arg4, float arg5, float arg6) {
        mediaBox = new PdfArray();

        mediaBox.add(new PdfNumber(arg1));
        mediaBox.add(new PdfNumber(arg2));
        mediaBox.add(new PdfNumber(arg3));
        mediaBox.add(new PdfNumber(arg4));
        mediaBox.add(new PdfNumber(arg5));
        mediaBox.add(new PdfNumber(arg6));
    }

    public final void setOffsetX(float valueX) {
        translation.minX = 0;
        translation.maxX = valueX;
    }

    @Override
    public PdfContentStream copy() {

        PdfPageBuilder result = new PdfPageBuilder();
        result.owner = this.owner;
        result.parent = this.parent;

        // cache, resourceStack and raw are shared by reference, so resources added through the
        // copy also appear in this builder. translation and mediaBox get new objects.
        result.cache = this.cache;

        result.resourceStack = this.resourceStack;
        result.translation = new PageSizeSpec(translation);
        if (this.mediaBox != null) {
            result.mediaBox = new PdfArray(this.mediaBox.getItems());
        }
        result.raw = this.raw;
        return result;

    }

    @Override
    public final PassportSizeUtils getResourceStack() {
        return resourceStack;
    }
}
