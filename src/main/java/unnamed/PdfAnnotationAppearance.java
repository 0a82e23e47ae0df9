/*
 * A PDF dictionary for a form XObject appearance. The full constructor sets subtype Form, a
 * bounding box, resources, and three-number A and C arrays. The short constructor sets at most a
 * bounding box. getDictionary allocates an indirect reference lazily from the owner's reference
 * table.
 */
package unnamed;

public class PdfAnnotationAppearance extends PdfDictionary {
    public static final PdfName defaultType = PdfName.XOBJECT;
    public PdfReference cachedDictionary;
    public final PdfDocument2 owner;
    public boolean hidden = false;
    public boolean visible = true;
    public boolean dirty = false;
    public final int index = -1;

    public PdfAnnotationAppearance(PdfDocument2 pdfDocument, float llx, float lly, float urx, float ury, DefaultSchedulerTask schedulerTask) {
        super();
        this.owner = pdfDocument;
        this.put(PdfName.SUBTYPE, PdfName.FORM);
        PdfRectangle bbox = new PdfRectangle(llx, lly, urx, ury, 0);
        this.put(PdfName.BBOX, bbox);
        this.put(PdfName.RESOURCES, schedulerTask);
        // A becomes [0, 0, 0] and C becomes [0, 0, 1].
        PdfArray matrix = new PdfArray(new PdfNumber(0.0));
        matrix.add(new PdfNumber(0.0));
        matrix.add(new PdfNumber(0.0));
        this.put(PdfName.A, matrix);
        PdfArray color = new PdfArray(new PdfNumber(0.0));
        color.add(new PdfNumber(0.0));
        color.add(new PdfNumber(1.0));
        this.put(PdfName.C, color);
    }

    public PdfAnnotationAppearance(PdfDocument2 pdfDocument, PageRect boundingBox) {
        super();
        this.owner = pdfDocument;
        // A null bounding box leaves BBOX out of the dictionary.
        if (boundingBox != null) {
            PdfRectangle bbox = new PdfRectangle(boundingBox);
            this.put(PdfName.BBOX, bbox);
        }
    }

    public final PdfReference getDictionary() {
        // The first call allocates a reference, and later calls return that same one.
        if (this.cachedDictionary == null) {
            this.cachedDictionary = this.owner.referenceTable.createReference();
        }
        return this.cachedDictionary;
    }

    public void markDirty() {
        this.dirty = true;
    }
}
