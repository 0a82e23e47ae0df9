// Library cases of PendingTask that no app code reaches (not compiled).

                case 9: {
                    // Builds a PivPrivateKeyRef for the slot in third, with the char[] in second
                    // as its pin. When the check on session.b passes, the public key is rebuilt
                    // from the slot's key data. Otherwise it comes from getPublicKey() on what
                    // session.m returns for the slot.
                    AdBannerLoader holder = (AdBannerLoader) this.first;
                    Slot slot = (Slot) this.third;
                    char[] pin = (char[]) this.second;
                    com.yubico.yubikit.piv.e session = (com.yubico.yubikit.piv.e) holder.getSession();
                    Object result;
                    if (com.yubico.yubikit.piv.e.g.supports(session.b)) {
                        PivKeyData keyData = session.t(slot);
                        KeyType keyType = (KeyType) keyData.keyType;
                        // The key data bytes are parsed into a tag-keyed map. The RSA branch reads
                        // its modulus from tag 129 and its exponent from tag 130, and every other
                        // algorithm hands the tag-134 entry to e.A together with the key type.
                        LinkedHashMap tlv = BatchPdfUtils.parseTlv((byte[]) keyData.data);

                        PublicKey publicKey;
                        try {
                            KeyType.Algorithm algorithm = keyType.params.a;
                            if (algorithm == KeyType.Algorithm.RSA) {
                                // new BigInteger(1, bytes) reads the bytes as an unsigned
                                // big-endian number, so a leading byte of 0x80 or above does not
                                // make the modulus or exponent negative.
                                BigInteger modulus = new BigInteger(1, (byte[]) tlv.get(129));
                                BigInteger exponent = new BigInteger(1, (byte[]) tlv.get(130));
                                KeyFactory keyFactory = KeyFactory.getInstance(KeyType.Algorithm.RSA.name());
                                publicKey = keyFactory.generatePublic(new RSAPublicKeySpec(modulus, exponent));
                            } else {
                                publicKey = com.yubico.yubikit.piv.e.A(keyType, (byte[]) tlv.get(134));
                            }
                        } catch (NoSuchAlgorithmException e) {
                            // Either key-factory failure is logged and makes the whole call return
                            // null, so the caller gets null instead of a key reference rather than
                            // an exception.
                            ErrorLogger.log(e);
                            return null;
                        } catch (InvalidKeySpecException e) {
                            ErrorLogger.log(e);
                            return null;
                        }

                        result = PivPrivateKeyRef.create(publicKey, slot, pin);
                    } else {
                        result = PivPrivateKeyRef.create(session.m(slot).getPublicKey(), slot, pin);
                    }

                    return result;
                }

                /**
                 * Builds the key reference the same way as kind 9 and returns it in a
                 * KeyStore.PrivateKeyEntry whose chain holds the slot's certificate. The pin comes
                 * from the protection parameter in second instead of a raw char array.
                 */
                case 10: {
                    AdBannerLoader holder = (AdBannerLoader) this.first;
                    Slot slot = (Slot) this.third;
                    KeyStore.ProtectionParameter protection = (KeyStore.ProtectionParameter) this.second;
                    com.yubico.yubikit.piv.e session = (com.yubico.yubikit.piv.e) holder.getSession();
                    // The certificate is read before the branch because both the fallback public
                    // key and the returned one-element chain use it.
                    Certificate certificate = session.m(slot);
                    char[] password = null;
                    // Any other ProtectionParameter type leaves password null, and so does a null
                    // parameter, since instanceof is false for null; the key reference is then
                    // created without a pin.
                    if (protection instanceof KeyStore.PasswordProtection) {
                        password = ((KeyStore.PasswordProtection) protection).getPassword();
                    }

                    PivPrivateKeyRef keyRef;
                    if (com.yubico.yubikit.piv.e.g.supports(session.b)) {
                        PivKeyData keyData = session.t(slot);
                        KeyType keyType = (KeyType) keyData.keyType;
                        LinkedHashMap tlv = BatchPdfUtils.parseTlv((byte[]) keyData.data);

                        PublicKey publicKey;
                        try {
                            KeyType.Algorithm algorithm = keyType.params.a;
                            if (algorithm == KeyType.Algorithm.RSA) {
                                BigInteger modulus = new BigInteger(1, (byte[]) tlv.get(129));
                                BigInteger exponent = new BigInteger(1, (byte[]) tlv.get(130));
                                KeyFactory keyFactory = KeyFactory.getInstance(KeyType.Algorithm.RSA.name());
                                publicKey = keyFactory.generatePublic(new RSAPublicKeySpec(modulus, exponent));
                            } else {
                                publicKey = com.yubico.yubikit.piv.e.A(keyType, (byte[]) tlv.get(134));
                            }
                        } catch (NoSuchAlgorithmException e) {
                            ErrorLogger.log(e);
                            return null;
                        } catch (InvalidKeySpecException e) {
                            ErrorLogger.log(e);
                            return null;
                        }

                        keyRef = PivPrivateKeyRef.create(publicKey, slot, password);
                    } else {
                        keyRef = PivPrivateKeyRef.create(certificate.getPublicKey(), slot, password);
                    }

                    Certificate[] chain = new Certificate[]{certificate};
                    return new KeyStore.PrivateKeyEntry(keyRef, chain);
                }

                /**
                 * Runs the key in first over the byte payload in second. A non-null pin on the
                 * reference is first given to session.K, then the payload is fitted to the key's
                 * byte length before session.J is called with false.
                 */
                case 11: {
                    PivPrivateKeyRef keyRef = (PivPrivateKeyRef) this.first;
                    AdBannerLoader holder = (AdBannerLoader) this.third;
                    byte[] payload = (byte[]) this.second;
                    com.yubico.yubikit.piv.e session = (com.yubico.yubikit.piv.e) holder.getSession();
                    if (keyRef.pin != null) {
                        session.K(keyRef.pin);
                    }

                    Slot slot = keyRef.slot;
                    KeyType keyType = keyRef.keyType;
                    session.getClass();
                    // payload is truncated (EC only) or left-padded with zeros to the key length
                    int keyLength = keyType.params.b / 8;
                    // keyLength is params.b / 8, so b = 256 gives 32. An EC payload of 48 bytes
                    // keeps only its first 32, while an oversized payload for any other algorithm
                    // goes to ArgumentErrors.throwIllegalArgument instead.
                    if (payload.length > keyLength) {
                        KeyType.Algorithm algorithm = keyType.params.a;
                        if (algorithm != KeyType.Algorithm.EC) {
                            ArgumentErrors.throwIllegalArgument("Payload too large for key");
                            return null;
                        }

                        payload = Arrays.copyOf(payload, keyLength);
                    } else if (payload.length < keyLength) {
                        // A shorter payload is right-aligned. With keyLength 32 and a 20-byte
                        // payload, offset is 12: bytes 0 to 11 stay zero and the payload fills 12
                        // to 31, which keeps its big-endian numeric value.
                        byte[] padded = new byte[keyLength];
                        int offset = keyLength - payload.length;
                        System.arraycopy(payload, 0, padded, offset, payload.length);
                        payload = padded;
                    }

                    return session.J(slot, keyType, payload, false);
                }

                /**
                 * Passes the peer EC public key from second to session.J with true, using the slot
                 * of the key reference in first. A non-null pin is given to session.K first, and
                 * the key type is derived from the peer key itself, not read from the reference.
                 */
                case 12: {
                    PivKeyRef keyRef = (PivKeyRef) this.first;
                    AdBannerLoader holder = (AdBannerLoader) this.third;
                    ECPublicKey peerKey = (ECPublicKey) this.second;
                    com.yubico.yubikit.piv.e session = (com.yubico.yubikit.piv.e) holder.getSession();
                    if (keyRef.pin != null) {
                        session.K(keyRef.pin);
                    }

                    Slot slot = keyRef.slot;
                    session.getClass();
                    KeyType keyType = KeyType.fromKey(peerKey);
                    // Each coordinate takes params.b / 8 bytes, so b = 256 gives 32-byte X and Y
                    // values and a buffer of 2 * 32 + 1 = 65 bytes including the leading 4.
                    int coordinateLength = keyType.params.b / 8;
                    // uncompressed EC point: 0x04 || X || Y
                    ByteBuffer buffer = ByteBuffer.allocate(coordinateLength * 2 + 1).put((byte) 4);
                    BigInteger affineX = peerKey.getW().getAffineX();
                    // The results of e.k for X and then Y are put after the leading byte in that
                    // order. array() returns the whole backing array of the allocated size, so all
                    // 2 * coordinateLength + 1 bytes are sent.
                    buffer = buffer.put(com.yubico.yubikit.piv.e.k(coordinateLength, affineX));
                    buffer = buffer.put(com.yubico.yubikit.piv.e.k(coordinateLength, peerKey.getW().getAffineY()));
                    byte[] encodedPoint = buffer.array();
                    return session.J(slot, keyType, encodedPoint, true);
                }

                case 13: {
                    // Appends to the caller's results list what QueryHelper.queryList yields for
                    // queries.items, with a ReplacementCallback built from id. It then returns
                    // database.x().d(id); results is changed in place, so the caller sees the
                    // added items although only the second value is returned.
                    WorkTaskHolder holder = (WorkTaskHolder) this.first;
                    ArrayList results = (ArrayList) this.third;
                    String id = (String) this.second;
                    WorkDatabase database = holder.workDatabase;
                    WorkSpecQueries queries = database.y();
                    results.addAll((List) QueryHelper.queryList(queries.items, true, false, new ReplacementCallback(id, 21)));
                    return database.x().d(id);
                }

                default: {
                    // Hands the request from third and the bytes from second to loaderHolder.a.a,
                    // with null between them, and returns null.
                    ads_mobile_sdk.wr3 loaderHolder = (ads_mobile_sdk.wr3) this.first;
                    ads_mobile_sdk.zx2 request = (ads_mobile_sdk.zx2) this.third;
                    byte[] data = (byte[]) this.second;
                    loaderHolder.a.a(request, null, data);
                    return null;
                }

// PendingTask.call kind 15 (camera signature save): no file constructs PendingTask with kind 15 (only kind 2, PdfExportUtils); CameraSignatureTask/SignatureFileWriter exist nowhere
                case 15: {
                    // Turns the camera bitmap in third into a signature file, passes that file
                    // with the tag from second to task.onSignatureReady, and returns the same
                    // file.
                    CameraSignatureTask task = (CameraSignatureTask) this.first;
                    Bitmap bitmap = (Bitmap) this.third;
                    String tag = (String) this.second;
                    NewCameraXActivity activity = task.activity;

                    try {
                        // A null bitmap ends the call with a DSException carrying the
                        // unable-to-process text, read from ModuleAppConfig.instance rather than
                        // from the activity.
                        if (bitmap == null) {
                            int messageId = R.string.unable_to_process_request;
                            String message = ModuleAppConfig.instance.getString(messageId);
                            throw new DSException(message, false);
                        }

                        // The bitmap is drawn on a white background before it is written.
                        // applySignEffect gets the temp file's path as both input and output, so
                        // it rewrites that file in place before resolveResultFile maps it to the
                        // result file.
                        Bitmap prepared = AbstractValueEncoder.drawOnWhiteBackground(bitmap);
                        File tempFile = SignatureFileWriter.writeTempFile(activity, prepared, true);
                        NativeScanner.applySignEffect(tempFile.getPath(), tempFile.getPath());
                        File resultFile = SignatureImportActivity.resolveResultFile(activity, tempFile.getPath());
                        task.onSignatureReady(resultFile, tag);
                        return resultFile;
                    } catch (Exception e) {
                        throw e;
                    } catch (Throwable t) {
                        throw ErrorLogger.wrap(t);
                    }
                }

// PendingTask.call kind 14 (batch images to PDF): no file constructs it; StorageUtils/ImageDataModel/BatchPdfUtils exist nowhere
                case 14: {
                    // Builds one PDF from the images in first, using the title in third and the
                    // activity in second. files and entries are filled in the same loop, so the
                    // nth entry describes the nth file.
                    ArrayList images = (ArrayList) this.first;
                    String title = (String) this.third;
                    Activity activity = (Activity) this.second;
                    // number counts every image, named or not, so default names follow position.
                    // Images named null, "Cover" and "" become "1", "Cover" and "3", since
                    // TextUtils.isEmpty treats both null and "" as empty.
                    int number = 1;
                    ArrayList files = new ArrayList(images.size());
                    ArrayList entries = new ArrayList(images.size());
                    String batchFolder = StorageUtils.getBatchFolder(ModuleAppConfig.instance);
                    // Both directories derive from one batch folder, and each image's file is
                    // resolved against both of them.
                    File imageDir = ImageDataModel.getImageDir(batchFolder);
                    File thumbDir = ImageDataModel.getThumbDir(batchFolder);

                    for (FileDataModel image : (ArrayList<FileDataModel>) images) {
                        String name = String.valueOf(number);
                        if (!TextUtils.isEmpty(image.name)) {
                            name = image.name;
                        }

                        File imageFile = image.resolveFile(imageDir, thumbDir);
                        entries.add(BatchPdfUtils.createPageEntry(activity, title, imageFile, name));
                        files.add(imageFile);
                        ++number;
                    }

                    return BatchPdfUtils.buildPdf(activity, files, entries);
                }

// PendingTask.call kinds 7 (sync) and 8 (batch editor crop-all): no file constructs them; SyncManager/ResourceHandle/BatchPageItem exist nowhere
                case 7: {
                    // Runs performSync with the manager's own client and the options in third. The
                    // finally block closes the handle whether the sync returns or throws.
                    SyncManager syncManager = (SyncManager) this.first;
                    SyncOptions options = (SyncOptions) this.third;
                    ResourceHandle handle = (ResourceHandle) this.second;

                    try {
                        return syncManager.performSync(syncManager.getClient(), options);
                    } finally {
                        handle.close();
                    }
                }
                case 8: {
                    // Reapplies crops for each page whose crop state differs from its initial
                    // state. Progress is reported as index + 1 of the total, e.g. 3 of 5 for the
                    // third of five pages.
                    BatchEditorHelper helper = (BatchEditorHelper) this.first;
                    ArrayList pages = (ArrayList) this.third;
                    ResourceHandle handle = (ResourceHandle) this.second;
                    NewBatchEditorActivity activity = helper.activity;
                    Object result = null;

                    try {
                        // The loop also stops as soon as activity.isAlive turns false, leaving the
                        // remaining pages untouched.
                        for (int index = 0; index < pages.size() && activity.isAlive; index++) {
                            BatchPageItem page = (BatchPageItem) pages.get(index);
                            Map<Integer, PointF> points = page.currentCropData.map;
                            // Without current points, autoCrop asks for edge detection plus
                            // cropping. Otherwise only a changed rotation triggers work, and that
                            // pass rotates without cropping; with no points and an unchanged
                            // rotation the page is skipped.
                            if (points == null) {
                                CropFilterComputerModel model = new CropFilterComputerModel();
                                if (activity.autoCrop) {
                                    activity.updateProgressState(index + 1, pages.size(), true);
                                    model.detectEdge = true;
                                    model.applyCropping = true;
                                    // Each path sets cropPending and marks the image file busy
                                    // before applyCropModel runs, so the page is flagged before
                                    // its crop starts.
                                    page.cropPending = true;
                                    helper.setBusy(page.imageFile, true);
                                    helper.applyCropModel(page, model, page.imageFile);
                                } else if (page.initialCropData.rotation != page.currentCropData.rotation) {
                                    activity.updateProgressState(index + 1, pages.size(), true);
                                    model.detectEdge = false;
                                    model.applyCropping = false;
                                    model.rotation = page.currentCropData.rotation;
                                    page.cropPending = true;
                                    helper.setBusy(page.imageFile, true);
                                    helper.applyCropModel(page, model, page.imageFile);
                                }
                            } else {
                                Map<Integer, PointF> initialPoints = page.initialCropData.map;
                                // With current points, work runs when there were no initial
                                // points, when the points differ by Map.equals, or when the
                                // rotation changed. The current points and rotation are then
                                // handed to the model.
                                if ((initialPoints == null || !initialPoints.equals(points)) || page.initialCropData.rotation != page.currentCropData.rotation) {
                                    activity.updateProgressState(index + 1, pages.size(), true);
                                    CropFilterComputerModel model = new CropFilterComputerModel();
                                    model.detectEdge = false;
                                    model.applyCropping = true;
                                    BEditorCropData cropData = page.currentCropData;
                                    model.detectionPoints = cropData.map;
                                    model.rotation = cropData.rotation;
                                    page.cropPending = true;
                                    helper.setBusy(page.imageFile, true);
                                    helper.applyCropModel(page, model, page.imageFile);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // An Exception closes the handle and propagates. Any other Throwable is
                        // stored in result and returned after the handle is closed below, so the
                        // caller receives it as the value instead of as a thrown error.
                        handle.close();
                        throw e;
                    } catch (Throwable t) {
                        result = t;
                    }

                    handle.close();
                    return result;
                }

// PendingTask.call kind 5 (filter thumbnail): no file constructs it (FilterBatchModel.Viewholder runs its private createThumbInBackground itself)
                case 5:
                    /**
                     * Delegates to the viewholder's createThumbInBackground with the model from
                     * second and the file from third.
                     */
                    return FilterBatchModel.Viewholder.createThumbInBackground((FilterBatchModel.Viewholder) this.first, (FilterBatchModel) this.second, (File) this.third);

// PendingTask.call kinds 0 (inverted thumbnail) and 1 (filter job): no file constructs them; ThumbnailRenderer/FilterJob/BitmapDecoder exist nowhere
                case 0: {
                    // Returns a colour-inverted copy of the image found by resolving file against
                    // otherFile in the renderer's storage. Any Exception is logged and yields
                    // null, including the one raised at getWidth when decodeFile returns null.
                    ThumbnailRenderer renderer = (ThumbnailRenderer) this.first;
                    File otherFile = (File) this.second;
                    File file = (File) this.third;
                    Bitmap source = null;

                    try {
                        source = BitmapFactory.decodeFile(renderer.fileStore.storage.resolveFile(file, otherFile).getPath());
                        // The copy has the source's size and config and is drawn through the
                        // matrix filter. A channel value of 200 becomes -200 + 255 = 55, and 0
                        // becomes 255.
                        Bitmap inverted = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
                        ColorMatrix matrix = new ColorMatrix();
                        matrix.setSaturation(0.0F);
                        // inverts the RGB channels and keeps alpha
                        float[] values = new float[]{-1.0F, 0.0F, 0.0F, 0.0F, 255.0F, 0.0F, -1.0F, 0.0F, 0.0F, 255.0F, 0.0F, 0.0F, -1.0F, 0.0F, 255.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
                        matrix.set(values);
                        Canvas canvas = new Canvas(inverted);
                        Paint paint = new Paint();
                        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                        canvas.drawBitmap(source, 0.0F, 0.0F, paint);
                        return inverted;
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                        return null;
                    } finally {
                        // The decoded source is recycled on success and failure alike. Only the
                        // new bitmap is returned, and drawBitmap has finished with the source
                        // before this runs.
                        ActivityUtils.recycleQuietly(source);
                    }
                }
                case 1: {
                    // Decodes the job's source, filters it with the colour option from third and
                    // the config from second, saves it as a JPEG path in the job's folder, and
                    // records that path in job.result.path. The call itself returns null.
                    FilterJob job = (FilterJob) this.first;
                    ColorOptionEnum colorOption = (ColorOptionEnum) this.third;
                    AbstractDocFilterConfig filterConfig = (AbstractDocFilterConfig) this.second;
                    // Holding the static FilterJob.LOCK lets only one of these blocks run at a
                    // time across all jobs, so their decodes, filters and saves never overlap.
                    synchronized (FilterJob.LOCK) {
                        try {
                            Bitmap decoded = BitmapDecoder.decodeScaled(job.source, ExportHelper.getExportMode());
                            Bitmap filtered = AppUtils2Kt.applyColorFilter(decoded, colorOption, filterConfig, true);
                            // The file name is System.currentTimeMillis() followed by ".jpg",
                            // placed inside the folder path from StorageUtils.getFolderPath.
                            String path = StorageUtils.getFolderPath(job.folder) + File.separator + System.currentTimeMillis() + ".jpg";
                            File savedFile = BatchEditorHelper.saveBitmap(filtered, (new File(path)).getPath());
                            job.result.path = savedFile.getPath();
                            // Both bitmaps are recycled only after saveBitmap has returned. If any
                            // step throws, the recycling is skipped and the Throwable is rethrown
                            // through ErrorLogger.wrap.
                            ActivityUtils.recycleQuietly(decoded);
                            ActivityUtils.recycleQuietly(filtered);
                        } catch (Throwable t) {
                            throw ErrorLogger.wrap(t);
                        }
                    }

                    return null;
                }
