/*
 * Connects a script-driven editor page in a WebView to its hosting WEditorActivity: each
 * @JavascriptInterface method is called from page script and reads or changes the activity's
 * shared fields (folderId, pdfPath, imageSelectMode), preferences, the clipboard or the
 * template_jsons directory, then returns a plain or JSON string to the page. Picking images,
 * signatures or PDFs starts activities with request codes 111, 555 and 333, whose results go to
 * the activity's onActivityResult rather than back through these calls. Saved editing JSON lands
 * in template_jsons, and the history calls list that folder through buildHistoryJsonList, newest
 * first. Longer tasks such as the loader screen and export run as coroutines in the activity's
 * lifecycle scope.
 */
package com.cv.bellafen.pdfeditor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;


import com.cv.docscanner.R;
import com.cv.docscanner.activity.SignatureImportActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.intents.SavePathDialogFragment;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.imagepicker.NewGalleryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

import unnamed.DocScannerUtils2;
import unnamed.FolderListItem;
import unnamed.PageSizes;
import unnamed.PdfExportTask;
import unnamed.PreferenceStore;
import unnamed.ScannerDirectories;
import unnamed.ShareHelper;
import unnamed.TemplateSaveCoroutine;

/**
 * All page calls act through this activity's fields, lifecycle scope and system services.
 */
public final class WEditorJsInterface {
    public final WEditorActivity activity;

    public WEditorJsInterface(WEditorActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns {"folderId","name","docCategory"} for the open folder, or "" when folderId is
     * negative, no folder is found, or its baseName is empty. Example: folderId 5, baseName
     * "Invoice", null category gives {"folderId":5,"name":"Invoice","docCategory":""}.
     */
    @JavascriptInterface
    public final String getCurrentDocsDetails() {
        long folderId = this.activity.folderId;
        if (folderId < 0) {
            return "";
        }
        String categoryName = "";
        FolderListItem documentItem = CVDatabaseHandler.getInstance().getFolder(folderId);
        if (documentItem != null) {
            String baseName = documentItem.baseName;
            if (!TextUtils.isEmpty(baseName)) {
                DocumentCategoryEnum category = documentItem.category;
                // A null category leaves categoryName empty; otherwise it takes the enum
                // constant's name.
                if (category != null && (categoryName = category.name()) == null) {
                    categoryName = "";
                }
                JsonObject details = new JsonObject();
                details.addProperty("folderId", folderId);
                details.addProperty("name", baseName);
                details.addProperty("docCategory", categoryName);
                return details.toString();
            }
        }
        return "";
    }

    @JavascriptInterface
    public final void resetFolderId() {
        // After this, getCurrentDocsDetails returns "" until folderId is set again.
        this.activity.folderId = -1L;
    }

    // Stamps the current time for the key, or tells whether more than 72 hours passed since the last stamp.
    @JavascriptInterface
    public final boolean isTimeToLoadData(String key, boolean updateTimestamp) {
        PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();
        Map loadTimes = new LinkedHashMap();
        Gson gson = new Gson();
        // Timestamps for every key share one preference string holding a JSON object; malformed
        // JSON is ignored and an empty map is used instead.
        String storedTimes = prefs.prefs.getString("TIME_TO_LOAD_DATA", "");
        if (storedTimes.trim().length() > 0) {
            try {
                Object parsed = gson.fromJson(storedTimes, Map.class);
                loadTimes = kotlin.jvm.internal.TypeIntrinsics.asMutableMap(parsed);
            } catch (Exception ignored) {
            }
        }
        // Gson reads JSON numbers into a plain Map as Double, hence the cast; a key never stamped
        // counts as time 0, so the check below returns true for it.
        Number lastLoadTime = (Double) loadTimes.get(key);
        if (lastLoadTime == null) {
            lastLoadTime = 0;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // A stamping call saves the current time and always returns false without comparing.
        if (updateTimestamp) {
            loadTimes.put(key, (double) currentTimeMillis);
            prefs.putString("TIME_TO_LOAD_DATA", gson.toJson(loadTimes));
            return false;
        }
        // Example: a stamp 73 hours old gives 73 > 72, so true; exactly 72 hours gives false.
        return (currentTimeMillis - lastLoadTime.doubleValue()) / DateUtils.HOUR_IN_MILLIS > 72.0d;
    }

    /**
     * Decodes the base64 text after "base64," in a data URL into a bitmap and saves it to the
     * cache under name. Any failure, such as a URL without "base64," raising an index error, is
     * swallowed, so the page receives no signal.
     */
    @JavascriptInterface
    public final void getImageBytes(String name, String dataUrl, String type) {
        try {
            byte[] decoded = Base64.decode(dataUrl.split("base64,")[1], Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
            // "webp" maps to WEBP_LOSSY on API 30 (R) and later, plain WEBP before; "jpeg" is
            // switched to JPEG below; any other type saves as PNG.
            Bitmap.CompressFormat compressFormat = TextUtils.equals(type, "webp") ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Bitmap.CompressFormat.WEBP_LOSSY : Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.PNG;
            if (TextUtils.equals(type, "jpeg")) {
                compressFormat = Bitmap.CompressFormat.JPEG;
            }
            DocScannerUtils2.saveBitmapToCache(name, bitmap, compressFormat);
        } catch (Throwable ignored) {
        }
    }

    @JavascriptInterface
    public final String checkFont(String fontInfoJson) throws IOException, com.lowagie.text.DocumentException {
        Map glyphSupport = new LinkedHashMap();
        // fontBytes is a JSON object keyed by index strings "0", "1", …; its keys must cover 0 to
        // size-1, or the loop throws or leaves zero bytes.
        JsonObject fontInfo = JsonParser.parseString(fontInfoJson).getAsJsonObject();
        JsonObject fontBytesObject = fontInfo.get("fontBytes").getAsJsonObject();
        String fontFamily = fontInfo.get("fontFamily").getAsString();
        byte[] fontBytes = new byte[fontBytesObject.size()];
        for (String index : fontBytesObject.keySet()) {
            // For numeric values the narrowing keeps the low 8 bits, so 200 is stored as -56 with
            // the same bits.
            fontBytes[Integer.parseInt(index)] = fontBytesObject.get(index).getAsByte();
        }
        // The ".ttf" suffix makes the library parse the given bytes as TrueType; the font is
        // embedded with Identity-H encoding.
        com.lowagie.text.pdf.BaseFont font = com.lowagie.text.pdf.BaseFont.createFont("myFont.ttf", "Identity-H", true, true, fontBytes, null);
        // Appending ASCII punctuation, digits and letters makes the result report support for
        // those characters on every call.
        String text = fontInfo.get("text").getAsString() + ("%^*_+=#@~`(){}[]$!&\\',-.0123456789:;?abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char ch = text.charAt(i);
            // Spaces are skipped, and a repeated character rewrites the same key, so each appears
            // once. Example: text "aé" adds keys "a" and "é".
            if (ch != ' ') {
                boolean supported = font.charExists(ch);
                glyphSupport.put(String.valueOf(ch), Boolean.valueOf(supported));
            }
        }
        JsonObject fontGlyphs = new JsonObject();
        // Result shape: {"<fontFamily>": {"a": true, "é": false, …}}.
        fontGlyphs.add(fontFamily, new Gson().toJsonTree(glyphSupport));
        return fontGlyphs.toString();
    }

    @JavascriptInterface
    public final void showPdfLoaderScreen() {
        // Runs in the activity's lifecycle scope, so it is cancelled when the activity is
        // destroyed; the integer differs per caller: 2 here, 1 when hiding, 0 after saving a
        // template.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new TemplateSaveCoroutine(2, this).run((kotlin.coroutines.Continuation) continuation));
    }

    @JavascriptInterface
    public final void hidePdfLoaderScreen() {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new TemplateSaveCoroutine(1, this).run((kotlin.coroutines.Continuation) continuation));
    }

    @JavascriptInterface
    public final void closeActivity() {
        // Temporary files are cleared before finishing; the "Refresh" event then lets any EventBus
        // subscriber for String events reload.
        this.activity.clearTempDir(true);
        this.activity.finish();
        EventBus.getDefault().post("Refresh");
    }

    @JavascriptInterface
    public final void copyText(String text) {
        // Interface calls arrive on a WebView background thread, so the clipboard is set on the UI
        // thread.
        this.activity.runOnUiThread(() -> ((ClipboardManager) this.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text", text)));
    }

    @JavascriptInterface
    public final void itemForAction(String action) {
        // The page's item actions are not handled: the call does nothing.
    }

    @JavascriptInterface
    public final void openGallery(String imageAction) {
        // imageAction is matched to a SelectImage constant by exact name; an unknown name keeps
        // the previous mode, and the gallery opens anyway.
        for (WEditorActivity.SelectImage selectImage : WEditorActivity.SelectImage.values()) {
            if (selectImage.name().equals(imageAction)) {
                this.activity.imageSelectMode = selectImage;
                break;
            }
        }
        Intent intent = new Intent(this.activity, NewGalleryActivity.class);
        // Only one image may be picked; the result arrives under request code 111.
        intent.putExtra("MAX_IMAGE_SELECTION", 1);
        this.activity.startActivityForResult(intent, 111);
    }

    @JavascriptInterface
    public final void openPdfForPageCreation(boolean fromDocuments) {
        // From documents, a save-path dialog opens in PDF-editor mode; otherwise the system picker
        // is asked for one PDF under request code 333.
        if (fromDocuments) {
            SavePathDialogFragment fragment = new SavePathDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ACTION", "FOR_PDF_EDITOR");
            bundle.putString("TOOL_BAR_TITLE", ModuleAppConfig.instance.getString(R.string.select_docs));
            bundle.putString("TOOL_BAR_SUB_TITLE", ModuleAppConfig.instance.getString(R.string.select_document_for_edit));
            bundle.putString("CONFIRMATION_DIALOG_MSG", ModuleAppConfig.instance.getString(R.string.are_you_sure_want_to_edit));
            fragment.setArguments(bundle);
            fragment.show(this.activity.getSupportFragmentManager().beginTransaction(), "ExternalIntentPdfToImage");
            return;
        }
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("application/pdf");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
        this.activity.startActivityForResult(intent, 333);
    }

    @JavascriptInterface
    public final void saveShareFileLists(String pdfFileId, String path, String fileName, String sharePdfType, String shareLink, String shareMode, boolean shareFile, String templateJsonPath, boolean keepTemplate) {
        // All arguments pass unchanged to PdfExportTask on the lifecycle scope; the call returns
        // at once, with nothing reported back to the page here.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PdfExportTask(pdfFileId, this, path, fileName, sharePdfType, shareLink, shareMode, shareFile, templateJsonPath, keepTemplate, null));
    }

    @JavascriptInterface
    public final void browserIntent(String currentProjectName) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // The string is parsed as a URI and opened with ACTION_VIEW; if no app can handle it,
        // startActivity throws ActivityNotFoundException.
        intent.setData(Uri.parse(currentProjectName));
        this.activity.startActivity(intent);
    }

    @JavascriptInterface
    public final void openSignatureGallery(String imageAction) {
        // Same name matching as openGallery; the signature screen then opens in PDF_EDIT mode
        // under request code 555.
        for (WEditorActivity.SelectImage selectImage : WEditorActivity.SelectImage.values()) {
            if (selectImage.name().equals(imageAction)) {
                this.activity.imageSelectMode = selectImage;
                break;
            }
        }
        Intent intent = new Intent(this.activity, SignatureImportActivity.class);
        intent.putExtra("OPEN_MODE", "PDF_EDIT");
        this.activity.startActivityForResult(intent, 555);
    }

    @JavascriptInterface
    public final String getFavouriteColorsList() throws JSONException {
        // Returns a JSON array of the stored color strings, e.g. ["#FF0000","#00FF00"]; every
        // stored entry is cast to String.
        ArrayList storedColors = ModuleAppConfig.instance.getPreferenceHelper().getList("BRAND_COLOR_LIST_KEY");
        ArrayList<String> colors = new ArrayList<>();
        Iterator iterator = storedColors.iterator();
        while (iterator.hasNext()) {
            colors.add((String) iterator.next());
        }
        return new JSONArray(colors.toArray(new String[0])).toString();
    }

    @JavascriptInterface
    public final String addFavouriteColor(String color) throws JSONException {
        ArrayList storedColors = ModuleAppConfig.instance.getPreferenceHelper().getList("BRAND_COLOR_LIST_KEY");
        // Going through a HashSet drops duplicates, so adding a color already present changes
        // nothing but the saved order, which becomes hash order rather than insertion order.
        HashSet uniqueColors = new HashSet();
        uniqueColors.addAll(storedColors);
        uniqueColors.add(color);
        ArrayList updatedColors = new ArrayList();
        updatedColors.addAll(uniqueColors);
        ModuleAppConfig.instance.getPreferenceHelper().putList("BRAND_COLOR_LIST_KEY", updatedColors);
        return getFavouriteColorsList();
    }

    @JavascriptInterface
    public final String removeFavouriteColor(String color) throws JSONException {
        ArrayList storedColors = ModuleAppConfig.instance.getPreferenceHelper().getList("BRAND_COLOR_LIST_KEY");
        // Removing a color that is absent just rewrites the deduplicated list; the refreshed list
        // is returned either way.
        HashSet uniqueColors = new HashSet();
        uniqueColors.addAll(storedColors);
        uniqueColors.remove(color);
        ArrayList updatedColors = new ArrayList();
        updatedColors.addAll(uniqueColors);
        ModuleAppConfig.instance.getPreferenceHelper().putList("BRAND_COLOR_LIST_KEY", updatedColors);
        return getFavouriteColorsList();
    }

    @JavascriptInterface
    public final String getHistoryJsonList() throws IOException, JSONException {
        return buildHistoryJsonList(new File(ScannerDirectories.getDataAssetDir(ModuleAppConfig.instance), "template_jsons"));
    }

    @JavascriptInterface
    public final String removeHistoryItem(String fileName) throws IOException, JSONException {
        File file = new File(ScannerDirectories.getDataAssetDir(ModuleAppConfig.instance), "template_jsons");
        if (file.exists()) {
            // Only the first file whose name equals fileName exactly is deleted; an unknown name
            // leaves the folder unchanged.
            Iterator iterator = java.util.Arrays.asList(file.listFiles()).iterator();
            while (iterator.hasNext()) {
                File historyFile = (File) iterator.next();
                if (historyFile.getName().equals(fileName)) {
                    historyFile.delete();
                    break;
                }
            }
        }
        return buildHistoryJsonList(file);
    }

    @JavascriptInterface
    public final String downloadEditingJson(String content) {
        try {
            File file = new File(ScannerDirectories.getDataAssetDir(ModuleAppConfig.instance), "template_jsons");
            // If the folder is missing and cannot be created, the exception is caught below and
            // the page gets "failed".
            if (!(file.exists() || file.mkdirs())) {
                throw new RuntimeException("Unable to create SignatureDir Directory " + file.getPath());
            }
            byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
            InputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            // The millisecond timestamp gives each save its own file name, e.g.
            // editedJson1700000000000.json.
            String jsonPath = file.getPath() + "/editedJson" + System.currentTimeMillis() + ".json";
            FileOutputStream fileOutputStream = new FileOutputStream(jsonPath);
            // Content is copied in 1024-byte chunks until read returns -1.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = byteArrayInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            byteArrayInputStream.close();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new TemplateSaveCoroutine(0, this).run((kotlin.coroutines.Continuation) continuation));
            // Sharing the saved file happens only when this preference is set; it defaults to
            // false.
            if (ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("SHOW_TEMPLATE_JSON_SHARE_DIALOG", false)) {
                ShareHelper.shareJson(this.activity, new File(jsonPath));
            }
            return "saved";
        } catch (Exception e) {
            e.printStackTrace();
            return "failed";
        }
    }

    @JavascriptInterface
    public final String getPasteText() {
        ClipboardManager clipboardManager = (ClipboardManager) this.activity.getSystemService("clipboard");
        if (clipboardManager.hasPrimaryClip()) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            // Returns the first clip item's text, or "" when there is no clip, no items, or the
            // item has no text, such as a URI-only clip.
            if (!(primaryClip == null || primaryClip.getItemCount() <= 0)) {
                CharSequence text = primaryClip.getItemAt(0).getText();
                return text == null ? "" : text.toString();
            }
        }
        return "";
    }

    @JavascriptInterface
    public final String getPdfPageSize() {
        com.lowagie.text.Rectangle pageSize = PageSizes.getPageSize();
        // The text has unquoted keys; Gson's lenient parser accepts it and toString emits strict
        // JSON, e.g. {"width":595.0,"height":842.0}.
        return JsonParser.parseString("{\n            width: " + pageSize.getWidth() + ", \n            height: " + pageSize.getHeight() + "\n            }").getAsJsonObject().toString();
    }

    @JavascriptInterface
    public final void setJsonPath(String path) {
        // getPdfIfAvailable hands this path out once and then clears it.
        this.activity.pdfPath = path;
    }

    // Hands out the pending path once; a PDF path is mapped into the editor's cache asset directory.
    @JavascriptInterface
    public final String getPdfIfAvailable() {
        String path = this.activity.pdfPath;
        this.activity.pdfPath = "";
        // Paths ending in ".json" and anything not ending in ".pdf", including "", are returned
        // unchanged.
        if (path.endsWith(".json") || !path.endsWith(".pdf")) {
            return path;
        }
        String relativePath = "";
        // A PDF path is cut from "editable_pdf" on: ".../cache/editable_pdf/f.pdf" becomes
        // "/w_asset_dir_cache/editable_pdf/f.pdf"; without that segment the result is just
        // "/w_asset_dir_cache/".
        if (path.contains("editable_pdf")) {
            relativePath = path.substring(path.indexOf("editable_pdf"));
        }
        return "/w_asset_dir_cache/".concat(relativePath);
    }

    /**
     * Builds a JSON array whose elements are strings, each a serialized HistoryJsonItem, so the
     * page must parse each element again. A missing folder yields "[]".
     */
    public static String buildHistoryJsonList(File file) throws IOException, JSONException {
        ArrayList<String> historyItems = new ArrayList<>();
        Gson gson = new Gson();
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 1) {
                // newest template first
                java.util.Arrays.sort(listFiles, (first, second) -> Long.compare(second.lastModified(), first.lastModified()));
            }
            if (listFiles != null) {
                for (File historyFile : listFiles) {
                    // The file path becomes a web asset path from "template_jsons" on, e.g.
                    // ".../template_jsons/editedJson1.json" becomes
                    // "/w_asset_dir/template_jsons/editedJson1.json".
                    String relativePath = historyFile.getPath().substring(historyFile.getPath().indexOf("template_jsons"));
                    String assetPath = "/w_asset_dir/".concat(relativePath);
                    FileInputStream fileInputStream = new FileInputStream(new File(historyFile.getPath()));
                    // available() is taken as the file size and read in a single call.
                    byte[] fileBytes = new byte[fileInputStream.available()];
                    fileInputStream.read(fileBytes);
                    fileInputStream.close();
                    String json = new String(fileBytes, StandardCharsets.UTF_8);
                    // Each file must parse as a JSON object, or the exception reaches the page
                    // call; the thumbnail comes from pageInfo.thumbnail when that is a primitive,
                    // else the default template image.
                    JsonElement pageInfo = JsonParser.parseString(json).getAsJsonObject().get("pageInfo");
                    String thumbnail;
                    if (pageInfo instanceof JsonObject) {
                        JsonElement thumbnailElement = pageInfo.getAsJsonObject().get("thumbnail");
                        thumbnail = thumbnailElement instanceof JsonPrimitive ? thumbnailElement.getAsString() : "w_assets/shapes/template_one.png";
                    } else {
                        thumbnail = "w_assets/shapes/template_one.png";
                    }
                    historyItems.add(gson.toJson(new HistoryJsonItem("", thumbnail, assetPath)));
                }
            }
        }
        return new JSONArray(historyItems.toArray(new String[0])).toString();
    }
}
