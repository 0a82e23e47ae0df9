// Library cases of ActionCallbackAdapter that no app code reaches (not compiled).

   public ActionCallbackAdapter() {
      // Type 19 wraps a fresh flag that starts false.
      this.type = 19;
      this.target = new AtomicBoolean(false);
   }

   public ActionCallbackAdapter(final CameraQuirks quirks) {
      // Type 28 keeps whatever quirks.get returns for IncorrectJpegMetadataQuirk as its target.
      this.type = 28;
      this.target = (IncorrectJpegMetadataQuirk) quirks.get(IncorrectJpegMetadataQuirk.class);
   }

   public ActionCallbackAdapter(final WorkDatabase workDatabase) {
      this.type = 23;
      // Calling getClass() makes a null workDatabase throw NullPointerException here, before it is
      // stored.
      workDatabase.getClass();
      this.target = workDatabase;
   }

   public ActionCallbackAdapter(final GraphLogger logger) {
      this.type = 6;
      // The fallback factory is added to the builder before create() is called. Type 6 keeps the
      // built result, not the builder.
      final JsonBuilder builder = new JsonBuilder();
      final FallbackTypeAdapterFactory factory = new FallbackTypeAdapterFactory(logger);
      builder.factories.add(factory);
      this.target = builder.create();
   }

   @Override
   public long getDefaultDuration() {
      // A default duration of zero.
      return 0L;
   }

   @Override
   public void onCallbackReceived(final CallbackEvent event) {
   }

   @Override
   public void onCleared() {
   }

   @Override
   public void onFailure(final Throwable ex) {
      ((ClosableResource) this.target).close();
   }

   @Override
   public void onSuccess(final Object o) {
   }

   @Override
   public ListenableResult apply(final Object obj) {
      // Wraps the target's applyValue result in a future that is already complete.
      return FutureUtils.immediateFuture(((ValueFunction) this.target).applyValue(obj));
   }

   @Override
   public Object applyValue(final Object o) {
      // Returns the target itself, whatever argument is passed.
      return (ResultValue) this.target;
   }

   @Override
   public Object buildEngineJob() {
      // Each call builds a new engine object from the stored source key and signature.
      final CacheKeyParts parts = (CacheKeyParts) this.target;
      return new com.bumptech.glide.load.engine.b((KeySource) parts.sourceKey, (KeySignature) parts.signature);
   }

   @Override
   public void onIndexSelected(final int n) {
   }

   @Override
   public Object get() {
      // The package name comes from the context that the provider supplies. A null name goes to
      // NullChecks.fail, so the return null below is reached only if fail returns.
      final String packageName = ((Context) ((ContextProvider) this.target).get()).getPackageName();
      if (packageName != null) {
         return packageName;
      }
      NullChecks.fail("Cannot return null from a non-@Nullable @Provides method");
      return null;
   }

   public MeRequestBuilder getDataSource() {
      // Each call builds a new request builder for a fixed endpoint, with this adapter as its
      // second argument and null as its third.
      return new MeRequestBuilder("https://graph.microsoft.com/v1.0/me", this, null);
   }

   @Override
   public boolean perform(final View view) {
      final DrawerLayout drawerLayout = (DrawerLayout) this.target;
      // Acts only when DrawerLayout.j accepts the view and f(view) is not 2. Returns true only
      // when b(view) ran.
      if (DrawerLayout.j(view) && drawerLayout.f(view) != 2) {
         drawerLayout.b(view);
         return true;
      }
      return false;
   }

   @Override
   public void storeBitmap(final CacheKey cacheKey, final Bitmap bitmap, final Map map) {
      ((EntryListener) this.target).putEntry(cacheKey, bitmap, map, BitmapUtils.getAllocationSize(bitmap));
   }

   @Override
   public CacheValue lookupResult(final CacheKey cacheKey) {
      // Always reports no cached value.
      return null;
   }

// onClick type 1 (MaterialDrawer's DrawerBuilder item click: reset sticky footer selection, item's own
// click listener, drawer listener, close unless it has sub-items); no app code builds type 1.
         case 1: {
            final DrawerEntry entry = (DrawerEntry) adapterItem;
            final DrawerController controller = (DrawerController) this.target;
            // A null entry or a selectable one clears the selection. Setting -1 marks that no
            // position is selected.
            if (entry == null || !(entry instanceof DrawerEntry) || entry.selectable) {
               controller.resetSelection();
               controller.selectedPosition = -1;
            }
            if (entry instanceof DrawerEntry && entry.getClickListener() != null) {
               ((EntryClickListener) entry.getClickListener()).onEntryClick(view, entry);
            }
            final DrawerItemClickListener itemClickListener = controller.itemClickListener;
            if (itemClickListener != null) {
               itemClickListener.onItemClick(view, entry);
            }
            // An entry with sub-items sets handled and leaves the drawer open. Any other entry,
            // including null, closes it.
            if (entry != null && entry.subItems != null) {
               handled = true;
            }
            else {
               controller.closeDrawer();
            }
            break;
         }

// onGranted() body, kind 18 (GalleryActivity, the legacy picker that left the build):
// import com.cv.bellafen.imagepicker.GalleryActivity;
      final GalleryActivity galleryActivity = (GalleryActivity) this.target;
      final MediaLoaderHelper helper = galleryActivity.loaderHelper;
      /**
       * The helper is wired to the activity, its loader manager and its listener before the attach
       * check reads them.
       */
      helper.activity = galleryActivity;
      helper.loaderManager = LoaderManagers.getInstance(galleryActivity);
      helper.listener = galleryActivity;
      final MediaLoaderHelper loaderHelper = galleryActivity.loaderHelper;
      /**
       * With no attached activity this falls through to the IllegalStateException below.
       */
      if ((FragmentActivity) loaderHelper.activity != null) {
         ((LoaderController) loaderHelper.loaderManager).initLoader(1, null, loaderHelper);
         // A selectedPosition of 0 or -1 loads bucket 0. A value such as 3 keeps the current
         // bucket.
         if (BucketAdapter.selectedPosition <= 0) {
            galleryActivity.loaderHelper.loadBucket(0L);
         }
         return;
      }
      CoroutineErrors.throwIllegalStateMessage("The Fragment Activity was not attached!");

// ActionCallbackAdapter.loadTranslationTable / logEvent (ImageActivity immersive mode on/off): no caller; ImageActivity has no enter/exitImmersiveMode or toolbarController
   public void loadTranslationTable() {
      ((ImageActivity) this.target).enterImmersiveMode();
      ((ImageActivity) this.target).toolbarController.setImmersive(true);
   }

   /**
    * Reverses loadTranslationTable: leaves immersive mode and tells the toolbar controller it is
    * no longer immersive.
    */
   public void logEvent() {
      ((ImageActivity) this.target).exitImmersiveMode();
      ((ImageActivity) this.target).toolbarController.setImmersive(false);
   }


// ActionCallbackAdapter.dismissDialog (CallbackDialog): no caller builds an ActionCallbackAdapter for it; CallbackDialog/DialogListener exist nowhere
   public void dismissDialog() {
      final CallbackDialog dialog = (CallbackDialog) this.target;
      final DialogListener listener = dialog.listener;
      // The listener, if set, is told before the dialog is dismissed. A null listener is skipped.
      if (listener != null) {
         listener.onClose();
      }
      dialog.dismiss();
   }

