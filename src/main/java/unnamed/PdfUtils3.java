/*
 * Turns an editor's JSON description of pages into OpenPDF output, then saves or shares the
 * resulting file. collectPageNumbers picks the source pages to keep and prunes deleted entries
 * from the edit list. fillPageSizes appends pages sized from that list, and drawImageObject and
 * drawTextObject stamp objects onto a page's content, converting editor coordinates (y grows
 * downward, scaled by pdfRenderScale) into PDF coordinates. parseColor, getFloat, createFont and
 * extractFonts supply the colours, numbers and fonts these need. shareOrSavePdf sends the finished
 * file to a create-document picker, a share chooser, or savePdfIntoApp, whose background copy
 * reports back on the UI thread through onSavedIntoApp.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.widget.Toast;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;
import androidx.core.content.FileProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SuccessInfoModel;
import com.cv.bellafen.pdfeditor.WEditorActivity;
import com.lowagie.text.DocumentException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;

public final class PdfUtils3 {

    // selects which of the implemented behaviours this instance provides
    public final int kind;




    /**
     * Loads the given font bytes under a name built from "myFont", the current time and a .ttf
     * suffix, so each call gets a distinct name. It returns null for null bytes or when loading
     * throws, after logging the error. The style -1 leaves the style undefined, so callers set
     * their own style bits afterwards.
     */
    public static com.lowagie.text.Font createFont(byte[] fontValue, float fontSize, java.awt.Color currentObjectColor) {
        if (fontValue == null) {
            return null;
        }
        String fontId = "myFont";
        String fileName = fontId + System.currentTimeMillis() + ".ttf";
        try {
            // Identity-H encoding with embedding on lets any glyph of the font be written into the
            // PDF; the byte array supplies the font data in place of reading a file by that name.
            com.lowagie.text.pdf.BaseFont loader = com.lowagie.text.pdf.BaseFont.createFont(fileName, "Identity-H", true, true, fontValue, null);
            return new com.lowagie.text.Font(loader, fontSize, -1, currentObjectColor);
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    /**
     * The character after '9' is ':' and the one after 'z' is '{', so the two tests cover '0'-'9'
     * and 'a'-'z'. Anything else is computed as an uppercase letter: 'c' gives 12, 'E' gives 14,
     * '7' gives 7.
     */
    public static int hexDigitValue(char ch) {
        if ('0' <= ch && ch < ':')
            return ch - '0';
        if ('a' <= ch && ch < '{')
            return ch - ('a' - 10);
        return ch - ('A' - 10);
    }

    /**
     * Runs only when more pages are wanted than the reader holds, and appends the missing pages
     * after the last existing one. For a 3-page reader and pageNumberCount 5, pages 4 and 5 are
     * inserted, sized from edit-list entries 3 and 4 unless a password changes the lookup.
     * editList must hold an entry at each chosen index.
     */
    public static void fillPageSizes(int pageNumberCount, com.lowagie.text.pdf.PdfReader pdfReader, String userPassword, JsonArray editList, com.lowagie.text.pdf.PdfStamper stamper) {
        if (pageNumberCount > pdfReader.getNumberOfPages()) {
            // We need to fill
            int pdfPageToStartFrom = pdfReader.getNumberOfPages() + 1;
            int logicalPageToStartFrom = pdfReader.getNumberOfPages() + 1;
            int countToCollect = pageNumberCount - pdfReader.getNumberOfPages();

            for (int i = 0; i < countToCollect; i++) {
                // The first page's size is the fallback when the chosen entry is not an object or
                // lacks width or height.
                float w = pdfReader.getPageSize(1).getWidth();
                float h = pdfReader.getPageSize(1).getHeight();
                Log.d("TAG_TEST_FETCH_JSON", "modifyAndSavePdf: width : " + w + " height: " + h);
                // By default the entry index is the new page's 0-based position; for page 4 that
                // is index 3.
                int correctLogicalIndex = pdfPageToStartFrom - 1;
                // With a non-empty password, the index is instead that of the last object entry
                // whose pdfPageNo equals the logical page number, so the entry is found by its
                // page number rather than its position.
                if (!TextUtils.isEmpty(userPassword)) {
                    for (int index = 0, size = editList.size(); index < size; ++index) {
                        JsonElement obj = editList.get(index);
                        if (obj instanceof JsonObject) {
                            JsonObject myObj = obj.getAsJsonObject();
                            int pdfPageIndex = myObj.get("pdfPageNo").getAsInt();
                            if (pdfPageIndex == logicalPageToStartFrom) {
                                correctLogicalIndex = index;
                            }
                        }
                    }
                }

                JsonElement jsonElement = editList.get(correctLogicalIndex);
                if (jsonElement instanceof JsonObject) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    // The editor stores sizes multiplied by its render scale, so dividing by it
                    // gives PDF units. For example, a width of 1500 at scale 1.5 becomes 1000. A
                    // missing scale counts as 1.
                    float scale = 1;
                    {
                        JsonElement jsonScale = jsonObject.get("pdfRenderScale");
                        if (jsonScale != null) {
                            scale = jsonScale.getAsFloat();
                        }
                    }
                    {
                        JsonElement jsonW = jsonObject.get("width");
                        if (jsonW != null && jsonW instanceof JsonPrimitive) {
                            w = jsonW.getAsFloat() / scale;
                        }
                    }
                    {
                        JsonElement jsonH = jsonObject.get("height");
                        if (jsonH != null && jsonH instanceof JsonPrimitive) {
                            h = jsonH.getAsFloat() / scale;
                        }
                    }

                }
                Log.d("TAG_TEST_FETCH_JSON", "modifyAndSavePdf: width2 : " + w + " height2: " + h);


                com.lowagie.text.Rectangle pageRect = new com.lowagie.text.Rectangle(w, h);
                // Each page is inserted at the next position, and both counters advance together,
                // so the added pages come out in order.
                stamper.insertPage(pdfPageToStartFrom, pageRect);
                ++pdfPageToStartFrom;
                ++logicalPageToStartFrom;
            }
        }

    }

    /**
     * With saveOption "SAVE", the file is either copied into the app ("MODIFY IN APP") or offered
     * to a create-document picker. Any other option shares the file through the system chooser.
     */
    public static void shareOrSavePdf(WEditorActivity activity, File outputFile, String nameString, String saveOption, String applicationID, boolean saveIncPDFOption) {

        // The web page's loading bar is set to full before either path starts.
        activity.getWebView().evaluateJavascript(kotlin.text.StringsKt.trimIndent("window.ea.appController.updateSaveShareLoadingBar(100);"), null);
        if (saveOption.equals("SAVE")) {
            if (java.util.Objects.equals(applicationID, "MODIFY IN APP")) {
                savePdfIntoApp(activity, saveIncPDFOption, outputFile);
            } else {
                try {
                    String savedFilePath = outputFile.getPath();

                    // The path is kept on the activity while the picker is open, since the
                    // picker's result arrives later through request code 444 and carries no
                    // reference to the file.
                    activity.pdfPath = savedFilePath;
                    Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("application/pdf");
                    // The picker suggests the given name with a .pdf suffix as the new document's
                    // title.
                    intent.putExtra(Intent.EXTRA_TITLE, nameString.concat(".pdf"));
                    activity.startActivityForResult(intent, 444);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
            return;
        }
        String savedFilePath = outputFile.getPath();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("application/pdf");

            File filePath = new File(savedFilePath);
            // FileProvider needs the authority declared for the app; here it is the package name
            // plus ".provider". The file must lie in a directory that provider exposes, or
            // getUriForFile throws.
            String providerName = activity.getApplicationContext().getPackageName() + ".provider";
            Uri uri = FileProvider.getUriForFile(activity, providerName, filePath);
            // Read permission on the content URI is granted so the receiving app can open the
            // stream.
            DocScannerUtils2.grantUriPermission(activity, sendIntent, uri);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // A flag that marks the share as coming from this app, for receivers that check it.
            sendIntent.putExtra("DOC_SCANNER_INTENT_FLAG", true);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, ShareHelper.orDefaultTitle(nameString));
            try {
                SuccessInfoModel info = new SuccessInfoModel(activity.getString(R.string.shared_successfully));
                // A missing handler shows a short "activity not found" message; any other failure
                // shows the logged error's text. Both paths still record the share time and close
                // the loading bar.
                ShareHelper.startChooser(activity, sendIntent, Collections.singletonList(new File(savedFilePath)), "application/pdf", info);
            } catch (ActivityNotFoundException e_4) {
                Toast.makeText(activity, activity.getString(R.string.activity_not_found), Toast.LENGTH_SHORT).show();
            } catch (Exception e_5) {
                Toast.makeText(activity, ErrorLogger.log(e_5), Toast.LENGTH_SHORT).show();
            }
            // The share time is recorded and the bar closed whether or not the chooser started.
            activity.setShareTimestamp(System.currentTimeMillis());
            activity.getWebView().evaluateJavascript("ea.appController.closeSaveShareLoadingBar(false);", null);

    }

    /**
     * "Modify in app" for the edited PDF, off the main thread: with saveIncPDFOption the PDF replaces the file of the document the
     * editor was opened on (WEditorActivity.folderId) and its page count is updated; otherwise, or
     * without such a document, it becomes a new file document at the top of My Documents. Then the
     * editor's saved ending: lists refresh, the loading bar closes, the exit dialog opens.
     */
    public static void savePdfIntoApp(WEditorActivity activity, boolean saveIncPDFOption, File outputFile) {
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
            // A folderId of zero or less means the editor was not opened on a stored document, so
            // the file always becomes a new document.
            FolderListItem document = activity.folderId > 0 ? com.cv.bellafen.common.db.CVDatabaseHandler.getInstance().getFolder(activity.folderId) : null;
            File target = saveIncPDFOption && document != null ? document.buildFile(activity, null) : null;
            if (target != null) {
                DocScannerUtils2.copyFile(outputFile, target);
                document.pageTotal = DocMenuActions.countPdfPages(target);
                com.cv.bellafen.common.db.CVDatabaseHandler.getInstance().updateFolderDetails(document);
                // The updated document's id is added to the active set, as the new document's id
                // is in the other branch.
                FolderListItem.activeIds.add(document.documentId);
            } else {
                // One id serves as both the copy's file name and the id given to FileInfo, so the
                // stored file and its record match.
                long id = DocScannerUtils2.uniqueId();
                File copy = new File(ScannerDirectories.getDocumentsDir(activity), id + ".pdf");
                DocScannerUtils2.copyFile(outputFile, copy);
                FolderListItem.activeIds.add(MiscHelper.registerFile(0L, new FileInfo(copy, outputFile.getName(), id)));
            }
            // The task only signals success or failure; onSavedIntoApp reads the fault state, not
            // a value.
            return null;
        }).continueWith(result -> onSavedIntoApp(activity, result), TaskResult.UI_THREAD_EXECUTOR);
    }

    /** A failed export: the loading bar closes as failed and the error is shown. */
    public static void onExportFailed(WEditorActivity activity, Throwable e) {
        // WebView calls must run on the UI thread, and this may be reached from a worker thread.
        activity.runOnUiThread(() -> {
            activity.getWebView().evaluateJavascript("ea.appController.closeSaveShareLoadingBar(false);", null);
            DocScannerUtils2.showAlert(activity, null, ErrorLogger.getErrorMessage(e));
        });
    }

    /**
     * The editor's saved ending after a save into the app: a failure is logged and the loading bar
     * closes; otherwise the lists refresh, auto-sync is told, the loading bar closes and the exit
     * dialog opens.
     */
    public static Object onSavedIntoApp(WEditorActivity activity, TaskResult result) {
        if (result.isFaulted()) {
            ErrorLogger.log(result.getError());
            activity.getWebView().evaluateJavascript("ea.appController.closeSaveShareLoadingBar(false);", null);
            return null;
        }
        MainScreenController.refreshMainList();
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.cv.bellafen.common.misc.UtilBusEvent.AutoAddCloudSync());
        activity.getWebView().evaluateJavascript("ea.appController.closeSaveShareLoadingBar(true);", null);
        activity.getWebView().evaluateJavascript("ea.appController.openExitDialog();", null);
        Toast.makeText(activity, "Document Saved Successfully", Toast.LENGTH_SHORT).show();
        return null;
    }

    /**
     * Reads the "fontsData" object. An entry that is itself an object is taken as font bytes keyed
     * by their index and goes into fonts. Any other entry is kept as a string in fontData. Nothing
     * is added when fontsData is absent or not an object.
     */
    public static void extractFonts(JsonObject jsonObject, LinkedHashMap<String, byte[]> fonts, LinkedHashMap<String, Object> fontData) {
        JsonElement jsonFontData = jsonObject.get("fontsData");
        if (jsonFontData instanceof JsonObject) {
            JsonObject fontsObject = jsonFontData.getAsJsonObject();
            for (String key : (Iterable<String>) fontsObject.keySet()) {
                JsonElement inner = fontsObject.get(key);
                if (inner instanceof JsonObject) {
                    JsonObject innerE = fontsObject.get(key).getAsJsonObject();
                    // The array is sized by the entry count, so the keys must be exactly "0" to
                    // size-1. For example, {"0":0,"1":1,"2":0} gives a 3-byte array, and a key of
                    // "3" there would fall outside it.
                    byte[] data = new byte[innerE.size()];
                    for (String indexK : (Iterable<String>) innerE.keySet()) {
                        data[Integer.parseInt(indexK)] = innerE.get(indexK).getAsByte();
                    }
                    fonts.put(key, data);
                } else {
                    fontData.put(key, fontsObject.get(key).getAsString());
                }
            }

        }

    }


    /**
     * The first element of "pages" must exist. Its width and height replace the defaults of 1000
     * by 1400 only when they are JSON primitives.
     */
    public static kotlin.Pair getPageSize(JsonObject jsonObject) {
        float defaultW = 1000;
        float defaultH = 1400;


        {
            JsonElement jsonElement = jsonObject.getAsJsonArray("pages").get(0);
            if (jsonElement instanceof JsonObject) {
                JsonElement jsonW = jsonElement.getAsJsonObject().get("width");
                if (jsonW != null && jsonW instanceof JsonPrimitive) {
                    defaultW = jsonW.getAsFloat();
                }
            }
            if (jsonElement instanceof JsonObject) {
                JsonElement jsonH = jsonElement.getAsJsonObject().get("height");
                if (jsonH != null && jsonH instanceof JsonPrimitive) {
                    defaultH = jsonH.getAsFloat();
                }
            }

        }
        // The pair holds height first and width second, so callers must read it in that order.
        kotlin.Pair modifiedSizeSpec = new kotlin.Pair(defaultH, defaultW);

        return modifiedSizeSpec;
    }

    /**
     * Places one image object on a page. Position and size come from boundingRect when it has the
     * field; otherwise left and top are used directly, and width and height are multiplied by
     * their scale. Any failure, including a missing createdImagePath or an unreadable image, is
     * logged, and the image is skipped.
     */
    public static void drawImageObject(com.lowagie.text.pdf.PdfContentByte page, com.lowagie.text.pdf.PdfReader reader, int pageNum, String jsonString, float pdfRenderScale) {
        try {
            JsonObject jsonObject = JsonParser.parseString(jsonString).getAsJsonObject();
            float scaleX = getFloat(jsonObject, "scaleX");
            float scaleY = getFloat(jsonObject, "scaleY");
            JsonObject jsonBoundingRect;
            {
                JsonElement jsonElement = jsonObject.get("boundingRect");
                jsonBoundingRect = jsonElement != null ? jsonElement.getAsJsonObject() : null;
            }
            float w;
            {
                JsonElement jsonW;
                // A bounding rect without a width still falls back to the scaled width, field by
                // field; the other three sides follow the same rule.
                if (jsonBoundingRect == null || (jsonW = jsonBoundingRect.get("width")) == null)
                    w = scaleX * getFloat(jsonObject, "width");
                else w = jsonW.getAsFloat();
            }

            float h;
            {
                JsonElement jsonH;
                if (jsonBoundingRect == null || (jsonH = jsonBoundingRect.get("height")) == null)
                    h = scaleY * getFloat(jsonObject, "height");
                else h = jsonH.getAsFloat();
            }

            JsonElement shadow = jsonObject.get("shadow");

            float x;
            {
                JsonElement jsonX;
                if (jsonBoundingRect == null || (jsonX = jsonBoundingRect.get("left")) == null)
                    x = getFloat(jsonObject, "left");
                else x = jsonX.getAsFloat();
            }

            float y;
            {
                JsonElement jsonY;
                float jsonTop;
                if (jsonBoundingRect == null || (jsonY = jsonBoundingRect.get("top")) == null)
                    jsonTop = getFloat(jsonObject, "top");
                else jsonTop = jsonY.getAsFloat();

                // The editor measures top downward while the PDF measures y upward from the bottom
                // edge, so y is the scaled page height minus top minus the image height. For
                // example, an 800-high page at scale 1.5 gives 1200, and with top 100 and h 200, y
                // = 900.
                y = reader.getPageSize(pageNum).getHeight() * pdfRenderScale - jsonTop - h;
            }


            String myCreatedImagePath = jsonObject.get("createdImagePath").getAsString();
            // The page names the image by its /w_asset_dir_cache/ route, which the editor serves
            // from its cache dir (WEditorActivity.setupWebView).
            String route = "/w_asset_dir_cache/";
            // Removing the route prefix turns the page's URL path into a path relative to the
            // editor cache directory; paths without the prefix are used as they stand.
            String cachePath = myCreatedImagePath.startsWith(route) ? myCreatedImagePath.substring(route.length()) : myCreatedImagePath;
            com.lowagie.text.Image xSize = com.lowagie.text.Image.getInstance(new File(ScannerDirectories.getPdfEditorCacheDir(ModuleAppConfig.instance), cachePath).getPath());
            // enlarge the image box so the shadow offset fits inside it
            if (!(shadow instanceof com.google.gson.JsonNull) && shadow instanceof JsonObject) {
                JsonObject jsonShadow = shadow.getAsJsonObject();
                JsonElement jsonOffsetY = jsonShadow.get("offsetY");
                float offsetY = (jsonOffsetY != null ? jsonOffsetY.getAsFloat() : 0.0F) * scaleY;
                JsonElement jsonOffsetX = jsonShadow.get("offsetX");
                float offsetX = (jsonOffsetX != null ? jsonOffsetX.getAsFloat() : 0.0F) * scaleX;
                // Both signs widen the box by twice the offset's size and move it left by that
                // size. For example, an offsetX of 5 at scaleX 2 is 10: w grows by 20 and x drops
                // by 10. An offsetX of -5 gives the same result. The vertical branch does the same
                // for h and y.
                if (offsetX < 0.0F) {
                    w -= offsetX * 2.0F;
                    x += offsetX;
                } else {
                    x -= offsetX;
                    w = offsetX * 2.0F + w;
                }
                if (offsetY < 0.0F) {
                    h -= 2.0F * offsetY;
                    y += offsetY;
                } else {
                    h += 2.0F * offsetY;
                    y -= offsetY;
                }
            }
            // The image is stretched to exactly w by h, ignoring its own aspect ratio, with its
            // lower-left corner at x, y.
            xSize.scaleAbsolute(w, h);
            xSize.setAbsolutePosition(x, y);
            page.addImage(xSize);
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Returns 1 when the key is missing or its value is not a primitive. That makes 1 the default
     * for scales and opacity, and also for left, top and angle.
     */
    public static float getFloat(JsonObject x, String key) {
        float result = 1F;
        if (x.has(key)) {
            JsonElement aJson = x.get(key);
            if (aJson != null && aJson instanceof JsonPrimitive) {
                result = aJson.getAsFloat();
            }
        }
        return result;
    }

    /**
     * Draws one text object. The fields text, fontSize, fill, fontWeight, fontStyle, linethrough,
     * underline, textAlign, lineHeight, width and height must all be present, or a JSON access
     * throws. The two asset font files must be readable, or IOException is thrown.
     */
    public static void drawTextObject(WEditorActivity activity, byte[] fontData, String jsonString, com.lowagie.text.pdf.PdfContentByte page, com.lowagie.text.pdf.PdfReader pdfReader, int pageNum, float pdfRenderScale) throws IOException {
        JsonObject JsonObject = JsonParser.parseString(jsonString).getAsJsonObject();

        String text = JsonObject.get("text").getAsString();
        float scaleX = getFloat(JsonObject, "scaleX");
        float scaleY = getFloat(JsonObject, "scaleY");
        // The font size follows the vertical scale only, so a horizontally stretched object keeps
        // its glyph size.
        float fontSize = JsonObject.get("fontSize").getAsFloat() * scaleY;

        float left = getFloat(JsonObject, "left");
        float top = getFloat(JsonObject, "top");

        String fillColor = JsonObject.get("fill").getAsString();
        String fontWeight = JsonObject.get("fontWeight").getAsString();
        String fontStyle = JsonObject.get("fontStyle").getAsString();

        boolean onStrikeOut = JsonObject.get("linethrough").getAsBoolean();
        boolean onUnderline = JsonObject.get("underline").getAsBoolean();

        java.awt.Color currentObjectColor = parseColor(fillColor);
        float opacity = getFloat(JsonObject, "opacity");
        float angle = getFloat(JsonObject, "angle");
        String alignmentOf = JsonObject.get("textAlign").getAsString();
        float lineHeight = JsonObject.get("lineHeight").getAsFloat();
        float objW = JsonObject.get("width").getAsFloat() * scaleX;
        float objH = JsonObject.get("height").getAsFloat() * scaleY;
        float fontSizeWithoutScale = JsonObject.get("fontSize").getAsFloat();

        // These two lines and the two after them turn the offset (objW/2, objH/2) by angle about
        // (left, top) to find the object's centre. At angle 0 the centre is simply left + objW/2.
        // At 90 degrees, finalX = left - objH/2 and the centre's top = top + objW/2.
        double newLeftRotatedTL = left - (objW / 2) * (1 - Math.cos(Math.toRadians(-angle))) + (objH / 2) * Math.sin(Math.toRadians(-angle));
        double newTopRotatedTL = top - (objW / 2) * Math.sin(Math.toRadians(-angle)) - (objH / 2) * (1 - Math.cos(Math.toRadians(-angle)));

        float finalX = (float) (newLeftRotatedTL + objW / 2);
        // The centre's y is flipped into PDF space against the scaled page height, as in
        // drawImageObject.
        float finalY = pdfRenderScale * pdfReader.getPageSize(pageNum).getHeight() - (float) (newTopRotatedTL + objH / 2);


        com.lowagie.text.Font currentFont = createFont(fontData, fontSize, currentObjectColor);


        if (currentFont != null) {
            // Style bits are rebuilt from zero: 8 strikethrough, 4 underline, 1 bold, 2 italic.
            // For example, bold underlined text ends with style 5. Only the exact words "bold" and
            // "italic" (in any case) count.
            currentFont.setStyle(0);
        }

        if (onStrikeOut &&
                currentFont != null) {
            currentFont.setStyle(currentFont.getStyle() + 8);
        }
        if (onUnderline &&
                currentFont != null) {
            currentFont.setStyle(currentFont.getStyle() + 4);
        }


        if (fontWeight.toLowerCase(Locale.ROOT).equals("bold") &&
                currentFont != null) {
            currentFont.setStyle(currentFont.getStyle() + 1);
        }

        if (fontStyle.toLowerCase(Locale.ROOT).equals("italic") &&
                currentFont != null) {
            currentFont.setStyle(currentFont.getStyle() + 2);
        }

        // The fonts tried for each character, in order (the font selector's list).
        ArrayList<com.lowagie.text.Font> mdList = new ArrayList<>();


        // The bundled Liberation Sans file is registered under the alias "sans" and is tried first
        // for every character. The document's own font is used only for characters it lacks, and
        // after that Lato, then Noto Sans Devanagari.
        com.lowagie.text.FontFactory.register("font-fallback/LiberationSans-Regular.ttf", "sans");
        // Identity-H without embedding; the -1 size and style are left undefined, so each chunk
        // takes this font as registered.
        mdList.add(com.lowagie.text.FontFactory.getFont("sans", "Identity-H", false, -1.0F, -1, null));
        if (currentFont != null) {
            mdList.add(currentFont);
        }


        com.lowagie.text.Font newFontSettings = null;
        {
            // Lato is loaded from the app's web assets at the same size and colour as the document
            // font, so text that falls back to it matches in size.
            InputStream newINputStream = activity.getAssets().open("www/w_assets/fonts/Lato.ttf");
            byte[] newFontData = ActivityUtils.readAllBytes(newINputStream);
            newFontSettings = createFont(newFontData, fontSize, currentObjectColor);
        }


        if (newFontSettings != null) {
            newFontSettings.setStyle(0);
        }
        if (onStrikeOut &&
                newFontSettings != null) {
            newFontSettings.setStyle(newFontSettings.getStyle() + 8);
        }
        if (onUnderline &&
                newFontSettings != null) {
            newFontSettings.setStyle(newFontSettings.getStyle() + 4);
        }
        if (fontWeight.toLowerCase(Locale.ROOT).equals("bold") && newFontSettings != null) {
            newFontSettings.setStyle(newFontSettings.getStyle() + 1);
        }
        if (fontStyle.toLowerCase(Locale.ROOT).equals("italic") && newFontSettings != null) {
            newFontSettings.setStyle(newFontSettings.getStyle() + 2);
        }

        // The same style bits are applied to each fallback font, so a run that switches fonts
        // keeps its bold, italic and line decorations.
        mdList.add(newFontSettings);
        {
            InputStream newINputStream = activity.getAssets().open("www/w_assets/fonts/NotoSansDevanagari.ttf");
            byte[] newFontData = ActivityUtils.readAllBytes(newINputStream);
            newFontSettings = createFont(newFontData, fontSize, currentObjectColor);
        }

        if (newFontSettings != null) {
            newFontSettings.setStyle(0);
        }
        if (onStrikeOut &&
                newFontSettings != null) {
            newFontSettings.setStyle(newFontSettings.getStyle() + 8);
        }
        if (onUnderline &&
                newFontSettings != null) {
            newFontSettings.setStyle(newFontSettings.getStyle() + 4);
        }
        if (fontWeight.toLowerCase(Locale.ROOT).equals("bold") && newFontSettings != null) {
            newFontSettings.setStyle(newFontSettings.getStyle() + 1);
        }
        if (fontStyle.toLowerCase(Locale.ROOT).equals("italic") && newFontSettings != null) {
            newFontSettings.setStyle(newFontSettings.getStyle() + 2);
        }
        mdList.add(newFontSettings);


        // One opacity value is used for both stroke and fill, so underline and strikethrough lines
        // fade with the glyphs.
        com.lowagie.text.pdf.PdfGState pdfResources = new com.lowagie.text.pdf.PdfGState();
        pdfResources.setStrokeOpacity(opacity);
        pdfResources.setFillOpacity(opacity);

        int alignment = 0;

        alignmentOf = alignmentOf.toUpperCase(Locale.ROOT);
        // The upper-cased textAlign maps to the library's alignment codes: left 0, center 1, right
        // 2, justify 3. Any other value stays 0.
        switch (alignmentOf) {

            case "CENTER":
                alignment = 1;
                break;
            case "RIGHT":
                alignment = 2;
                break;
            case "JUSTIFY":
                alignment = 3;
                break;
            case "LEFT":
                alignment = 0;
                break;

        }

        int mdLength = mdList.size();

        char textCharArray[] = text.toCharArray();
        int l = textCharArray.length;

        StringBuilder sb = new StringBuilder();
        com.lowagie.text.Phrase pdfChunks = new com.lowagie.text.Phrase();
        int currentIndex = -1;
        // Splits the text into runs that share a font. A run is flushed as a Chunk whenever the
        // chosen font changes. For example, "ab" followed by a character found only in a later
        // font gives one chunk for "ab" and a new run for that character.
        for (int index = 0; index < l; ++index) {
            char ch = textCharArray[index];
            // Line breaks join the current run without a font check, so they never start a new
            // chunk.
            if (ch == '\n' || ch == '\r') {
                sb.append(ch);
            } else if (Character.isHighSurrogate(ch)) {
                // A surrogate pair is tested as one code point, and both halves are appended
                // together so the pair is never split across chunks.
                int codePoint = Character.codePointAt(textCharArray, index);
                for (int j = 0; j < mdLength; j++) {
                    com.lowagie.text.Font md = mdList.get(j);
                    if (md.getBaseFont().charExists(codePoint)) {
                        if (currentIndex != j) {
                            // At the very start (index -1) there is no previous font, so any
                            // characters already buffered, which can only be line breaks, stay in
                            // the buffer and join the first real run.
                            if (sb.length() > 0 && currentIndex != -1) {
                                pdfChunks.add(new com.lowagie.text.Chunk(sb.toString(), mdList.get(currentIndex)));
                                sb.setLength(0);
                            }
                            currentIndex = j;
                        }
                        sb.append(ch);
                        if (textCharArray.length > index + 1) {
                            sb.append(textCharArray[index + 1]);
                            index += 1; // skip next
                        }
                        break;
                    }
                }
            } else {

                // A character that no font in the list contains matches no branch and is left out
                // of the output.
                for (int j = 0; j < mdLength; j++) {
                    com.lowagie.text.Font md = mdList.get(j);
                    if (md.getBaseFont().charExists(ch)) {
                        if (currentIndex != j) {
                            if (sb.length() > 0 && currentIndex != -1) {
                                pdfChunks.add(new com.lowagie.text.Chunk(sb.toString(), mdList.get(currentIndex)));
                                sb.setLength(0);
                            }
                            currentIndex = j;
                        }
                        sb.append(ch);
                        break;
                    }
                }

            }
        }

        // The last run is flushed here. When currentIndex is still -1, only line breaks were seen,
        // so they go out in the default font.
        if (sb.length() > 0) {
            if (currentIndex == -1) {
                pdfChunks.add(new com.lowagie.text.Chunk(sb.toString()));
            } else {
                pdfChunks.add(new com.lowagie.text.Chunk(sb.toString(), mdList.get(currentIndex)));
            }
        }


        com.lowagie.text.Paragraph paragraph = new com.lowagie.text.Paragraph(pdfChunks);
        float degree = -angle;
        // only left, center and right are applied; anything else is laid out left-aligned
        int columnAlignment = alignment != 0 && alignment != 1 && alignment != 2 ? 0 : alignment;

         {
            // Saves the graphics state so the rotation and translation below apply only to this
            // text. It is matched by page.restoreState() on success and before the early return on a
            // DocumentException.
            page.saveState();
            // The graphics state set here applies the opacity to everything drawn until
            // restoreState.
            page.setGState(pdfResources);
            com.lowagie.text.pdf.ColumnText cb = new com.lowagie.text.pdf.ColumnText(page);
            double alpha = degree * Math.PI / 180;
            float cos = (float) Math.cos(alpha), sin = (float) Math.sin(alpha);
            // This matrix rotates by -angle and moves the origin to the object's centre, so the
            // column below is laid out in coordinates centred on the object.
            page.concatCTM(cos, sin, -sin, cos, finalX, finalY);


            // Example: with fontSize 20, lineHeight 1.16 and scaleY 1, the scaled size is 22.6,
            // lineSize 26.216 and the difference 3.616. The cap allowance is 5.0172, so the column
            // grows by 8.6332 above and below.
            float scaledFontSize = fontSizeWithoutScale * 1.13f;
            float lineSize = lineHeight * scaledFontSize;
            float textHeightDiff = lineSize - scaledFontSize;

            float capHeightDiff = scaledFontSize * 0.222f;
            textHeightDiff = (capHeightDiff + textHeightDiff) * scaleY;


            cb.addText(paragraph);
            // A fixed leading of one scaled line with no multiplied part, so every line has the
            // same spacing whatever fonts its chunks use.
            cb.setLeading(lineSize * scaleY, 0);
            cb.setAlignment(columnAlignment);
            // The column spans the object's width plus an extra 7% on the right, and its height
            // plus textHeightDiff on each side, all centred on the origin set by the matrix.
            cb.setSimpleColumn(-objW / 2, -objH / 2 - textHeightDiff, 0.07f * objW + objW / 2, objH / 2 + textHeightDiff);
            // Run direction 1 is PdfWriter.RUN_DIRECTION_NO_BIDI, so characters are laid out in
            // stored order.
            cb.setRunDirection(1);

            try {
                // false means the text is really written, not just measured; text beyond the
                // column's height is left undrawn.
                cb.go(false);
            } catch (DocumentException e) {
                ErrorLogger.log(e);
                page.restoreState();
                return;
            }

            page.restoreState();
        }
    }



    /**
     * Writes a one-page PDF of the given size to filePath. Any failure passes through
     * ErrorLogger.wrap, and the result is rethrown unchecked through sneakyThrow.
     */
    public static void createPdf(String filePath, float width, float height) {
        try {
            try {
                com.lowagie.text.Rectangle pageRect = new com.lowagie.text.Rectangle(width, height);
                com.lowagie.text.Document document = new com.lowagie.text.Document(new com.lowagie.text.Rectangle(pageRect));
                com.lowagie.text.pdf.PdfWriter.getInstance(document, new FileOutputStream(filePath));
                document.open();
                // The single space gives the document content, so closing it writes a page instead
                // of failing on an empty document.
                document.add(new com.lowagie.text.Paragraph(" "));
                document.close();
            } catch (Throwable e) {
                throw ErrorLogger.wrap(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }



    /**
     * Returns the source page numbers to keep, in order, and removes deleted entries from editList
     * as a side effect. Positions covered by the edit list use their pdfPageNo unless marked
     * deleted. Positions beyond it keep page i+1, but only when fillPageSize is false. Non-object
     * entries are skipped.
     */
    public static ArrayList<Integer> collectPageNumbers(int downloadedLength, int editListSize, JsonArray editList, boolean fillPageSize) {
        ArrayList<Integer> pageNumbersToCollect = new ArrayList<>();

        ArrayList<Integer> deletionQueue = new ArrayList<>();

        for (int i = 0; i < downloadedLength; i++) {
            if (i < editListSize) {
                JsonElement jsonElement = editList.get(i);
                if (jsonElement instanceof JsonObject) {
                    int pdfPageIndex = jsonElement.getAsJsonObject().get("pdfPageNo").getAsInt();
                    // A missing "deleted" field counts as not deleted.
                    if (jsonElement.getAsJsonObject().get("deleted") != null && jsonElement.getAsJsonObject().get("deleted").getAsBoolean()) {
                        deletionQueue.add(i);
                    } else {
                        pageNumbersToCollect.add(pdfPageIndex);
                    }
                }
            } else {
                if (!fillPageSize) {
                    pageNumbersToCollect.add(i + 1);
                }
            }
        }
        int deletedCount = 0;
        // Each removal shifts later entries one place left, so each queued index is reduced by the
        // number already removed. For example, the queue [1, 3] removes index 1 and then index 2.
        for (int myKey : deletionQueue) {
            int key = myKey - deletedCount;
            editList.remove(key);
            ++deletedCount;
        }

        return pageNumbersToCollect;
    }

    public PdfUtils3(int i) {
        this.kind = i;
    }


    /**
     * Accepts "#RRGGBB", "#AARRGGBB", "rgb(r,g,b)", "rgba(r,g,b,a)", a number that Integer.decode
     * reads, or one of the listed colour names. An unknown name becomes white. Only the "rgba"
     * form sets an alpha below 255, besides an eight-digit hex value.
     */
    public static java.awt.Color parseColor(String colorString) {
        if (!colorString.startsWith("#") && !colorString.startsWith("rgb")) {
            try {
                Object[] Objects = new Object[1];
                // Integer.decode accepts decimal, "0x" hex and leading-zero octal. Only the low 24
                // bits are kept, so "255" becomes "#0000FF" and then goes through the hex branch
                // below.
                Integer n = Integer.decode(colorString);
                Objects[0] = new java.awt.Color(n.intValue()).getRGB() & 0xffffff;
                colorString = String.format("#%06X", Arrays.copyOf(Objects, 1));
            } catch (Throwable th) {
                HashMap<String, String> map = new HashMap<>();

                map.put("black", "#000000");
                map.put("blue", "#2962FF");
                map.put("brown", "#3E2723");
                map.put("cyan", "#00B8D4");
                map.put("gray", "#212121");
                map.put("green", "#00C853");
                map.put("indigo", "#304FFE");
                map.put("orange", "#FF6D00");
                map.put("pink", "#C51162");
                map.put("purple", "#AA00FF");
                map.put("red", "#D50000");
                map.put("teal", "#00BFA5");
                map.put("violet", "#7F00FF");
                map.put("white", "#FFFFFF");
                map.put("yellow", "#FFD600");
                map.put("maroon", "#800000");
                map.put("skyblue", "#87CEEB");
                map.put("grey", "#808080");

                // The lookup is case-sensitive, so "Red" finds no entry and becomes white.
                if (map.get(colorString) != null) {
                    colorString = map.get(colorString);
                } else {
                    colorString = "#FFFFFF";
                }
            }
        }
        int i = 255;
        if (colorString.startsWith("#")) {
            String rrggbb = colorString.substring(1, colorString.length());

            // AARRGGBB: the leading byte is the alpha
            if (8 == rrggbb.length()) {
                // The first two digits give the alpha, and the rest is read as RRGGBB. For
                // example, "#80FF0000" gives alpha 128 and red 255.
                i = hexDigitValue(rrggbb.charAt(0)) * 16 + hexDigitValue(rrggbb.charAt(1));
                rrggbb = rrggbb.substring(2, rrggbb.length());
            }
            int r = (hexDigitValue(rrggbb.charAt(0)) * 16) + hexDigitValue(rrggbb.charAt(1));
            int g = (hexDigitValue(rrggbb.charAt(2)) * 16) + hexDigitValue(rrggbb.charAt(3));
            int b = (hexDigitValue(rrggbb.charAt(4)) * 16) + hexDigitValue(rrggbb.charAt(5));
            return new java.awt.Color(r, g, b, i);

        } else if (colorString.startsWith("rgb(")) {
            // Parentheses and spaces are removed and the three comma-separated parts parsed as
            // integers, with alpha left at 255.
            String rgb = colorString.replace("rgb(", "");
            rgb = rgb.replace(")", "");
            rgb = rgb.replace(" ", "");
            List<String> rgbValues = java.util.Arrays.asList(rgb.split(","));

            int r = Integer.parseInt(rgbValues.get(0));
            int g = Integer.parseInt(rgbValues.get(1));
            int b = Integer.parseInt(rgbValues.get(2));
            return new java.awt.Color(r, g, b, i);
        } else {
            // Reached only by strings starting with "rgb" but not "rgb(", taken as the rgba form.
            // The fourth part is a fraction of 255, truncated: 0.5 gives 127.
            String rgba = colorString.replace("rgba(", "");
            rgba = rgba.replace(")", "");
            rgba = rgba.replace(" ", "");
            List<String> rgbValues = java.util.Arrays.asList(rgba.split(","));

            int r = Integer.parseInt(rgbValues.get(0));
            int g = Integer.parseInt(rgbValues.get(1));
            int b = Integer.parseInt(rgbValues.get(2));
            i = (int) (255.0f * Float.parseFloat(rgbValues.get(3)));
            return new java.awt.Color(r, g, b, i);
        }
    }


    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so checked throwables pass without a throws
        // clause. The return type lets callers write throw sneakyThrow(x), so the compiler sees
        // that the path ends there.
        throw (T) thrown;
    }


}
