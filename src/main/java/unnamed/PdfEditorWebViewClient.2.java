// Library cases of PdfEditorWebViewClient that no app code reaches (not compiled).
// (its asset route loop: kind 0 = androidx.webkit InternalStoragePathHandler, default = unnamed.LocalPathHandler;
// the androidx WebViewAssetLoader the editor now builds serves both)
         // Matchers are tried in list order, and the first one whose scheme, authority and path
         // prefix all match handles the request.
         for (RouteMatcher matcher : (ArrayList<RouteMatcher>)this.handlers.matchers) {
            // Matchers are checked in list order, and the first one that yields a handler decides
            // the response. Later matchers are not reached, even when that response is empty.
            String pathPrefix = matcher.pathPrefix;
            AssetPathHandler pathHandler;
            if (uri.getScheme().equals("http") && !matcher.httpEnabled
                  || !uri.getScheme().equals("http") && !uri.getScheme().equals("https")
                  || !uri.getAuthority().equals(matcher.authority) || !uri.getPath().startsWith(pathPrefix)) {
               pathHandler = null;
            } else {
               pathHandler = matcher.handler;
            }

            if (pathHandler == null) {
               continue;
            }

            // Strips the prefix, so "/assets/img/a.png" with prefix "/assets/" becomes
            // "img/a.png". replaceFirst reads the prefix as a regular expression.
            String path = uri.getPath().replaceFirst(pathPrefix, "");
            // Kind 0 serves files from a directory on the device. Every other kind serves the
            // app's assets under "www/".
            switch (pathHandler.kind) {
               case 0:
                  File directory = (File)pathHandler.target;

                  WebResourceResponse fileResponse;
                  try {
                     String canonicalDirPath = CameraKeyMapper.getCanonicalDirPath(directory);
                     String canonicalPath = new File(directory, path).getCanonicalPath();
                     File file;
                     // The file is opened only when its canonical path lies under the directory's
                     // canonical path. A path such as "../x" resolves outside it, is logged, and
                     // gets the empty response.
                     if (canonicalPath.startsWith(canonicalDirPath)) {
                        file = new File(canonicalPath);
                     } else {
                        file = null;
                     }

                     if (file != null) {
                        FileInputStream fileStream = new FileInputStream(file);
                        InputStream contentStream;
                        // .svgz files are passed through a GZIPInputStream, so the WebView
                        // receives the decompressed bytes.
                        if (file.getPath().endsWith(".svgz")) {
                           contentStream = new GZIPInputStream(fileStream);
                        } else {
                           contentStream = fileStream;
                        }

                        String fileMimeType = CameraKeyMapper.guessMimeType(path);
                        Map responseHeaders = AssetRouter.responseHeaders;
                        return new WebResourceResponse(fileMimeType, (String)null, 200, "OK", responseHeaders, contentStream);
                     }

                     Log.e("WebViewAssetLoader", String.format("The requested file: %s is outside the mounted directory: %s", path, directory));
                  } catch (IOException e) {
                     Log.e("WebViewAssetLoader", "Error opening the requested path: " + path, e);
                  }

                  // Both the outside-directory case and an IOException end here with a response
                  // that has no MIME type and no stream, instead of returning null.
                  fileResponse = new WebResourceResponse((String)null, (String)null, (InputStream)null);
                  return fileResponse;
               default:
                  String normalizedPath = path;
                  if (TextUtils.isEmpty(normalizedPath)) {
                     // An empty remainder, as in a request for exactly the prefix, serves
                     // www/index.html.
                     normalizedPath = "index.html";
                  }

                  String assetPath = "www/" + normalizedPath;

                  WebResourceResponse assetResponse;
                  try {
                     InputStream inputStream = ((WEditorActivity)pathHandler.target).getAssets().open(assetPath);
                     String assetMimeType;
                     // .js and .mjs get application/javascript and .wasm gets application/wasm.
                     // Any other name is looked up by extension in MimeTypeMap, and text/plain is
                     // used when the lookup returns null.
                     if (!StringOps.endsWith(assetPath, ".js", false) && !StringOps.endsWith(assetPath, ".mjs", false)) {
                        if (StringOps.endsWith(assetPath, ".wasm", false)) {
                           assetMimeType = "application/wasm";
                        } else {
                           String extension = MimeTypeMap.getFileExtensionFromUrl(assetPath);
                           assetMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                           if (assetMimeType == null) {
                              assetMimeType = "text/plain";
                           }
                        }
                     } else {
                        assetMimeType = "application/javascript";
                     }

                     assetResponse = new WebResourceResponse(assetMimeType, (String)null, inputStream);
                  } catch (IOException e) {
                     Log.e("CustomAssetsPathHandler", "Error opening asset path: " + normalizedPath, e);
                     // A missing asset gives an empty response rather than null, so no later
                     // matcher is tried.
                     assetResponse = new WebResourceResponse((String)null, (String)null, (InputStream)null);
                  }

                  return assetResponse;
            }
         }

      /**
       * Null is returned only when no matcher accepts the URI.
       */
      return null;
