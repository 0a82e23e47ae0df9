/*
 * Writes additions onto pages of a document read through a PdfReader, keeping per-page state in
 * pageAppearances. getStamperForPage creates that state on first use for a page, snapshots the
 * page's resources and returns a reusable SampleQueue. applyAppearanceStreams later visits every
 * recorded page. It wraps the page's Contents in an array with one stream prepended and, where a
 * SampleQueue exists, one appended, then replaces its Resources. A page that was never requested
 * through getStamperForPage is therefore left untouched. getObjectNumber assigns each source
 * object a new number on first request and returns that same number afterwards.
 */
package unnamed;

import java.io.FileOutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

public final class PdfStampingWriter extends PdfDocument2 {
    /**
     * Maps a PdfReader to its own IntMap of source-to-output object numbers; getObjectNumber
     * checks it first.
     */
    public HashMap objectNumberMap;
    public FormFieldWriter formWriter;
    public PdfReader reader;
    /**
     * Fallback number map, used when the reader has no entry in objectNumberMap and no objectRemap
     * is set.
     */
    public IntMap objectNumbers;
    /**
     * Page dictionary to StreamComponents; filled by getStamperForPage and read by
     * applyAppearanceStreams.
     */
    public HashMap pageAppearances;
    public boolean appendMode;
    /**
     * When true, the appended stream starts with a transform matching the page's rotation.
     */
    public boolean rotateAppearances;
    public PdfFieldScanner contentBuffer;
    /**
     * Given to each newly created page resource tracker as its namePointer; when null, the tracker
     * keeps its default.
     */
    public int[] annotationIds;
    public HashMap fieldsByName;
    public boolean dirty;

    public PdfStampingWriter(OutputDocument outputStream, FileOutputStream out) {
        super(outputStream, out);
    }

    /**
     * Reads each SampleQueue's bytes at the moment it runs, so content written to a queue after
     * this call is not included.
     */
    public final void applyAppearanceStreams() {
        for (StreamComponents appearanceComponents : (Collection<StreamComponents>) this.pageAppearances.values()) {
            PdfDictionary2 pageDict = appearanceComponents.extractor;
            PdfName contentTypeName = PdfName.CONTENTS;
            PdfObject contentTypeRaw = pageDict.get(contentTypeName);
            PdfObject contentTypeResolved = PdfReader.getPdfObject(contentTypeRaw, pageDict);

            PdfArray mediaRange = null;

            // A missing Contents entry, or one that is neither array nor stream, is replaced by a
            // fresh empty array.
            if (contentTypeResolved == null) {
                mediaRange = new PdfArray();
                pageDict.put(contentTypeName, mediaRange);
            } else if (contentTypeResolved.isArray()) {
                mediaRange = (PdfArray) contentTypeResolved;
            } else if (contentTypeResolved.isStream()) {
                mediaRange = new PdfArray();
                // Adds the unresolved entry, so an indirect stream reference stays a reference
                // inside the new array.
                mediaRange.add(pageDict.get(contentTypeName));
                pageDict.put(contentTypeName, mediaRange);
            } else {
                mediaRange = new PdfArray();
                pageDict.put(contentTypeName, mediaRange);
            }

            ByteStringBuilder contentBuilder = new ByteStringBuilder();

            // The prepended stream holds a save-state operator only when this page has a
            // SampleQueue. Otherwise an empty stream is still prepended.
            if (appearanceComponents.sampleQueue != null) {
                contentBuilder.appendBytes(PdfContentOps.SAVE_STATE);
            }

            PdfResolvable resolvable = new PdfResolvable(contentBuilder.toByteArray());
            resolvable.compress(this.compressionLevel);

            // addFirst places this stream before all existing content, so the save runs before the
            // page's original drawing.
            mediaRange.addFirst(body.add(resolvable).getIndirectReference());

            // Resets the length so the same builder is reused for the trailing stream.
            contentBuilder.count = 0;

            if (appearanceComponents.sampleQueue != null) {
                contentBuilder.appendByte(' ');
                byte[] restoreState = PdfContentOps.RESTORE_STATE;
                // Closes the state saved by the prepended stream, so graphics-state changes made
                // by the original content do not carry into the stamped content.
                contentBuilder.appendBytes(restoreState);

                ByteStringBuilder sourceContent = appearanceComponents.sampleQueue.content;
                contentBuilder.appendRange(0, 0, sourceContent.buffer);
                // Opens a fresh saved state around the stamped content, closed by the restore
                // appended after it.
                contentBuilder.appendBytes(PdfContentOps.SAVE_STATE);

                if (rotateAppearances) {
                    this.reader.getClass();
                    PageSizeSpec pageSize = PdfReader.getPageSizeWithRotation(pageDict);

                    // Rotation 90 translates by the page top, 180 by right and top, and 270 by
                    // right. Any other rotation, 0 included, adds no transform.
                    switch (pageSize.rotation()) {
                        case 90: {
                            contentBuilder.appendBytes(PdfContentOps.ROTATE_90);
                            contentBuilder.appendDouble(pageSize.top);
                            contentBuilder.appendByte(' ');
                            contentBuilder.appendByte('0');
                            contentBuilder.appendBytes(PdfContentOps.ROTATE_FINAL);
                            break;
                        }
                        case 180: {
                            contentBuilder.appendBytes(PdfContentOps.ROTATE_180);
                            contentBuilder.appendDouble(pageSize.right);
                            contentBuilder.appendByte(' ');
                            contentBuilder.appendDouble(pageSize.top);
                            contentBuilder.appendBytes(PdfContentOps.ROTATE_FINAL);
                            break;
                        }
                        case 270: {
                            contentBuilder.appendBytes(PdfContentOps.ROTATE_270);
                            contentBuilder.appendByte('0');
                            contentBuilder.appendByte(' ');
                            contentBuilder.appendDouble(pageSize.right);
                            contentBuilder.appendBytes(PdfContentOps.ROTATE_FINAL);
                            break;
                        }
                    }
                }

                byte[] transformedContent = sourceContent.buffer;
                // Copies only the first count bytes of the SampleQueue's buffer, the part actually
                // written.
                contentBuilder.appendRange(0, sourceContent.count, transformedContent);

                // Restores after the stamped content, so the trailing stream leaves the graphics
                // state as it found it.
                contentBuilder.appendRange(0, restoreState.length, restoreState);

                PdfResolvable resolvable2 = new PdfResolvable(contentBuilder.toByteArray());
                resolvable2.compress(this.compressionLevel);

                // add appends, so this stream runs after all existing content.
                mediaRange.add(body.add(resolvable2).getIndirectReference());
            }

            // Done for every recorded page, with or without a SampleQueue, replacing Resources
            // with the tracker's rebuilt dictionary.
            appearanceComponents.extractor.put(PdfName.RESOURCES, appearanceComponents.trackOutput.buildResources());
        }
    }

    /**
     * Pages are numbered from 1; a number below 1 or above the page count returns null. The first
     * call for a page builds and caches its StreamComponents, and later calls reuse them and
     * return the same SampleQueue.
     */
    public final SampleQueue getStamperForPage(int i) {
        PdfReader pdfReader = this.reader;
        if (i < 1 || i > pdfReader.pageRefs.size()) {
            return null;
        }
        PdfDictionary2 pageDict = pdfReader.getPageN(i);
        HashMap map = this.pageAppearances;
        StreamComponents streamComponents = (StreamComponents) map.get(pageDict);
        if (streamComponents == null) {
            streamComponents = new StreamComponents();
            streamComponents.extractor = pageDict;
            // Tracks resource names for this page; forbiddenNames gathers every name the page's
            // existing resources already use.
            PassportSizeUtils pageResources = new PassportSizeUtils(2);
            streamComponents.trackOutput = pageResources;


            PdfDictionary2 resourcesDict = pageDict.getAsDict(PdfName.RESOURCES);
            int[] iArr = this.annotationIds;
            if (iArr != null) {
                pageResources.namePointer = iArr;
            }

            pageResources.forbiddenNames = new HashMap<>();
            pageResources.usedNames = new HashMap<>();

            if (resourcesDict != null) {
                HashMap hashMap2 = resourcesDict.hashMap;
                PdfDictionary2 pdfDictionary2 = new PdfDictionary2();
                pageResources.originalResources = pdfDictionary2;
                // Copies the top-level Resources entries into a new map, so changes to that map
                // leave the reader's dictionary unchanged.
                pdfDictionary2.hashMap.putAll(hashMap2);
                for (PdfName pdfName : (Set<PdfName>) hashMap2.keySet()) {
                    PdfObject resolved = PdfReader.getPdfObject(resourcesDict.get(pdfName));
                    // Only entries that resolve to dictionaries are expanded; other values stay as
                    // copied references.
                    if (resolved != null && resolved.isDictionary()) {
                        HashMap hashMap3 = ((PdfDictionary2) resolved).hashMap;
                        // Each name is stored with a null value, so forbiddenNames works as a set
                        // of names already taken.
                        for (PdfName pdfName2 : (Set<PdfName>) hashMap3.keySet()) {
                            ((HashMap) pageResources.forbiddenNames).put(pdfName2, null);
                        }
                        // The copied entry is replaced by a copy of the sub-dictionary's map,
                        // keeping the reader's sub-dictionary separate from this copy.
                        PdfDictionary2 pdfDictionary22 = new PdfDictionary2();
                        pdfDictionary22.hashMap.putAll(hashMap3);
                        ((PdfDictionary2) pageResources.originalResources).put(pdfName, pdfDictionary22);
                    }
                }
            }
            map.put(pageDict, streamComponents);
        }
        // Created lazily and kept, so repeated calls for one page share one SampleQueue.
        if (streamComponents.sampleQueue == null) {
            streamComponents.sampleQueue = new SampleQueue(this, streamComponents);
        }
        return streamComponents.sampleQueue;
    }

    /**
     * Always throws; the message key points callers to the stamper's own addAnnotation.
     */
    @Override
    public final void addAnnotation(PdfAnnotationAppearance pdfAnnotationAppearance) {
        throw new RuntimeException(MessageFormatter.format("unsupported.in.this.context.use.pdfstamper.addannotation", null, null, null));
    }

    /**
     * Always throws, as does getOverContent; the message names the stamper's getUnderContent and
     * getOverContent.
     */
    @Override
    public final PdfContentStream getUnderContent() {
        throw new UnsupportedOperationException(MessageFormatter.format("use.pdfstamper.getundercontent.or.pdfstamper.getovercontent", null, null, null));
    }

    @Override
    public final PdfContentStream getOverContent() {
        throw new UnsupportedOperationException(MessageFormatter.format("use.pdfstamper.getundercontent.or.pdfstamper.getovercontent", null, null, null));
    }

    /**
     * A 0 in a map means the number is not yet assigned, so a new number is drawn from body and
     * stored. For example, the first request for i=5 draws a fresh number n, and every later
     * request for 5 through the same path returns n.
     */
    @Override
    public final int getObjectNumber(PdfReader pdfReader, int i, int i2) {
        IntMap defaultNumbers = this.objectNumbers;
        IntMap readerNumbers = (IntMap) this.objectNumberMap.get(pdfReader);
        if (readerNumbers != null) {
            int number = readerNumbers.get(i);
            if (number == 0) {
                int i3 = body.nextObjectNumber();
                readerNumbers.put(i, i3);
                return i3;
            }
            return number;
        }
        // No per-reader map, so the code falls back to objectRemap if it is set, otherwise to
        // objectNumbers.
        ObjectRemap remap = this.objectRemap;
        if (remap == null) {
            int number2 = defaultNumbers.get(i);
            if (number2 == 0) {
                int i4 = body.nextObjectNumber();
                defaultNumbers.put(i, i4);
                return i4;
            }
            return number2;
        }
        // Here i indexes an array directly, so it must be below numbers.length. Indexes that
        // receive a new number are queued in pending.
        int[] iArr = remap.numbers;
        if (iArr[i] == 0) {
            iArr[i] = remap.writer.body.nextObjectNumber();
            remap.pending.add(Integer.valueOf(i));
        }
        return iArr[i];
    }

    /**
     * Returns the page's original reference. A missing page is reported through
     * CoroutineUtils.raise with the page number, and null is returned only if that call returns.
     */
    @Override
    public final PdfDictionary getPage(int i) {
        PdfDictionary pdfDictionary = this.reader.pageRefs.getPageOrigRef(i);
        if (pdfDictionary != null) {
            return pdfDictionary;
        }
        CoroutineUtils.raise(MessageFormatter.format(i, "invalid.page.number.1"));
        return null;
    }

    /**
     * Appends a field dictionary to the catalog's AcroForm Fields array, creating the AcroForm
     * dictionary and the Fields array when they are absent. A default appearance string is added
     * only if the AcroForm has no DA key, so an existing one is kept.
     */
    public final void addToAcroForm(PdfDictionary pdfDictionary) {
        PdfDictionary2 catalog = this.reader.catalog;
        PdfName pdfName = PdfName.ACROFORM;
        PdfObject pdfObjectX = PdfReader.getPdfObject(catalog.get(pdfName), catalog);
        // A resolved JsonNull counts as absent. A present value that is not a dictionary makes the
        // cast throw ClassCastException.
        PdfDictionary2 pdfDictionary22 = (pdfObjectX == null || (pdfObjectX instanceof JsonNull)) ? null : (PdfDictionary2) pdfObjectX;
        if (pdfDictionary22 == null) {
            pdfDictionary22 = new PdfDictionary2();
            catalog.put(pdfName, pdfDictionary22);
        }
        PdfName pdfName2 = PdfName.FIELDS;
        PdfObject pdfObjectX2 = PdfReader.getPdfObject(pdfDictionary22.get(pdfName2), pdfDictionary22);
        PdfArray pdfArray = (pdfObjectX2 == null || (pdfObjectX2 instanceof JsonNull)) ? null : (PdfArray) pdfObjectX2;
        if (pdfArray == null) {
            pdfArray = new PdfArray();
            pdfDictionary22.put(pdfName2, pdfArray);
        }
        PdfName pdfName3 = PdfName.DA;
        if (!pdfDictionary22.hashMap.containsKey(pdfName3)) {
            pdfDictionary22.put(pdfName3, new PdfString("/Helv 0 Tf 0 g "));
        }
        pdfArray.add(pdfDictionary);
    }
}
