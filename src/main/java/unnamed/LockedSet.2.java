/*
 * Stands in for many small callbacks and helpers in one class: the kind chosen at construction
 * decides what the shared payload field holds, and each method casts payload to the one type its
 * role needs. An instance is therefore only usable through the methods of its own kind; calling a
 * method meant for another kind meets a payload of the wrong type and fails at the cast. Roles
 * include protobuf message-info lookup, painter and menu callbacks, list-update forwarding, inset
 * handling, alert banner helpers, an arc curve fit and ASN.1 writing.
 */
package unnamed;

// Library cases of LockedSet that no app code reaches (not compiled).
// (protobuf MessageInfoFactory, Coil painter target, Glide thumbnail query/transcoder, appcompat MenuPresenter callback,
// accessibility node provider, ListUpdateCallback, protobuf/ASN.1 writers, AppBarLayout insets listener).
public class LockedSet {
    /**
     * Shared by every instance; it is the descriptor-side factory whenever the reflective lookup
     * in the kind 2 constructor cannot produce one.
     */
    public static final BasicMessageInfoSource fallbackFactory = new BasicMessageInfoSource(1);

    /**
     * Only kinds 2, 7, 18 and 20 get a dedicated payload; every other kind, including unknown
     * ones, gets an empty HashSet.
     */
    public LockedSet(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                ProtoRuntime runtime = ProtoRuntime.INSTANCE;
                MessageInfoSource fallFactory = null;
                try {
                    // Any failure, such as a missing class or method or a failed invoke, is caught
                    // and replaced by fallbackFactory, so building a kind 2 instance does not
                    // throw here.
                    fallFactory = (MessageInfoSource) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
                } catch (final Exception e) {
                    fallFactory = fallbackFactory;
                }

                MessageInfoSource descriptorFactory = fallFactory;
                MessageInfoSource generatedFactory = BasicMessageInfoSource.DEFAULT;
                // The generated factory is placed ahead of the descriptor factory in the
                // composite's array.
                MessageInfoSource[] item = new MessageInfoSource[]{generatedFactory, descriptorFactory};
                CompositeMessageInfoSource factory = new CompositeMessageInfoSource();
                factory.factories = item;
                Charset charset = ProtoCharsets.DEFAULT;
                this.payload = factory;
                return;
            case 7:
                // API 26 and later get NodeProviderV26; older devices get NodeProviderLegacy. Both
                // receive this instance.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.payload = new NodeProviderV26(this);
                } else {
                    this.payload = new NodeProviderLegacy(this);
                }
                return;
            case 18:
                // Kind 18's counter, which incrementCounter adds to one at a time.
                this.payload = new AtomicLong();
                return;
            case 20:
                this.payload = new CopyOnWriteArrayList();
                return;
            default:
                this.payload = new HashSet();
                return;
        }
    }

    @Override
    public void onDrawableChanged(@Nullable Drawable drawable) {
        // A null drawable is not converted; it produces a PainterState holding a null painter.
        ImagePainter imagePainter = (ImagePainter) payload;
        imagePainter.updateState(new PainterState(drawable != null ? imagePainter.toPainter(drawable) : null));
    }

    @Override
    public Cursor queryVideoThumbnail(@NonNull Uri uri) {
        // The URI's last segment is the video id, so a URI ending in "/42" asks for the thumbnail
        // row with video_id 42; kind = 1 is MediaStore's mini thumbnail kind.
        String lastPathSegment = uri.getLastPathSegment();
        String[] selectionArgs = new String[]{lastPathSegment};
        return ((ContentResolver) payload).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection, "kind = 1 AND video_id = ?", selectionArgs, null);
    }

    @Override
    public ObjectFilter loadResource(DataSource dataSource, boolean isFirst) {
        // The fetched filter is wrapped in a kind 22 UiDelegate that also holds this instance.
        ObjectFilter resourceHobject = ((MultiTargetAdapter) payload).fetchData(dataSource, isFirst);
        return new UiDelegate(22, this, resourceHobject);
    }

    @Override
    public void onItemChanged(@NonNull LockableMenu lockableMenu, boolean iconChange) {
        // A change inside a submenu first closes the whole menu tree from its root, then the
        // change is forwarded.
        if (lockableMenu instanceof ChildMenu) {
            ((ChildMenu) lockableMenu).parentMenu.getRootMenu().close(false);
        }
        // Without a callback the change is dropped.
        MenuCallback callback = ((MenuPresenter2) payload).callback;
        if (callback != null) {
            callback.onItemChanged(lockableMenu, iconChange);
        }
    }

    @Override
    public void incrementCounter() {
        ((AtomicLong) payload).getAndAdd(1L);
    }

    public CodedWriter newCodedWriter() {
        // newCodedWriter and newLiteWriter write into the same ByteArrayOutputStream held as
        // payload.
        return new CodedWriter((ByteArrayOutputStream) payload, 5);
    }

    public LiteWriter newLiteWriter() {
        return new LiteWriter((ByteArrayOutputStream) payload, 5);
    }

    public void onCommandReceived(int virtualViewId, NodeInfo info, @Nullable String extraDataKey, @Nullable Bundle bundle) {
    }

    public NodeInfo getAlternateItem(int virtualViewId) {
        return null;
    }

    @Override
    public boolean onItemSelected(@NonNull LockableMenu lockableMenu) {
        MenuPresenter2 menuPresenter2 = (MenuPresenter2) payload;
        // Selecting the root menu itself reports false and records nothing; a submenu's item id is
        // stored as openSubMenuId before the callback decides, and with no callback the result is
        // false.
        if (lockableMenu == menuPresenter2.menu) {
            return false;
        }
        menuPresenter2.openSubMenuId = ((ChildMenu) lockableMenu).item.itemId;
        MenuCallback callback = menuPresenter2.callback;
        if (callback != null) {
            return callback.onItemSelected(lockableMenu);
        }
        return false;
    }

    public NodeInfo getOptionalItem(int index) {
        return null;
    }

    /**
     * The four list-update methods forward each change to the matching adapter notification, with
     * positions and counts unchanged.
     */
    @Override
    public void onChanged(int positionStart, int itemCount, @Nullable Object obj) {
        ((ListenerTarget) payload).notifyItemRangeChanged(positionStart, itemCount, obj);
    }

    @Override
    public void onInserted(int positionStart, int itemCount) {
        ((ListenerTarget) payload).notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((ListenerTarget) payload).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRemoved(int positionStart, int itemCount) {
        ((ListenerTarget) payload).notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public ResourceHolder wrapResources(ResourceHolder resource, DecodeOptions options) {
        // A null resource yields null rather than an empty wrapper.
        Resources resources = (Resources) payload;
        if (resource == null) {
            return null;
        }
        return new DrawableResourceWrapper(resources, resource);
    }

    @Override
    public InsetsSnapshot applyInsets(View view, InsetsSnapshot insets) {
        AppBarLayout appBarLayout = (AppBarLayout) payload;
        // Insets are kept only when the bar fits system windows, otherwise null. When that differs
        // from what the bar holds, it is stored, the draw flag is updated and layout is requested.
        // The incoming insets are returned unchanged either way.
        InsetsSnapshot appliedInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
        if (!Objects.equals(appBarLayout.g, appliedInsets)) {
            appBarLayout.g = appliedInsets;
            appBarLayout.setWillNotDraw(!(appBarLayout.w != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        return insets;
    }

    public boolean onCustomAction(int virtualViewId, int action, Bundle bundle) {
        return false;
    }

    // second pass: Alerter (com.tapadoo.alerter) banner helpers and a Snackbar dismiss
    public void hideAndNotify(View view) {
        // The view is set to GONE only while it is still attached; the dismiss listener is told
        // with code 0 in both cases.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((DismissListener) this.payload).onDismissed(0);
    }

    public void showAlertOnMainThread() {
        if (alertViewRef != null) {
            // The weak reference may already be cleared, in which case nothing is posted; posting
            // to the main looper lets the call come from any thread.
            final ViewGroup v = (ViewGroup) alertViewRef.get();
            if (v != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new AlertRunnable(6, v, this));
            }
        }
    }

    public static final void dismissAlertView() {
        if (alertViewRef != null) {
            ViewGroup v = (ViewGroup) alertViewRef.get();
            if (v != null) {
                AlertViews.removeAll(v);
            }
        }
    }

    public static final boolean isAlertShowing() {
        if (alertViewRef != null) {
            ViewGroup v = (ViewGroup) alertViewRef.get();
            // An alert counts as showing only when the referenced view is alive and still contains
            // the alert background view.
            return (v != null) && (v.findViewById(com.tapadoo.alerter.R.id.llAlertBackground) != null);
        }
        return false;
    }

    public void setAlertBackground(int res) {
        if (alertViewRef != null) {
            ViewGroup v = (ViewGroup) alertViewRef.get();
            if (v != null) {
                // A null banner payload skips the colour change; the colour resource is resolved
                // against the application context.
                AlertBanner bg = (AlertBanner) payload;
                if (bg != null) {
                    Context context = v.getContext();
                    bg.setAlertBackgroundColor(
                            ContextDrawables.getColor(context.getApplicationContext(), res)
                    );
                }
            }
        }
    }

    // second pass: Compose/ConstraintLayout ArcCurveFit constructor (kind 16) and the Alerter view reference
    public static WeakReference alertViewRef;
    /**
     * Builds one arc row per gap between consecutive times, so n times give n - 1 segments. Mode
     * codes map 0→3, 1→1, 2→2, 4→4, 5→5, while 3 flips between 1 and 2 starting from 1, so modes
     * {3, 3, 0} give 2, 1, 3; any other code keeps the previous segment's mode.
     */
    public LockedSet(int[] modes, float[] times, float[][] points) {
        this.kind = 16;
        int lastDirection = 1;
        int mode = 1;
        int segmentCount = times.length - 1;
        ArcSegment[][] arcs = new ArcSegment[segmentCount][];

        for(int segment = 0; segment < segmentCount; ++segment) {
            switch (modes[segment]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    lastDirection = 1;
                    mode = lastDirection;
                    break;
                case 2:
                    lastDirection = 2;
                    mode = lastDirection;
                    break;
                case 3:
                    // Alternates between the two directions.
                    lastDirection = lastDirection == 1 ? 2 : 1;
                    mode = lastDirection;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
            }

            float[] start = points[segment];
            float[] end = points[segment + 1];
            float startTime = times[segment];
            float endTime = times[segment + 1];
            // Each arc takes one coordinate pair at indices 2·arc and 2·arc + 1, so a point of 4
            // values yields 2 arcs.
            int arcCount = start.length / 2 + start.length % 2;
            ArcSegment[] segmentArcs = new ArcSegment[arcCount];

            for(int arc = 0; arc < arcCount; ++arc) {
                int index = arc * 2;
                segmentArcs[arc] = new ArcSegment(mode, startTime, endTime, start[index], start[index + 1], end[index], end[index + 1]);
            }
            arcs[segment] = segmentArcs;
        }
        this.payload = arcs;
    }

}
// BouncyCastle ASN.1 output-stream writers merged into LockedSet (nothing calls them):
    public void writeMessages(ResultProvider[] providers) {
        for (ResultProvider provider : providers) {
            // write the nested message
            provider.provide().encode(this, true);
        }
    }

    /**
     * BER indefinite-length form: after the tag, 0x80 opens the group, the messages follow, and
     * two zero bytes form the end-of-contents marker.
     */
    public void writeGroup(boolean hasSize, int fieldNumber, ResultProvider[] providers) {
        writeOptionalTag(fieldNumber, hasSize);
        writeByte(128);
        writeMessages(providers);
        writeByte(0);
        writeByte(0);
    }

    public void writeMessageArray(AsnPrimitive[] primitives) {
        for (AsnPrimitive primitive : primitives) {
            // write the nested message
            primitive.encode(this, true);
        }
    }

// runPendingTask (no caller; AppMainActivity holds no pendingTask) and the texture picker's
// FastAdapter onClick (no file hands a LockedSet over as a click listener; TextureItem, TexturePickerView, TexturePanel,
// BlendEditor exist in no file); LockedSet no longer implements OnClickListener.
    public void runPendingTask() {
        // Runs the activity's pending task only when one is set.
        PendingTask pendingTask = ((AppMainActivity) payload).pendingTask;
        if (pendingTask != null) {
            pendingTask.execute();
        }
    }

    @Override
    public boolean onClick(View view, IAdapter listItem, IItem adapterItem, int position) {
        // Both the editor's blend texture and its settings texture take the item's id, then two
        // events announce the change. The list then scrolls one item past the tapped one, so
        // position 3 scrolls to 4, capped at the adapter's item count. Returning true marks the
        // click as handled.
        TextureItem textureItem = (TextureItem) adapterItem;
        TexturePickerView picker = (TexturePickerView) payload;
        TexturePanel panel = picker.panel;
        BlendEditor editor = panel.editor;
        editor.blendTexture = editor.settings.texture = textureItem.textureId;
        editor.getEventBus().post(new BlendChangedEvent());
        panel.editor.getEventBus().post(new ItemId(16));
        picker.recyclerView.smoothScrollToPosition(Math.min(position + 1, picker.textureAdapter.itemCount()));
        return true;
    }
