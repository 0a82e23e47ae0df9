package unnamed;

import android.graphics.Rect;

/** One recognised text block of a page: its text and its bounding box in image pixels. */
public class OcrTextBlock {
    public String text;
    public Rect boundingBox;
}
