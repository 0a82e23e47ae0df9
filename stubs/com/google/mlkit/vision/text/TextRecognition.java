package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MLTask;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.interfaces.Detector;
import com.sun.jna.Pointer;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for ML Kit's text-recognition entry point (TextRecognition.getClient of
 * play-services-mlkit-text-recognition-common). The served recognizers cannot run on this host: the
 * bundled one needs its Android native OCR pipeline (libmlkit_google_ocr_pipeline.so), the thin one
 * Google Play services' OCR module. This client runs on ML Kit's own context and task queue (so
 * MlKitContext must be set up, as its init provider does) and hands the reading to Tesseract
 * (Debian's libtesseract and its English data, through Tess4J's binding): each text block that
 * Tesseract finds becomes a TextBlock with its box in image pixels. It reads English only: the
 * language files that the app downloads into its tessdata folder are not used here.
 */
public class TextRecognition {
    /** Where Debian's tesseract-ocr-eng puts its data. */
    static final String TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        ExecutorSelector executors = MlKitContext.getInstance().get(ExecutorSelector.class);
        return new TesseractRecognizer(executors.getExecutorToUse(options.getExecutor()));
    }

    /** The client: ML Kit's detector base over the Tesseract task. */
    static final class TesseractRecognizer extends MobileVisionBase<Text> implements TextRecognizer {
        TesseractRecognizer(Executor executor) {
            super(new TesseractTask(), executor);
        }

        @Override
        public Task<Text> process(InputImage image) {
            return processBase(image);
        }

        @Override
        public Task<Text> process(MlImage image) {
            return processBase(image);
        }

        @Override
        public int getDetectorType() {
            return Detector.TYPE_TEXT_RECOGNITION;
        }

        @Override
        public Feature[] getOptionalFeatures() {
            return new Feature[0];
        }
    }

    static final class TesseractTask extends MLTask<Text, InputImage> {
        @Override
        public Text run(InputImage image) throws MlKitException {
            Bitmap bitmap = image.getBitmapInternal();
            if (bitmap == null) {
                throw new MlKitException("Only bitmap images are read here", MlKitException.INVALID_ARGUMENT);
            }
            TessAPI api = TessAPI.INSTANCE;
            ITessAPI.TessBaseAPI handle = api.TessBaseAPICreate();
            try {
                if (api.TessBaseAPIInit3(handle, TESSDATA, "eng") != 0) {
                    throw new MlKitException("Tesseract's English data is missing in " + TESSDATA, MlKitException.UNAVAILABLE);
                }
                api.TessBaseAPISetImage(handle, grey(bitmap), bitmap.getWidth(), bitmap.getHeight(), 1, bitmap.getWidth());
                if (api.TessBaseAPIRecognize(handle, null) != 0) {
                    throw new MlKitException("Tesseract could not read the image", MlKitException.INTERNAL);
                }
                return blocks(api, api.TessBaseAPIGetIterator(handle));
            } finally {
                api.TessBaseAPIEnd(handle);
                api.TessBaseAPIDelete(handle);
            }
        }

        /** One byte a pixel, the colours laid on white (a transparent pixel is paper). */
        private static ByteBuffer grey(Bitmap bitmap) {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            ByteBuffer grey = ByteBuffer.allocateDirect(pixels.length);
            for (int pixel : pixels) {
                int luma = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                int alpha = Color.alpha(pixel);
                grey.put((byte) (255 - alpha * (255 - luma) / 255));
            }
            grey.rewind();
            return grey;
        }

        /** The page's text blocks in reading order; no block when the page holds no text. */
        private static Text blocks(TessAPI api, ITessAPI.TessResultIterator iterator) {
            List<Text.TextBlock> blocks = new ArrayList<>();
            StringBuilder all = new StringBuilder();
            if (iterator != null) {
                ITessAPI.TessPageIterator page = api.TessResultIteratorGetPageIterator(iterator);
                int level = ITessAPI.TessPageIteratorLevel.RIL_BLOCK;
                do {
                    Pointer utf8 = api.TessResultIteratorGetUTF8Text(iterator, level);
                    if (utf8 == null) {
                        continue;
                    }
                    String text = utf8.getString(0, StandardCharsets.UTF_8.name()).trim();
                    api.TessDeleteText(utf8);
                    if (text.isEmpty()) {
                        continue;
                    }
                    IntBuffer left = IntBuffer.allocate(1), top = IntBuffer.allocate(1), right = IntBuffer.allocate(1), bottom = IntBuffer.allocate(1);
                    api.TessPageIteratorBoundingBox(page, level, left, top, right, bottom);
                    Rect box = new Rect(left.get(0), top.get(0), right.get(0), bottom.get(0));
                    List<Point> corners = Arrays.asList(new Point(box.left, box.top), new Point(box.right, box.top),
                            new Point(box.right, box.bottom), new Point(box.left, box.bottom));
                    blocks.add(new Text.TextBlock(text, box, corners, "en", new Matrix(), new ArrayList<>()));
                    if (all.length() > 0) {
                        all.append('\n');
                    }
                    all.append(text);
                } while (api.TessPageIteratorNext(page, level) == ITessAPI.TRUE);
                api.TessResultIteratorDelete(iterator);
            }
            return new Text(all.toString(), blocks);
        }

        @Override
        public void load() {
        }

        @Override
        protected void release() {
        }
    }
}
