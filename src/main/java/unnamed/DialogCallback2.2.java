// Library cases of DialogCallback2 that no app code reaches (not compiled).
import com.google.android.gms.internal.consent_sdk.zzj;

   /**
    * The cast to RestrictedContainer throws ClassCastException for any other kind of
    * InstanceProvider; the registrar held in target does the actual creation through its static
    * helper.
    */
   @Override
   public Object create(InstanceProvider container) {
      return CrashlyticsRegistrar.a((CrashlyticsRegistrar)this.target, (RestrictedContainer)container);
   }

   @Override
   public Object provideValue() {
      // instance stays null unless the allocator or the constructor call succeeds; after an error
      // is handed to ErrorLogger2.raise, whatever instance holds is what gets returned.
      Object instance = null;
      // Kind 23 treats target as a Class and builds it through ObjectAllocator without running a
      // constructor; every other kind treats target as a no-arg Constructor.
      switch(this.kind) {
      case 23:
         Class type = (Class)this.target;
         try {
            instance = ObjectAllocator.INSTANCE.allocate(type);
         } catch (Exception e) {
            // Any exception from the allocator is caught here, not only instantiation errors, and
            // the message is built around the type's description.
            ErrorLogger2.raise(ToastHelper.format(type, "Unable to create instance of ", ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."), e);
         }

         return instance;
      default:
         Constructor constructor = (Constructor)this.target;
         try {
            // Passing a null argument array is how reflection calls a constructor that takes no
            // parameters; a constructor that needs arguments fails here with an
            // IllegalArgumentException, which no clause below catches.
            instance = constructor.newInstance((Object[])null);
         } catch (InstantiationException e) {
            // InstantiationException, thrown for example for an abstract class, becomes an
            // unchecked RuntimeException whose message names the constructor.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
         } catch (InvocationTargetException e) {
            // The constructor's own exception, the cause, is reported instead of the reflective
            // wrapper, so the logged trace points into the constructor body.
            ErrorLogger2.raise("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.getCause());
         } catch (IllegalAccessException e) {
            FileHelper accessFilter = ReflectionHelper.accessFilter;
            ErrorLogger2.raise("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
         }

         return instance;
      }
   }

   @Override
   public void registerNativeComponent(NativeComponentProvider provider) {
      // The provider is handed to the deferred proxy held in target through the proxy's static
      // helper; this method adds nothing of its own.
      CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy)this.target, provider);
   }

   /**
    * Sends request.payload as gzip-compressed JSON by POST and maps the outcome to a FolderQuery
    * of status code, redirect URL and wait time. A connect or host lookup failure gives 500, an
    * encoding or write failure gives 400, 301, 302 and 307 give the code plus the Location URL,
    * 200 gives the server's wait time, and any other code comes back with a wait of 0.
    */
   public FolderQuery send(ResourceHolder request) throws IOException {
      TransportBackend backend = (TransportBackend)this.target;
      URL url = (URL)request.url;
      String tag = IntentUtils.logTag("CctTransportBackend");
      // The format call runs only when the tag is loggable at level 4 (Log.INFO), so the message
      // isn't built when info logging is off.
      if (Log.isLoggable(tag, 4)) {
         Log.i(tag, String.format("Making request to: %s", url));
      }

      HttpURLConnection connection = (HttpURLConnection)url.openConnection();
      // The connect timeout is fixed at 30000 ms; the read timeout comes from the backend's
      // readTimeout.
      connection.setConnectTimeout(30000);
      connection.setReadTimeout(backend.readTimeout);
      connection.setDoOutput(true);
      // Redirects are not followed automatically, so a 301, 302 or 307 reaches the branch below,
      // which hands the Location back to the caller.
      connection.setInstanceFollowRedirects(false);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
      // This header has to match the GZIPOutputStream wrap below; Accept-Encoding gzip is the
      // reason the response's Content-Encoding is checked before reading.
      connection.setRequestProperty("Content-Encoding", "gzip");
      connection.setRequestProperty("Content-Type", "application/json");
      connection.setRequestProperty("Accept-Encoding", "gzip");
      String apiKey = (String)request.apiKey;
      // The API key header is sent only when the request carries a key.
      if (apiKey != null) {
         connection.setRequestProperty("X-Goog-Api-Key", apiKey);
      }

      try {
         // Opening the output stream is what connects, so a ConnectException or
         // UnknownHostException raised here reaches the 500 clause.
         OutputStream outputStream = connection.getOutputStream();

         try {
            // The nested try blocks close the gzip stream before the raw stream, as
            // try-with-resources would; a failure while closing during an error is added as
            // suppressed, so it never hides the first exception.
            GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);

            try {
               BackupManager encoder = backend.dataEncoder;
               LogBatchRequest payload = (LogBatchRequest)request.payload;
               BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
               ObjectEncoderRegistry registry = (ObjectEncoderRegistry)encoder.delegate;
               // The JSON context takes the registry's encoders, simple-type encoders, default
               // encoder and ignoreNulls flag, and writes through the BufferedWriter into the gzip
               // stream.
               JsonEncoderContext context = new JsonEncoderContext(writer, registry.encoders, registry.simpleTypeEncoders, registry.defaultEncoder, registry.ignoreNulls);
               context.encode(payload);
               // finish and the flush must come before gzipStream.close: closing the gzip stream
               // does not flush the BufferedWriter, so any text still in its buffer would be lost
               // from the body.
               context.finish();
               context.jsonWriter.flush();
            } catch (Throwable e) {
               try {
                  gzipStream.close();
               } catch (Throwable suppressed) {
                  e.addSuppressed(suppressed);
               }

               throw e;
            }

            // Closing the GZIPOutputStream writes the gzip trailer and also closes the stream it
            // wraps.
            gzipStream.close();
         } catch (Throwable e) {
            if (outputStream != null) {
               try {
                  outputStream.close();
               } catch (Throwable suppressed) {
                  e.addSuppressed(suppressed);
               }
            }

            throw e;
         }

         if (outputStream != null) {
            outputStream.close();
         }
      } catch (ConnectException | UnknownHostException e) {
         IntentUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
         return new FolderQuery(500, (URL)null, 0L);
      } catch (EncodingException | IOException e) {
         // Any EncodingException or other IOException raised while writing the body is reported as
         // 400, with no URL and a wait of 0.
         IntentUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
         return new FolderQuery(400, (URL)null, 0L);
      }

      // An IOException from reading the status is not caught here; it propagates out of send as
      // the throws clause allows.
      int responseCode = connection.getResponseCode();
      String statusTag = IntentUtils.logTag("CctTransportBackend");
      if (Log.isLoggable(statusTag, 4)) {
         Log.i(statusTag, String.format("Status Code: %d", responseCode));
      }

      IntentUtils.logValue(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
      IntentUtils.logValue(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
      // Only 301, 302 and 307 count as redirects; for example, 308 falls through to the non-200
      // return.
      if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
         if (responseCode != 200) {
            // For any code other than 200 the body is never read, so the wait time is 0.
            return new FolderQuery(responseCode, (URL)null, 0L);
         } else {
            InputStream inputStream = connection.getInputStream();
            FolderQuery result;

            try {
               InputStream responseStream;
               // The body is decompressed only when the server says it is gzip; otherwise the raw
               // stream is read as is.
               if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                  responseStream = new GZIPInputStream(inputStream);
               } else {
                  responseStream = inputStream;
               }

               try {
                  // ServerResponse.parse reads the whole body, and only its waitMillis is kept;
                  // the result's code is always 200 on this path.
                  long waitMillis = ServerResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).waitMillis;
                  result = new FolderQuery(responseCode, (URL)null, waitMillis);
               } catch (Throwable e) {
                  if (responseStream != null) {
                     try {
                        responseStream.close();
                     } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                     }
                  }

                  throw e;
               }

               if (responseStream != null) {
                  responseStream.close();
               }
            } catch (Throwable e) {
               if (inputStream != null) {
                  try {
                     inputStream.close();
                  } catch (Throwable suppressed) {
                     e.addSuppressed(suppressed);
                  }
               }

               throw e;
            }

            if (inputStream != null) {
               inputStream.close();
            }

            return result;
         }
      } else {
         String location = connection.getHeaderField("Location");
         // The caller gets the redirect code and the Location header as a URL, so it can resend
         // the request there.
         return new FolderQuery(responseCode, new URL(location), 0L);
      }
   }

   @Override
   public void onEvent(ImageSource source) {
      ChannelHolder node = (ChannelHolder)this.target;

      try {
         CapturedImage image = source.acquireLatestImage();
         StringBuilder message = new StringBuilder("OnImageAvailableListener: mCurrentRequest ID = ");
         AbstractProcessingRequest request = (AbstractProcessingRequest)node.currentRequest;
         // The log shows the current request's id, or null when there isn't one, and whether the
         // image came back null.
         DebugFlags.logDebug("CaptureNode", message.append(request == null ? null : Integer.valueOf(request.requestId)).append(", image.isNull = ").append(image == null).toString());
         if (image != null) {
            node.onImageAvailable(image);
            // Returning here keeps a delivered image from also producing the error below.
            return;
         }

         AbstractProcessingRequest pending = (AbstractProcessingRequest)node.currentRequest;
         if (pending != null) {
            int requestId = pending.requestId;
            ImageCaptureException exception = new ImageCaptureException(2, "Failed to acquire latest image", null);
            node.sendCaptureError(new CaptureError(requestId, exception));
         }
      } catch (IllegalStateException e) {
         AbstractProcessingRequest pending = (AbstractProcessingRequest)node.currentRequest;
         if (pending != null) {
            int requestId = pending.requestId;
            // Same error as for a null image, except that the IllegalStateException is attached as
            // the cause.
            ImageCaptureException exception = new ImageCaptureException(2, "Failed to acquire latest image", e);
            node.sendCaptureError(new CaptureError(requestId, exception));
         }
      }

   }

   @Override
   public Object transform(FutureCompleter completer) {
      switch(this.kind) {
      case 0:
         ((StateGate)this.target).addCompletionHandler(new PlayerControls(completer, 6));
         return "Job.asListenableFuture";
      case 14:
         CameraRegistry registry = (CameraRegistry)this.target;
         synchronized(registry.lock) {
            registry.deinitCompleter = completer;
         }

         return "CameraRepository-deinit";
      default:
         androidx.camera.core.b cameraX = (androidx.camera.core.b)this.target;
         cameraX.n.f();
         // The RotationTracker obtained from o is shut down only when o reports one: its
         // orientation listener is disabled, its listeners are cleared and lastRotation is reset
         // to -1, all under the tracker's lock.
         if (cameraX.o.a()) {
            RotationTracker tracker = (RotationTracker)cameraX.o.getValue();
            synchronized(tracker.lock) {
               tracker.orientationListener.disable();
               tracker.listeners.clear();
               tracker.lastRotation = -1;
            }
         }

         CameraRegistry cameras = cameraX.a;
         PendingFuture deinitFuture;
         synchronized(cameras.lock) {
            boolean empty = cameras.cameras.isEmpty();
            deinitFuture = cameras.deinitFuture;
            // With no cameras, an existing deinitFuture is reused, or else an already completed
            // one, so the shutdown goes on at once.
            if (empty) {
               if (deinitFuture == null) {
                  deinitFuture = CompletedFutures.EMPTY;
               }
            } else {
               // Only the first shutdown creates the deinit future. Later calls reuse it, so every
               // caller waits on the same release.
               if (deinitFuture == null) {
                  deinitFuture = CallbackFutures.getFuture(new DialogCallback2(cameras, 14));
                  cameras.deinitFuture = deinitFuture;
               }

               // Every camera is moved to releasingCameras before its release starts. The
               // TaskRunner4 kind 27 listener runs on the direct executor for each one, and the
               // map is cleared so a later call takes the empty branch.
               cameras.releasingCameras.addAll(cameras.cameras.values());
               for (CameraUnit camera : (Collection<CameraUnit>)cameras.cameras.values()) {
                  camera.release().addListener(new TaskRunner4(27, cameras, camera), CaptureSessionStore.directExecutor());
               }

               cameras.cameras.clear();
            }
         }

         // The outer completer is handed on only after the deinit future finishes, on executor d.
         deinitFuture.addListener(new TaskRunner4(29, cameraX, completer), cameraX.d);
         return "CameraX shutdownInternal";
      }
   }

// Kinds and methods of DialogCallback2 that no app code constructs or calls (not compiled).
   public void onNameSaved() {
      NewCameraXActivity activity = ((CameraPageHost)this.target).getCameraActivity();
      int messageRes = R.string.document_name_saved_successfully;
      // The toast tells the user that the document name was saved; the message comes from the
      // string resource and is shown through the camera activity returned by the host.
      ToastHelper.showToast(ModuleAppConfig.instance, messageRes, activity, 0);
   }

   public void onQrTypeSelected(com.mikepenz.fastadapter.IItem item, boolean selected) {
      CreateQRActivity.selectQrTypeItem((CreateQRActivity)this.target, (QRTypeItem)item, selected);
   }

   @Override
   public void check() {
      ((BoxCloudProvider)this.target).checkStatus();
   }


   public boolean onItemClick(View view, com.mikepenz.fastadapter.IAdapter adapter, com.mikepenz.fastadapter.IItem item, int position) {
      ThumbnailListHolder holder = (ThumbnailListHolder)this.target;
      com.mikepenz.fastadapter.items.AbstractItem listItem = (com.mikepenz.fastadapter.items.AbstractItem)item;
      holder.clicked = true;
      // clicked is set before the delayed load is posted. Returning false reports the click as not
      // consumed.
      DocumentThumbnailUtils.postDelayedLoad(holder.listView, holder.itemAdapter, position);
      return false;
   }

   public void onSliderChange(Slider slider) {
      // Kind 8 stores the slider value, truncated to int, in the dialog's settings and then tells
      // the dialog's listener. Every other kind passes the listener both the float value and its
      // truncation, for example 37.8 and 37.
      switch(this.kind) {
      case 8:
         PdfActionDialog dialog = (PdfActionDialog)this.target;
         dialog.settings.sliderValue = (int)slider.getValue();
         OnItemSelectedListener listener = dialog.listener;
         if (listener != null) {
            listener.onChanged();
         }
         break;
      default:
         FloatIntListener valueListener = ((SliderHolder)this.target).valueListener;
         if (valueListener != null) {
            int progress = (int)slider.getValue();
            valueListener.onValueChanged(slider.getValue(), progress);
         }
      }

   }


   public void onConsentInfoUpdated(IntStringPair error) {
      AdsPrivacyHelper helper = (AdsPrivacyHelper)this.target;
      // A non-null error is only logged with its code; the flow goes on, so ads can still start if
      // the stored consent allows it.
      if (error != null) {
         StringBuilder message = new StringBuilder();
         message.append("Consent update failed with code ");
         message.append(error.count);
         Log.w("DocScannerAds", message.toString());
      }

      // Ads are set up only for users without paid features, and only when consent allows ad
      // requests. getAndSet(true) makes the SDK initialization run once, even if this callback
      // fires again.
      if (!SubscriptionStatus.hasPaidFeatures() && ((com.google.android.ump.ConsentInformation)helper.consent.consentInformation).canRequestAds()) {
         AdsPrivacyHelper.applyPrivacyConsent(helper.activity, helper.consent);
         if (!helper.initialized.getAndSet(true)) {
            AdsInitializer.initialize(ModuleAppConfig.instance, new PrivacyTask(helper, 0));
         }
      }

   }

   public void postToMain(BillingOutcome outcome) {
      BillingListenerBridge bridge = (BillingListenerBridge)this.target;
      (new Handler(Looper.getMainLooper())).post(new TaskRunner4(20, outcome, bridge));
   }

