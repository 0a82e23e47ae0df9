/*
 * Batch-processes scanned images without user input: each image is loaded, corners are detected on
 * a scaled copy, the original is cropped, rendered through the editor surface view and saved. The
 * work runs in a background Task started 500 ms after onCreate. A continuation given Task.b
 * reports the outcome, shows the elapsed time and finishes the activity. A lazily built EventBus
 * of this activity is shared with the components in the ComponentRegistry; registration follows
 * onStart and onStop.
 */
package com.cv.docscanner.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.cv.docscanner.R;
import com.cv.docscanner.data.DeviceUtils;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.BaseSurfaceView;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.quality.ImageQuality;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.registry.ComponentRegistry;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.registry.EventComponent;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.utils.BitmapUtils;
import com.cv.docscanner.docscannereditor.other.events.AutoProcessDoneEvent;
import com.cv.docscanner.docscannereditor.other.events.EditorEvent;
import com.cv.docscanner.exceptions.ErrorReporter;
import com.cv.docscanner.model.StatesHolder;
import com.cv.docscanner.scanner.DocumentDetector;
import com.cv.docscanner.scanner.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AutoProcessActivity extends AppCompatActivity implements ProcessorHost {

    ComponentRegistry processor;
    /**
     * Replaced by the IMAGE_LIST_HOLDER intent extra; its size becomes the progress bar maximum.
     */
    public ArrayList<StatesHolder> imageHolders = new ArrayList<>();
    ProgressBar progressBar;
    private EventBus eventBus;
    private BaseSurfaceView surfaceView;
    /**
     * Sent inside the completion event; nothing in this class adds entries, so the event carries
     * an empty map.
     */
    Map<String, String> values = new HashMap<>();

    @Override
    public EventBus getEventBus() {
        // Built once so the registry and both registration methods use the same bus instance.
        if (eventBus == null)
            eventBus = EventBus.b().c(false).a(false).b(false).e();
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageHolders = getIntent().getParcelableArrayListExtra("IMAGE_LIST_HOLDER");
        processor = new ComponentRegistry(getEventBus());
        setContentView(R.layout.activity_auto_process);
        surfaceView = (BaseSurfaceView) findViewById(R.id.editorImageView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setIndeterminate(false);
        progressBar.setMax(imageHolders.size());

        surfaceView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Taken on the UI thread before the task starts, so the toast covers the whole
                // batch; nanoseconds are divided into seconds, e.g. 2,500,000,000 shows 2.5.
                final long startTime = System.nanoTime();

                Task.a(new Callable<Object>() {
                    @Override
                    public Object call() {
                        // Any Throwable, errors included, is wrapped in a RuntimeException so the
                        // task ends failed rather than letting it escape call.
                        try {

                        processImages(ImageQuality.HIGH_Q);
                        return null;
                        } catch (Throwable e) {
                            throw new RuntimeException(e);
                        }
                    }
                }).a(new Continuation<Object, Object>() {
                    @Override
                    public Object then(Task<Object> task) {


                        // When task.d() is false the completion event is posted; otherwise
                        // task.f() feeds the error toast, with a generic RuntimeException used if
                        // it returns null.
                        if (!task.d()) {
                            postCompletionEvent();
                        } else {
                            Exception e = task.f();
                            String message = ErrorReporter.buildMessage(e != null ? e : new RuntimeException("Auto activity process failed exception"), "Auto activity process failed");
                            Toast.makeText(AutoProcessActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                        double delta = (System.nanoTime() - startTime) / 1000000000.0;
                        Toast.makeText(AutoProcessActivity.this, "Time taken " + delta, Toast.LENGTH_SHORT).show();

                        // Runs on both paths, so the activity closes after one batch whatever the
                        // outcome.
                        AutoProcessActivity.this.finish();
                        return null;
                    }
                }, Task.b);
            }
        }, 500);

    }

    public void postCompletionEvent() {
        // Posts on the bus from EventBus.a(), not on the activity's own bus from getEventBus.
        EventBus.a().e(new AutoProcessDoneEvent(values));
    }

    public void processImages(ImageQuality quality) throws Throwable {
        System.gc();
        for (int i = 0; i < imageHolders.size(); i++) {

            // Set to the index before each image, so the bar shows how many images are finished;
            // during the loop it reaches size minus one at most.
            updateProgress(i);
            Bitmap originalImage = ImageLoader.load(imageHolders.get(i).imageBean.getImagePath(),quality);
            DocumentDetector scannedObject = new DocumentDetector();
            // Corners come from the copy returned by BitmapUtils.scale with 1000 and 1000, while
            // crop receives both the full-size original and that copy.
            Bitmap scaledBitmap = BitmapUtils.scale(originalImage, 1000, 1000, false);
            Bitmap processedBitmap = scannedObject.crop(originalImage, scaledBitmap, scannedObject.detectCorners(scaledBitmap));
            originalImage.recycle();
            scaledBitmap.recycle();
            processor.autoProcess = true;
            Bitmap result = surfaceView.renderBitmap(quality, processedBitmap);
            // renderBitmap may return the bitmap it was given; the input is recycled only when a
            // different bitmap came back, and result is recycled after saving either way.
            if (processedBitmap != result) processedBitmap.recycle();
            DeviceUtils.saveBitmap("Auto", result);
            result.recycle();
        }

    }

    @Override
    public ComponentRegistry getProcessor() {
        return processor;
    }

    public void updateProgress(final int progress) {
        // processImages runs off the UI thread, so progress changes are posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(progress);
            }
        });
    }

    @Override
    protected void onStart() {
        registerEventBus();
        super.onStart();
    }

    @Override
    protected void onStop() {
        unregisterEventBus();
        super.onStop();
    }


    /**
     * Passes the activity and each registry component to c only when b returns true for it,
     * mirroring registerEventBus; any exception goes to ErrorReporter and stops the remaining
     * removals.
     */
    public void unregisterEventBus() {
        try {
            if (getEventBus().b(this))
                getEventBus().c(this);
            HashMap eventBus = getProcessor().getComponents();
            if (eventBus != null) {
                for (EventComponent object : (Collection<EventComponent>) eventBus.values()) {
                    if (getEventBus().b(object)) {
                        getEventBus().c(object);
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Passes the activity and each component to a only when b returns false for it. A failure for
     * one component is ignored so the rest still register; other failures are reported.
     */
    public void registerEventBus() {
        try {
            if (!getEventBus().b(this))
                getEventBus().a(this);
            HashMap eventBus = getProcessor().getComponents();
            if (eventBus != null) {
                for (EventComponent object : (Collection<EventComponent>) eventBus.values()) {
                    try {
                        if (!getEventBus().b(object)) {
                            getEventBus().a(object);
                        }
                    } catch (Exception ignored) {

                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Empty handler, so editor events reaching this activity cause no action.
     */
    @Subscribe
    public void onMessageEvent(EditorEvent processingResult) {
    }
}
