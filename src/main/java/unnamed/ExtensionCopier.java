/*
 * Annotation-appearance subclass that sets its dirty flag on request. It also offers a static
 * helper that merges four named sub-dictionaries from a source root into a destination root.
 */
package unnamed;

public final class ExtensionCopier extends PdfAnnotationAppearance {
   public static final PdfName[] COPIED_EXTENSIONS =
   new PdfName[]{PdfName.FIRST_MERGED_KEY, PdfName.SECOND_MERGED_KEY, PdfName.THIRD_MERGED_KEY, PdfName.FOURTH_MERGED_KEY};

   public static void copyExtensions(
           PdfDictionary2 destRoot, PdfDictionary2 srcRoot, PdfDocument3 doc) {
      PdfName[] keys = COPIED_EXTENSIONS;
      int count = keys.length;

      for(int index = 0; index < count; ++index) {
         PdfName key = keys[index];
         PdfDictionary2 srcExt = srcRoot.getDictionary(key);
         if (srcExt != null) {
            // The destination entry may be indirect, so it is resolved first. When it is absent, a
            // new empty dictionary receives the source keys.
            PdfDictionary2 destExt = (PdfDictionary2)PdfReader.resolve(destRoot.getEntry(key), destRoot);
            if (destExt == null) {
               destExt = new PdfDictionary2();
            }

            destExt.mergeFrom(srcExt);
            // Writing the entry back matters when the dictionary was newly created and is not yet
            // in destRoot.
            destRoot.setEntry(key, destExt);
         }
      }

      return;
   }

   public ExtensionCopier(PdfDocument2 appendable, PageSizeSpec pageSize) {
      super(appendable, pageSize);
   }

   @Override
   public final void markDirty() {
      this.dirty = true;
   }
}
