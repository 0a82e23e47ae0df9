// Library cases of MultiTypeDelegate that no app code reaches (not compiled).

   @Override
   public Object rewindAndGet() {
      RewindableStream stream = (RewindableStream) this.target;
      // Rewinds to the mark set in the InputStream constructor, which works only if no more than
      // the mark limit has been read since.
      stream.reset();
      return stream;
   }

   @Override
   public FutureResult apply(Object data) {
      return ErrorLogger.immediate(((ValueFunction) this.target).applyValue(data));
   }

   @Override
   public Object create() {
      ProviderPair pair = (ProviderPair) this.target;
      return new com.bumptech.glide.load.engine.b((CacheProvider) pair.cacheProvider, (CompatValueHolder) pair.holder);
   }

   @Override
   public void onStatus(int data) {
   }

   @Override
   public void cleanup() {
      ((RewindableStream) this.target).release();
   }

   @Override
   public long getDelay() {
      return 0L;
   }

   @Override
   public Object get() {
      // The package name comes from the Context that the ContextProvider supplies; a null name is
      // rejected with an error rather than returned.
      String applicationPackage = ((Context) ((ContextProvider) this.target).get()).getPackageName();
      if (applicationPackage != null) {
         return applicationPackage;
      } else {
         ProvisionErrors.nullResult("Cannot return null from a non-@Nullable @Provides method");
         return null;
      }
   }

   @Override
   public ScanResultTransform transform(ScanResult data) {
      return null;
   }

   @Override
   public boolean perform(View view) {
      DrawerLayout drawerLayout = (DrawerLayout) this.target;
      if (DrawerLayout.j(view) && drawerLayout.f(view) != 2) {
         drawerLayout.b(view);

         return true;
      } else {
         return false;
      }
   }

   public int correctedJpegLength(byte[] bytes) {
      // Trimming applies only when the quirk object is present and at least one of the
      // brand/model, static or size conditions holds; in every other case the full array length is
      // returned.
      if ((LargeJpegImageQuirk) this.target != null && ("Samsung".equalsIgnoreCase(Build.BRAND)
              && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US)) || LargeJpegImageQuirk.b()
              || bytes.length > 10000000)) {
         // Walk the JPEG segments up to the start-of-scan marker, then look for the end-of-image marker.
         int offset = 2;
         int end = -1;
         // Each JPEG segment starts with 0xFF (-1 as a signed byte); the walk stops when a
         // non-0xFF byte appears or fewer than 4 bytes remain.
         while (offset + 4 <= bytes.length && bytes[offset] == -1) {
            int segmentStart = offset + 2;
            // The segment length is big-endian over the two bytes after the marker and includes
            // those two bytes, so bytes 0x00 0x10 at offset 2 give 16 and the next marker is at 2
            // + 16 + 2 = 20.
            int segmentLength = (bytes[segmentStart] & 255) << 8 | bytes[offset + 3] & 255;
            // At the start-of-scan marker (0xDA, -38), entropy-coded data follows without a
            // length, so the code scans byte by byte for 0xFF 0xD9 instead of continuing the
            // segment walk.
            if (bytes[offset + 1] == -38) {
               for (int position = segmentStart; position + 2 <= bytes.length; position++) {
                  if (bytes[position] == -1 && bytes[position + 1] == -39) {
                     // The end includes the two marker bytes: an end-of-image marker at positions
                     // 1000 and 1001 gives a length of 1002, so any trailing bytes are excluded.
                     end = position + 2;
                     break;
                  }
               }
               break;
            }
            offset += segmentLength + 2;
         }

         // If no end-of-image marker was found, or the walk ended before a start-of-scan marker,
         // the whole array is kept.
         if (end != -1) {
            return end;
         } else {
            return bytes.length;
         }
      }
      return bytes.length;
   }

   @Override
   public void onFailure(Throwable error) {
      ((CloseableHandle) this.target).close();
   }

   @Override
   public void onSuccess(Object data) {
      Void unused = (Void) data;
   }

   @Override
   public void onEvent(ScanEvent data) {
   }

   public UserRequest buildUserRequest() {
      // The request is built with this delegate as its second argument and null as its third.
      return new UserRequest("https://graph.microsoft.com/v1.0/me", this, null);
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 21:
            // Only kind 21 wraps a JSONObject, so only that kind renders its target's JSON text.
            String result = ((JSONObject) this.target).toString();
            return result;
         default:
            return super.toString();
      }
   }

   public void recycleBuffer() {
      StreamBuffer streamBuffer = (StreamBuffer) this.target;
      SharedArrayPool pool = SharedArrayPool.shared;
      byte[] array = streamBuffer.buffer.array();
      // The pool is shared, so the size check and the append happen under its lock to keep
      // totalSize consistent with the arrays list.
      synchronized (pool) {
         int total = pool.totalSize;
         // The array is returned to the pool only while the total stays under PoolSizes.MAX_TOTAL;
         // otherwise it is not added to the pool.
         if (array.length + total < PoolSizes.MAX_TOTAL) {
            pool.totalSize = total + array.length / 2;
            pool.arrays.addLast(array);
         }
      }
   }

   @Override
   public Object applyValue(Object data) {
      Void unused = (Void) data;
      return (PreparedValue) this.target;
   }

   public MultiTypeDelegate(InputStream stream, ArrayPoolHandle arrayPool) {
      super();
      // Kind 26 pairs with rewindAndGet and cleanup, which cast the target to RewindableStream.
      kind = 26;
      RewindableStream rewindable = new RewindableStream(stream, arrayPool);
      target = rewindable;
      // Marking at construction fixes the point that rewindAndGet resets to; up to 5242880 bytes
      // (5 MiB) can be read before that reset stops being possible.
      rewindable.mark(5242880);
   }

   public MultiTypeDelegate(Context context) {
      super();
      kind = 27;
      ContextBoundHelper helper = new ContextBoundHelper(context, (byte) 0);
      target = helper;
   }

   public MultiTypeDelegate(GraphLogger logger) {
      super();
      kind = 5;
      SerializerBuilder builder = new SerializerBuilder();
      FallbackTypeAdapterFactory factory = new FallbackTypeAdapterFactory(logger);
      // The fallback factory is added before create(), so the built object includes it.
      builder.factories.add(factory);
      target = builder.create();
   }

   public MultiTypeDelegate(Uri contentUri, ClipDescription description, Uri linkUri) {
      super();
      kind = 25;
      // On API 25 and newer the platform-backed holder is used; older versions get
      // CompatValueHolder with the same three values.
      if (Build.VERSION.SDK_INT >= 25) {
         target = new ContentInfoApi25(contentUri, description, linkUri);
      } else {
         target = new CompatValueHolder(contentUri, description, linkUri, 29);
      }
   }

   public MultiTypeDelegate(InputStream stream) {
      super();
      kind = 29;
      StreamBuffer oneTimeByteBuffer = new StreamBuffer(stream, BufferConfig.DEFAULT);
      target = oneTimeByteBuffer;
   }

         case 28:
            /**
             * The lookup may leave target null when the quirk is not registered;
             * correctedJpegLength treats a null target as no quirk and returns the full length.
             */
            target = (LargeJpegImageQuirk) QuirkRegistry.quirks.get(LargeJpegImageQuirk.class);
            return;

// onReady() body (GalleryActivity, the legacy picker that left the build):
// import com.cv.bellafen.imagepicker.GalleryActivity;
      GalleryActivity activity = (GalleryActivity) this.target;
      PdfActivityHolder holder = activity.holder;
      /**
       * The holder is wired to the activity both as its owner and as its callbacks before the
       * loader starts, because the loader reports back through the holder.
       */
      holder.activity = activity;
      holder.loaderManager = LoaderHelper.obtain(activity);
      holder.callbacks = activity;
      /**
       * Without an attached activity there is no loader to start, so the code raises an
       * illegal-state error instead.
       */
      if ((FragmentActivity) holder.activity != null) {
         ((LoaderManagerHandle) holder.loaderManager).initLoader(1, null, holder);
         // An immediate reload is scheduled only when nothing has been loaded yet; otherwise the
         // loader's existing results stand.
         if (GalleryStats.loadedCount <= 0) {
            activity.holder.scheduleReload(0L);
         }

      } else {
         CoroutineErrors.throwIllegalStateMessage("The Fragment Activity was not attached!");
      }

// MultiTypeDelegate.onHide (ViewStateListener) and onClick(fastadapter) (brush panel / navigation drawer): app code builds MultiTypeDelegate only as HelpActivity's search listener (kind 20) and reads ClickHandler's .target; implements fastadapter OnClickListener/ViewStateListener dropped. (Second copy of ActionCallbackAdapter, see NOTES.)
   @Override
   public void onHide() {
      ImageActivity activity = (ImageActivity) this.target;
      activity.hideControls();
      // The toggle's shown state is updated together with the controls so that both stay in step.
      activity.controlsToggle.setShown(false);
   }

   @Override
   public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter adapter, com.mikepenz.fastadapter.IItem item, int position) {

      int showAdjust;
      boolean moveMode;
      // Kind selects the role: a non-zero kind handles brush panel options, and kind 0 handles
      // navigation drawer items.
      if (kind != 0) {
         EnumOptionItem optionItem = (EnumOptionItem) item;
         // The brush tool panel (BrushOptionsComponentView; doodleView = its brushState).
         BrushOptionsComponentView controller = (BrushOptionsComponentView) target;
         BrushOptions option = (BrushOptions) optionItem.option;
         // Auto colour picking is switched off before the switch, so it stays on only when
         // COLOR_PICKER is chosen.
         controller.brushState.autoPickColor = false;
         switch (option) {
            case ERASER_BRUSH:
               // Picking the brush option leaves erase mode for the normal brush and refreshes the
               // option list.
               controller.brushState.setCurrentMode(DoodleBrushModeEnum.NORMAL_BRUSH);
               controller.adapter.notifyAdapterDataSetChanged();
               showAdjust = 0;
               moveMode = false;
               break;
            case ERASER:
               controller.brushState.setCurrentMode(DoodleBrushModeEnum.ERASE);
               showAdjust = 0;
               moveMode = false;
               break;
            case ADJUST:
               moveMode = false;
               showAdjust = 1;
               break;
            case MOVE:
               showAdjust = 0;
               moveMode = true;
               break;
            case COLOR_PICKER:
               controller.brushState.autoPickColor = true;
               Context context = controller.context;
               int messageId = R.string.two_finger_move_info;
               String message = ModuleAppConfig.instance.getString(messageId);
               // The two-finger move tip is shown through a helper keyed "finger_move_key".
               TipDialogs.showOnce(context, message, R.drawable.ic_drag_blue_svg, 32, "finger_move_key", null);
               showAdjust = 0;
               moveMode = false;
               break;
            case COLOR:
               // Any failure while opening the colour picker, including the cast of the context to
               // PESEditActivity, is only logged, and the click still counts as handled.
               try {
                  ServiceLocator.showColorPicker(controller.brushState.getBrushColor(),
                          ((PESEditActivity) controller.context).getSupportFragmentManager(),
                          new BrushColorListener(controller));
               } catch (Exception e) {
                  ErrorLogger.log(e);
               }
               showAdjust = 0;
               moveMode = false;
               break;
            default:
               showAdjust = 0;
               moveMode = false;
               break;
         }

         if (showAdjust != 0) {
            // ADJUST opens the panel's size slider; every other option closes it.
            controller.presenter.showSizeDialog();
         } else {
            controller.presenter.release();
         }

         // Move mode is true only for MOVE and is applied after every option, followed by a redraw
         // so the brush state takes effect at once.
         controller.brushState.setMoveMode(moveMode);
         controller.brushState.renderChanges();
         return true;

      } else {
         NavItem navItem = (NavItem) item;
         NavDrawerController drawer = (NavDrawerController) target;

         // The declared type already makes the instanceof test true for any non-null item, so the
         // selection is cleared when the item is null or asks for a reset.
         if (navItem == null || !(navItem instanceof NavItem) || navItem.resetsSelection) {
            drawer.clearSelection();
            drawer.selectedPosition = -1;
         }

         if (navItem instanceof NavItem && navItem.getClickHandler() != null) {
            ((NavClickHandler) navItem.getClickHandler()).onNavItemClick(view, navItem);
         }

         // The drawer-level listener runs after the item's own handler, and it receives the item
         // even when that item is null.
         NavItemListener listener = drawer.itemClickListener;
         if (listener != null) {
            listener.onItemClick(view, navItem);
         }

         // An item with sub-items returns true and leaves the drawer open so they can be shown;
         // any other item closes the drawer and falls through to return false.
         if (navItem != null && navItem.subItems != null) {
            return true;
         } else {
            drawer.closeDrawer();
         }
      }

      return false;
   }


// MultiTypeDelegate.onDecoded: no caller; ScanResult/JsonStringBuilder exist nowhere
   public void onDecoded(ScanResult data, Bitmap bitmap, Map map) {
      ((JsonStringBuilder) this.target).handleResult(data, bitmap, map, BitmapUtils.computeScale(bitmap));
   }


// MultiTypeDelegate.onShow (ViewStateListener): see onHide
   @Override
   public void onShow() {
      ImageActivity activity = (ImageActivity) this.target;
      activity.showControls();
      activity.controlsToggle.setShown(true);
   }


// MultiTypeDelegate.onNameSaved / onImported / dismissOptions: no app file builds a MultiTypeDelegate for them (ActionCallbackAdapter holds the live copies); PageListFragment/ImportResult/OptionsSheet exist nowhere
   public void onNameSaved(String name, String data) {
      PageListFragment fragment = (PageListFragment) this.target;
      // The rename applies to the current page of the hosting BatchEditorActivity; it is then
      // persisted and a Refreshfile event is posted so that subscribers reload.
      PageInfo page = ((BatchEditorActivity) fragment.getActivity()).getEditorState().currentPage;
      page.name = name;
      PageRepository.save(page);
      Context context = fragment.context;
      int messageId = R.string.page_name_saved_successfully;
      Toast.makeText(context, ModuleAppConfig.instance.getString(messageId), Toast.LENGTH_SHORT).show();
      EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
   }

   public void onImported(ImportResult result) {
      ExternalIntentImageToPdf activity = (ExternalIntentImageToPdf) this.target;
      // Results that arrive after the activity is destroyed are ignored, so no toast or navigation
      // runs on a dead activity.
      if (!activity.isDestroyed()) {
         ArrayList uris = result.uris;
         String message = result.getMessage();
         // A null or empty URI list shows the error with the result's message; for a non-empty
         // list the message is shown as a toast only if it has text.
         if (uris != null && !uris.isEmpty()) {
            if (!TextUtils.isEmpty(message)) {
               Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }

            // A PDF target folder sends the images straight to PDF export; otherwise the editor
            // opens only when the launch mode allows it.
            if (ExportHelper.isPdf(activity.selectedFolder)) {
               PdfExportUtils.runPdfExportWithProgress(activity, uris, activity.selectedFolder);
            } else {
               if (ExternalIntentHelper.opensEditor(activity.launchMode)) {
                  try {
                     if (uris.isEmpty()) {
                        activity.showDecodeImageError(activity, null);
                        return;
                     }

                     BatchEditorData editorData = new BatchEditorData();
                     editorData.mUris = uris;
                     editorData.isCamera = false;
                     // The creator name records which screen started the batch editor.
                     editorData.objCreatorName = "ExternalIntentImageToPdf";
                     FolderListItem folder = activity.selectedFolder;
                     if (folder != null) {
                        editorData.setFolderBean(folder);
                     }

                     BucketProperties bucket = activity.bucket;
                     if (bucket != null) {
                        editorData.setBucketDataModel(bucket);
                     }

                     BatchEditorStarter.start(activity, editorData, new IndexedAction(activity, 17));
                  } catch (Throwable e) {
                     ErrorLogger.log(e);
                     activity.showDecodeImageError(activity, null);
                  }
               } else {
                  activity.showDecodeImageError(activity, null);
               }
            }
         } else {
            activity.showDecodeImageError(activity, message);
         }
      }
   }

   public void dismissOptions() {
      OptionsSheet sheet = (OptionsSheet) this.target;
      // The listener is told about the dismissal before the sheet itself is dismissed.
      OptionsSheetListener listener = sheet.listener;
      if (listener != null) {
         listener.onDismiss();
      }

      sheet.dismiss();
   }

