package unnamed;

import android.graphics.Rect;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * One image's OCR result as CoroutineContextCheck saves and reloads it (image_ocr_json_text):
 * the recognised text, its blocks (texts[i] inside rects[i], in pixels of the recognised bitmap)
 * and that bitmap's size.
 */
public class NumberFormats {
    /**
     * Formats a page's height/width ratio for comparison: two ratios that format alike count as
     * the same page shape, so the stored OCR is reused.
     */
    public static final DecimalFormat RATIO_FORMAT = new DecimalFormat("0.00");

    /** HAS_OCR_DONE: the stored result is complete. */
    public boolean ocrDone;
    /** B_W / B_H. */
    public int bitmapWidth;
    public int bitmapHeight;
    /** O_T of each block. */
    public final ArrayList<String> texts = new ArrayList<>();
    /** R_L, R_T, R_R, R_B of each block. */
    public final ArrayList<Rect> rects = new ArrayList<>();
    /** The whole recognised text (image_ocr_text). */
    public String text;
}
