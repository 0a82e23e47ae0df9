// Library roles of unnamed.PdfUtils3 (sharing its name: Volley's HTTP stack fetch/headers, CameraX image capture
// processing, logging/cache/provider callbacks) that no app code reaches - the app builds PdfUtils3 only as
// NamedLockHolder's lock monitor (kind 4) and uses its PDF-editor statics; not compiled.
// the class header's interface list: public final class PdfUtils3 implements le5, s37, ss3, zz3, p24, u44, rg9, v05, ke5, g86 , jf6 ,pq6, hm7 {
    public static ArrayList<zu4> flattenHeaders(Map<String, List<String>> baseHeaders) {
        // The list is sized by the number of header names. A name with several values adds one
        // pair per value, so the list can grow past that size.
        ArrayList<zu4> headers = new ArrayList<zu4>(baseHeaders.size());
        for (Map.Entry<String, List<String>> entry : baseHeaders.entrySet()) {
            String headerName = entry.getKey();
            // HttpURLConnection lists the status line under a null key, so that entry is skipped.
            if (headerName == null)
                continue;
            for (String headerValue : entry.getValue()) {
                headers.add(new zu4(headerName, headerValue));
            }
        }
        return headers;
    }
    /**
     * Performs a GET and returns the status, headers, length and body stream wrapped in b31.
     * Request headers from request.d() are put after the base headers, so a request value replaces
     * a base value with the same name.
     */
    public static b31 fetchHttp(zp8 request, Map<String, String> baseHeaders) {
        try {
            String url = request.b;
            HashMap<String, String> headers = new HashMap<String, String>();

            headers.putAll(baseHeaders);
            headers.putAll(request.d());

            URL parsedUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) parsedUrl.openConnection();
            // Redirects follow the process-wide HttpURLConnection default rather than a
            // per-request setting.
            connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());


            // The timeout comes from request.k.b and is taken in milliseconds, as
            // setConnectTimeout expects.
            int connectionTimeout = request.k.b;
            connection.setConnectTimeout(connectionTimeout);
            // The connect timeout value is reused as the read timeout.
            connection.setReadTimeout(connectionTimeout);
            // Caching is turned off and input is enabled, since the response is always read.
            connection.setUseCaches(false);
            connection.setDoInput(true);

            "https".equals(parsedUrl.getProtocol());

            // the connection stays open only when its stream is handed to the response
            boolean keepConnectionOpen = false;
            try {
                for (String key : headers.keySet()) {
                    connection.setRequestProperty(key, headers.get(key));
                }

                // Only GET is sent, and no request body is written.
                connection.setRequestMethod("GET");
                int responseCode = connection.getResponseCode();
                if (responseCode == -1) {
                    // -1 is returned by getResponseCode() if the response code could not be retrieved.
                    // Signal to the caller that something was wrong with the connection.
                    throw new IOException("Could not retrieve response code from HttpUrlConnection.");
                }

                // 1xx, 204 and 304 carry no body, so the connection is closed and no stream is
                // returned.
                if ((100 <= responseCode && responseCode < 200) ||
                        responseCode == 204 ||
                        responseCode == 304) {
                    // Headers are still collected for bodiless responses, and -1 is passed as the
                    // content length.
                    ArrayList<zu4> responseHeaders = flattenHeaders(connection.getHeaderFields());
                    return new b31(responseCode, responseHeaders, -1, null);
                }

                // From here the body stream is handed to the caller inside the response, so the
                // caller owns the connection and must close it.
                keepConnectionOpen = true;
                ArrayList<zu4> responseHeaders = flattenHeaders(connection.getHeaderFields());

                // getContentLength returns -1 when the server sent no length.
                int contentLength = connection.getContentLength();
                // tz4 is built from the connection itself. Because keepConnectionOpen is already
                // true, the finally block leaves the connection open.
                tz4 responseStream = new tz4(connection);

                return new b31(responseCode, responseHeaders, contentLength, responseStream);
            } finally {
                if (!keepConnectionOpen) {
                    connection.disconnect();
                }
            }
        } catch (Throwable thrown) {
            // Every failure, checked or unchecked, is passed to sneakyThrow and thrown from here.
            throw sneakyThrow(thrown);
        }
    }
    public PdfUtils3(ah8 owner, int i) {
        // The second constructor ignores both arguments and always sets kind 28.
        this.kind = 28;
    }

    /**
     * These three callbacks are not supported and throw on any call.
     */
    @Override
    public mla r(int i, int i1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void n(y89 y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void p() {
        throw new UnsupportedOperationException();
    }



    /**
     * Reports ParcelFileDescriptor as the resource class, matching the descriptor that o opens and
     * that d closes for kind 7.
     */
    @Override
    public Class a() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public Object b() {
        // Each call builds a new cached pool, which d shuts down for kinds other than 7.
        return Executors.newCachedThreadPool(ws4.e("grpc-default-executor-%d"));
    }

    @Override
    public String c(Object value) {
        return (String) value;
    }

    @Override
    public void d(Object resource) {
        try {
            // Kind 7 treats the resource as a ParcelFileDescriptor. Every other kind casts it to
            // ExecutorService and calls shutdown, which lets already submitted tasks finish.
            switch (kind) {
                case 7:
                    ((ParcelFileDescriptor) resource).close();
                    return;
                default:
                    ((ExecutorService) resource).shutdown();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object e(String s, Provider provider) {
        try {
            // With no provider, the first installed provider that supports the algorithm is
            // chosen; otherwise the given provider is used.
            if (provider == null) {
                return KeyFactory.getInstance(s);
            }
            return KeyFactory.getInstance(s, provider);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public gm7 f(byte[] bs) {
        try {
            try {
                // The bytes are read as a sequence, and its inner sequence becomes the key object
                // held in uj3.a.
                w0 sequence = w0.u(bs);
                uj3 privateKey;
                if (sequence != null) {
                    w0 keySequence = w0.u(sequence);
                    privateKey = new uj3();
                    privateKey.a = keySequence;
                } else {
                    privateKey = null;
                }
                // The algorithm pairs the fixed identifier oqb.xq with whatever privateKey.j(0,
                // -1) returns, and both key infos share this algorithm.
                q0 curveOid = oqb.xq;
                t0 parameters = privateKey.j(0, -1);
                bn algorithm = new bn(curveOid, parameters);
                kb8 privateKeyInfo = new kb8(algorithm, privateKey, null, null);
                c0 publicKeyBits = (c0) privateKey.j(1, 3);
                e0a publicKeyInfo;
                // The public key info is built only when privateKey.j(1, 3) returns a value;
                // otherwise gm7 receives null for it.
                if (publicKeyBits != null) {
                    byte[] publicKeyBytes = publicKeyBits.t();
                    publicKeyInfo = new e0a(algorithm, publicKeyBytes);
                } else {
                    publicKeyInfo = null;
                }
                return new gm7(publicKeyInfo, privateKeyInfo);
            } catch (Exception e) {
                // An IOException is rethrown to the outer handler; any other exception is logged
                // through t57.g and the method returns null.
                if (e instanceof IOException) {
                    throw e;
                }
                t57.g("problem creating EC private key: ", e);
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * g always declines the executor, and h always reports true.
     */
    @Override
    public boolean g(md9 executor) {
        return false;
    }

    @Override
    public boolean h() {
        return true;
    }

    /**
     * The level and message go to standard output, followed by the stack trace, so thrown must not
     * be null here.
     */
    @Override
    public void i(Level level, String message, Throwable thrown) {
        System.out.println("[" + level + "] " + message);
        thrown.printStackTrace(System.out);
    }

    @Override
    public boolean j(u05 oldItem, CharSequence newItem) {
        // The filter matches when the old item's title contains the typed text, ignoring case with
        // the default locale: "Scan" matches a title of "My scan 2".
        TitleItem oldItem1 = (TitleItem) oldItem;
        return oldItem1.item.title.toLowerCase().contains(newItem.toString().toLowerCase());
    }

    /**
     * k, like c, passes its string through unchanged, and l returns the J field of its argument.
     */
    @Override
    public Object k(String str) {
        return str;
    }

    @Override
    public Object l(kz7 kz7Var) {
        return kz7Var.J;
    }

    @Override
    public void m(String message, Level level) {
        System.out.println("[" + level + "] " + message);
    }

    @Override
    public Object o(File file) throws FileNotFoundException {
        // The file is opened read-only, and a missing file throws FileNotFoundException to the
        // caller.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public void shutdown() {

    }

    @Override
    public String toString() {
        // Only kind 10 has its own name; every other kind falls back to Object's description.
        switch (kind) {
            case 0:
                return super.toString();
            case 1:
                return super.toString();
            case 2:
                return super.toString();
            case 3:
                return super.toString();
            case 4:
                return super.toString();
            case 5:
                return super.toString();
            case 6:
                return super.toString();
            case 7:
                return super.toString();
            case 8:
                return super.toString();
            case 9:
                return super.toString();
            case 10:
                return "grpc-default-executor";
            case 11:
                return super.toString();
            case 12:
                return super.toString();
            case 13:
                return super.toString();
            default:
                return super.toString();
        }
    }
    /**
     * Turns a captured image and its request metadata into the processed-image record uf0. EXIF is
     * read for JPEG input. For JPEG without the rotation quirk, size, crop and transform are
     * rebuilt from the EXIF rotation.
     */
    public Object t(Object obj) throws ImageCaptureException {
        rv3 create;
        yf0 image = (yf0) obj;
        m65 imageProxy = image.b;
        fd8 metadata = image.a;
        if (androidx.camera.core.internal.utils.a.c(imageProxy.getFormat())) {
            try {
                lj exifTags = rv3.b;
                // The whole first plane is copied into a byte array for the EXIF reader. The
                // buffer is rewound before and after the copy, so later readers of the plane start
                // at position 0.
                ByteBuffer buffer = imageProxy.I()[0].d();
                ((Buffer) buffer).rewind();
                byte[] jpegBytes = new byte[buffer.capacity()];
                buffer.get(jpegBytes);
                ByteArrayInputStream jpegStream = new ByteArrayInputStream(jpegBytes);
                create = new rv3(new fw3(jpegStream));
                ((Buffer) imageProxy.I()[0].d()).rewind();
            } catch (IOException e) {
                // A read failure becomes an ImageCaptureException with code 1.
                throw new ImageCaptureException(1, "Failed to extract EXIF data.", e);
            }

        } else {
            create = null;
        }
        Size sourceSize;
        Rect cropRect;
        Matrix matrix;
        ra1 tagBundle;
        Size outputSize;
        ImageCaptureRotationOptionQuirk s = (ImageCaptureRotationOptionQuirk) m33.a.b(ImageCaptureRotationOptionQuirk.class);
        // When the device quirk is present, the code only sets a local here and then falls through
        // to the metadata path below, just as for non-JPEG images.
        if (s != null) {
            oe0 rotatedRect = yh1.f;
        } else if (androidx.camera.core.internal.utils.a.c(imageProxy.getFormat())) {
            cm6.l(create, "JPEG image must have exif.");
            outputSize = new Size(imageProxy.getWidth(), imageProxy.getHeight());
            // The rotation still needed is the requested rotation minus the rotation already in
            // the EXIF. A quarter turn swaps width and height.
            int rotationDegrees = metadata.e - create.b();
            // With a requested rotation of 90 and an EXIF rotation of 0, the difference is 90, a
            // quarter turn, so a 4000 x 3000 output gets a 3000 x 4000 source size. A difference
            // of 180 keeps the size.
            if (nma.d(nma.j(rotationDegrees))) {
                sourceSize = new Size(outputSize.getHeight(), outputSize.getWidth());
            } else {
                sourceSize = outputSize;
            }
            // The matrix maps the output rectangle onto the source-size rectangle under that
            // rotation, and the metadata crop is mapped through it.
            matrix = nma.a(new RectF(0F, 0F, outputSize.getWidth(), outputSize.getHeight()), new RectF(0F, 0F, sourceSize.getWidth(), sourceSize.getHeight()), rotationDegrees, false);
            RectF rectF = new RectF(metadata.d);
            matrix.mapRect(rectF);
            // Mapping through a rotation can invert the rectangle's corners, so it is sorted
            // before rounding to a crop.
            rectF.sort();
            cropRect = new Rect();
            rectF.round(cropRect);
            // The returned rotation is the EXIF value, and the transform is the sensor matrix
            // followed by the rotation matrix.
            int b = create.b();
            Matrix sensorMatrix = metadata.g;
            Matrix mappingMatrix = new Matrix(sensorMatrix);
            mappingMatrix.postConcat(matrix);
            ra1 ra2;
            // Tags come from the image when it carries an sa1 bundle; otherwise a new mj8(18) is
            // used.
            if (imageProxy.e0() instanceof sa1) {
                ra2 = ((sa1) imageProxy.e0()).a;
            } else {
                ra2 = new mj8(18);
            }
            imageProxy.getFormat();
            return new uf0(imageProxy, create, imageProxy.getFormat(), sourceSize, cropRect, b, mappingMatrix, ra2);
        }
        // On this path, the crop, rotation and transform are passed through from the metadata
        // unchanged, together with the image's own size.
        cropRect = metadata.d;
        int rotationDegrees = metadata.e;
        matrix = metadata.g;
        if (imageProxy.e0() instanceof sa1) {
            tagBundle = ((sa1) imageProxy.e0()).a;
        } else {
            tagBundle = new mj8(18);
        }
        Size size1 = new Size(imageProxy.getWidth(), imageProxy.getHeight());
        if (androidx.camera.core.internal.utils.a.c(imageProxy.getFormat())) {
            // A JPEG that reaches this path must still have EXIF.
            cm6.l(create, "JPEG image must have Exif.");
        }
        return new uf0(imageProxy, create, imageProxy.getFormat(), size1, cropRect, rotationDegrees, matrix, tagBundle);
    }
