package com.google.mlkit.vision.text;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MLTask;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.interfaces.Detector;

import java.util.ArrayList;

/**
 * Stand-in for ML Kit's text-recognition entry point (TextRecognition.getClient of
 * play-services-mlkit-text-recognition-common). The served recognizers cannot run on this host: the
 * bundled one needs its Android native OCR pipeline (libmlkit_google_ocr_pipeline.so), the thin one
 * Google Play services' OCR module. This client runs on ML Kit's own context and task queue (so
 * MlKitContext must be set up, as its init provider does) and reads no text: every image gives a
 * Text with no blocks, which the app shows as no text found.
 */
public class TextRecognition {

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        ExecutorSelector executors = MlKitContext.getInstance().get(ExecutorSelector.class);
        return new NoTextRecognizer(executors.getExecutorToUse(options.getExecutor()));
    }

    /** The client: ML Kit's detector base over a task that finds no text. */
    static final class NoTextRecognizer extends MobileVisionBase<Text> implements TextRecognizer {
        NoTextRecognizer(java.util.concurrent.Executor executor) {
            super(new NoTextTask(), executor);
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

    static final class NoTextTask extends MLTask<Text, InputImage> {
        @Override
        public Text run(InputImage image) {
            return new Text("", new ArrayList<>());
        }

        @Override
        public void load() {
        }

        @Override
        protected void release() {
        }
    }
}
