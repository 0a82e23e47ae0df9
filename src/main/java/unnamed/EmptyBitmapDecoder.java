package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.DrawableBitmapState;

/** Decoder of a source with no readable image (no source, or an unsupported format): empty size, no bitmap. */
public final class EmptyBitmapDecoder extends AbstractBitmapDecoder {

    public EmptyBitmapDecoder(Resources resources, int resourceId) {
        super(resources, resourceId);
    }

    public EmptyBitmapDecoder(Resources resources, Uri uri) {
        super(resources, uri);
    }

    @Override
    public DecodedInfo createInfo() {
        return DecodedInfo.EMPTY;
    }

    @Override
    public Bitmap decodeBitmap(int originWidth, int originHeight, boolean addExifTag, DrawableBitmapState state) {
        return null;
    }
}
