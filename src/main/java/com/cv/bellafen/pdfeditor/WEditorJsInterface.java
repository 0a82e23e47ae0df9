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
import android.util.Base64;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentManager;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.SignatureImportActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.intents.SavePathDialogFragment;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.imagepicker.NewGalleryActivity;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.AppInitializer;
import unnamed.PreferenceStore;
import unnamed.ArrayIterator;
import unnamed.ArraySorting;
import unnamed.BufferConfig;
import unnamed.ComparisonUtils;
import unnamed.DocumentItem;
import org.greenrobot.eventbus.EventBus;
import unnamed.FileSorter;
import unnamed.FileUtils2;
import unnamed.FontLoader;
import unnamed.JsonElement;
import unnamed.JsonMemberKeySet;
import unnamed.JsonMembers;
import unnamed.JsonObject;
import unnamed.JsonParser;
import unnamed.JsonPrimitive;
import unnamed.MathUtil2;
import unnamed.PageRect;
import unnamed.PageSizes;
import unnamed.PdfExportTask;
import unnamed.ShareHelper;
import unnamed.StringChecks;
import unnamed.StringExtensions;
import unnamed.Strings;
import unnamed.TemplateSaveCoroutine;
import unnamed.TextActionTask;
import unnamed.TextIndent;
import unnamed.TypeCasts;

public final class WEditorJsInterface {
    public final WEditorActivity activity;

    public WEditorJsInterface(WEditorActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final String getCurrentDocsDetails() {
        WEditorActivity wEditorActivity = this.activity;
        long folderId = wEditorActivity.folderId;
        if (folderId < 0) {
            return "";
        }
        String categoryName = "";
        DocumentItem documentItem = CVDatabaseHandler.getInstance().getDocumentItem(folderId);
        if (documentItem != null) {
            String baseName = documentItem.baseName;
            if (!TextUtils.isEmpty(baseName)) {
                DocumentCategoryEnum category = documentItem.getDocumentCategory();
                if (category != null && (categoryName = category.name()) == null) {
                    categoryName = "";
                }
                return JsonParser.H("{\n                folderId: " + folderId + ",\n                name: '" + baseName + "',\n                docCategory: '" + categoryName + "'\n                }").k().toString();
            }
        }
        return "";
    }

    @JavascriptInterface
    public final void resetFolderId() {
        this.activity.folderId = -1L;
    }

    // Stamps the current time for the key, or tells whether more than 72 hours passed since the last stamp.
    @JavascriptInterface
    public final boolean isTimeToLoadData(String key, boolean updateTimestamp) {
        PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();
        Map loadTimes = new LinkedHashMap();
        Gson gson = new Gson();
        String storedTimes = prefs.prefs.getString("TIME_TO_LOAD_DATA", "");
        if (StringExtensions.trim(storedTimes).toString().length() > 0) {
            try {
                Object parsed = gson.fromJson(storedTimes, Map.class);
                loadTimes = TypeCasts.asMutableMap(parsed);
            } catch (Exception ignored) {
            }
        }
        Number lastLoadTime = (Double) loadTimes.get(key);
        if (lastLoadTime == null) {
            lastLoadTime = 0;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (updateTimestamp) {
            loadTimes.put(key, (double) currentTimeMillis);
            prefs.putString("TIME_TO_LOAD_DATA", gson.toJson(loadTimes));
            return false;
        }
        return (((double) currentTimeMillis) - lastLoadTime.doubleValue()) / ((double) 3600000) > 72.0d;
    }

    @JavascriptInterface
    public final void getImageBytes(String name, String dataUrl, String type) {
        try {
            byte[] decoded = Base64.decode((String) StringExtensions.split(dataUrl, new String[]{"base64,"}, 0, 6).get(1), 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
            Bitmap.CompressFormat compressFormat = TextUtils.equals(type, "webp") ? Build.VERSION.SDK_INT >= 30 ? Bitmap.CompressFormat.WEBP_LOSSY : Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.PNG;
            if (TextUtils.equals(type, "jpeg")) {
                compressFormat = Bitmap.CompressFormat.JPEG;
            }
            AppInitializer.saveBitmap(name, bitmap, compressFormat);
        } catch (Throwable ignored) {
        }
    }

    @JavascriptInterface
    public final String checkFont(String fontInfoJson) {
        Map glyphSupport = new LinkedHashMap();
        JsonObject fontInfo = JsonParser.H(fontInfoJson).k();
        JsonObject fontBytesObject = fontInfo.w("fontBytes").k();
        String fontFamily = fontInfo.w("fontFamily").o();
        JsonMembers members = fontBytesObject.a;
        byte[] fontBytes = new byte[((JsonMemberKeySet) members.keySet()).b.d];
        for (String index : (Iterable<String>) members.keySet()) {
            fontBytes[Integer.parseInt(index)] = fontBytesObject.w(index).e();
        }
        FontLoader font = FontLoader.load("myFont.ttf", "Identity-H", true, true, fontBytes);
        String concatStrings = Strings.concatStrings(fontInfo.w("text").o(), "%^*_+=#@~`(){}[]$!&\\',-.0123456789:;?abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
        int length = concatStrings.length();
        for (int i = 0; i < length; i++) {
            char charAt = concatStrings.charAt(i);
            if (charAt != ' ') {
                boolean supported = font.containsGlyph(charAt);
                glyphSupport.put(String.valueOf(charAt), Boolean.valueOf(supported));
            }
        }
        return JsonParser.H(TextIndent.trimIndent("{" + fontFamily + ": " + new Gson().toJson(glyphSupport) + "}")).k().toString();
    }

    @JavascriptInterface
    public final void showPdfLoaderScreen() {
        ComparisonUtils.launch(MathUtil2.getLifecycleScope(this.activity), null, null, new TemplateSaveCoroutine(this, null, 2), 3);
    }

    @JavascriptInterface
    public final void hidePdfLoaderScreen() {
        ComparisonUtils.launch(MathUtil2.getLifecycleScope(this.activity), null, null, new TemplateSaveCoroutine(this, null, 1), 3);
    }

    @JavascriptInterface
    public final void closeActivity() {
        this.activity.onCloseRequested(true);
        this.activity.finish();
        EventBus.b().i("Refresh");
    }

    @JavascriptInterface
    public final void copyText(String text) {
        ComparisonUtils.launch(MathUtil2.getLifecycleScope(this.activity), null, null, new TextActionTask(this, text, null, 0), 3);
    }

    @JavascriptInterface
    public final void itemForAction(String action) {
        ComparisonUtils.launch(MathUtil2.getLifecycleScope(this.activity), null, null, new TextActionTask(this, action, null, 1), 3);
    }

    @JavascriptInterface
    public final void openGallery(String imageAction) {
        for (WEditorActivity.SelectImage selectImage : WEditorActivity.SelectImage.values()) {
            if (ComparisonUtils.areEqual(selectImage.name(), imageAction)) {
                this.activity.selectImage = selectImage;
                break;
            }
        }
        Intent intent = new Intent(this.activity, NewGalleryActivity.class);
        intent.putExtra("MAX_IMAGE_SELECTION", 1);
        this.activity.startActivityForResult(intent, 111);
    }

    @JavascriptInterface
    public final void openPdfForPageCreation(boolean fromDocuments) {
        WEditorActivity wEditorActivity = this.activity;
        if (fromDocuments) {
            SavePathDialogFragment fragment = new SavePathDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ACTION", "FOR_PDF_EDITOR");
            bundle.putString("TOOL_BAR_TITLE", ModuleAppConfig.instance.getString(R.string.select_docs));
            bundle.putString("TOOL_BAR_SUB_TITLE", ModuleAppConfig.instance.getString(R.string.select_document_for_edit));
            bundle.putString("CONFIRMATION_DIALOG_MSG", ModuleAppConfig.instance.getString(R.string.are_you_sure_want_to_edit));
            fragment.setArguments(bundle);
            FragmentManager supportFragmentManager = wEditorActivity.getSupportFragmentManager();
            fragment.show(supportFragmentManager.beginTransaction(), "ExternalIntentPdfToImage");
            return;
        }
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("application/pdf");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
        wEditorActivity.startActivityForResult(intent, 333);
    }

    @JavascriptInterface
    public final void saveShareFileLists(String pdfFileId, String path, String fileName, String sharePdfType, String shareLink, String shareMode, boolean shareFile, String templateJsonPath, boolean keepTemplate) {
        ComparisonUtils.launch(MathUtil2.getLifecycleScope(this.activity), null, null, new PdfExportTask(pdfFileId, this, path, fileName, sharePdfType, shareLink, shareMode, shareFile, templateJsonPath, keepTemplate, null), 3);
    }

    @JavascriptInterface
    public final void browserIntent(String currentProjectName) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(currentProjectName));
        this.activity.startActivity(intent);
    }

    @JavascriptInterface
    public final void openSignatureGallery(String imageAction) {
        for (WEditorActivity.SelectImage selectImage : WEditorActivity.SelectImage.values()) {
            if (ComparisonUtils.areEqual(selectImage.name(), imageAction)) {
                this.activity.selectImage = selectImage;
                break;
            }
        }
        Intent intent = new Intent(this.activity, SignatureImportActivity.class);
        intent.putExtra("OPEN_MODE", "PDF_EDIT");
        this.activity.startActivityForResult(intent, 555);
    }

    @JavascriptInterface
    public final String getFavouriteColorsList() throws JSONException {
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
        HashSet hashSet = new HashSet();
        hashSet.addAll(storedColors);
        hashSet.add(color);
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(hashSet);
        ModuleAppConfig.instance.getPreferenceHelper().putList("BRAND_COLOR_LIST_KEY", arrayList);
        return getFavouriteColorsList();
    }

    @JavascriptInterface
    public final String removeFavouriteColor(String color) throws JSONException {
        ArrayList storedColors = ModuleAppConfig.instance.getPreferenceHelper().getList("BRAND_COLOR_LIST_KEY");
        HashSet hashSet = new HashSet();
        hashSet.addAll(storedColors);
        hashSet.remove(color);
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(hashSet);
        ModuleAppConfig.instance.getPreferenceHelper().putList("BRAND_COLOR_LIST_KEY", arrayList);
        return getFavouriteColorsList();
    }

    @JavascriptInterface
    public final String getHistoryJsonList() throws IOException, JSONException {
        return buildHistoryJsonList(new File(FileUtils2.getDataAssetDir(ModuleAppConfig.instance), "template_jsons"));
    }

    @JavascriptInterface
    public final String removeHistoryItem(String fileName) throws IOException, JSONException {
        File file = new File(FileUtils2.getDataAssetDir(ModuleAppConfig.instance), "template_jsons");
        if (file.exists()) {
            ArrayIterator iterator = MathUtil2.iterator(file.listFiles());
            while (iterator.hasNext()) {
                File historyFile = (File) iterator.next();
                if (ComparisonUtils.areEqual(historyFile.getName(), fileName)) {
                    historyFile.delete();
                    break;
                }
            }
        }
        return buildHistoryJsonList(file);
    }

    @JavascriptInterface
    public final String downloadEditingJson(String content) {
        WEditorActivity wEditorActivity = this.activity;
        try {
            File file = new File(FileUtils2.getDataAssetDir(ModuleAppConfig.instance), "template_jsons");
            if (!(file.exists() || file.mkdirs())) {
                throw new RuntimeException("Unable to create SignatureDir Directory " + file.getPath());
            }
            byte[] bytes = content.getBytes(BufferConfig.CHARSET);
            InputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            String jsonPath = file.getPath() + "/editedJson" + System.currentTimeMillis() + ".json";
            FileOutputStream fileOutputStream = new FileOutputStream(jsonPath);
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
            ComparisonUtils.launch(MathUtil2.getLifecycleScope(wEditorActivity), null, null, new TemplateSaveCoroutine(this, null, 0), 3);
            if (ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("SHOW_TEMPLATE_JSON_SHARE_DIALOG", false)) {
                ShareHelper.shareJson(wEditorActivity, new File(jsonPath));
            }
            return "saved";
        } catch (Exception e) {
            e.printStackTrace();
            return "saved";
        }
    }

    @JavascriptInterface
    public final String getPasteText() {
        WEditorActivity wEditorActivity = this.activity;
        Object systemService = wEditorActivity.getSystemService("clipboard");
        ClipboardManager clipboardManager = (ClipboardManager) systemService;
        if (clipboardManager.hasPrimaryClip()) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (!(primaryClip == null || primaryClip.getItemCount() <= 0)) {
                CharSequence text = primaryClip.getItemAt(0).getText();
                return text.toString();
            }
        }
        return "";
    }

    @JavascriptInterface
    public final String getPdfPageSize() {
        PageRect pageSize = PageSizes.getPageSize();
        return JsonParser.H("{\n            width: " + pageSize.getWidth() + ", \n            height: " + pageSize.getHeight() + "\n            }").k().toString();
    }

    @JavascriptInterface
    public final void setJsonPath(String path) {
        this.activity.jsonPath = path;
    }

    // Hands out the pending path once; a PDF path is mapped into the editor's cache asset directory.
    @JavascriptInterface
    public final String getPdfIfAvailable() {
        WEditorActivity wEditorActivity = this.activity;
        String path = wEditorActivity.jsonPath;
        wEditorActivity.jsonPath = "";
        if (StringChecks.endsWith(path, ".json", false) || !StringChecks.endsWith(path, ".pdf", false)) {
            return path;
        }
        String relativePath = "";
        if (StringExtensions.contains(path, "editable_pdf", false)) {
            relativePath = path.substring(StringExtensions.indexOf(path, "editable_pdf", 0, false, 6));
        }
        return "/w_asset_dir_cache/".concat(relativePath);
    }

    public static String buildHistoryJsonList(File file) throws IOException, JSONException {
        ArrayList<String> historyItems = new ArrayList<>();
        Gson gson = new Gson();
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 1) {
                ArraySorting.sortWith(listFiles, new FileSorter(7));
            }
            if (listFiles != null) {
                for (File historyFile : listFiles) {
                    String substring = historyFile.getPath().substring(StringExtensions.indexOf(historyFile.getPath(), "template_jsons", 0, false, 6));
                    String assetPath = "/w_asset_dir/".concat(substring);
                    FileInputStream fileInputStream = new FileInputStream(new File(historyFile.getPath()));
                    byte[] fileBytes = new byte[fileInputStream.available()];
                    fileInputStream.read(fileBytes);
                    fileInputStream.close();
                    String json = new String(fileBytes, BufferConfig.CHARSET);
                    JsonElement pageInfo = JsonParser.H(json).k().w("pageInfo");
                    String thumbnail;
                    if (pageInfo instanceof JsonObject) {
                        JsonElement thumbnailElement = pageInfo.k().w("thumbnail");
                        thumbnail = thumbnailElement instanceof JsonPrimitive ? thumbnailElement.o() : "w_assets/shapes/template_one.png";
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
