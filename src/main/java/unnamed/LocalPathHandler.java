package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import androidx.webkit.WebViewAssetLoader;

import java.io.IOException;
import java.io.InputStream;

/**
 * The PDF editor page's "/" route (WEditorActivity adds it after the narrower cache and asset-dir
 * routes): serves the page's own files from the app assets under www/.
 */
public final class LocalPathHandler implements WebViewAssetLoader.PathHandler {
    public Context context;

    @Override
    public WebResourceResponse handle(String path) {
        String normalizedPath = path;
        // An empty path maps to the directory index, for example "/" becomes "www/index.html".
        if (TextUtils.isEmpty(normalizedPath)) {
            normalizedPath = "index.html";
        }
        String assetPath = "www/" + normalizedPath;
        try {
            InputStream inputStream = context.getAssets().open(assetPath);
            String assetMimeType;
            // JS, MJS and WASM types are set explicitly because module scripts and WebAssembly
            // streaming need the exact MIME type, and the extension lookup may not supply it.
            if (assetPath.endsWith(".js") || assetPath.endsWith(".mjs")) {
                assetMimeType = "application/javascript";
            } else if (assetPath.endsWith(".wasm")) {
                assetMimeType = "application/wasm";
            } else {
                String extension = MimeTypeMap.getFileExtensionFromUrl(assetPath);
                assetMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                if (assetMimeType == null) {
                    assetMimeType = "text/plain";
                }
            }
            return new WebResourceResponse(assetMimeType, null, inputStream);
        } catch (IOException e) {
            Log.e("CustomAssetsPathHandler", "Error opening asset path: " + normalizedPath, e);
            // A response with a null stream, not null, so a failed lookup is not passed on to the
            // network.
            return new WebResourceResponse(null, null, null);
        }
    }
}
