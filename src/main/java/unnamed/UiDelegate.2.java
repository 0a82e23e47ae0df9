// Library cases of UiDelegate that no app code reaches (not compiled).
    public static final BasicInfoSource FALLBACK_INFO_SOURCE = new BasicInfoSource(1);
    public static final ModeToken TOKEN_ONE = new ModeToken(1);
    public static final ModeToken TOKEN_ZERO = new ModeToken(0);
    /**
     * Kind 17 holds an empty AtomicReference; every other kind falls into the default branch and
     * builds the composite message-info source.
     */
    public UiDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                target = new AtomicReference<>(null);
                return;
            default:
                {
                    MessageInfoSource source;
                    try {
                        // The factory is looked up by reflection, so this runs whether or not that
                        // class is present; any failure, including a missing class or a failed
                        // invoke, falls back to FALLBACK_INFO_SOURCE.
                        source = (MessageInfoSource) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                                .getDeclaredMethod("getInstance", null).invoke(null, null);
                    } catch (Exception e) {
                        source = FALLBACK_INFO_SOURCE;
                    }
                    // BasicInfoSource.SHARED sits first in the array, ahead of the source found
                    // above.
                    MessageInfoSource[] sources = {BasicInfoSource.SHARED, source};
                    CompositeInfoSource composite = new CompositeInfoSource();
                    composite.sources = sources;
                    Charset charset = TextEncoding.UTF8;
                    target = composite;
                    return;
                }
        }
    }


    /** Sets up a buffered, chained block cipher with 16-byte blocks for the given key and IV. */
    public UiDelegate(boolean encrypting, byte[] key, byte[] iv) {
        // Kind 3 marks this object as the cipher holder; doFinal and update cast target to
        // PaddedBufferedCipher on that basis.
        this.kind = 3;
        // The engine, chaining state and buffers are wired by hand, all 16 bytes, because the
        // chaining works on 16-byte blocks and the check below refuses any other IV length.
        BlockEngine engine = new BlockEngine();
        ChainedBlockCipher chained = new ChainedBlockCipher();
        chained.engine = engine;
        chained.blockSize = 16;
        chained.iv = new byte[16];
        chained.chainBlock = new byte[16];
        chained.nextChainBlock = new byte[16];
        PaddedBufferedCipher buffered = new PaddedBufferedCipher(2);
        buffered.cipher = chained;
        buffered.buffer = new byte[16];
        buffered.bufferOffset = 0;
        target = buffered;
        KeyParam keyParam = new KeyParam(key);
        int length = iv.length;
        ParamsWithIv withIv = new ParamsWithIv();
        CipherParams params = withIv;
        // The IV is copied into the parameters, so later changes to the caller's array do not
        // reach the cipher.
        byte[] ivCopy = withIv.iv = new byte[length];
        withIv.parameters = keyParam;
        System.arraycopy(iv, 0, ivCopy, 0, length);
        buffered.forEncryption = encrypting;
        // The buffered cipher is reset before the chained cipher beneath it is set up.
        buffered.reset();
        ChainedBlockCipher cipher = (ChainedBlockCipher) buffered.cipher;
        byte[] chainIv = cipher.iv;
        boolean wasEncrypting = cipher.encrypting;
        cipher.encrypting = encrypting;
        String message;
        if (params instanceof ParamsWithIv) {
            byte[] paramIv = withIv.iv;
            // An IV of any length other than 16 stops setup through Errors.throwIllegalArgument; a
            // 12-byte IV, for example, is refused here.
            if (paramIv.length != cipher.blockSize) {
                message = "initialisation vector must be the same length as block size";
                Errors.throwIllegalArgument(message);
                return;
            }
            // The IV becomes the chaining value, and params is narrowed to the inner key so the
            // engine receives the key alone.
            System.arraycopy(paramIv, 0, chainIv, 0, paramIv.length);
            params = withIv.parameters;
        } else {
            Arrays.fill(chainIv, (byte) 0);
        }
        // The chained cipher is reset only after the IV copy, and the engine is keyed last with
        // the same direction.
        cipher.reset();
        if (params != null) {
            cipher.engine.init(encrypting, params);
            return;
        }
        if (wasEncrypting == encrypting) {
            return;
        }
        message = "cannot change encrypting state without providing key.";
        Errors.throwIllegalArgument(message);
    }

    public UiDelegate(byte[] response) {
        kind = 12;
        // The status word lives in the last two bytes, so a response shorter than two bytes is
        // refused before anything is stored.
        if (response.length < 2) {
            Errors.throwIllegalArgument("Invalid APDU response data");
            throw null;
        }
        // A copy is kept, so getStatusWord reads the bytes as they were at construction.
        target = Arrays.copyOf(response, response.length);
    }

    /** Finishes the cipher and returns the remaining output bytes. */
    public byte[] doFinal() {
        PaddedBufferedCipher buffered = (PaddedBufferedCipher) this.target;
        // The output estimate starts from the bytes still buffered, since update always holds some
        // back.
        int outputLength = buffered.bufferOffset;
        byte[] buffer = (byte[]) buffered.buffer;
        int remainder = outputLength % buffer.length;
        // Remainder 0 means the buffer holds a full block or nothing; encryption then adds one
        // block for padding, so 16 buffered bytes give 32 and 0 give 16, while decryption gives 16
        // and 0.
        if (remainder == 0) {
            if (buffered.forEncryption) {
                outputLength += buffer.length;
            }
        } else {
            // A partial block rounds up to one whole block; 8 buffered bytes give 16.
            outputLength -= remainder;
            outputLength += buffer.length;
        }
        byte[] output = new byte[outputLength];
        int written;
        try {
            written = buffered.doFinal(output);
            if (written == outputLength) {
                return output;
            }
        } catch (Exception e) {
            // A failure, such as invalid padding, reaches the caller as an unchecked exception.
            throw new IllegalStateException(e);
        }
        // When fewer bytes than estimated are written, as after padding is stripped on decryption,
        // the array is cut to the written count.
        byte[] trimmed = new byte[written];
        System.arraycopy(output, 0, trimmed, 0, written);
        return trimmed;
    }

    /** Returns the status word held in the last two bytes of the APDU response. */
    public short getStatusWord() {
        byte[] response = (byte[]) this.target;
        // Masking with 0xff stops sign extension; final bytes 0x90 and 0x00 give 0x9000, which as
        // a short reads -28672.
        int high = (response[response.length - 2] & 0xff) << 8;
        return (short) (response[response.length - 1] & 0xff | high);
    }

    /** Feeds input bytes into the cipher and returns the output of every completed block. */
    public byte[] update(int offset, int length, byte[] input) {
        PaddedBufferedCipher buffered = (PaddedBufferedCipher) this.target;
        // Output is sized only for blocks that complete now, holding back a last full block;
        // bufferOffset 10 with length 30 gives total 40 and 32 bytes, bufferOffset 0 with length
        // 32 gives 16.
        int total = buffered.bufferOffset + length;
        byte[] buffer = (byte[]) buffered.buffer;
        int remainder = total % buffer.length;
        int max;
        if (remainder == 0) {
            max = Math.max(0, total - buffer.length);
        } else {
            max = total - remainder;
        }
        byte[] output;
        if (max > 0) {
            output = new byte[max];
        } else {
            // When no block completes, output stays null and null is what update returns.
            output = null;
        }
        if (length >= 0) {
            // The same size is worked out again and checked against the output array before any
            // byte moves.
            int total1 = buffered.bufferOffset + length;
            byte[] buffer1 = (byte[]) buffered.buffer;
            int remainder1 = total1 % buffer1.length;
            int outputLength;
            if (remainder1 == 0) {
                outputLength = Math.max(0, total1 - buffer1.length);
            } else {
                outputLength = total1 - remainder1;
            }
            if (outputLength > 0 && outputLength > output.length) {
                throw new OutputLengthException("output buffer too short");
            }
            byte[] buf = (byte[]) buffered.buffer;
            int bufLength = buf.length;
            int bufferOffset = buffered.bufferOffset;
            int gap = bufLength - bufferOffset;
            // Only input that overflows the buffer is processed; otherwise all of it is appended
            // and nothing is emitted.
            if (length > gap) {
                // The buffer is topped up to a full block and written at output offset 0, so
                // buffered bytes always come out ahead of the new input.
                System.arraycopy(input, offset, buf, bufferOffset, gap);
                offset += gap;
                length -= gap;
                // When input and output are the same array, the rest of the input is copied away
                // before blocks are written over it.
                if (input == output && length > 0 && outputLength > 0 && offset < outputLength && 0 - offset < length) {
                    input = new byte[length];
                    System.arraycopy(output, offset, input, 0, length);
                    offset = 0;
                }
                ((ChainedBlockCipher) buffered.cipher).processBlock((byte[]) buffered.buffer, 0, 0, output);
                buffered.bufferOffset = 0;
                int outOffset = 16;
                // The loop stops while more than one block remains, so a full block stays
                // buffered; with 10 buffered and 30 new bytes, 6 fill the buffer, that block goes
                // out, one more follows at offset 16, and the last 8 are kept.
                while (length > ((byte[]) buffered.buffer).length) {
                    ((ChainedBlockCipher) buffered.cipher).processBlock(input, offset, outOffset, output);
                    outOffset += 16;
                    length -= 16;
                    offset += 16;
                }
            }
            // Leftover bytes, up to one full block, wait for the next update or doFinal.
            System.arraycopy(input, offset, (byte[]) buffered.buffer, buffered.bufferOffset, length);
            buffered.bufferOffset += length;
            return output;
        }
        Errors.throwIllegalArgument("Can't have a negative input length!");
        return null;
    }

    @Override
    public void onScrollStateChanged(int state) {}

    @Override
    public Cursor query(Uri uri) {
        // The image id comes from the URI's last path segment and is bound as a selection argument
        // rather than joined into the query text.
        String[] args = {uri.getLastPathSegment()};
        return ((ContentResolver) target)
                .query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PATH_PROJECTION, "kind = 1 AND image_id = ?", args, null);
    }

    @Override
    public ByteBuffer getBuffer() {
        return ((Image.Plane) target).getBuffer();
    }

    @Override
    public void onPageScrolled(int position, float offset) {}

    @Override
    public boolean matches(Object current, TargetViewAdapter adapter) {
        Resources resources = adapter.view.getResources();
        // Wrapping the bitmap with the view's Resources gives the drawable the display density
        // before the filter compares it.
        BitmapDrawable drawable = new BitmapDrawable(resources, (Bitmap) current);
        return ((ObjectFilter) target).matches(drawable, adapter);
    }

    @Override
    public InputStream openStream(String path) {
        // The first character is dropped so a path such as /fonts/a.ttf becomes the asset-relative
        // fonts/a.ttf; a missing asset yields null instead of an exception.
        String assetPath = path.substring(1);
        try {
            return ((AssetManager) target).open(assetPath);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        MenuCallback callback = ((ActionMenuView) target).g;
        // Nothing happens when the ActionMenuView holds no callback.
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public int getRowStride2() {
        return ((Image.Plane) target).getRowStride();
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        MenuItemClickListener listener = ((ActionMenuView) this.target).l;
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((ToolbarMenuClickHandler) listener).toolbar;
            boolean handled;
            // toolbar.G is asked first; only when it declines does the toolbar's item click
            // listener get the item, and with no listener the result is false.
            if (toolbar.G.a(item)) {
                handled = true;
            } else {
                ToolbarItemClickListener clickListener = toolbar.I;
                handled = clickListener != null ? clickListener.onMenuItemClick(item) : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPlanInfo(PlanInfo info) {}

    @Override
    public int getPixelStride2() {
        return ((Image.Plane) target).getPixelStride();
    }

    @Override
    public Object collectFlow(SuspendContinuation continuation) {
        StateStream stream = ((ImageStateHolder) target).stateFlow;
        return ColorUtils.collect(new MappedStream(stream, 0), continuation);
    }

    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        switch (kind) {
            case 19:
                {
                    // Only the left, top and right insets are stored; the bottom inset is not, and
                    // the insets are returned unchanged.
                    SearchBarController controller = (SearchBarController) this.target;
                    controller.insetLeft = insets.getLeft();
                    controller.insetTop = insets.getTop();
                    controller.insetRight = insets.getRight();
                    controller.applyInsets();
                    return insets;
                }
            default:
                {
                    SheetDialog dialog = (SheetDialog) this.target;
                    // The old callback is taken out of behavior.Y first, so it stops acting on
                    // stale insets.
                    if (dialog.edgeToEdgeCallback != null) {
                        BottomSheetBehavior behavior = dialog.behavior;
                        EdgeToEdgeCallback callback = dialog.edgeToEdgeCallback;
                        behavior.Y.remove(callback);
                    }
                    // Each inset change builds a new callback from the current insets and binds it
                    // to this dialog's window.
                    dialog.edgeToEdgeCallback = new EdgeToEdgeCallback(dialog.bottomSheet, insets);
                    dialog.edgeToEdgeCallback.setWindow(dialog.getWindow());
                    BottomSheetBehavior behavior = dialog.behavior;
                    EdgeToEdgeCallback newCallback = dialog.edgeToEdgeCallback;
                    ArrayList list = behavior.Y;
                    // The contains check keeps the same callback from being registered twice.
                    if (!list.contains(newCallback)) {
                        list.add(newCallback);
                    }
                    return insets;
                }
        }
    }

    @Override
    public void onPageSelected(int position) {}

// Kinds and methods of UiDelegate that no app code constructs or calls (not compiled).
    public void onSliderStopped(float value) {
        BrushSettingsPanel panel = (BrushSettingsPanel) this.target;
        View previewContainer = panel.previewContainer;
        if (previewContainer != null) {
            // Stopping the slider hides the preview (8 is View.GONE) and clears its tint to
            // transparent; both views are null-checked first.
            previewContainer.setVisibility(8);
        }
        View previewBackground = panel.previewBackground;
        if (previewBackground != null) {
            previewBackground.setBackgroundColor(0);
        }
    }

    public void onSliderChanged(SeekSlider slider, float value) {
        BrushSettingsPanel panel = (BrushSettingsPanel) this.target;
        BrushState state = panel.brushState;
        int sliderId = slider.getId();
        // Size and hardness go to the stamp or the brush settings by current mode; the third
        // slider sets alpha, truncating the float to int.
        if (sliderId == R.id.seekBar1) {
            if (state.getCurrentMode() == DoodleBrushModeEnum.STAMP) {
                state.setStampSize(value);
            } else {
                state.setBrushSize(value);
            }
        } else if (sliderId == R.id.seekBar2) {
            if (state.getCurrentMode() == DoodleBrushModeEnum.STAMP) {
                state.setStampHardness(value);
            } else {
                state.setBrushHardness(value);
            }
        } else if (sliderId == R.id.seekBar3) {
            state.setBrushAlpha((int) value);
        }
        // Stamps get no live preview; for brushes the preview is tinted, shown (0 is View.VISIBLE)
        // and redrawn from the brush at previewScale on each change.
        if (state.getCurrentMode() == DoodleBrushModeEnum.STAMP) {
            return;
        }
        panel.previewBackground.setBackgroundColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.black_20));
        panel.previewContainer.setVisibility(0);
        Bitmap bitmap = new BrushPreviewRenderer(state.getBrush(), panel.previewScale).render();
        panel.previewImage.setImageBitmap(bitmap);
    }


    public void onDragModeFinished() {
        AppMainActivity activity = (AppMainActivity) this.target;
        View reorderBar = activity.reorderBar;
        if (reorderBar != null) {
            reorderBar.setVisibility(8);
        }
        // The helper is detached and cleared so the next onDragModeStarted builds a fresh one;
        // mode 0 then resets the mode bar.
        androidx.recyclerview.widget.ItemTouchHelper helper = (androidx.recyclerview.widget.ItemTouchHelper) activity.selectionController.touchHelper;
        if (helper != null) {
            helper.attachToRecyclerView(null);
        }
        activity.selectionController.touchHelper = null;
        activity.modeBar.setMode(0);
    }


    public void onDragModeStarted() {
        AppMainActivity activity = (AppMainActivity) this.target;
        View reorderBar = activity.reorderBar;
        if (reorderBar != null) {
            reorderBar.setVisibility(0);
        }
        SelectionController dragSupport = activity.selectionController;
        // A helper is built only when none exists, so repeated starts never attach a second one to
        // the list.
        if ((androidx.recyclerview.widget.ItemTouchHelper) dragSupport.touchHelper == null) {
            RecyclerView recyclerView = activity.recyclerView;
            com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback callback = new com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback(dragSupport);
            dragSupport.dragCallback = callback;
            androidx.recyclerview.widget.ItemTouchHelper helper = new androidx.recyclerview.widget.ItemTouchHelper(callback);
            dragSupport.touchHelper = helper;
            // Dragging is switched off right after attaching, so rows stay put until it is enabled
            // elsewhere.
            helper.attachToRecyclerView(recyclerView);
            ((com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback) dragSupport.dragCallback).setIsDragEnabled(false);
        }
        // The current view reloads whether or not a new helper was made.
        activity.reloadCurrentView();
    }


    @Override
    public boolean onClick(View view, IAdapter source, IItem entry, int position) {
        StyleItem item = (StyleItem) entry;
        StylePickerView picker = (StylePickerView) this.target;
        StyleController controller = picker.controller;
        StyleState state = controller.state;
        // Style, value and variant are written in that order, each change posting its own event,
        // then GenericEvent(16) follows; listeners receive them in this sequence.
        state.style = item;
        state.getEventBus().post(new StyleChangedEvent());
        controller.state.applyValue(item.value);
        StyleState variantState = controller.state;
        variantState.variant = item.variant;
        variantState.getEventBus().post(new VariantChangedEvent());
        controller.state.getEventBus().post(new GenericEvent(16));
        // The old variant selection is cleared; the item's variant is selected and scrolled to
        // only when indexOfVariant finds it, -1 meaning absent.
        picker.variantAdapter.clearSelection();
        int index = picker.indexOfVariant(item.variant);
        if (index != -1) {
            picker.variantAdapter.select(index);
            picker.variantList.scrollToPosition(index);
        }
        picker.strengthSlider.setValue(picker.controller.state.strength);
        // The slider and variant list show only for a selected item other than StyleItem.NONE;
        // every other case hides both.
        if (item.isSelected()) {
            boolean isNone = StyleItem.NONE.equals(item);
            View slider = picker.strengthSlider;
            if (isNone) {
                slider.setVisibility(8);
                picker.variantList.setVisibility(8);
            } else {
                slider.setVisibility(0);
                picker.variantList.setVisibility(0);
            }
        } else {
            picker.strengthSlider.setVisibility(8);
            picker.variantList.setVisibility(8);
        }
        // Returning true marks the click as consumed.
        return true;
    }

