/*
 * Intercepts WebView requests for the editor page. URLs containing "pdfeditorapi" are rewritten to
 * a remote host and fetched synchronously: JSON through a Volley StringRequest, images through
 * Glide as a recompressed bitmap; other API URLs return null so the WebView loads them itself.
 * Every other URL is handed to the WebViewAssetLoader. Failures become responses carrying the
 * Volley status code when one can be found, else 404.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.webkit.WebViewClientCompat;

import com.android.volley.VolleyError;
import com.cv.bellafen.pdfeditor.WEditorActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class PdfEditorWebViewClient extends WebViewClientCompat {
   /**
    * Its primary field is cast to WEditorActivity on every API request and used as the context for
    * Volley and Glide.
    */
   public final BillingHolder host;
   /**
    * Serves all non-API URLs; when none of its handlers matches it returns null and the WebView
    * loads the URL normally.
    */
   public final androidx.webkit.WebViewAssetLoader handlers;

   public PdfEditorWebViewClient(BillingHolder host, androidx.webkit.WebViewAssetLoader handlers) {
      super();
      this.host = host;
      this.handlers = handlers;
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
   }

   @Override
   public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      // Logs every intercepted URL at error level.
      Log.e("WEditorActivity", "shouldInterceptRequest: " + request.getUrl());
      String url = request.getUrl().toString();
      // A plain substring test, so the marker anywhere in the URL, query string included, selects
      // the API path.
      if (url.contains("pdfeditorapi")) {
         // API calls of the editor page are redirected from localhost to the remote server
         url = url.replace("https://localhost", "https://www.docs-editor.example");
         WEditorActivity activity = (WEditorActivity)this.host.primary;
         String lowerCaseUrl = url.toLowerCase(Locale.ROOT);
         WebResourceResponse webResponse;
         // Checked before any image extension, so a URL such as ".../a.json?img=b.png" is fetched
         // as JSON.
         if (lowerCaseUrl.contains(".json")) {
            new String();
            // A new request queue is created for every JSON request and stopped once it has answered.
            com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(activity);
            // The future is both success and error listener, so get() blocks the WebView's request
            // thread until Volley answers.
            com.android.volley.toolbox.RequestFuture<String> jsonFuture = com.android.volley.toolbox.RequestFuture.newFuture();
            com.android.volley.toolbox.StringRequest jsonRequest = new com.android.volley.toolbox.StringRequest(url, jsonFuture, jsonFuture);
            requestQueue.add(jsonRequest);

            try {
               // The body is re-encoded as UTF-8 to agree with the encoding declared in the
               // response.
               byte[] responseCopy = ((String)jsonFuture.get()).getBytes(StandardCharsets.UTF_8);
               ByteArrayInputStream apiResponse = new ByteArrayInputStream(responseCopy);
               webResponse = new WebResourceResponse("application/json", "UTF-8", (InputStream)apiResponse);
            } catch (Exception e) {
               // RequestFuture.get wraps a Volley failure in an ExecutionException, so the
               // VolleyError is its direct cause.
               Throwable error = e.getCause();
               int code = 404;
               if (error instanceof VolleyError) {
                  com.android.volley.NetworkResponse volleyErrorResponse = ((VolleyError)error).networkResponse;
                  if (volleyErrorResponse != null) {
                     // A server reply of 500 yields 500; a VolleyError without a network response,
                     // such as a timeout, keeps 404.
                     code = volleyErrorResponse.statusCode;
                  }

                  byte[] errorBytes = "Unknown error".getBytes(StandardCharsets.UTF_8);
                  ByteArrayInputStream errorResponse = new ByteArrayInputStream(errorBytes);
                  Map<String, String> headers = new java.util.HashMap<>();
                  headers.put("Content-Type", "text/plain; charset=utf-8");
                  webResponse = new WebResourceResponse("text/plain", "UTF-8", code, "Unknown error", headers, (InputStream)errorResponse);
               } else {
                  // Failures with no VolleyError cause, such as an interruption, give a bare 404
                  // with no body or headers.
                  webResponse = new WebResourceResponse((String)null, (String)null, 404, "Unknown error", (Map)null, (InputStream)null);
               }
            } finally {
               // In finally, so the queue's threads stop on success and on failure alike.
               requestQueue.stop();
            }
         } else {
            // Extensions are tested in the order .jpg, .jpeg, .png, .webp; the first match fixes
            // both the MIME type and the format used to recompress.
            try {
               String mimeType;
               Bitmap.CompressFormat format;
               lowerCaseUrl = url.toLowerCase(Locale.ROOT);
               if (lowerCaseUrl.contains(".jpg")) {
                  // Both .jpg and .jpeg are served as "image/jpg" with JPEG compression.
                  mimeType = "image/jpg";
                  format = Bitmap.CompressFormat.JPEG;
               } else {
                  lowerCaseUrl = url.toLowerCase(Locale.ROOT);
                  if (lowerCaseUrl.contains(".jpeg")) {
                     mimeType = "image/jpg";
                     format = Bitmap.CompressFormat.JPEG;
                  } else {
                     lowerCaseUrl = url.toLowerCase(Locale.ROOT);
                     if (lowerCaseUrl.contains(".png")) {
                        mimeType = "image/png";
                        format = Bitmap.CompressFormat.PNG;
                     } else {
                        lowerCaseUrl = url.toLowerCase(Locale.ROOT);
                        if (!lowerCaseUrl.contains(".webp")) {
                           // other file types are not intercepted
                           return null;
                        }

                        mimeType = "image/webp";
                        format = Bitmap.CompressFormat.WEBP;
                     }
                  }
               }

               // Glide loads the image through its caches with a 200 by 200 target size, and get()
               // blocks until the bitmap or a failure arrives.
               Object bitmapResult = com.bumptech.glide.Glide.with(activity).asBitmap().load(url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).submit(200, 200).get();
               Bitmap bitmap = (Bitmap)bitmapResult;
               ByteArrayOutputStream compressed = new ByteArrayOutputStream();
               // Quality 80 applies to JPEG and WEBP; PNG is lossless and ignores it.
               bitmap.compress(format, 80, compressed);
               byte[] imageBytes = compressed.toByteArray();
               ByteArrayInputStream imageStream = new ByteArrayInputStream(imageBytes);
               webResponse = new WebResourceResponse(mimeType, "UTF-8", (InputStream)imageStream);
            } catch (Exception e) {
               Throwable causeError = e.getCause();
               int code = 404;
               // A status code is taken only when a VolleyError sits exactly two causes below the
               // caught exception; any other failure keeps 404.
               if ((causeError != null ? causeError.getCause() : null) instanceof VolleyError) {
                  causeError = e.getCause();
                  com.android.volley.NetworkResponse networkResponse = ((VolleyError)(causeError != null ? causeError.getCause() : null)).networkResponse;
                  if (networkResponse != null) {
                     code = networkResponse.statusCode;
                  }
               }

               byte[] errorMsg = "Unknown error".getBytes(StandardCharsets.UTF_8);
               ByteArrayInputStream errorResponseStream = new ByteArrayInputStream(errorMsg);
               Map<String, String> headers = new java.util.HashMap<>();
                  headers.put("Content-Type", "text/plain; charset=utf-8");
               // Unlike the JSON path, every image failure gets a text/plain "Unknown error" body.
               webResponse = new WebResourceResponse("text/plain", "UTF-8", code, "Unknown error", headers, (InputStream)errorResponseStream);
            }
         }

         return webResponse;
      } else {
         Uri uri = request.getUrl();

         // The original URI is passed on; only API URLs are rewritten.
         return this.handlers.shouldInterceptRequest(uri);
      }
   }
}
