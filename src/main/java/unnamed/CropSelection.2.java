// Library cases of CropSelection that no app code reaches (not compiled).

   public CropSelection(int kind) {
      this.kind = kind;
      DefaultOptions options = DefaultOptions.INSTANCE;
      // The kind picks which pair of collaborators fills primary and secondary; kind 19 nests a
      // second instance built with kind 18, which falls to the default case, so that inner
      // instance holds a new SessionHandle and a lazy wrapper around the shared DefaultOptions.
      switch (kind) {
         case 19: {
            OptionsHolder holder = new OptionsHolder();
            holder.supplier = LazyValues.of(options);
            this.primary = holder;
            this.secondary = new CropSelection(18);
            return;
         }
         case 20:
            this.primary = PrimaryDefault.INSTANCE;
            this.secondary = SecondaryDefault.INSTANCE;
            return;
         case 29:
            this.primary = new ValueHolder(new UrlStack(19));
            this.secondary = new ValueHolder(new DefaultFactory());
            return;
         default:
            this.primary = new SessionHandle();
            this.secondary = LazyValues.of(options);
            return;
      }
   }

   public CropSelection(Context context) {
      this.kind = 13;
      // The style resource that the theme resolves for materialCalendarStyle is read against the
      // MaterialCalendar styleable; each later getResourceId falls back to 0 when the attribute is
      // absent.
      TypedArray a = context.obtainStyledAttributes(ThemeAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()).data, R.styleable.MaterialCalendar);
      CalendarStyleItem.create(a.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0), context);
      CalendarStyleItem.create(a.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0), context);
      CalendarStyleItem.create(a.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0), context);
      CalendarStyleItem.create(a.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0), context);
      ColorStateList n = StyledColors.getColorStateList(context, a, R.styleable.MaterialCalendar_rangeFillColor);
      this.primary = CalendarStyleItem.create(a.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0), context);
      CalendarStyleItem.create(a.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0), context);
      this.secondary = CalendarStyleItem.create(a.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0), context);
      Paint paint = new Paint();
      paint.setColor(n.getDefaultColor());
      // Recycling comes last because a TypedArray must not be read after recycle(); every
      // attribute lookup above has to finish first.
      a.recycle();
   }

   /**
    * Kind 25 keeps only the card, in secondary, which setContentPadding casts back.
    */
   public CropSelection(CardView cardView) {
      this.kind = 25;
      this.secondary = cardView;
   }

   /**
    * Kind 10 keeps the scan state in primary; binarizeHybrid, getBlackRow and toString read it,
    * and binarizeHybrid later caches its grid in secondary.
    */
   public CropSelection(ScanState state) {
      this.kind = 10;
      this.primary = state;
   }

   public CropSelection(ComponentFactory factory, ComponentConfig config) {
      this.kind = 17;
      // A null factory ends the constructor at once with a NullPointerException, since throwing
      // null does that in Java; the config is stored without a check.
      if (factory != null) {
         this.primary = factory;
         this.secondary = config;
      } else {
         throw null;
      }
   }

   /**
    * Kind 26 starts with a hold count of zero in primary and a false flag in secondary, the two
    * values tryAcquire and unblock share.
    */
   public CropSelection(BlockHost host) {
      this.kind = 26;
      this.primary = new AtomicInteger(0);
      this.secondary = new AtomicBoolean(false);
   }

   public CropSelection(ConnectionManager manager, DatabaseDriver driver) {
      this.kind = 0;
      // Only the driver is checked for null; the manager goes into secondary unchecked and lookup
      // later reads its configuration and flags.
      if (driver != null) {
         this.secondary = manager;
         this.primary = driver;
      } else {
         throw null;
      }
   }

   public CropSelection(CameraManagerSupplier managerSupplier, CameraExecutors executors) {
      this.kind = 15;
      // Kind 15 needs both the camera manager supplier and the executors; either one being null
      // throws a NullPointerException before anything is stored.
      if (managerSupplier != null) {
         if (executors != null) {
            this.primary = managerSupplier;
            this.secondary = executors;
         } else {
            throw null;
         }
      } else {
         throw null;
      }
   }

   public CropSelection(UrlStack stack) {
      this.kind = 1;
      // Kind 1 pairs the stack with a ResponseData that performRequest passes to
      // ResponseUtils.readBytes while reading each response body.
      ResponseData pool = new ResponseData(0, false);
      this.primary = stack;
      this.secondary = pool;
   }

   public HttpResult performRequest(NetworkRequest request) {
      try {
         String url = request.url;
         // The start time is taken once, before the loop, so the lifetime logged later covers
         // every retry of the request, not just the latest attempt.
         long requestStart = SystemClock.elapsedRealtime();

         // Each pass is one attempt; the loop only ends by returning a result or by throwing once
         // the retry policy gives up or the error is not retryable.
         while (true) {
            ResponseData response = null;
            byte[] responseContents = null;
            IOException error;
            try {
               CacheEntry entry = request.cacheEntry;
               Map headers;
               // Without a cache entry no conditional headers are sent; with one, its ETag and a
               // positive last-modified time become If-None-Match and If-Modified-Since.
               if (entry == null) {
                  headers = Collections.emptyMap();
               } else {
                  HashMap cacheHeaders = new HashMap<>();
                  String etag = entry.etag;
                  if (etag != null) {
                     cacheHeaders.put("If-None-Match", etag);
                  }

                  long lastModified = entry.lastModified;
                  if (lastModified > 0L) {
                     // The header date uses an English-locale pattern in GMT so day and month
                     // names do not follow the device language; a lastModified of zero or less
                     // sends no header.
                     DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                     format.setTimeZone(TimeZone.getTimeZone("GMT"));
                     cacheHeaders.put("If-Modified-Since", format.format(new Date(lastModified)));
                  }
                  headers = cacheHeaders;
               }

               ((UrlStack) this.primary).getClass();
               response = UrlStack.executeRequest(request, headers);

               int statusCode = response.statusCode;
               List responseHeaders = Collections.unmodifiableList((ArrayList) response.headers);
               // A 304 means the cached copy is still current, so it returns at once through
               // ResponseUtils.notModified with the response headers and no body is read.
               if (statusCode == 304) {
                  SystemClock.elapsedRealtime();
                  return ResponseUtils.notModified(request, responseHeaders);
               }

               InputStream content = (InputStream) response.content;
               if (content != null) {
                  responseContents = ResponseUtils.readBytes(content, response.contentLength, (ResponseData) this.secondary);
               } else {
                  // A response without a body stream still counts as a success here, with a
                  // zero-length byte array as its content.
                  responseContents = new byte[0];
               }

               long lifetime = SystemClock.elapsedRealtime() - requestStart;
               // The response is logged when debug logging is on or when the whole request,
               // retries included, took longer than 3000 ms; size prints "null" if no bytes were
               // read.
               if (NetLog.debugEnabled || lifetime > 3000L) {
                  Object size;
                  if (responseContents != null) {
                     size = responseContents.length;
                  } else {
                     size = "null";
                  }
                  Object[] args = new Object[5];
                  args[0] = request;
                  args[1] = lifetime;
                  args[2] = size;
                  args[3] = statusCode;
                  args[4] = request.retryPolicy.retryCount;
                  NetLog.debug("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]", args);
               }

               // Any status outside 200..299 is turned into an IOException so it goes through the
               // same catch and classification as a transport failure below.
               if (statusCode < 200 || statusCode > 299) {
                  throw new IOException();
               }

               SystemClock.elapsedRealtime();
               return new HttpResult(statusCode, responseContents, false, responseHeaders);
            } catch (IOException e) {
               error = e;
            }

            ValueHolder retry;
            // A socket timeout is always retried under the "socket" label, whatever the response
            // state.
            if (error instanceof SocketTimeoutException) {
               TimeoutError timeoutError = new TimeoutError();
               retry = new ValueHolder(20, "socket", timeoutError);
            } else {
               // A malformed URL is not retried: it leaves at once as a RuntimeException carrying
               // the URL.
               if (error instanceof MalformedURLException) {
                  throw new RuntimeException("Bad URL " + url, error);
               }

               // When no response came back at all, the request fails with NoConnectionError
               // instead of retrying.
               if (response == null) {
                  throw new NoConnectionError(error);
               }

               int statusCode = response.statusCode;
               Object[] args = new Object[2];
               args[0] = statusCode;
               args[1] = url;
               NetLog.error("Unexpected response code %d for %s", args);
               // With a body read, 401 and 403 are retried as "auth" failures, any other 4xx
               // throws ClientError, and every remaining status, such as 500 or 503, throws
               // ServerError; for example a 404 with a body ends as ClientError.
               if (responseContents != null) {
                  List responseHeaders = Collections.unmodifiableList((ArrayList) response.headers);
                  SystemClock.elapsedRealtime();
                  HttpResult result = new HttpResult(statusCode, responseContents, false, responseHeaders);
                  if (statusCode != 401 && statusCode != 403) {
                     if (statusCode >= 400 && statusCode <= 499) {
                        throw new ClientError(result);
                     }

                     throw new ServerError(result);
                  }

                  AuthFailureError authError = new AuthFailureError(result);
                  retry = new ValueHolder(20, "auth", authError);
               } else {
                  // A response whose body could not be read is retried as a "network" failure.
                  NetworkError networkError = new NetworkError();
                  retry = new ValueHolder(20, "network", networkError);
               }
            }

            String logPrefix = (String) retry.label;
            RetryState policy = request.retryPolicy;
            int timeout = policy.timeoutMs;

            try {
               VolleyError retryError = (VolleyError) retry.value;
               // The retry count lives on the request's policy, so it persists across passes: the
               // first failure raises it to 1 and retries, the second raises it to 2 and gives up.
               int attempt = ++policy.retryCount;
               // The timeout grows by itself times 1.0, so it doubles each pass; a 2500 ms timeout
               // becomes 5000 ms, while the marker logs the value used before the change.
               policy.timeoutMs = (int) (timeout * 1.0F) + timeout;
               if (attempt > 1) {
                  throw retryError;
               }
            } catch (VolleyError e) {
               // The give-up marker records the label and old timeout, then the same error object
               // built for this failure is thrown to the caller.
               request.addMarker(logPrefix + "-timeout-giveup [timeout=" + timeout + "]");
               throw e;
            }

            request.addMarker(logPrefix + "-retry [timeout=" + timeout + "]");
         }
      } catch (Throwable t) {
         // Every throwable, checked or not, leaves through rethrow, so performRequest declares no
         // checked exceptions.
         throw rethrow(t);
      }
   }

   public void setContentPadding(int left, int top, int right, int bottom) {
      CardView cardView = (CardView) this.secondary;
      cardView.d.set(left, top, right, bottom);
      Rect padding = cardView.c;
      // Each side passed to CardView.a is the requested padding plus the matching side of the rect
      // read from the card; with left 8 and that rect's left 4 the call gets 12.
      CardView.a(cardView, left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom);
   }

   /**
    * Each unblock undoes one successful tryAcquire; the count is decremented first and an
    * IllegalStateException is thrown if it then sits below zero.
    */
   public void unblock() {
      synchronized (this) {
         ((AtomicInteger) this.primary).decrementAndGet();
         if (((AtomicInteger) this.primary).get() < 0) {
            throw new IllegalStateException("Unbalanced call to unblock() detected.");
         }
      }
   }

   public boolean tryAcquire() {
      synchronized (this) {
         // Checking the flag and incrementing happen under the same monitor as unblock, so no
         // unblock can interleave between the test and the count change; while the flag is set
         // nothing is counted and false is returned.
         if (!((AtomicBoolean) this.secondary).get()) {
            ((AtomicInteger) this.primary).incrementAndGet();
            return true;
         }
      }
      return false;
   }

   /**
    * Primary holds the product list and secondary the update request; a null or empty list, or any
    * null entry in it, logs a warning and returns null.
    */
   public FlowParams buildBillingParams() {
      ArrayList products = (ArrayList) this.primary;
      boolean hasOldPurchase = true;
      boolean hasProducts = products != null && !products.isEmpty();
      UpdateParams updateParams = null;
      if (hasProducts) {
         ArrayList productList = (ArrayList) this.primary;
         if (productList != null) {
            for (ProductParams params : (ArrayList<ProductParams>) productList) {
               if (params == null) {
                  DefaultCallbacks.logWarning("ProductDetailsParams cannot be null.");
                  return null;
               }
            }
         }

         FlowParams flowParams = new FlowParams();
         // The package-name flag is set only when the first product's JSON has a non-empty
         // packageName value.
         flowParams.hasPackageName = hasProducts && !((ProductParams) ((ArrayList) this.primary).get(0)).details.json.optString("packageName").isEmpty();
         UpdateRequest request = (UpdateRequest) this.secondary;
         // TextUtils.isEmpty(null) is true, so hasOldPurchase becomes false exactly when the
         // request's old token is empty.
         if (TextUtils.isEmpty(request.oldToken) && TextUtils.isEmpty(null)) {
            hasOldPurchase = false;
         }

         // No external transaction id is passed, so noExternalId is true and the outcome rests on
         // the old token: with a token the update params are built; without one they are built
         // only when allowNoOldPurchase is set, otherwise a warning leaves them null.
         boolean noExternalId = TextUtils.isEmpty(null);
         if (hasOldPurchase && !noExternalId) {
            DefaultCallbacks.logWarning("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
         } else if (!request.allowNoOldPurchase && !hasOldPurchase && noExternalId) {
            DefaultCallbacks.logWarning("Old SKU purchase information(token/id) or original external transaction id must be provided.");
         } else {
            updateParams = new UpdateParams(7);
            updateParams.oldToken = request.oldToken;
         }

         flowParams.updateParams = updateParams;
         flowParams.extraParams = new ArrayList<>();
         ArrayList currentProducts = (ArrayList) this.primary;
         flowParams.productDetailsList = currentProducts != null ? zzbw.zzj(currentProducts) : zzbw.zzk();
         return flowParams;
      }

      DefaultCallbacks.logWarning("Details of the products must be provided.");
      return null;
   }

   /**
    * Primary is the context and secondary the discovery config naming the service class; any
    * failure to reach the service's meta-data logs a warning and yields an empty list.
    */
   public ArrayList discoverComponentRegistrars() {
      ArrayList registrars = new ArrayList<>();
      DiscoveryConfig config = (DiscoveryConfig) this.secondary;
      Context context = (Context) this.primary;
      Class serviceClass = (Class) config.serviceClass;
      BaseBundle metadata = null;

      try {
         PackageManager packageManager = context.getPackageManager();
         if (packageManager == null) {
            Log.w("ComponentDiscovery", "Context has no PackageManager.");
         } else {
            // The registrar names are carried as meta-data entries on the service declared for the
            // configured class, so that class's ComponentName is looked up.
            ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, serviceClass), 128);
            if (serviceInfo == null) {
               Log.w("ComponentDiscovery", serviceClass + " has no service info.");
            } else {
               metadata = serviceInfo.metaData;
            }
         }
      } catch (PackageManager.NameNotFoundException e) {
         Log.w("ComponentDiscovery", "Application info not found.");
      }

      List names;
      if (metadata == null) {
         Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
         names = Collections.emptyList();
      } else {
         ArrayList found = new ArrayList<>();
         names = found;
         for (String key : metadata.keySet()) {
            // A key counts only when its value is the ComponentRegistrar class name and it starts
            // with the components prefix; the order follows the bundle's key set.
            if ("com.google.firebase.components.ComponentRegistrar".equals(metadata.get(key)) && key.startsWith("com.google.firebase.components:")) {
               // The prefix "com.google.firebase.components:" is 31 characters long, so the rest
               // of the key is the registrar class name; a key ending in ":a.b.Registrar" gives
               // "a.b.Registrar".
               found.add(key.substring(31));
            }
         }
      }

      for (String name : (List<String>) names) {
         registrars.add(new RegistrarName(name, 0));
      }

      return registrars;
   }

   /**
    * The grid is computed once per instance: secondary caches it, and the scan state's matrix
    * field also keeps it, so a second call returns the same object.
    */
   public BitGrid binarizeHybrid() throws NotFoundException {
      if ((BitGrid) this.secondary == null) {
         ScanState state = (ScanState) this.primary;
         BitGrid matrix = (BitGrid) state.matrix;
         if (matrix == null) {
            LuminanceData source = (LuminanceData) state.source;
            int width = source.width;
            int height = source.height;
            // 40 pixels is the smallest side for which the local method below has at least five
            // 8-pixel blocks per axis, which its 5x5 block window needs; smaller images use one
            // global threshold.
            if (width < 40 || height < 40) {
               // Small images use one global black point from a histogram of sampled rows.
               BitGrid grid = new BitGrid(width, height);
               if (((byte[]) state.buffer).length < width) {
                  state.buffer = new byte[width];
               }

               // The 32 buckets each cover 8 luminance values, since a value is shifted right by
               // 3; a luminance of 200 lands in bucket 25.
               int[] buckets = (int[]) state.buckets;
               for (int i = 0; i < 32; i++) {
                  buckets[i] = 0;
               }

               // Only four sample rows, at 1/5 to 4/5 of the height, and the middle three fifths
               // of each row feed the histogram; a 30x30 image samples rows 6, 12, 18 and 24 over
               // x 6 to 23.
               for (int part = 1; part < 5; part++) {
                  byte[] row = source.getRow(height * part / 5, (byte[]) state.buffer);
                  int right = width * 4 / 5;
                  for (int x = width / 5; x < right; x++) {
                     buckets[(row[x] & 0xff) >> 3]++;
                  }
               }

               int blackPoint = ScanState.estimateBlackPoint(buckets);
               byte[] luminances = source.getMatrix();
               for (int y = 0; y < height; y++) {
                  int offset = y * width;
                  for (int x = 0; x < width; x++) {
                     // A pixel is set only when strictly darker than the single black point found
                     // for the whole image.
                     if ((luminances[offset + x] & 0xff) < blackPoint) {
                        grid.set(x, y);
                     }
                  }
               }

               state.matrix = grid;
            } else {
               // Larger images get a local threshold per 8x8 block, averaged over a 5x5 block neighbourhood.
               byte[] luminances = source.getMatrix();
               // The block counts round up, so a partial last block still gets a threshold; a
               // width of 100 gives 12 full blocks plus one, 13 in all.
               int subWidth = width >> 3;
               if ((width & 7) != 0) {
                  subWidth++;
               }

               int subHeight = height >> 3;
               if ((height & 7) != 0) {
                  subHeight++;
               }

               // Block offsets are clamped to width-8 and height-8 so the last block stays inside
               // the image and overlaps its neighbour; with width 100 the 13th block starts at x
               // 92, not 96.
               int maxYOffset = height - 8;
               int maxXOffset = width - 8;
               int[][] blackPoints = (int[][]) Array.newInstance(int.class, subHeight, subWidth);

               for (int y = 0; y < subHeight; y++) {
                  int yOffset = y << 3;
                  if (yOffset > maxYOffset) {
                     yOffset = maxYOffset;
                  }

                  for (int x = 0; x < subWidth; x++) {
                     int xOffset = x << 3;
                     if (xOffset > maxXOffset) {
                        xOffset = maxXOffset;
                     }

                     int offset = yOffset * width + xOffset;
                     int row = 0;
                     int sum = 0;
                     int max = 0;
                     int min = 255;
                     // All 64 pixels are always summed; once a row shows a spread above 24, the
                     // remaining rows are only added to the sum and min and max stop being
                     // tracked.
                     while (row < 8) {
                        for (int xx = 0; xx < 8; xx++) {
                           int pixel = luminances[offset + xx] & 0xff;
                           sum += pixel;
                           if (pixel < min) {
                              min = pixel;
                           }
                           if (pixel > max) {
                              max = pixel;
                           }
                        }

                        if (max - min > 24) {
                           while (true) {
                              row++;
                              offset += width;
                              if (row >= 8) {
                                 break;
                              }
                              for (int xx = 0; xx < 8; xx++) {
                                 sum += luminances[offset + xx] & 0xff;
                              }
                           }
                        }

                        row++;
                        offset += width;
                     }

                     // Shifting by 6 divides the 64-pixel sum, giving the block's mean luminance.
                     int average = sum >> 6;
                     // A flat block, spread of 24 or less, is taken as background: its threshold
                     // starts at half its minimum, so few or none of its pixels turn black.
                     if (max - min <= 24) {
                        average = min / 2;
                        if (y > 0 && x > 0) {
                           // The neighbour estimate weights the left block twice plus the upper
                           // and upper-left blocks, over 4; with 100, 90 and 80 it is 92, and a
                           // flat block with minimum 50 takes 92, while one with minimum 120 keeps
                           // 60.
                           int averageNeighbor = (blackPoints[y][x - 1] * 2 + blackPoints[y - 1][x] + blackPoints[y - 1][x - 1]) / 4;
                           if (min < averageNeighbor) {
                              average = averageNeighbor;
                           }
                        }
                     }

                     blackPoints[y][x] = average;
                  }
               }

               BitGrid grid = new BitGrid(width, height);

               for (int y = 0; y < subHeight; y++) {
                  int yOffset = y << 3;
                  if (yOffset > maxYOffset) {
                     yOffset = maxYOffset;
                  }

                  // The window centre is clamped to 2..subHeight-3 so the 5x5 block window never
                  // leaves the array; with 13 rows, block row 0 uses centre 2 and row 12 uses
                  // centre 10.
                  int top = y < 2 ? 2 : Math.min(y, subHeight - 3);

                  for (int x = 0; x < subWidth; x++) {
                     int xOffset = x << 3;
                     if (xOffset > maxXOffset) {
                        xOffset = maxXOffset;
                     }

                     int maxLeft = subWidth - 3;
                     int left;
                     if (x < 2) {
                        left = 2;
                     } else {
                        left = Math.min(x, maxLeft);
                     }

                     int sum = 0;
                     for (int z = -2; z <= 2; z++) {
                        int[] blackRow = blackPoints[top + z];
                        sum = blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2] + sum;
                     }

                     // The block's threshold is the mean of the 25 surrounding block values, which
                     // smooths sharp changes between neighbouring blocks.
                     int average = sum / 25;
                     int offset = yOffset * width + xOffset;
                     for (int yy = 0; yy < 8; yy++) {
                        for (int xx = 0; xx < 8; xx++) {
                           // Here a pixel equal to the threshold also counts as black, unlike the
                           // strict comparison in the small-image path.
                           if ((luminances[offset + xx] & 0xff) <= average) {
                              grid.set(xOffset + xx, yOffset + yy);
                           }
                        }

                        offset += width;
                     }
                  }
               }

               state.matrix = grid;
            }

            matrix = (BitGrid) state.matrix;
         }

         this.secondary = matrix;
      }

      return (BitGrid) this.secondary;
   }

   /**
    * Each call rebuilds a fresh histogram from this one row only, so the black point can differ
    * from row to row.
    */
   public BitRow getBlackRow(BitRow row, int y) throws NotFoundException {
      ScanState state = (ScanState) this.primary;
      int[] buckets = (int[]) state.buckets;
      LuminanceData source = (LuminanceData) state.source;
      int width = source.width;
      int x = 0;
      // A row too short for the image width is replaced, otherwise it is reused with all its bits
      // cleared, so the caller must use the returned row.
      if (row.size < width) {
         row = new BitRow(width);
      } else {
         int length = row.bits.length;
         for (int i = 0; i < length; i++) {
            row.bits[i] = 0;
         }
      }

      if (((byte[]) state.buffer).length < width) {
         state.buffer = new byte[width];
      }

      for (int i = 0; i < 32; i++) {
         buckets[i] = 0;
      }

      byte[] luminances = source.getRow(y, (byte[]) state.buffer);

      for (int i = 0; i < width; i++) {
         buckets[(luminances[i] & 0xff) >> 3]++;
      }

      int blackPoint = ScanState.estimateBlackPoint(buckets);
      // Rows narrower than 3 pixels compare each pixel directly, as the sharpening filter needs a
      // neighbour on both sides.
      if (width < 3) {
         for (; x < width; x++) {
            if ((luminances[x] & 0xff) < blackPoint) {
               row.set(x);
            }
         }
      } else {
         // Sharpening filter against the two neighbours before comparing to the black point.
         int left = luminances[0] & 0xff;
         int center = luminances[1] & 0xff;
         int i = 1;
         while (i < width - 1) {
            int next = i + 1;
            int right = luminances[next] & 0xff;
            // Each inner pixel is compared after sharpening against both neighbours; with left
            // 100, centre 60 and right 100 the value is (240-200)/2 = 20, black for a black point
            // of 50. The first and last pixels are never set.
            if ((center * 4 - left - right) / 2 < blackPoint) {
               row.set(i);
            }

            left = center;
            i = next;
            center = right;
         }
      }

      return row;
   }

   @Override
   public DatabaseConnection lookup(String fileName) {
      try {
         fileName.getClass();
         ConnectionManager manager = (ConnectionManager) this.secondary;
         // Only file names are resolved to the app's database path; ":memory:" is passed through
         // unchanged.
         if (!fileName.equals(":memory:")) {
            fileName = manager.configuration.context.getDatabasePath(fileName).getAbsolutePath();
            fileName.getClass();
         }

         // The flag passed for the process lock is true only on the first open of a file database,
         // while the manager is neither configured nor initializing.
         FileLockPair locks = new FileLockPair(fileName, !manager.configured && !manager.initializing && !fileName.equals(":memory:"));
         ReentrantLock threadLock = locks.threadLock;
         // The thread lock is held across the whole open and released in the outer finally, even
         // when opening fails.
         threadLock.lock();
         ProcessLock processLock = locks.fileLock;
         try {
            if (processLock != null) {
               try {
                  processLock.lock();
               } catch (Throwable e) {
                  // A failure to take the process lock is reported with the resolved path as an
                  // IllegalStateException.
                  throw new IllegalStateException("Unable to open database '" + fileName + "'. Was a proper path / name used in Room's database builder?", e);
               }
            }

            DatabaseConnection connection;
            try {
               // The thread lock is reentrant, so the same thread opening again from inside
               // initialization would get here; the initializing flag turns that into an error.
               if (manager.initializing) {
                  throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
               }

               connection = ((DatabaseDriver) this.primary).lookup(fileName);
               // The first open runs initialization with the flag raised and lowered in finally;
               // later opens only set the synchronous level and settings, then call the open
               // callback.
               if (!manager.configured) {
                  try {
                     manager.initializing = true;
                     ConnectionManager.initialize(manager, connection);
                  } finally {
                     manager.initializing = false;
                  }
               } else {
                  // Write-ahead logging runs with synchronous NORMAL, every other journal mode
                  // with FULL.
                  if (manager.configuration.journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                     SqlExec.execute(connection, "PRAGMA synchronous = NORMAL");
                  } else {
                     SqlExec.execute(connection, "PRAGMA synchronous = FULL");
                  }

                  ConnectionManager.applySettings(connection);
                  manager.openCallback.onOpened(connection);
               }
            } catch (Throwable e) {
               // The process lock's channel is closed and cleared on failure, and again on success
               // below, so the file lock is kept only while the connection is being opened.
               if (processLock != null) {
                  FileChannel channel = (FileChannel) processLock.channel;
                  if (channel != null) {
                     try {
                        channel.close();
                     } finally {
                        processLock.channel = null;
                     }
                  }
               }
               throw e;
            }

            if (processLock != null) {
               FileChannel channel = (FileChannel) processLock.channel;
               if (channel != null) {
                  try {
                     channel.close();
                  } finally {
                     processLock.channel = null;
                  }
               }
            }

            return connection;
         } finally {
            threadLock.unlock();
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   @Override
   public EncodeStrategy getEncodeStrategy(EncodeOptions options) {
      // The strategy is the same for every options value: the transformed resource is the one
      // written to the cache.
      return EncodeStrategy.TRANSFORMED;
   }

   @Override
   public boolean encodeBitmap(Object data, File file, EncodeOptions options) {
      // The drawable's bitmap is wrapped with the pool from primary so the bitmap encoder in
      // secondary can write it to the file.
      DrawableResource resource = (DrawableResource) data;
      BitmapFileEncoder encoder = (BitmapFileEncoder) this.secondary;
      Bitmap bitmap = ((BitmapDrawable) resource.get()).getBitmap();
      BitmapPoolHolder pool = (BitmapPoolHolder) this.primary;
      return encoder.encodeBitmap(new BitmapResource(pool, bitmap), file, options);
   }

   @Override
   public void onFailure(Throwable error) {
      // Must run on the main thread, as the tracker's active request is read and cleared here
      // without other locking.
      ThreadUtils.checkMainThread();
      RequestHandle request = (RequestHandle) this.primary;
      CaptureTracker tracker = (CaptureTracker) this.secondary;
      // A failure of an older request is ignored; only the currently active one is cleared, along
      // with the value of its pending result.
      if (request == (RequestHandle) tracker.activeRequest) {
         CameraLogger.debug("CaptureNode", "request aborted, id=" + ((RequestHandle) tracker.activeRequest).id);
         ValueHolder pending = (ValueHolder) tracker.pendingResult;
         if (pending != null) {
            pending.value = null;
         }

         tracker.activeRequest = null;
      }
   }

   @Override
   public void onSuccess(Object result) {
      Void unused = (Void) result;
   }

   public void notifyClosed(String cameraId) {
      // A null camera id throws a NullPointerException before any callback is told.
      cameraId.getClass();
      // Every registered session callback is told, in list order, with the session handle held in
      // primary.
      for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((SessionCallbacks) this.secondary).callbacks) {
         callback.onClosed((SessionHandle) this.primary);
      }
   }

   public void notifyConfigureFailed(String cameraId) {
      cameraId.getClass();
      for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((SessionCallbacks) this.secondary).callbacks) {
         callback.onConfigureFailed((SessionHandle) this.primary);
      }
   }

   public void notifyConfigured(String cameraId) {
      cameraId.getClass();
      for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((SessionCallbacks) this.secondary).callbacks) {
         callback.onConfigured((SessionHandle) this.primary);
      }
   }

   public void onFontRetrieved(FontResult result) {
      UiExecutor executor = (UiExecutor) this.secondary;
      FontCallback callback = (FontCallback) this.primary;
      int status = result.status;
      // Status 0 is the success case: the typeface goes to the callback; any other status is
      // passed on as an error; both run on the executor from secondary.
      if (status == 0) {
         Typeface typeface = result.typeface;
         executor.execute(new TypefaceTask(12, callback, typeface));
      } else {
         executor.execute(new FontErrorTask(callback, status, 1));
      }
   }

   public void openCameraDevice(String cameraId, CameraDevice.StateCallback callback) {
      try {
         CameraExecutors executors = (CameraExecutors) this.secondary;
         CameraManager manager = (CameraManager) ((CameraManagerSupplier) this.primary).get();
         // The trace section is named after the formatted camera id and is closed in finally, even
         // when opening throws.
         String sectionName = CameraIdFormat.format(cameraId) + "#openCamera";
         try {
            Trace.beginSection(sectionName);
            // From API 28 the camera opens with an executor; older versions take the handler from
            // the same executors object.
            if (Build.VERSION.SDK_INT >= 28) {
               manager.getClass();
               CameraOpener.openCamera(manager, cameraId, (Executor) executors.executor.getValue(), callback);
            } else {
               manager.openCamera(cameraId, callback, executors.getHandler());
            }
         } finally {
            Trace.endSection();
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   @Override
   public String toString() {
      // Only kind 10 holds a scan state; every other kind uses the default object string.
      if (this.kind != 10) {
         return super.toString();
      }

      String text = "";
      try {
         // The text is the binarized grid's own string; if binarization throws NotFoundException,
         // the empty string is returned.
         text = binarizeHybrid().toString();
      } catch (NotFoundException e) {
      }
      return text;
   }

import com.google.android.gms.internal.play_billing.zzbw;

// CropSelection.onItemAlreadyOwned / onQueryResult (PurchaseListener role): no app file hands a CropSelection to BillingHelper as its PurchaseListener (they pass ActivityActionCallback, UiDelegate, BillingPresenter); UiTask/QueryResult exist nowhere
   @Override
   public void onItemAlreadyOwned(com.android.billingclient.api.ProductDetails session, GlobalException.PurchaseItemAlreadyOwnedException error) {
      // Primary holds the purchase callback and secondary the billing helper; the work is posted
      // to the helper's activity UI thread.
      Activity activity = (ApplyCustomTheme) ((BillingHelper) this.secondary).context;
      PurchaseCallback callback = (PurchaseCallback) this.primary;
      activity.runOnUiThread(new UiTask(this, error, callback, 7));
   }

   public void onQueryResult(QueryResult result) {
      // Kind 4 keeps a list of items in primary; every other kind keeps a dialog there, and the
      // matching UI task is posted.
      if (this.kind != 4) {
         Activity activity = (ApplyCustomTheme) ((BillingHelper) this.secondary).context;
         com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) this.primary;
         activity.runOnUiThread(new UiTask(this, dialog, result, 10));
      } else {
         Activity activity = (ApplyCustomTheme) ((BillingHelper) this.secondary).context;
         List items = (List) this.primary;
         activity.runOnUiThread(new UiTask(this, items, result));
      }
   }


// CropSelection.onError (ErrorListener role; implements ErrorListener dropped with it): no app file hands a CropSelection over as an ErrorListener; UiTask exists nowhere
   @Override
   public void onError(Exception error) {
      // Kind 4 only logs the error; the other kinds post the error with the dialog from primary to
      // the UI thread.
      if (this.kind != 4) {
         Activity activity = (ApplyCustomTheme) ((BillingHelper) this.secondary).context;
         com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) this.primary;
         activity.runOnUiThread(new UiTask((Object) this, (Object) dialog, (Object) error, 11));
      } else {
         ErrorLogger.log(error);
      }
   }


// CropSelection.onPurchaseError (PurchaseListener role; implements PurchaseListener dropped with it): see onItemAlreadyOwned; ErrorTask exists nowhere
   @Override
   public void onPurchaseError(GlobalException error) {
      Activity activity = (ApplyCustomTheme) ((BillingHelper) this.secondary).context;
      // A destroyed activity gets nothing posted; if isDestroyed itself throws, that is ignored
      // and the error task is still posted.
      try {
         if (activity.isDestroyed()) {
            return;
         }
      } catch (Exception e) {
      }

      activity.runOnUiThread(new ErrorTask(19, this, error));
   }


// CropSelection.onPurchased (PurchaseListener role): see onItemAlreadyOwned; UiTask exists nowhere
   @Override
   public void onPurchased(Purchase purchase) {
      // The purchase and the callback from primary are handed over together on the activity's UI
      // thread.
      Activity activity = (ApplyCustomTheme) ((BillingHelper) this.secondary).context;
      PurchaseCallback callback = (PurchaseCallback) this.primary;
      activity.runOnUiThread(new UiTask(this, purchase, callback, 6));
   }

