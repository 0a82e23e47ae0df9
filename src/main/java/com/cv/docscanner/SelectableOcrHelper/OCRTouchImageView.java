/*
 * Shows a zoomable page image with a transparent web page over it that holds the page's OCR text,
 * so words on the image can be selected and copied. attachView stores the web view, the copy
 * button and the page. It reads the page's OCR JSON from the local database into textBlocks and
 * the image size, then loads the HTML asset and wires up gestures. Every draw sends the image
 * matrix to the page's applyMatrix function and ends any selection that is showing the copy
 * button. The text-to-speech engine is created in setupWebView and shut down when the view leaves
 * its window.
 */
package com.cv.docscanner.SelectableOcrHelper;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.helper.AutoOCRWorker;
import com.ortiz.touchview.TouchImageView;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.TtsInitListener;
import unnamed.FileDataModel;
import unnamed.OcrDoubleTapListener;
import unnamed.OcrOverlayWebViewClient;
import unnamed.JsBridge;
import unnamed.OcrTextBlock;
import unnamed.ToastHelper;
import unnamed.ErrorLogger;
import unnamed.ViewTouchListener;
import unnamed.WatermarkMenuCallback;
import unnamed.ViewGestureListener;

public class OCRTouchImageView extends TouchImageView {
    public FileDataModel fileData;
    /**
     * A one-element list holding fileData, rebuilt by setFileDataModel so queueOcrRefresh can take
     * the current page.
     */
    public ArrayList fileDataList;

    /**
     * Rebuilt by attachView from the OCR_DATA entries, one block per entry; cleared first so a
     * repeated attach does not add duplicates.
     */
    public final ArrayList textBlocks = new ArrayList();
    public final Context context;


    /**
     * Read from B_W and B_H in the stored OCR JSON; they keep their old values when a page has no
     * OCR text.
     */
    public int imageHeight;
    public int imageWidth;

    public static final int INITIAL_STATE = 0;

    public UntouchableWebViewLayout webView;
    public Button copyButton;

    /**
     * Where the last ACTION_DOWN landed, in this view's coordinates; the long-press handler
     * replays the press at this spot.
     */
    public float touchDownX, touchDownY;
    /**
     * Kept so onConfigurationChanged can run attachView again with the same sizes.
     */
    public int viewHeight , viewWidth;


    /**
     * Page id used as the key for the OCR text lookup.
     */
    public long currentId;

    private TextToSpeech textToSpeech;


    public OCRTouchImageView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        // A long press hands the page to the text layer over it: the layer takes touches from now
        // on and gets the press where it went down, so the text there is selected.
        this.setOnLongClickListener(v -> {
            if (webView != null) {
                webView.setTouchable(true);
                long now = SystemClock.uptimeMillis();
                // Down time and event time are both now, and the meta state is 0.
                webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, touchDownX, touchDownY, 0));
            }
            return true;
        });
        this.setOnDoubleTapListener(new OcrDoubleTapListener(this));
        // The image can be zoomed to at most 2.5 times its fitted size.
        this.setMaxZoom(2.5f);
        this.setOnTouchListener(new ViewTouchListener(this, 4));
    }


    public boolean gestureEnabled = true;


    public static void showSelectedText(final OCRTouchImageView ocrTouchImageView,String text) {
        // A null or empty string, or one that is just two quote characters, counts as no
        // selection.
        if (text != null && !text.equals("\"\"") && !text.equals("")) {
            // Every double quote is removed and each two-character backslash-n becomes a real
            // newline, e.g. "Hello\nWorld" in quotes becomes Hello and World on two lines.
            String finalTxt = text.replaceAll("\"", "").replaceAll("\\\\n", "\n");
            ocrTouchImageView.setUpCopyButton(finalTxt);
        } else {

            //calling the javascript to clear the selection
            String jsClearSelection = "(function() { window.getSelection().removeAllRanges();})();";
            // Needs webView to be set, so this path only works after attachView.
            ocrTouchImageView.webView.evaluateJavascript(jsClearSelection, null);

            ToastHelper.showToast(ModuleAppConfig.instance, R.string.text_not_found, ocrTouchImageView.context, Toast.LENGTH_SHORT);
        }
    }

    /**
     * The click listener is replaced on every call, so the button always acts on the latest
     * selected text; copyButton must already be set by attachView.
     */
    private void setUpCopyButton(final String text) {
        copyButton.setVisibility(VISIBLE);

        copyButton.setOnClickListener(new WatermarkMenuCallback(14, this, text));
    }



    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {

        // Only the press position is recorded, before the event is passed on, so the long-press
        // listener has it when it fires.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
            touchDownY = event.getY();
        }
        return super.dispatchTouchEvent(event);

    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        // Running attachView again reads the OCR text again and reloads the web page, but only
        // once a page has been attached.
        if (this.fileData != null) {
            this.attachView(fileData, webView, viewWidth, viewHeight, copyButton);
        }

        //hide the copy button on orientation change
        if (copyButton != null && copyButton.getVisibility() == VISIBLE) {
            copyButton.setVisibility(GONE);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (textToSpeech != null) {
            // Set to null afterwards so a later detach does not shut the engine down a second
            // time.
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Runs on every redraw, including each zoom or pan frame, so the page gets the current
        // matrix; clearSelection then ends any selection whose copy button is showing.
        applyMatrixToWebView();
        this.clearSelection();
    }

    public void setCurrentId(long id) {
        this.currentId = id;
    }


    public void setFileDataModel(FileDataModel fileData) {
        this.fileData = fileData;
        this.fileDataList = new ArrayList();
        this.fileDataList.add(fileData);
    }


    public final void attachView(FileDataModel fileData, UntouchableWebViewLayout webView, int viewWidth, int viewHeight,  Button copyButton) {

        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;

        this.webView = webView;
        this.copyButton=copyButton;
        // The id must be set before the database read, which uses currentId.
        this.setCurrentId(fileData.id);
        this.setFileDataModel(fileData);
        this.textBlocks.clear();
        // Any exception in this block, such as a missing JSON key, ends the attach without setting
        // up the web view or the gesture detector.
        try {
            // When there is no OCR text, parsing is skipped but the web view and gestures are
            // still set up.
            String ocrText = LocalDatabase.getInstance().getOcrText(currentId, "image_ocr_json_text");
            if (!TextUtils.isEmpty(ocrText)) {
                JSONObject jObj = new JSONObject(ocrText);
                JSONArray arr = jObj.getJSONArray("OCR_DATA");
                imageWidth = jObj.getInt("B_W");
                imageHeight = jObj.getInt("B_H");

                //Refreshing ocr data if the refresh key is missing
                if (jObj.has("REFRESH_OCR_TEXT_KEY")) {
                    jObj.getString("REFRESH_OCR_TEXT_KEY");
                } else {
                    queueOcrRefresh(this.fileDataList);
                }

                //collect text blocks
                for (int i = 0; i < arr.length(); i++){
                    JSONObject jsonObj = arr.getJSONObject(i);
                    // Each entry gives its box edges and text, e.g. R_L 10, R_T 20, R_R 110, R_B
                    // 40 gives a box 100 wide and 20 high.
                    int l = jsonObj.getInt("R_L");
                    int t = jsonObj.getInt("R_T");
                    int r = jsonObj.getInt("R_R");
                    int b = jsonObj.getInt("R_B");
                    Rect boundingBox = new Rect(l, t, r, b);
                    String text = jsonObj.getString("O_T");

                    OcrTextBlock block = new OcrTextBlock();
                    block.text = text;
                    block.boundingBox = boundingBox;

                    this.textBlocks.add(block);
                }
            }
            //setting up webview
            setupWebView();
            setUpGestureDetector(context);

        } catch (Throwable e) {

        }


    }


    /**
     * OCR stored in the old format (no REFRESH_OCR_TEXT_KEY) is done again: the pages go into the
     * automatic OCR queue (AUTO_OCR_QUEUE_TABLE, which AutoOCRWorker works through), and the worker
     * is started.
     */
    public static void queueOcrRefresh(ArrayList pages) {
        // A null list returns before the worker is started.
        if (pages == null) {
            return;
        }
        android.database.sqlite.SQLiteDatabase db = LocalDatabase.getInstance().getWritableDatabase();
        for (Object page : pages) {
            // Entries that are not FileDataModel are skipped.
            if (page instanceof FileDataModel) {
                android.content.ContentValues values = new android.content.ContentValues();
                values.put("ocr_image_id", ((FileDataModel) page).id);
                // A row whose insert conflicts with an existing row is skipped instead of failing.
                db.insertWithOnConflict("AUTO_OCR_QUEUE_TABLE", null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE);
            }
        }
        // The worker runs under the unique name the OCR progress card observes; one already queued is kept.
        androidx.work.WorkManager.getInstance(ModuleAppConfig.instance).enqueueUniqueWork("AUTO_OCR_WORKER_ID", androidx.work.ExistingWorkPolicy.KEEP,
                new androidx.work.OneTimeWorkRequest.Builder(AutoOCRWorker.class).build());
    }

    private void setUpGestureDetector(Context context) {

        GestureDetector gestureDetector = new GestureDetector(context, new ViewGestureListener(OCRTouchImageView.this,3));

        // When the detector returns true, the web view's own onTouchEvent is not called for that
        // event.
        webView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }


    public final void clearSelection() {
        // Nothing is sent to the page unless the copy button is showing, so the call from every
        // draw does little work.
        if (copyButton != null && copyButton.getVisibility() == VISIBLE) {
            //calling javascript to clear selection
            String jsClearSelection = "(function() { window.getSelection().removeAllRanges();})();";
            webView.evaluateJavascript(jsClearSelection, null);

            copyButton.setVisibility(GONE);
        }
    }

    /**
     * Zoom, focus and scrollbars are turned off, so the page moves only through the matrix sent
     * from applyMatrixToWebView. The bridge is exposed to the page as "Android", and text is zoomed to 80
     * percent.
     */
    public final void setupWebView() {

        Context context = this.context;
        try {

            if (webView != null) {
                webView.setVisibility(VISIBLE);

                // An engine left from an earlier attach is shut down before a new one replaces it.
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                textToSpeech = new TextToSpeech(context, new TtsInitListener());
                webView.setFocusable(false);
                webView.setBackgroundColor(Color.TRANSPARENT);
                webView.getSettings().setBuiltInZoomControls(false);
                webView.getSettings().setSupportZoom(false);
                webView.getSettings().setDisplayZoomControls(false);
                webView.setFocusableInTouchMode(false);
                webView.setHorizontalScrollBarEnabled(false);
                webView.setVerticalScrollBarEnabled(false);
                // Needed for the applyMatrix calls and for clearing the selection from script.
                webView.getSettings().setJavaScriptEnabled(true); // Enable JavaScript for the WebView

                JsBridge jsBridge = new JsBridge(this, context);// Set the JsBridge as a JavaScript interface
                webView.addJavascriptInterface(jsBridge, "Android"); // The JavaScript interface will be available as "Android" in the JS code
                webView.getSettings().setTextZoom(80);
                String url = "file:///android_asset/ocr_html_file.html";
                webView.loadUrl(url);
                webView.setWebViewClient(new OcrOverlayWebViewClient(this));


            }
        } catch (Exception e) {
            // Failures are only logged; the overlay then stays partly set up.
            ErrorLogger.log(e);
        }
    }


    public final void applyMatrixToWebView() {

        if (webView != null) {

            Matrix matrix = new Matrix();
            // A copy of the image matrix, read into nine values.
            matrix.set(this.getImageMatrix());
            float[] matrixValues = new float[9];
            matrix.getValues(matrixValues);

            //this is the matrix value for the webview layout
            float scaleX = matrixValues[Matrix.MSCALE_X];
            float skewY = matrixValues[Matrix.MSKEW_Y];
            float skewX = matrixValues[Matrix.MSKEW_X];
            float scaleY = matrixValues[Matrix.MSCALE_Y];
            float transX = matrixValues[Matrix.MTRANS_X];
            float transY = matrixValues[Matrix.MTRANS_Y];

            // Six values leave out the perspective row.
            float[] adjustedMatrixValues = {scaleX, skewY, transX, skewX, scaleY, transY};
            //NOTE: values are in this order
            //    (matrix.MSCALE_X,matrix.MSKEW_Y,matrix.MTRANS_X,matrix.MSKEW_X,matrix.MSCALE_Y,matrix.MTRANS_Y
            String javaScriptCode = "applyMatrix(" + Arrays.toString(adjustedMatrixValues) + ");";
            webView.evaluateJavascript(javaScriptCode, null);
        }

    }

}
