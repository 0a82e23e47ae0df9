/*
 * Adds an appearance object to the PDF document of the first content stream; the object carries an
 * entries dictionary that names this.name as a PdfString under ENTRY_NAME.
 */
package unnamed;

public final class ResourceWriter implements StepHandler {
    public String name;

    @Override
    public final void handle(TableCell cell, PageSizeSpec pageSize, PdfContentStream[] contentStreams) {
        // Only the first stream is read, so an empty array throws ArrayIndexOutOfBoundsException;
        // cell is not used.
        PdfContentStream stream = contentStreams[0];
        PdfDocument2 owner = stream.document;
        String psName = this.name;
        PdfEntryMap psDict = new DefaultSchedulerTask();
        psDict.put(JsonName.ENTRY_KIND, JsonName.ENTRY_NAME);
        psDict.put(JsonName.ENTRY_NAME, new PdfString(psName));
        JsonName form = PdfAnnotationAppearance.DEFAULT_SUBTYPE;
        PdfAnnotationAppearance obj = new PdfAnnotationAppearance(owner, pageSize);
        obj.put(JsonName.OBJECT_KIND, JsonName.APPEARANCE);
        if (!form.equals(form)) {
            obj.put(JsonName.SUBTYPE, form);
        }
        obj.put(JsonName.ENTRIES, psDict);
        owner.addObject(obj);
    }
}
