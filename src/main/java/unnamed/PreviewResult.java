/*
 * Immutable value object bundling preview data, a page count, a password-required flag, archive
 * info and two sizes. Its equals, hashCode and toString cover all six fields in declaration order.
 */
package unnamed;

import android.util.Size;

public final class PreviewResult
{
    public final PreviewData preview;
    public final int pages;
    public final boolean passwordRequired;
    public final ArchiveInfo archive;
    public final Size imageDimensions;
    public final Size firstPdfPageSize;

    public PreviewResult(final PreviewData preview, final int pages, final boolean passwordRequired, final ArchiveInfo archive, final Size imageDimensions, final Size firstPdfPageSize) {
        super();
        this.preview = preview;
        this.pages = pages;
        this.passwordRequired = passwordRequired;
        this.archive = archive;
        this.imageDimensions = imageDimensions;
        this.firstPdfPageSize = firstPdfPageSize;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Also rejects null, since instanceof is false for null.
        if (!(o instanceof PreviewResult)) {
            return false;
        }
        final PreviewResult previewResult = (PreviewResult)o;
        // Nullable references go through Checks.areEqual and primitives through ==; the && chain
        // stops at the first differing field.
        return Checks.areEqual(this.preview, previewResult.preview) && this.pages == previewResult.pages && this.passwordRequired == previewResult.passwordRequired && Checks.areEqual(this.archive, previewResult.archive) && Checks.areEqual(this.imageDimensions, previewResult.imageDimensions) && Checks.areEqual(this.firstPdfPageSize, previewResult.firstPdfPageSize);
    }

    @Override
    public final int hashCode() {
        final PreviewData preview = this.preview;
        int hashCode;
        // Each nullable field contributes 0 when null, which the hash chain below relies on.
        if (preview == null) {
            hashCode = 0;
        }
        else {
            hashCode = preview.hashCode();
        }
        final ArchiveInfo archive = this.archive;
        int hashCode2;
        if (archive == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = archive.hashCode();
        }
        final Size imageDimensions = this.imageDimensions;
        int hashCode3;
        if (imageDimensions == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = imageDimensions.hashCode();
        }
        final Size firstPdfPageSize = this.firstPdfPageSize;
        int hashCode4;
        if (firstPdfPageSize == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = firstPdfPageSize.hashCode();
        }
        // Preview's hash times 31 and pages go to Utils2.hashMixInt, and ToastHelper.combine folds
        // in passwordRequired. Then archive, imageDimensions and firstPdfPageSize are added with a
        // *31 between each. If the helpers yield 1 and all three are null, the result is
        // ((1+0)*31+0)*31+0 = 961.
        return ((ToastHelper.combine(Utils2.hashMixInt(this.pages, hashCode * 31, 31), 31, this.passwordRequired) + hashCode2) * 31 + hashCode3) * 31 + hashCode4;
    }

    @Override
    public final String toString() {
        // Null fields print as "null" through StringBuilder.append.
        final StringBuilder sb = new StringBuilder("PreviewResult(preview=");
        sb.append(this.preview);
        sb.append(", pages=");
        sb.append(this.pages);
        sb.append(", passwordRequired=");
        sb.append(this.passwordRequired);
        sb.append(", archive=");
        sb.append(this.archive);
        sb.append(", imageDimensions=");
        sb.append(this.imageDimensions);
        sb.append(", firstPdfPageSize=");
        sb.append(this.firstPdfPageSize);
        sb.append(")");
        return sb.toString();
    }
}
