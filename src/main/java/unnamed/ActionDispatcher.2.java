// Library cases of ActionDispatcher that no app code reaches (not compiled).

    @Override // com.ironsource.D
    public final A a(B b, H h) {
        return U2.l((U2) this.target, b, h);
    }

    @Override
    public final void onCompleted() {
        // The null check and completePending both run while holding flashWrapper.lock, so no other
        // code that synchronizes on that lock can change the pending listener between them.
        FlashWrapper flashWrapper = (FlashWrapper) this.target;
        synchronized (flashWrapper.lock) {
            // A missing pending listener is only logged as a warning; completePending is still
            // called either way.
            if (flashWrapper.pendingListener == null) {
                DebugFlags.warn("ScreenFlashWrapper", "apply: pendingListener is null!");
            }
            flashWrapper.completePending();
        }
    }

    @Override
    public final void accept(Object obj) {
        ((LoginHolder) this.target).handle((LoginEvent) obj);
    }

    @Override
    public final Iterator findAll(EventDispatcher2 eventDispatcher2, CharSequence charSequence) {
        PatternSource patternSource = (PatternSource) this.target;
        // Each call builds a fresh PatternIterator from the dispatcher, the input text and the
        // target's pattern source.
        return new PatternIterator(eventDispatcher2, charSequence, patternSource);
    }

    @Override
    public final void onData(long j, ByteBuffer2 byteBuffer2) {
        DataChannel dataChannel = (DataChannel) this.target;
        // The position and buffer are forwarded unchanged, and the destination is always the
        // output of the target channel.
        DataWriter.write(j, byteBuffer2, dataChannel.output);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
    }

    public final void removeEntry() {
        // The registry list is never edited in place. A new list is filled and then assigned to
        // EntryRegistry.entries, all under EntryRegistry.lock, so a reference to the old list
        // keeps seeing its old contents.
        RegisteredEntry entry = (RegisteredEntry) this.target;
        synchronized (EntryRegistry.lock) {
            Iterable iterableKeys = (Iterable) EntryRegistry.entries;
            ArrayList arrayList = new ArrayList(CollectionsMapper.collectionSizeOrDefault(iterableKeys, 10));
            Iterator it = iterableKeys.iterator();
            // z turns true once a match has been dropped, and z2 says whether the current element
            // is kept. Removing A from [A, B, A] keeps B and the second A, giving [B, A]; with no
            // match the new list holds the same elements as the old one.
            boolean z = false;
            while (it.hasNext()) {
                boolean z2 = true;
                Object next = it.next();
                // only the first matching entry is dropped
                if (!z && ObjectUtils.areEqual(next, entry)) {
                    z = true;
                    z2 = false;
                }
                if (z2) {
                    arrayList.add(next);
                }
            }
            EntryRegistry.entries = arrayList;
        }
    }

// ActionDispatcher.onCanceled (barcode frame task cancelled): no app file hands an ActionDispatcher to a Task (implements OnCanceledListener dropped with it); BarcodeResultHelper/ImageProxyHolder exist nowhere

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        // On cancellation no result arrives, so the target proxy is handed to closeImage here.
        BarcodeResultHelper.closeImage((ImageProxyHolder) this.target);
    }


// ActionDispatcher.onClick(MaterialDialog) default (passport size dialog of SignaturePreviewActivity): the only kind app code hands to onPositive is 11; PassportSizeUtils has no activity/unitSpinner/width/height/dpi inputs and SignaturePreviewActivity no getSizeSettings/applySize
            default: {
                PassportSizeUtils passportSizeUtils = (PassportSizeUtils) obj;
                SignaturePreviewActivity activity = (SignaturePreviewActivity) passportSizeUtils.activity;
                try {
                    // The unit falls back in two ways. Spinner text that is no PassportUnitEnum
                    // name gives MILLIMETERS, while a failure reading the spinner itself, such as
                    // a null selection, is logged and leaves PIXEL.
                    PassportUnitEnum unit = PassportUnitEnum.PIXEL;
                    try {
                        String selected = ((Spinner) passportSizeUtils.unitSpinner).getSelectedItem().toString();
                        try {
                            unit = PassportUnitEnum.valueOf(selected);
                        } catch (Exception e) {
                            unit = PassportUnitEnum.MILLIMETERS;
                        }
                    } catch (Exception e) {
                        Log.e(PassportSizeUtils.class.getSimpleName(), "Error:", e);
                    }
                    TextInputEditText widthInput = (TextInputEditText) passportSizeUtils.widthInput;
                    // Each of the three numbers falls back to 0 when its text does not parse.
                    float dpiValue = 0.0f;
                    float widthValue = 0.0f;
                    try {
                        widthValue = Float.parseFloat(widthInput.getText().toString());
                    } catch (Exception e) {
                        // an invalid number leaves the value at 0
                    }
                    TextInputEditText heightInput = (TextInputEditText) passportSizeUtils.heightInput;
                    float heightValue = 0.0f;
                    try {
                        heightValue = Float.parseFloat(heightInput.getText().toString());
                    } catch (Exception e) {
                        // an invalid number leaves the value at 0
                    }
                    TextInputEditText dpiInput = (TextInputEditText) passportSizeUtils.dpiInput;
                    try {
                        dpiValue = Float.parseFloat(dpiInput.getText().toString());
                    } catch (Exception e) {
                        // an invalid number leaves the value at 0
                    }
                    // The DPI is truncated toward zero, so 299.9 becomes 299.
                    int dpi = (int) dpiValue;
                    // These bounds are derived from the 10 and 2000 pixel limits and are used only
                    // by the error message.
                    int minSize = PassportSizeUtils.minInUnit(10, dpi, unit);
                    int maxSize = PassportSizeUtils.maxInUnit(2000, dpi, unit);
                    int width = DocScannerUtils2.convertToPixels(unit, widthValue, dpi);
                    int height = DocScannerUtils2.convertToPixels(unit, heightValue, dpi);
                    // The range check is on pixels and is inclusive at both ends for both sides. A
                    // width that failed to parse is 0, so it fails here and shows the range error
                    // instead of applying.
                    if (width >= 10 && width <= 2000 && height >= 10 && height <= 2000) {
                        // Height, width and DPI are stored before applySize runs, and the dialog
                        // is dismissed only on success, so an out-of-range entry leaves it open
                        // for correction.
                        activity.getSizeSettings().setHeight(height);
                        activity.getSizeSettings().setWidth(width);
                        activity.getSizeSettings().setDPI(dpi);
                        activity.applySize();
                        dVar.dismiss();
                    } else {
                        PassportSizeUtils.showRangeError(activity, minSize, maxSize, dpi, unit);
                    }
                } catch (Exception e) {
                    // Any other failure becomes a toast with the text returned by ErrorLogger.log;
                    // duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(activity, ErrorLogger.log(e), 1).show();
                }
                break;
            }

// ActionDispatcher.onClick(MaterialDialog) kind 10 (signature list reload): no file constructs kind 10; SignatureListHolder exists nowhere
            case 10: {
                SignatureListHolder signatureListHolder = (SignatureListHolder) obj;
                // The dialog is dismissed before the list reloads.
                dVar.dismiss();
                signatureListHolder.reload(true);
                break;
            }

// ActionDispatcher.analyze (barcode analyzer; implements ImageAnalysis.Analyzer dropped with it) and onSelection(MaterialDialog, int) (ChoiceDialogs): no app file builds an ActionDispatcher for these roles; BarcodeResultHelper/ChoiceDialogs exist nowhere
    @Override
    public final void analyze(androidx.camera.core.ImageProxy fixedSizeImageProxy) {
        BarcodeResultHelper barcodeResultHelper = (BarcodeResultHelper) this.target;
        // Frames are analysed only when a scanner is present and scanning is not paused. Otherwise
        // the proxy goes straight to closeImage, since CameraX delivers no further frames to an
        // analyzer until each proxy is closed.
        if (barcodeResultHelper.scanner != null && !barcodeResultHelper.paused) {
            Image image = fixedSizeImageProxy.getImage();
            if (image != null) {
                image.getWidth();
                image.getHeight();
                // Rotation is passed as 0 degrees, and the proxy travels with the image into
                // processImage.
                barcodeResultHelper.processImage(InputImage.fromMediaImage(image, 0), fixedSizeImageProxy, false);
            }
            return;
        }
        BarcodeResultHelper.closeImage(fixedSizeImageProxy);
    }

    public final boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, int i) {
        // The target is the list of choices. The selection index and the dialog go to
        // applySelection, and the selection is always reported as handled.
        ChoiceDialogs.applySelection((ArrayList) this.target, i, dialog);
        return true;
    }

// ActionDispatcher.onFileSaved kind 14 (signature as a sticker in the editor): no file constructs kind 14; HostHolder exists nowhere
            case 14:
                HostHolder hostHolder = (HostHolder) obj;
                /**
                 * The sticker is built from the saved file with enabled set to false and opened in
                 * SIGNATURE mode. It then replaces the current screen through the
                 * ScreenStackController service.
                 */
                StickerModel stickerModel = new StickerModel(file);
                stickerModel.enabled = false;
                StickerComponentItem stickerComponentItem = new StickerComponentItem(stickerModel, StickerOpenMode.SIGNATURE);
                ((ScreenStackController) hostHolder.component.registry.getService(ScreenStackController.class)).replaceWith(stickerComponentItem);
                break;
