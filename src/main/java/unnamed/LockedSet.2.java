package unnamed;

// library cases of LockedSet that no app code reaches; kept out of the build
// (protobuf MessageInfoFactory, Coil painter target, Glide thumbnail query/transcoder, appcompat MenuPresenter callback,
// accessibility node provider, ListUpdateCallback, protobuf/ASN.1 writers, AppBarLayout insets listener).
public class LockedSet {
    public static final BasicMessageInfoSource fallbackFactory = new BasicMessageInfoSource(1);

    /**
     * Kinds 2, 7, 18 and 20 get specific payloads and every other kind gets an empty HashSet.
     */
    public LockedSet(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                ProtoRuntime runtime = ProtoRuntime.INSTANCE;
                MessageInfoSource fallFactory = null;
                // Loaded reflectively so the code still works when that class is absent; any
                // failure falls back to fallbackFactory.
                try {
                    fallFactory = (MessageInfoSource) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
                } catch (final Exception e) {
                    fallFactory = fallbackFactory;
                }

                MessageInfoSource descriptorFactory = fallFactory;
                MessageInfoSource generatedFactory = BasicMessageInfoSource.DEFAULT;
                // Order matters: the generated-message source comes before the descriptor-based
                // one.
                MessageInfoSource[] item = new MessageInfoSource[]{generatedFactory, descriptorFactory};
                CompositeMessageInfoSource factory = new CompositeMessageInfoSource();
                factory.factories = item;
                Charset charset = ProtoCharsets.DEFAULT;
                this.payload = factory;
                return;
            case 7:
                // API 26 and above get NodeProviderV26 and older releases get NodeProviderLegacy.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.payload = new NodeProviderV26(this);
                } else {
                    this.payload = new NodeProviderLegacy(this);
                }
                return;
            case 18:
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
        ImagePainter imagePainter = (ImagePainter) payload;
        imagePainter.updateState(new PainterState(drawable != null ? imagePainter.toPainter(drawable) : null));
    }

    @Override
    public Cursor queryVideoThumbnail(@NonNull Uri uri) {
        String lastPathSegment = uri.getLastPathSegment();
        // The id from the URI is passed as a selection argument, not joined into the SQL text.
        String[] selectionArgs = new String[]{lastPathSegment};
        return ((ContentResolver) payload).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection, "kind = 1 AND video_id = ?", selectionArgs, null);
    }

    @Override
    public ObjectFilter loadResource(DataSource dataSource, boolean isFirst) {
        ObjectFilter resourceHobject = ((MultiTargetAdapter) payload).fetchData(dataSource, isFirst);
        return new UiDelegate(22, this, resourceHobject);
    }

    @Override
    public void onItemChanged(@NonNull LockableMenu lockableMenu, boolean iconChange) {
        // A change inside a submenu closes the whole menu tree before it is forwarded.
        if (lockableMenu instanceof ChildMenu) {
            ((ChildMenu) lockableMenu).parentMenu.getRootMenu().close(false);
        }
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
        // Selecting the root menu itself is not forwarded. Any other menu is assumed to be a
        // ChildMenu, and its item id is recorded before forwarding.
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
        Resources resources = (Resources) payload;
        // A null resource gives null instead of a wrapper.
        if (resource == null) {
            return null;
        }
        return new DrawableResourceWrapper(resources, resource);
    }

    @Override
    public InsetsSnapshot applyInsets(View view, InsetsSnapshot insets) {
        AppBarLayout appBarLayout = (AppBarLayout) payload;
        // Insets are stored only when the layout fits system windows; otherwise null is stored.
        InsetsSnapshot appliedInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
        // Layout is requested only when the stored insets change. Drawing stays enabled only while
        // w is set and the top inset is positive.
        if (!Objects.equals(appBarLayout.g, appliedInsets)) {
            appBarLayout.g = appliedInsets;
            appBarLayout.setWillNotDraw(!(appBarLayout.w != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The incoming insets are always returned unchanged.
        return insets;
    }

    public boolean onCustomAction(int virtualViewId, int action, Bundle bundle) {
        return false;
    }

}
