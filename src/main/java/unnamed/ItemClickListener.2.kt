// library members of ItemClickListener that no app code reaches; not compiled.
// (They share ItemClickListener's name: androidx.core font loading and soft-keyboard compat, CameraX stream-config map
// compat and sized crop rect, Tink/ML-KEM key data and NTT, Play Billing product list check, datatransport's schema
// manager supplier, Compose pointer-input snapshot merge, RecyclerView orientation helper, Material swipe dismiss,
// materialize scrim insets, libphonenumber's pattern match, FastAdapter's select hook, OpenPDF's content tokenizer). The app
// builds only ItemClickListener(target, kind) (kind 13: WEditorActivity's save to a picked document). The class line read:
// open class ItemClickListener : ViewBoundsCallback, ValueSource, ValueSink, DarkenChangeListener, InstanceSupplier,
//     ItemActionListener, MenuCallback, ViewCommand, ItemClickCallback, InsetsListener {
// Also here, app roles that no app code builds (their constructor calls and interfaces exist nowhere):
// onMenuClosed/onMenuItemClicked (QR HistoryFragment popup menu; HistoryFragment has no handleMenuItem), onPosition
// (SignaturePreviewActivity darken value; it has no getPreviewView/refreshPreview), onStateChanged (sticker list click ->
// StickerComponentItem(ADD_STICKER)). They go back once their owners' members exist and a caller builds them.

    constructor(cap: Int) {
        // kind selects which role this instance plays, and members cast target to the type stored
        // for their kind, so calling one on an instance of another kind fails with
        // ClassCastException.
        kind = cap
        when (kind) {
            2 -> target = LongMap<Any?>(null)
            10 -> target = WrappedDelegate(100)
            25 -> target = Config(25)
            29 -> target = ThreadSafeWrapper(FeatureSupplier(this))
            else -> target = if (Build.VERSION.SDK_INT >= 28) {
                Api28Impl()
            } else {
                FontTimeoutHelper(27)
            }
        }
    }
    /**
     * Kind 11 wraps a SizedRect, and toString, equals and hashCode below delegate to it for that
     * kind, so equality and hashing follow SizedRect's own.
     */
    constructor(format: Int, cropRect: Rect, size: Size) {
        kind = 11
        target = SizedRect(format, cropRect, size)
    }
    /**
     * Kind 3 builds unit.count SelectionManagers that share the same unit; applyTransforms and
     * toString walk this array.
     */
    constructor(unit: Unit) {
        kind = 3
        target = Array(unit.count) { SelectionManager(unit) }
    }
    constructor(systemId: UUID?, version: Int, data: ByteArray?, keyIds: Array<UUID>?) {
        kind = 6
        target = systemId
    }
    constructor(params: SessionParams) {
        kind = 19
        target = AtomicFlagFactory.create(State.PENDING)
    }
    constructor(cap: Int, forbidden: Boolean) {
        kind = cap
    }

    /**
     * getValue and setValue read and write through CommonUtils2 on the Ref held in target; ofInt
     * builds such an instance with kind 17.
     */
    override fun getValue(): Any? = CommonUtils2.read(target as Ref)
    fun resetState() {
        val state = target as StateMachine
        if (StateMachine.UPDATER.getAndSet(state, State.CREATED) == State.CREATING) throw NullPointerException()
    }
    suspend fun startCreating() {
        throw NullPointerException()
    }
    /**
     * Empty lists are rejected first. Product types are then collected into a set that leaves out
     * play_pass_subs. The list is stored in target only if at most one type remains; otherwise it
     * goes to Errors.invalidArgument.
     */
    fun setProductList(list: ArrayList<ProductEntry>) {
        if (!list.isEmpty()) {
            val types = HashSet<String?>()
            for (product in list) {
                if ("play_pass_subs" != product.productType) {
                    types.add(product.productType)
                }
            }
            // Example: types subs, subs and play_pass_subs give the set {subs}, size 1, so the
            // list is stored; subs with inapp gives size 2 and the list is refused.
            if (types.size <= 1) {
                target = zzbw.zzj(list)
                return
            }
            Errors.invalidArgument("All products should be of the same product type.")
            return
        }
        Errors.invalidArgument("Product list cannot be empty.")
    }
    /**
     * The view takes focus itself only when it is in edit mode or reports itself as a text editor;
     * otherwise the window's focused view is used, then the root's content view. The ViewAction is
     * posted only to a view with window focus, and a null target does nothing.
     */
    fun requestFocusSafely() { (target as View?)?.apply {
        var foc: View? = if (isInEditMode || onCheckIsTextEditor()) {
            requestFocus()
            this
        } else rootView.findFocus()
        if (foc == null) foc = rootView.findViewById(
            android.R.id.content
        )
        if (foc != null && foc.hasWindowFocus()) foc.post(ViewAction(foc, 1))
    } }
    /**
     * Marking the holder active and looking up its key happen under the store's lock as one step.
     * A missing entry gives null; a found one is wrapped as Result2(entry, 1).
     */
    fun acquire(): Result2? {
        val holder = target as SyncHolder
        val store = holder.store as EntryStore
        val entry = synchronized(store) {
            holder.setActive(true)
            store.lookup((holder.key as EntryKey).id)
        }
        if (entry != null) {
            return Result2(entry, 1)
        }
        return null
    }
    override fun setValue(value: Any?) { CommonUtils2.write(target as Ref, value) }
    /**
     * Closes the soft keyboard for the window of the view in target; a null target does nothing.
     */
    fun hideKeyboard() { (target as View?)?.apply {
        (context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager).hideSoftInputFromWindow(
            this.windowToken, 0
        )
    } }
    /**
     * Each call creates a new helper on the Context taken from the ValueProvider3 in target, with
     * a fixed database name and EventStoreOpenHelper.SCHEMA_VERSION.
     */
    override fun get(): Any {
        val context = (target as ValueProvider3).get() as Context
        return EventStoreOpenHelper(context, "com.google.android.datatransport.events", EventStoreOpenHelper.SCHEMA_VERSION)
    }
    /**
     * target caches, per pointer id, the last pressed flag, time and raw position across calls.
     * Each record is paired with its cached entry to give its earlier time, position and pressed
     * flag. A pointer with no entry uses its own current time and position, with pressed false.
     */
    fun mergeSnapshots(snapshots: PresenterHolder, records: Clock2): HedgeAttempt {
        val previous = target as LongMap<CacheEntry2>
        val items = snapshots.items as List<InputRecord>
        val merged = LongMap<MergedEntry>(items.size)
        val size = items.size
        for (index in 0 until size) {
            val record = items[index]
            val id = record.id
            val entry = previous.get(id)
            val mergedA: Long
            val recordA: Long
            val opModeA: Boolean
            if (entry == null) {
                mergedA = record.time
                recordA = record.position
                opModeA = false
            } else {
                mergedA = entry.time
                opModeA = entry.pressed
                // The cached raw position goes through records.toLocal first, while a pointer with
                // no entry takes record.position as it is.
                recordA = records.toLocal(entry.rawPosition)
            }
            val i2 = record.id
            merged.set(i2, MergedEntry(i2, record.time, record.position, record.pressed, record.pressure, mergedA, recordA, opModeA, record.type, record.history, record.scrollDelta, record.originalPosition))
            val pressed = record.pressed
            // Pressed pointers are written back to the cache and released ones removed, so a
            // pointer that is lifted and pressed again starts with no earlier entry.
            if (pressed) previous.set(id, CacheEntry2(pressed, record.time, record.rawPosition)) else previous.remove(id)
        }
        return HedgeAttempt(merged, snapshots)
    }
    /**
     * These three read from the StreamConfigurationMap in target; a null target gives null sizes
     * or a minimum frame duration of 0.
     */
    fun getOutputSizes(format: Int): Array<Size?>? { (target as StreamConfigurationMap?)?.apply { return getOutputSizes(format) } ?: return null }
    fun getHighResolutionSizes(format: Int): Array<Size?>? { (target as StreamConfigurationMap?)?.apply {
        return getHighResolutionOutputSizes(format)
    } ?: return null }
    fun getMinFrameDuration(format: Int, size: Size): Long { (target as StreamConfigurationMap?)?.apply {
        return getOutputMinFrameDuration(format, size) } ?: return 0
    }
    /**
     * A NullPointerException or IllegalArgumentException from outputFormats is logged and gives
     * null, as does a null target; otherwise the IntArray is boxed into an Array<Int?> of the same
     * length.
     */
    fun getOutputFormats(): Array<Int?>? {
        var integers: Array<Int?>? = null
        val outputFormats: IntArray? = try {
            (target as StreamConfigurationMap?)?.outputFormats
        } catch (e: NullPointerException) {
            DebugFlags.logWarning("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e)
            null
        } catch (e: IllegalArgumentException) {
            DebugFlags.logWarning("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e)
            null
        }
        if (outputFormats != null) {
            val ret: Array<Int?> = arrayOfNulls<Int>(outputFormats.size)
            for (i in outputFormats.indices) { ret[i] = outputFormats[i] }
            integers = ret
        }
        return integers
    }
    /**
     * Forwards the pair to SelectionConfig.select with position -1 and the flags false and true,
     * and always returns false.
     */
    override fun onItemAction(key: ListItem, u: AdapterItem, position: Int): Boolean {
        (
            target as SelectionConfig
        ).select(key, u, -1, false, true)
        return false
    }
    // Butterfly transform over the 256 coefficients of each polynomial.
    fun applyTransforms() {
        var index = 0
        while (true) {
            val polys = target as Array<SelectionManager>
            if (index >= polys.size) {
                return
            }
            val poly = polys[index]
            val source = poly.coefficients as IntArray
            // The transform works on a copy; poly.coefficients is replaced with the copy only
            // after all layers have run.
            val length = CommonUtils.rangeLength(0, source.size)
            val result = IntArray(length)
            System.arraycopy(source, 0, result, 0, Math.min(source.size, length))
            var k = 0
            // len halves each layer, from 128 down to 1, which makes 8 layers. Each layer splits
            // the 256 entries into blocks of 2·len, and every block reads the next zeta:
            // 1+2+...+128 = 255 blocks, so ZETAS is read at indices 1 through 255.
            var len = 128
            while (len > 0) {
                var start = 0
                while (start < 256) {
                    val zeta = NttTables.ZETAS[++k]
                    var j = start
                    while (j < start + len) {
                        // Butterfly step: t is the upper element times zeta, brought back with
                        // montgomeryReduce; the upper element becomes lower minus t and the lower
                        // one lower plus t.
                        val t = ModularMath.montgomeryReduce(zeta.toLong() * result[j + len])
                        result[j + len] = result[j] - t
                        result[j] += t
                        j++
                    }
                    // After the inner loop j equals start+len, so the next block begins at
                    // start+2·len, just past the upper half of the current block.
                    start = j + len
                }
                len = len ushr 1
            }
            poly.coefficients = result
            index++
        }
    }
    /**
     * An empty pattern never matches. Otherwise the pattern is compiled through the
     * WrappedDelegate in target, and the result is true only when the whole sequence matches,
     * because lookingAt is followed by matches.
     */
    fun mapInputValue(sequence: CharSequence, rule: RegexRule): Boolean {
        val pattern = rule.pattern
        if (pattern.length != 0) {
            val matcher = (target as WrappedDelegate).getPattern(pattern).matcher(sequence)
            if (matcher.lookingAt()) {
                if (matcher.matches()) {
                    return true
                }
                return false
            }
        }
        return false
    }
    /**
     * These members measure the children of the RecyclerView.LayoutManager in target along the
     * vertical axis. The inner height stops at the bottom padding, and a view's start and end add
     * its decoration and the top or bottom margin of its PageLayoutParams.
     */
    override fun getInnerHeight(): Int { (target as RecyclerView.LayoutManager).apply {
        return this.height - paddingBottom
    } }
    override fun getViewStart(view: View): Int {
        val layoutParams = view.layoutParams as PageLayoutParams
        return (target as RecyclerView.LayoutManager).getDecoratedTop(view) - layoutParams.topMargin
    }
    override fun getViewEnd(view: View): Int {
        val layoutParams = view.layoutParams as PageLayoutParams
        return (target as RecyclerView.LayoutManager).getDecoratedBottom(view) + layoutParams.bottomMargin
    }
    override fun getStartPadding(): Int { return (target as RecyclerView.LayoutManager).paddingTop
    }
    override fun getChildView(index: Int): View? { return (target as RecyclerView.LayoutManager).getChildAt(index)
    }
    /**
     * When the behavior allows it, the view is moved off by its full width and made transparent
     * before the listener hears of the dismissal. Direction 0 in right-to-left, or direction 1 in
     * left-to-right, moves it left by its width; any other case moves it right.
     */
    override fun onSwipeDismiss(u: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(u)) {
            val dir: Boolean = u.layoutDirection == 1
            val dismissDirection = behavior.swipeDirection
            val offset: Int = if (dismissDirection == 0 && dir || dismissDirection == 1 && !dir)
                -u.width
            else u.width
            u.offsetLeftAndRight(offset)
            u.alpha = 0.0f
            behavior.listener?.onDismiss(u)
            return true
        } else return false
    }
    /**
     * mInsets is created on first use and then overwritten on each dispatch. The layout draws only
     * when it has an mInsetForeground, a redraw is posted for the next animation frame, and the
     * insets are returned consumed.
     */
    override fun onApplyInsets(view: View, x: WindowInsetsData): WindowInsetsData {
        val layout = target as ScrimInsetsRelativeLayout
        if (layout.mInsets == null) {
            layout.mInsets = Rect()
        }
        layout.mInsets!!.set(x.left(), x.top(), x.right(), x.bottom())
        layout.setWillNotDraw(layout.mInsetForeground == null)
        layout.postInvalidateOnAnimation()
        return x.impl.consumeInsets()
    }
    // Reads the next value from the content tokenizer; returns null at the end of input.
    fun readObject(): PdfValue? {
        val tokenizer = target as ContentTokenizer
        while (tokenizer.nextToken()) {
            val type = tokenizer.tokenType
            // Type 4 tokens are skipped. Types 1, 2 and 3 give a number, a string that keeps its
            // hex flag, and a name; 5 starts an array and 7 a dictionary, both filled by
            // recursion. Any other type becomes an operator built with -type, or with 200 for type
            // 10.
            if (type == 4) {
                continue
            }
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 5) {
                            if (type != 7) {
                                val text = tokenizer.stringValue as String
                                if (type != 10) {
                                    // Callers compare the negated type of the value they get back:
                                    // 6 ends an array, while 8 inside an array, or 6 or 8 as a
                                    // dictionary value, is reported as invalid.
                                    return PdfOperator(-type, text)
                                }
                                return PdfOperator(200, text)
                            }
                            val dict = PdfDict()
                            while (tokenizer.nextToken()) {
                                if (tokenizer.tokenType == 4) {
                                    continue
                                }
                                val keyType = tokenizer.tokenType
                                // A dictionary ends when the token after a value is 8; any other
                                // token in key position is reported, since keys must be names.
                                if (keyType == 8) {
                                    return dict
                                }
                                if (keyType == 3) {
                                    val key = PdfNameValue(tokenizer.stringValue as String, false)
                                    val value = readObject()!!
                                    val valueType = -value.type
                                    if (valueType != 8) {
                                        if (valueType != 6) {
                                            dict.put(key, value)
                                            continue
                                        }
                                        PdfErrors.invalid(LocalizedMessages.compose("unexpected.close.bracket", null, null, null))
                                        return null
                                    }
                                    PdfErrors.invalid(LocalizedMessages.compose("unexpected.gt.gt", null, null, null))
                                    return null
                                }
                                PdfErrors.invalid(LocalizedMessages.compose("dictionary.key.is.not.a.name", null, null, null))
                                return null
                            }
                            // Running out of tokens before the dictionary's closing token reports
                            // unexpected end of file.
                            PdfErrors.invalid(LocalizedMessages.compose("unexpected.end.of.file", null, null, null))
                            return null
                        }
                        val array = PdfList()
                        while (true) {
                            val item = readObject()!!
                            val itemType = -item.type
                            if (itemType == 6) {
                                return array
                            }
                            if (itemType == 8) {
                                PdfErrors.invalid(LocalizedMessages.compose("unexpected.gt.gt", null, null, null))
                                return null
                            }
                            array.add(item)
                        }
                    }
                    return PdfNameValue(tokenizer.stringValue as String, false)
                }
                val text = PdfText(tokenizer.stringValue as String, null)
                text.hexWriting = tokenizer.hexString
                return text
            }
            return PdfNumeric(tokenizer.stringValue as String)
        }
        return null
    }
    /**
     * For kind 3 with two matrices the text is "\n[Inner Matrix 0 …,\nInner Matrix 1 …]"; kind 11
     * uses SizedRect's text, and other kinds use Any's.
     */
    override fun toString(): String = when (kind) {
        3 -> {
            val matrices = target as Array<SelectionManager>
            var s = "\n["
            for (i in matrices.indices) {
                s = s + "Inner Matrix " + i + " " + matrices[i].toString()
                if (i != matrices.size - 1) s = s + ",\n"
            }
            s + "]"
        }
        11 -> (target as SizedRect).toString()
        else -> super.toString()
    }
    override fun equals(other: Any?) = when (kind) {
        11 -> (target as SizedRect).equals(other)
        else -> super.equals(other)
    }
    override fun hashCode() = when (kind) {
        11 -> (target as SizedRect).hashCode()
        else -> super.hashCode()
    }
    // (companion)
        @JvmStatic
        fun ofInt(value: Int): ItemClickListener {
            return ItemClickListener(Refs.of(IntValues.of(value)), 17)
        }
    override fun onMenuClosed(menu: LockableMenu) {}
    /**
     * Only the presenter can handle the click: without one, false is returned.
     */
    override fun onMenuItemClicked(menu: LockableMenu, item: MenuItem): Boolean {
        val menuPresenter = (target as
        MenuHolder).presenter as MenuPresenter?
        menuPresenter?.let {
            return HistoryFragment.handleMenuItem(it.fragment, item)
        } ?:
        return false
    }
    /**
     * The offset goes to the preview view if there is one, and the preview is refreshed in either
     * case.
     */
    override fun onPosition(offset: Int) {
        (target as SignaturePreviewActivity).apply {
            getPreviewView()?.setDarkenValue(offset)
            refreshPreview()
        }
    }
    /**
     * Posts an ADD_STICKER item for the tapped sticker through the host's events and always
     * reports the click as handled.
     */
    override fun onStateChanged(view: View, group: ListItem, model: AdapterItem, position: Int): Boolean {
        val sticker = model as StickerModel
        (target as StickerComponentView).host.events().post(StickerComponentItem(sticker, StickerOpenMode.ADD_STICKER))
        return true
    }
// (imports of the moved members)
import androidx.camera.camera2.pipe.compat.SessionSequencer.State
import com.google.android.gms.internal.play_billing.zzbw
import com.cv.bellafen.pdfeditor.WEditorActivity
