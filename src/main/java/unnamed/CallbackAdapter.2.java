// Library cases of CallbackAdapter that no app code reaches (not compiled).

    public final static ProtoInfoFactory ONE = new ProtoInfoFactory(1);
    public final static ProtoSchema TWO = new ProtoSchema(1);
    public final static ProtoSchema ZERO = new ProtoSchema(0);

    /**
     * Sets up a 16-byte CBC block cipher with key bArr and IV bArr2, encrypting when z is true;
     * bArr2 must be exactly 16 bytes.
     */
    public CallbackAdapter(boolean z, byte[] bArr, byte[] bArr2) {
        this.action = 3;
        BlockCipherEngine blockCipher = new BlockCipherEngine();

        CbcBlockCipher cbcBlockCipher = new CbcBlockCipher();
        cbcBlockCipher.engine = blockCipher;
        cbcBlockCipher.blockSize = 16;
        cbcBlockCipher.iv = new byte[16];
        cbcBlockCipher.cbcV = new byte[16];
        cbcBlockCipher.cbcNextV = new byte[16];

        Object result = new CipherBuffer(2);
        ((CipherBuffer)result).cipher = cbcBlockCipher;
        ((CipherBuffer)result).buf = new byte[16];
        ((CipherBuffer)result).bufOff = 0;

        this.target = result;

        SecretKeyParam keyParameter = new SecretKeyParam(bArr);

        // The IV is copied, so later changes to bArr2 do not affect the cipher.
        int size = bArr2.length;
        KeyWithIv parametersWithIV = new KeyWithIv();
        parametersWithIV.iv = new byte[size];

        parametersWithIV.parameters = keyParameter;
        System.arraycopy(bArr2, 0, parametersWithIV.iv, 0, size);


        CipherParams cipherParameters = parametersWithIV;
        CipherParams cipherParameters1 = parametersWithIV;

        CipherBuffer cipherBuffer = (CipherBuffer) result;
        cipherBuffer.encrypting = z;
        cipherBuffer.initCipher();

        CbcBlockCipher cipher = (CbcBlockCipher) cipherBuffer.cipher;
        byte[] bArr3 = cipher.iv;
        boolean l = cipher.encrypting;
        cipher.encrypting = z;
        if (cipherParameters1 instanceof KeyWithIv) {
            KeyWithIv parametersWithIV1 = (KeyWithIv) cipherParameters1;
            byte[] iv = parametersWithIV1.iv;
            // The IV must equal the 16-byte block size; any other length throws before a key is
            // installed.
            if (iv.length != cipher.blockSize) {
                Checks.throwIllegalArgument("initialisation vector must be the same length as block size");
                return;
            }
            System.arraycopy(iv, 0, bArr3, 0, iv.length);
            cipherParameters = parametersWithIV1.parameters;

        } else {
            Arrays.fill(bArr3, (byte) 0);
            cipherParameters = cipherParameters1;
        }
        // Reset runs only after the new IV has been copied in, and before the engine gets its key.
        cipher.reset();
        if (cipherParameters != null) {
            cipher.engine.init(z, cipherParameters);
        } else {
            // Without a key, only keeping the previous direction is accepted; switching direction
            // throws.
            if (l == z) {
                return;
            }
            Checks.throwIllegalArgument("cannot change encrypting state without providing key.");
        }
    }

    /**
     * Cancels every pending request with the same exception.
     */
    public void cancelRequests(CancellationException cancellationException) {
        SortedEntries sortedEntries = (SortedEntries) target;
        // Continuations are copied out first, so the loop does not read live entries while the
        // cancel calls run.
        RequestContinuation[] continuationArr = new RequestContinuation[sortedEntries.size];
        for (int index = 0; index < sortedEntries.size; index++) {
            continuationArr[index] = ((RequestEntry) sortedEntries.entries[index]).continuation;
        }
        for (RequestContinuation continuation : continuationArr) {
            continuation.cancel(cancellationException);
        }
        // Every entry is expected to be gone after cancelling; anything left is only logged.
        if (((SortedEntries) target).size != 0) {
            Logger.warn("uncancelled requests present");
        }

    }

    /**
     * Finishes the cipher and returns the final bytes, trimmed to what finish actually wrote.
     */
    public byte[] getOutput() {
        CipherBuffer cipherBuffer = (CipherBuffer) target;
        int outLength = cipherBuffer.bufOff;
        byte[] buf = (byte[]) cipherBuffer.buf;
        // Example: bufOff 5 gives 16; bufOff 16 gives 32 when encrypting (a whole extra block) and
        // 16 when decrypting.
        int remainder = outLength % buf.length;
        if (remainder == 0) {
            if (cipherBuffer.encrypting) {
                outLength += buf.length;
            }
        } else {
            outLength -= remainder;
            outLength += buf.length;
        }
        byte[] bArr = new byte[outLength];
        int doFinal;
        try {
            doFinal = cipherBuffer.finish(bArr);
            if (doFinal == outLength) {
                return bArr;
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Fewer bytes than estimated are written when decrypting strips padding, so the result is
        // cut down.
        byte[] bArr2 = new byte[doFinal];
        System.arraycopy(bArr, 0, bArr2, 0, doFinal);
        return bArr2;
    }

    /**
     * Resumes all waiting requests in index order and then empties the list.
     */
    public void resumeAll() {
        SortedEntries sortedEntries = (SortedEntries) target;
        IndexRange indices = Ranges.until(0, sortedEntries.size);
        int first = indices.first;
        int last = indices.last;
        // The range is inclusive of last; when first exceeds last, nothing is resumed.
        if (first <= last) {
            while (true) {
                ((RequestEntry) sortedEntries.entries[first]).continuation.resumeWith(UnitValue.INSTANCE);
                if (first == last) {
                    break;
                }
                first++;
            }
        }
        sortedEntries.clear();
    }

    @Override
    public void onIndexSelected(int p) {
    }

    /**
     * Feeds i2 bytes from bArr at offset i through the cipher; returns whole processed blocks, or
     * null when no full block is ready yet.
     */
    public byte[] processBytes(int i, int i2, byte[] bArr) {
        byte[] bArr2;
        int bufferSize;
        CipherBuffer cipherBuffer = (CipherBuffer) target;
        int bufOff = cipherBuffer.bufOff + i2;
        // A total on an exact block boundary holds one block back for finishing. Example: bufOff 4
        // plus i2 28 gives 16 bytes out, and plus 20 also gives 16.
        int divLength = bufOff % ((byte[]) cipherBuffer.buf).length;
        if (divLength != 0) {
            bufferSize = bufOff - divLength;
        } else {
            bufferSize = Math.max(0, bufOff - ((byte[]) cipherBuffer.buf).length);
        }
        if (bufferSize > 0) {
            bArr2 = new byte[bufferSize];
        } else {
            bArr2 = null;
        }
        if (i2 >= 0) {
            int bufOff2 = cipherBuffer.bufOff + i2;
            int divLength2 = bufOff2 % ((byte[]) cipherBuffer.buf).length;
            if (divLength2 != 0) {
                bufferSize = bufOff2 - divLength2;
            } else {
                bufferSize = Math.max(0, bufOff2 - ((byte[]) cipherBuffer.buf).length);
            }
            if (bufferSize > 0 && bufferSize > bArr2.length) {
                throw new OutputLengthException("output buffer too short");
            }
            int length = ((byte[]) cipherBuffer.buf).length - cipherBuffer.bufOff;
            // Only when input overflows the buffer: fill it, emit that block at offset 0, then
            // emit further blocks directly from the input.
            if (i2 > length) {
                System.arraycopy(bArr, i, (byte[]) cipherBuffer.buf, cipherBuffer.bufOff, length);
                i += length;
                i2 -= length;
                if (bArr == bArr2 && i2 > 0 && bufferSize > 0 && i < bufferSize && 0 - i < i2) {
                    byte[] bArr3 = new byte[i2];
                    System.arraycopy(bArr2, i, bArr3, 0, i2);
                    bArr = bArr3;
                    i = 0;
                }
                ((CbcBlockCipher) cipherBuffer.cipher).processBlock((byte[]) cipherBuffer.buf, 0, 0, bArr2);
                cipherBuffer.bufOff = 0;
                // Output offset for the next block, after the one just written from the buffer.
                int i5 = 16;
                // Strict > keeps the last full block buffered, matching the size held back above.
                while (i2 > ((byte[]) cipherBuffer.buf).length) {
                    ((CbcBlockCipher) cipherBuffer.cipher).processBlock(bArr, i, i5, bArr2);
                    i5 += 16;
                    i2 -= 16;
                    i += 16;
                }
            }
            // The remainder (at most one block) stays buffered for the next call or getOutput.
            System.arraycopy(bArr, i, (byte[]) cipherBuffer.buf, cipherBuffer.bufOff, i2);
            cipherBuffer.bufOff += i2;
            return bArr2;
        }
        // A negative length throws.
        Checks.throwIllegalArgument("Can't have a negative input length!");

        return null;
    }

    @Override
    public ByteBuffer getBuffer() {
        return ((Image.Plane)target).getBuffer();
    }

    @Override
    public void onScaleChanged(int p, float p1) {
    }

    @Override
    public LoadResult buildLoadData(DataSource model, boolean z) {
        LoadResult buildLoadData = ((WrappedTargetAdapter) target).buildLoadData(model, z);
        return new LoadDataWrapper(this, buildLoadData);
    }

    @Override
    public int getRowStride() {
        return ((Image.Plane) target).getRowStride();
    }

    @Override
    public void onMenuChanged(MenuHolder pmb) {
        // Forwards only when the menu view has a callback set.
        MenuCallback newParam = ((ActionMenuView) target).g;

        if (newParam != null) {
            newParam.onMenuChanged(pmb);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuHolder pmb, MenuItem mi) {
        final PresenterHolder newParam = ((ActionMenuView) target).l;

        if (newParam != null) {
            Toolbar toolbar = (Toolbar) ((ForwardingMenuPresenter) newParam).toolbar;
            boolean handled;
            // The toolbar's own handler gets the item first; the click listener is tried only when
            // that declines.
            if (toolbar.G.a(mi)) {
                handled = true;
            } else {
                MenuItemClickListener clickListener = toolbar.I;
                handled = clickListener != null ? clickListener.onMenuItemClick(mi) : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;

    }

    public CallbackAdapter(RequestSource source, CompletionHandler handler) {
        action = 1;
        this.target = handler;
    }
    }

    /**
     * Actions 16, 27 and 29 get their own initial target; any other value builds the protobuf info
     * factory.
     */
    public CallbackAdapter(int a) {
        this.action = a;
        switch (a) {
            case 16:
                target = new AtomicReference<>(null);
                return;
            case 27: {
                // The entry list starts with room for 16 requests.
                RequestEntry[] entries = new RequestEntry[16];
                target = new SortedEntries(entries);
                return;
            }
            case 29:
                target = EmptyValue.INSTANCE;
                return;
            default: {
                InfoFactory factory;
                try {
                    // optional factory, present only when the full protobuf runtime is bundled
                    factory = (InfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Exception e) {
                    factory = ONE;
                }
                // INSTANCE is listed first, ahead of the reflective or fallback factory.
                InfoFactory[] factories = {ProtoInfoFactory.INSTANCE, factory};
                CompositeInfoFactory composite = new CompositeInfoFactory();
                composite.factories = factories;
                Charset utf8 = ProtoInternal.UTF_8;
                target = composite;
                return;
            }
        }

    @Override
    public Object getContinuationResult(ContinuationCallback p) {
        return FlowUtils.collect(new FlowWrapper(((FlowHolder)target).flow,0), p);
    }

    @Override
    public void onCountChanged(int p) {
    }

    @Override
    public void onSelectionChanged(SelectionInfo p) {}

    @Override
    public int getPixelStride() {
        return ((Image.Plane)target).getPixelStride();
    }

    @Override
    public ResourceHandle wrapResource(final ResourceHandle toTranscode, DecodeOptions options) {
        Resources resources = (Resources) target;
        // A null resource yields null rather than a wrapper.
        if (toTranscode == null) {
            return null;
        }

        return new ResourceWrapperImpl(resources, toTranscode);
    }

    @Override
    public WindowInsetsData onApplyInsets(View view, WindowInsetsData insets) {
        InsetsHolder insetsProvider = ((InsetsHolder) target);
        insetsProvider.top = insets.getTop();
        insetsProvider.bottom = insets.getBottom();
        insetsProvider.left = insets.getLeft();
        insetsProvider.applyInsets();
        // The same insets are returned unchanged after being recorded.
        return insets;
    }

// Kinds and methods of CallbackAdapter that no app code constructs or calls (not compiled).
            case 4: {
                PreferenceStore store = com.cv.docscanner.helper.ModuleAppConfig.instance.getPreferenceHelper();
                String sku = p0.getProductId();
                store.putString(sku, sku);
                AbstractDonateActivity activity = (AbstractDonateActivity) target;
                activity.reloadPurchases();
                BillingManager manager = activity.manager;
                String itemSku = p0.getProductId();
                PurchaseConsumer consumer = new PurchaseConsumer(11);
                ConsumeTask task = new ConsumeTask(manager, itemSku, consumer);
                manager.runWhenReady(new ConnectionTask(6, manager, task));
                break;
            }

            case 4:
                ((AbstractDonateActivity) target).runOnUiThread(new CallbackRunnable(0, this, purchase));
                break;

    public void onPurchasesLoaded(List ps) {
        switch (action) {
            // Action 5 queries in-app SKU details for the selected items, whatever list arrived.
            case 5: {
                AbstractSubActivity activity = (AbstractSubActivity) target;
                AppHelperHub helperHub = activity.adapterHelper;
                ArrayList items = activity.getInAppProductIds();
                ProductSKUType type = ProductSKUType.INAPP;
                ((BillingManager) helperHub.billing).querySkuDetails(items, type, new SkuDetailsTask(helperHub, items, null, type, 7));
                break;
            }
            default:
                // Only the first purchase is acted on; an empty list does nothing.
                if (!ps.isEmpty()) {
                    BillingManager manager = (BillingManager) target;
                    ProductDetails item = (ProductDetails) ps.get(0);
                    PurchaseFlowTask task = new PurchaseFlowTask(11, manager, item);
                    manager.runWhenReady(new ConnectionTask(8, manager, task));
                }
                break;
        }
    }

    @Override
    public boolean onClick(View view, IAdapter source, IItem entry, int position) {
        ValueItem item = (ValueItem) entry;
        ValueListPanel panel = (ValueListPanel) target;
        ValueEditor editor = panel.editor;
        ValueState state = editor.state;
        // The chosen value goes to both the live selection and the stored settings before the
        // change events are posted.
        state.selectedValue = state.settings.value = item.value;
        state.getEventBus().post(new ValueChangedEvent());
        editor.state.getEventBus().post(new UiEvent(16));
        // Scrolls one row past the clicked item, capped at the item count.
        int scrollPosition = Math.min(position + 1, panel.adapter.getItemCount());
        panel.recyclerView.smoothScrollToPosition(scrollPosition);
        // Returning true marks the click as handled.
        return true;
    }

