// Library cases of SharedHelper that no app code reaches (not compiled).

   public long getLength() {
      // Reads the size field of the draw parameters held in third, the same field that setDuration
      // writes, so third must hold a DrawScopeHolder before this is called.
      return ((DrawScopeHolder) third).drawParams.size;
   }

   /**
    * True once second holds any non-null object, whatever its runtime type.
    */
   public boolean hasExtractor() {
      return (PendingLoad) second != null;
   }

   public void setConfig(DrawCanvas canvas) {
      ((DrawScopeHolder) this.third).drawParams.canvas = canvas;
   }

   public void setParams(DensityInfo density) {
      ((DrawScopeHolder) third).drawParams.density = density;
   }

   public void setLayoutDirection(LayoutDirection layoutDirection) {
      ((DrawScopeHolder) third).drawParams.layoutDirection = layoutDirection;
   }

   /**
    * Stores into the same size field that getLength reads back, so the value set here is what
    * getLength returns.
    */
   public void setDuration(long durationUs) {
      ((DrawScopeHolder) third).drawParams.size = durationUs;
   }

   public void setTagSize(int tagSize) throws GeneralSecurityException {
      // Accepts only 10 through 16 inclusive, so 9 and 17 both throw and leave second unchanged.
      if (tagSize < 10 || 16 < tagSize) {
         throw new GeneralSecurityException(MessageBuilder.append(tagSize, "Invalid tag size for AesCmacParameters: "));
      }
      second = tagSize;
   }

   public TokenResultValue buildTokenResult() {
      if ("".isEmpty()) {
         // Builds the result from the three slots in order: string in first, long in second,
         // response code in third.
         return new TokenResultValue((String) first, (Long) second, (TokenResult.ResponseCode) third);
      }
      ThrowHelper.throwIllegalState("Missing required properties:".concat(""));
      return null;
   }

   /**
    * Collects the name of each required property that is missing; backendName and priority are
    * required, while the byte array in second may be null.
    */
   public EventContext buildEvent() {
      String missing;
      if ((String) first == null) {
         missing = " backendName";
      } else {
         missing = "";
      }
      // With both backendName and priority null, missing grows to " backendName priority", and
      // that text follows the colon in the thrown message.
      if ((Priority) third == null) {
         missing = missing.concat(" priority");
      }
      if (missing.isEmpty()) {
         return new EventContext((String) first, (byte[]) second, (Priority) third);
      }
      ThrowHelper.throwIllegalState("Missing required properties:".concat(missing));
      return null;
   }

   /**
    * Wraps the callable together with a fresh completion source and hands it to the queue
    * executor; the returned task completes through that source.
    */
   public Task submitTask(Callable callable) {
      QueueExecutor executor = (QueueExecutor) first;
      TaskCompletionSource source = new TaskCompletionSource<>();
      try {
         executor.execute(new CallableRunnable(10, source, callable));
      } catch (RejectedExecutionException e) {
         Logger.warn(SharedHelper.class.getSimpleName(), "Refused to enqueue task after panic");
      }
      return source.getTask();
   }

   /**
    * Creates a delayed task that points back at this queue (third), holds the runnable (first)
    * and, once scheduled, its future (second), and records it in this queue's list of pending
    * delayed tasks.
    */
   public SharedHelper schedule(AsyncQueue.TimerId timerId, long delayMs, Runnable task) {
      // Any timer id listed in third runs with no delay, whatever delay was asked for.
      if (((ArrayList) third).contains(timerId)) {
         delayMs = 0L;
      }
      System.currentTimeMillis();
      SharedHelper delayedTask = new SharedHelper();
      delayedTask.third = this;
      delayedTask.first = task;
      QueueExecutor executor = (QueueExecutor) first;
      QueueRunnable runnable = new QueueRunnable(delayedTask, 10);
      TimeUnit unit = TimeUnit.MILLISECONDS;
      ScheduledFuture future;
      // Scheduling is done while holding the executor's monitor.
      synchronized (executor) {
         future = executor.scheduler.schedule(runnable, delayMs, unit);
      }
      delayedTask.second = future;
      ((ArrayList) second).add(delayedTask);
      return delayedTask;
   }

   public void post2(Runnable runnable) {
      // Adapts the runnable to a callable so it goes through submitTask and gets the same
      // rejection handling.
      submitTask(new RunnableCallable(runnable, 1));
   }

   public DrawCanvas getMode() {
      return ((DrawScopeHolder) third).drawParams.canvas;
   }

   /**
    * Read in groups of three (four groups for twelve entries); a group matches a name record when
    * its three strings equal the record's first three fields, and earlier groups are preferred by
    * registerFont.
    */
   public static final String[] platformIds = new String[]{"3", "1", "1033", "3", "0", "1033", "1", "0", "0", "0", "3", "0"};

   /**
    * Both constants share the same time value and differ only in their kind, 2 against 3.
    */
   public static final LoadAction UNSET_DELAY = new LoadAction(2, -9223372036854775807L);

   public static final LoadAction DEFAULT_TIMEOUT = new LoadAction(3, -9223372036854775807L);

   /**
    * The kind picks which objects fill the three slots; every other method casts the slots to the
    * types the chosen kind puts there.
    */
   public SharedHelper(int kind) {
      switch (kind) {
         case 2: {
            // Lookup tables for the built-in PDF fonts, keyed by lower-case name.
            HashMap fontNames = new HashMap<>();
            // first maps a lower-case full font name to its proper name or file path, and second
            // maps a lower-case family name to the list of full names in that family.
            first = fontNames;
            HashMap fontFamilies = new HashMap<>();
            second = fontFamilies;
            // third guards writes to the family lists in addFontMapping.
            third = new ReentrantReadWriteLock();
            // Lower-casing with the root locale keeps the keys the same whatever the device's
            // default locale is.
            Locale locale = Locale.ROOT;
            fontNames.put("Courier".toLowerCase(locale), "Courier");
            fontNames.put("Courier-Bold".toLowerCase(locale), "Courier-Bold");
            fontNames.put("Courier-Oblique".toLowerCase(locale), "Courier-Oblique");
            fontNames.put("Courier-BoldOblique".toLowerCase(locale), "Courier-BoldOblique");
            fontNames.put("Helvetica".toLowerCase(locale), "Helvetica");
            fontNames.put("Helvetica-Bold".toLowerCase(locale), "Helvetica-Bold");
            fontNames.put("Helvetica-Oblique".toLowerCase(locale), "Helvetica-Oblique");
            fontNames.put("Helvetica-BoldOblique".toLowerCase(locale), "Helvetica-BoldOblique");
            fontNames.put("Symbol".toLowerCase(locale), "Symbol");
            fontNames.put("Times-Roman".toLowerCase(locale), "Times-Roman");
            fontNames.put("Times-Bold".toLowerCase(locale), "Times-Bold");
            fontNames.put("Times-Italic".toLowerCase(locale), "Times-Italic");
            fontNames.put("Times-BoldItalic".toLowerCase(locale), "Times-BoldItalic");
            fontNames.put("ZapfDingbats".toLowerCase(locale), "ZapfDingbats");
            ArrayList courier = new ArrayList<>();
            courier.add("Courier");
            courier.add("Courier-Bold");
            courier.add("Courier-Oblique");
            courier.add("Courier-BoldOblique");
            fontFamilies.put("Courier".toLowerCase(locale), courier);
            ArrayList helvetica = new ArrayList<>();
            helvetica.add("Helvetica");
            helvetica.add("Helvetica-Bold");
            helvetica.add("Helvetica-Oblique");
            helvetica.add("Helvetica-BoldOblique");
            fontFamilies.put("Helvetica".toLowerCase(locale), helvetica);
            ArrayList symbol = new ArrayList<>();
            symbol.add("Symbol");
            fontFamilies.put("Symbol".toLowerCase(locale), symbol);
            ArrayList times = new ArrayList<>();
            times.add("Times-Roman");
            times.add("Times-Bold");
            times.add("Times-Italic");
            times.add("Times-BoldItalic");
            fontFamilies.put("Times".toLowerCase(locale), times);
            // "times" and "times-roman" share one list object, so a name added to either family
            // also shows up under the other.
            fontFamilies.put("Times-Roman".toLowerCase(locale), times);
            ArrayList zapfDingbats = new ArrayList<>();
            zapfDingbats.add("ZapfDingbats");
            fontFamilies.put("ZapfDingbats".toLowerCase(locale), zapfDingbats);
            return;
         }
         case 10:
            third = new SlotBuffer(5);
            return;
         case 13: {
            first = new GrowableArray(16);
            long[] sharedValues = LongArrays.SHARED;
            second = new IndexTable();
            third = new SlotBuffer(5);
            return;
         }
         default:
            // The default kind is an async queue: third holds timer ids that run without delay,
            // second holds pending delayed tasks, and first is the executor that owns the worker
            // thread.
            third = new ArrayList<>();
            second = new ArrayList<>();
            first = new QueueExecutor(this);
            return;
      }
   }

   /**
    * On API 29 both the biometric manager and the fingerprint helper are created; above 29 only
    * the manager, below 29 only the helper, and canAuthenticate picks between them by the same API
    * level.
    */
   public SharedHelper(ContextProvider provider) {
      this.first = provider;
      int sdk = Build.VERSION.SDK_INT;
      this.second = sdk >= 29 ? BiometricApi29.createManager(provider.context) : null;
      this.third = sdk <= 29 ? new FingerprintHelper() : null;
   }

   /**
    * Double-checked creation: the unsynchronized check skips the lock once the instance exists,
    * and the second check inside the lock stops two threads from both building it.
    */
   public static SharedHelper getInstance(Context context) {
      if (instance == null) {
         synchronized (lock) {
            if (instance == null) {
               SharedHelper helper = new SharedHelper();
               // Keeps the application context rather than the caller's context for initializers
               // to use; second holds the discovered initializer classes and first caches the
               // result of each one already created.
               helper.third = context.getApplicationContext();
               helper.second = new HashSet<>();
               helper.first = new HashMap<>();
               instance = helper;
            }
         }
      }
      return instance;
   }

   /**
    * Makes a fresh input over the stream at the given position and keeps it in third for
    * getPosition; an extractor chosen on an earlier call is reused without sniffing again or
    * calling init again.
    */
   public void initExtractor(DataReader reader, Uri uri, Map responseHeaders, long position, long length,
         ExtractorOutput output) throws IOException {
      DefaultExtractorInput input = new DefaultExtractorInput(reader, position, length);
      this.third = input;
      if ((Extractor) second != null) {
         return;
      }
      Extractor[] extractors = ((ExtractorsFactory) first).createExtractors(uri, responseHeaders);
      ImmutableList.Builder sniffFailures = ImmutableList.builderWithExpectedSize(extractors.length);
      // With only one candidate there is nothing to choose between, so it is taken without
      // sniffing.
      if (extractors.length == 1) {
         second = extractors[0];
      } else {
         for (Extractor extractor : extractors) {
            try {
               // The first extractor whose sniff succeeds wins and the rest are never tried.
               if (extractor.sniff(input)) {
                  second = extractor;
                  break;
               }
               sniffFailures.addAll(extractor.getSniffFailureDetails());
            } catch (EOFException e) {
               // the next extractor is tried
            } finally {
               // Sniffing may only peek, so unless an extractor has been chosen the read position
               // must still be at the start; the peek position is then reset so the next extractor
               // sniffs from the same bytes.
               Assertions.checkState((Extractor) second != null || input.getPosition() == position);
               input.resetPeekPosition();
            }
         }
         // When no sniff succeeded, the error names every candidate's underlying class and carries
         // the collected sniff failure details.
         if ((Extractor) second == null) {
            String message = "None of the available extractors ("
                  + Joiner.on(", ").join(Lists.transform(ImmutableList.copyOf(extractors), extractor -> extractor.getUnderlyingImplementation().getClass().getSimpleName()))
                  + ") could read the stream.";
            uri.getClass();
            ImmutableList failures = sniffFailures.build();
            throw new UnrecognizedInputFormatException(message, uri, failures);
         }
      }
      ((Extractor) second).init(output);
   }

   /**
    * Clearing the future before removing the task means a second cancel finds it null and does
    * nothing; the assertion fails if the task was already removed from its queue's list.
    */
   public void clearDelayedTask() {
      Asserts.hardAssert((ScheduledFuture) second != null, "Caller should have verified scheduledFuture is non-null.");
      second = null;
      Asserts.hardAssert(((ArrayList) ((SharedHelper) third).second).remove(this), "Delayed task not found.");
   }

   /**
    * Reuses the single measure object held in first: it loads the widget's current behaviours and
    * size, lets the measurer fill in the results, then copies width, height and baseline back onto
    * the widget.
    */
   public boolean measureWidget(int strategy, BasicMeasure.Measurer measurer, ConstraintWidget widget) {
      BasicMeasure.Measure measure = (BasicMeasure.Measure) first;
      ConstraintWidget.DimensionBehaviour[] behaviours = widget.mListDimensionBehaviors;
      int[] matchConstraintDefaults = widget.mResolvedMatchConstraintDefault;
      measure.horizontalBehavior = behaviours[0];
      measure.verticalBehavior = behaviours[1];
      measure.horizontalDimension = widget.getWidth();
      measure.verticalDimension = widget.getHeight();
      measure.measuredNeedsSolverPass = false;
      measure.measureStrategy = strategy;
      ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
      boolean horizontalMatch = measure.horizontalBehavior == matchConstraint;
      boolean verticalMatch = measure.verticalBehavior == matchConstraint;
      // A ratio applies only to an axis set to match constraints with a dimension ratio above
      // zero.
      boolean horizontalUseRatio = horizontalMatch && widget.mDimensionRatio > 0.0F;
      boolean verticalUseRatio = verticalMatch && widget.mDimensionRatio > 0.0F;
      // On such an axis a resolved default of 4 is handed to the measurer as fixed, so the
      // widget's current width or height is used as it stands.
      if (horizontalUseRatio && matchConstraintDefaults[0] == 4) {
         measure.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
      }
      if (verticalUseRatio && matchConstraintDefaults[1] == 4) {
         measure.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
      }
      measurer.measure(widget, measure);
      widget.setWidth(measure.measuredWidth);
      widget.setHeight(measure.measuredHeight);
      widget.setHasBaseline(measure.measuredHasBaseline);
      widget.setBaselineDistance(measure.measuredBaseline);
      // The strategy is set back to 0 after measuring, so the shared object does not carry it into
      // the next call.
      measure.measureStrategy = 0;
      return measure.measuredNeedsSolverPass;
   }

   public void shutdownWithError(Throwable error) {
      ((QueueExecutor) first).scheduler.shutdownNow();
      new Handler(Looper.getMainLooper()).post(new QueueRunnable(error, 9));
   }

   /**
    * Wraps an out-of-range position back into the grid, marks the position as read in second, and
    * returns the bit stored there in first.
    */
   public boolean isSet(int row, int column, int numRows, int numColumns) {
      if (row < 0) {
         row += numRows;
         // Wrapping a row also shifts the column; for numRows 10 and row -1, row becomes 9 and the
         // column moves by 4 - ((10 + 4) & 7) = 4 - 6 = -2.
         column += 4 - (numRows + 4 & 7);
      }
      if (column < 0) {
         column += numColumns;
         row += 4 - (numColumns + 4 & 7);
      }
      // A row pushed past the end by the column wrap is brought back by one grid height.
      if (row >= numRows) {
         row -= numRows;
      }
      ((BitMatrix) second).set(column, row);
      return ((BitMatrix) first).get(column, row);
   }

   /**
    * Packs eight probes into one value, with the first probe ending up in bit 7 and the last in
    * bit 0; if only (row, column) is set the result is 1, and if only (row - 2, column - 2) is set
    * it is 128.
    */
   public int computeNeighborhood(int row, int column, int numRows, int numColumns) {
      int currentByte = 0;
      if (isSet(row - 2, column - 2, numRows, numColumns)) {
         currentByte |= 1;
      }
      currentByte <<= 1;
      if (isSet(row - 2, column - 1, numRows, numColumns)) {
         currentByte |= 1;
      }
      currentByte <<= 1;
      if (isSet(row - 1, column - 2, numRows, numColumns)) {
         currentByte |= 1;
      }
      currentByte <<= 1;
      if (isSet(row - 1, column - 1, numRows, numColumns)) {
         currentByte |= 1;
      }
      currentByte <<= 1;
      if (isSet(row - 1, column, numRows, numColumns)) {
         currentByte |= 1;
      }
      currentByte <<= 1;
      if (isSet(row, column - 2, numRows, numColumns)) {
         currentByte |= 1;
      }
      currentByte <<= 1;
      if (isSet(row, column - 1, numRows, numColumns)) {
         currentByte |= 1;
      }
      currentByte <<= 1;
      if (isSet(row, column, numRows, numColumns)) {
         currentByte |= 1;
      }
      return currentByte;
   }

   /**
    * Picks the route by file name: a TrueType or OpenType file, or one indexed font inside a
    * collection such as "x.ttc,0", is read for its names; a bare collection registers each font
    * inside it; a metrics file is loaded as a font; any other name registers nothing.
    */
   public void registerFont(String fontName, String fontPath) {
      HashMap fontPaths = (HashMap) first;
      try {
         // The ".ttc," check needs the comma after position 0, which the collection branch below
         // produces by appending ",index".
         if (fontName.toLowerCase().endsWith(".ttf") || fontName.toLowerCase().endsWith(".otf") || fontName.toLowerCase().indexOf(".ttc,") > 0) {
            Object[] allNames = BaseFont.getAllFontNames(fontName, "Cp1252", null);
            // Element 0 holds a single name; elements 1 and 2 hold tables of name records whose
            // fourth field is the text, and each record in table 2 is mapped to the file.
            fontPaths.put(((String) allNames[0]).toLowerCase(), fontName);
            if (fontPath != null) {
               fontPaths.put(fontPath.toLowerCase(), fontName);
            }
            for (String[] fullName : (String[][]) allNames[2]) {
               fontPaths.put(fullName[3].toLowerCase(), fontName);
            }
            String familyName = null;
            String[][] familyNames = (String[][]) allNames[1];
            // The outer loop walks the preferred groups in order, so the first group that any
            // record matches sets the family name; setting i to 12 ends the outer loop as well.
            for (int i = 0; i < 12; i += 3) {
               for (String[] name : familyNames) {
                  if (name.length == 4) {
                     int last = i + 2;
                     if (12 > last && platformIds[i].equals(name[0]) && platformIds[i + 1].equals(name[1]) && platformIds[last].equals(name[2])) {
                        familyName = name[3].toLowerCase();
                        i = 12;
                        break;
                     }
                  }
               }
            }
            // Without a family name, no family mapping is added and only the path mappings above
            // are kept.
            if (familyName != null) {
               String lastName = "";
               for (String[] name : (String[][]) allNames[2]) {
                  for (int i = 0; i < 12; i += 3) {
                     if (name.length == 4) {
                        int last = i + 2;
                        if (12 > last && platformIds[i].equals(name[0]) && platformIds[i + 1].equals(name[1]) && platformIds[last].equals(name[2])) {
                           String fullName = name[3];
                           // A name that repeats the previous one added is skipped, so consecutive
                           // duplicate records do not add the same name twice.
                           if (!fullName.equals(lastName)) {
                              addFontMapping(familyName, fullName, fontName);
                              lastName = fullName;
                              break;
                           }
                        }
                     }
                  }
               }
            }
         } else if (fontName.toLowerCase().endsWith(".ttc")) {
            if (fontPath != null) {
               // A collection cannot take an alias, so the given one is dropped after the message
               // and each font inside is registered without it.
               System.err.println("class FontFactory: You can't define an alias for a true type collection.");
            }
            String[] names = BaseFont.enumerateTTCNames(fontName);
            for (int i = 0; i < names.length; i++) {
               // Each recursive call names one font as "path,index", which the first branch
               // accepts.
               registerFont(fontName + "," + i, null);
            }
         } else if (fontName.toLowerCase().endsWith(".afm") || fontName.toLowerCase().endsWith(".pfm")) {
            BaseFont font = BaseFont.createFont(fontName, "Cp1252", false, true, null, null);
            String fullName = font.getFullFontName()[0][3].toLowerCase();
            String familyName = font.getFamilyFontName()[0][3].toLowerCase();
            String postscriptName = font.getPostscriptFontName().toLowerCase();
            // The family entry is added with a null path here, and the path mappings are then
            // written separately for the PostScript name and the full name.
            addFontMapping(familyName, fullName, null);
            fontPaths.put(postscriptName, fontName);
            fontPaths.put(fullName, fontName);
         }
      } catch (DocumentException | IOException e) {
         AppLog.throwExceptionConverter(e);
      }
   }

   /**
    * With a path, the full name is first mapped to it in first; then, under the write lock, the
    * name joins its family's list, or starts a new list when the family is unknown.
    */
   public void addFontMapping(String familyName, String fullName, String path) {
      HashMap fontFamilies = (HashMap) second;
      ReentrantReadWriteLock familyLock = (ReentrantReadWriteLock) third;
      if (path != null) {
         ((HashMap) first).put(fullName, path);
      }
      ((ReadWriteLock) familyLock).writeLock().lock();
      try {
         List family = (List) fontFamilies.get(familyName);
         if (family != null) {
            int length = fullName.length();
            // Inserts before the first entry at least as long as the new name, so a list already
            // ordered by length stays ordered; adding "Arial Bold" (10) to ["Arial" (5), "Arial
            // Bold Italic" (17)] puts it at index 1.
            for (int i = 0; i < family.size(); i++) {
               if (((String) family.get(i)).length() >= length) {
                  family.add(i, fullName);
                  return;
               }
            }
            // A name longer than every entry goes at the end; names already present are not
            // checked, so the same name can be listed twice.
            family.add(fullName);
            return;
         }
         ArrayList newFamily = new ArrayList<>();
         newFamily.add(fullName);
         fontFamilies.put(familyName, newFamily);
      } finally {
         ((ReadWriteLock) familyLock).writeLock().unlock();
      }
   }

   public void setBackendName(String backendName) {
      if (backendName != null) {
         first = backendName;
         return;
      }
      // A null name is handed to FailUtils.nullPointer and first is not changed.
      FailUtils.nullPointer("Null backendName");
   }

   public void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
      // The size is in bytes, so only 16 and 32 pass; the message reports bits, so 24 appears as
      // 192.
      if (keySize != 16 && keySize != 32) {
         throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
               Integer.valueOf(keySize * 8)));
      }
      first = keySize;
   }

   /**
    * Clears the container's minimums while setting the new size, so the new width and height are
    * set without the old minimums in force, then puts back each old minimum with any negative one
    * raised to 0.
    */
   public void layoutWidget(ConstraintWidgetContainer container, int pass, int width, int height) {
      int minWidth = container.getMinWidth();
      int minHeight = container.getMinHeight();
      container.setMinWidth(0);
      container.setMinHeight(0);
      container.setWidth(width);
      container.setHeight(height);
      if (minWidth < 0) {
         container.setMinWidth(0);
      } else {
         container.setMinWidth(minWidth);
      }
      if (minHeight < 0) {
         container.setMinHeight(0);
      } else {
         container.setMinHeight(minHeight);
      }
      // The layout runs on the root held in third rather than on the container passed in.
      ConstraintWidgetContainer root = (ConstraintWidgetContainer) this.third;
      root.setPass(pass);
      root.layout();
   }

   /**
    * One-byte codes go to first, keyed by the unsigned byte; two-byte codes go to third as one
    * big-endian value, so bytes 0x12 and 0x34 give key 0x1234; any other length throws.
    */
   public void addCharMapping(String name, byte[] mapping) {
      if (mapping.length == 1) {
         ((HashMap) first).put(mapping[0] & 0xff, name);
         return;
      }
      if (mapping.length == 2) {
         int high = (mapping[0] & 0xff) << 8;
         int code = mapping[1] & 0xff | high;
         ((HashMap) third).put(code, name);
         return;
      }
      throw new RuntimeException(com.lowagie.text.error_messages.MessageLocalization.getComposedMessage("mapping.code.should.be.1.or.two.bytes.and.not.1", mapping.length));
   }

   /**
    * Rebuilds second from scratch with each child that is set to match constraints on at least one
    * axis, then invalidates the container's graph.
    */
   public void collectVariableWidgets(ConstraintWidgetContainer container) {
      ArrayList variableWidgets = (ArrayList) second;
      variableWidgets.clear();
      int size = container.mChildren.size();
      for (int index = 0; index < size; index++) {
         ConstraintWidget widget = (ConstraintWidget) container.mChildren.get(index);
         ConstraintWidget.DimensionBehaviour[] behaviours = widget.mListDimensionBehaviors;
         ConstraintWidget.DimensionBehaviour horizontal = behaviours[0];
         ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
         if (horizontal == matchConstraint || behaviours[1] == matchConstraint) {
            variableWidgets.add(widget);
         }
      }
      container.invalidateGraph();
   }

   /**
    * Compares the calling thread with the worker thread the queue's executor recorded; a mismatch
    * fails with both threads' names and ids.
    */
   public void checkThread() {
      Thread current = Thread.currentThread();
      QueueExecutor executor = (QueueExecutor) first;
      Thread queueThread = executor.thread;
      if (queueThread != current) {
         Asserts.fail("We are running on the wrong thread. Expected to be on the AsyncQueue thread %s/%d but was %s/%d",
               queueThread.getName(), executor.thread.getId(), current.getName(), current.getId());
         throw null;
      }
   }

   /**
    * Each build method casts its three slots to the builder's inputs in the same order,
    * parameters, key bytes and id requirement, so a slot holding the wrong type throws
    * ClassCastException.
    */
   public AesCmacKey buildKey() throws GeneralSecurityException {
      return AesCmacKey.builder().setParameters((AesCmacParameters) first).setAesKeyBytes((SecretBytes) second).setIdRequirement((Integer) this.third).build();
   }

   public AesCmacParameters buildParameters() throws GeneralSecurityException {
      return AesCmacParameters.builder().setKeySizeBytes((Integer) first).setTagSizeBytes((Integer) second).setVariant((AesCmacParameters.Variant) third).build();
   }

   public AesEaxKey buildEaxKey() throws GeneralSecurityException {
      return AesEaxKey.builder().setParameters((AesEaxParameters) first).setKeyBytes((SecretBytes) second).setIdRequirement((Integer) third).build();
   }

   public AesGcmKey buildGcmKey() throws GeneralSecurityException {
      return AesGcmKey.builder().setParameters((AesGcmParameters) first).setKeyBytes((SecretBytes) second).setIdRequirement((Integer) third).build();
   }

   public AesGcmSivKey buildGcmSivKey() throws GeneralSecurityException {
      return AesGcmSivKey.builder().setParameters((AesGcmSivParameters) first).setKeyBytes((SecretBytes) second).setIdRequirement((Integer) third).build();
   }

   /**
    * From API 30 the manager answers for the whole mask; below that the code checks the
    * combination, then the keyguard, then device credentials, and only then falls back to the API
    * 29 manager or the fingerprint check.
    */
   public int canAuthenticate() {
      ContextProvider provider = (ContextProvider) first;
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= 30) {
         BiometricManager biometricManager = (BiometricManager) second;
         if (biometricManager == null) {
            Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
            return 1;
         }
         return BiometricApi30.canAuthenticate(biometricManager, 255);
      }
      // An unsupported combination returns -2 before any keyguard lookup.
      if (!AuthenticatorUtils.isSupportedCombination(255)) {
         return -2;
      }
      Context context = provider.context;
      if (KeyguardUtils.getKeyguardManager(context) != null) {
         // When device credentials are allowed, the answer rests only on whether the device is
         // secure: 0 if it is, 11 if not.
         if (AuthenticatorUtils.isDeviceCredentialAllowed(255)) {
            KeyguardManager keyguardManager = KeyguardUtils.getKeyguardManager(context);
            if (keyguardManager != null && KeyguardUtils.isDeviceSecure(keyguardManager)) {
               return 0;
            }
            return 11;
         }
         if (sdk == 29) {
            BiometricManager biometricManager = (BiometricManager) second;
            if (biometricManager == null) {
               Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
               return 1;
            }
            return BiometricApi29.canAuthenticate(biometricManager);
         }
         // Here the level is below 28, since 29 was handled above and 30 and up earlier, so the
         // fingerprint check decides.
         if (sdk != 28) {
            return canAuthenticateWithFingerprint();
         }
         // On API 28 with the fingerprint feature, an unsecured device takes the fingerprint
         // result as it is, while a secured one gets 0 only when that result is 0, and -1
         // otherwise.
         if (context != null && context.getPackageManager() != null && PackageUtils.hasFingerprintFeature(context.getPackageManager())) {
            KeyguardManager keyguardManager = KeyguardUtils.getKeyguardManager(provider.context);
            if (keyguardManager == null || !KeyguardUtils.isDeviceSecure(keyguardManager)) {
               return canAuthenticateWithFingerprint();
            }
            if (canAuthenticateWithFingerprint() == 0) {
               return 0;
            }
            return -1;
         }
      }
      // Reached when there is no keyguard manager, or on API 28 without the fingerprint feature.
      return 12;
   }

   /**
    * Returns 1 when no fingerprint helper was created, which happens above API 29, and 12
    * otherwise.
    */
   public int canAuthenticateWithFingerprint() {
      FingerprintHelper fingerprintHelper = (FingerprintHelper) this.third;
      if (fingerprintHelper == null) {
         Log.e("BiometricManager", "Failure in canAuthenticate(). FingerprintManager was null.");
         return 1;
      }
      return 12;
   }

   /**
    * Must run on the owning queue's thread; the future is cancelled without interrupting a run
    * already in progress, and the task is then dropped from the queue's pending list.
    */
   public void cancel() {
      ((SharedHelper) third).checkThread();
      Future future = (ScheduledFuture) second;
      if (future != null) {
         future.cancel(false);
         clearDelayedTask();
      }
   }

   /**
    * A metadata entry counts when its value equals the startup string resource; its key is loaded
    * as a class and kept only if it implements Initializer, and every discovered class is then
    * initialized with one shared in-progress set.
    */
   public void discoverInitializers(Bundle metadata) {
      HashSet discovered = (HashSet) second;
      String startupValue = ((Context) this.third).getString(androidx.startup.R.string.androidx_startup);
      if (metadata != null) {
         try {
            HashSet initializing = new HashSet<>();
            for (String key : metadata.keySet()) {
               if (startupValue.equals(metadata.getString(key, null))) {
                  Class<Initializer> initializerClass = Initializer.class;
                  Class component = Class.forName(key);
                  if (initializerClass.isAssignableFrom(component)) {
                     discovered.add(component);
                  }
               }
            }
            for (Class component : (HashSet<Class>) discovered) {
               initializeComponent(component, initializing);
            }
         } catch (ClassNotFoundException e) {
            // A key that names no loadable class stops discovery with a StartupException.
            throw new StartupException(e);
         }
      }
   }

   /**
    * Creates each dependency before the component itself and caches every result in first, so a
    * component shared by several others is created only once.
    */
   public Object initializeComponent(Class component, HashSet initializing) {
      HashMap initialized = (HashMap) first;
      boolean tracing = androidx.tracing.Trace.isEnabled();
      Object result;
      try {
         if (tracing) {
            androidx.tracing.Trace.beginSection(component.getSimpleName());
         }
         // A component already in the in-progress set means the dependency chain loops back to it;
         // for A needing B and B needing A, the nested call for A throws, and the caller's catch
         // wraps that in a StartupException.
         if (initializing.contains(component)) {
            String message = "Cannot initialize " + component.getName() + ". Cycle detected.";
            throw new IllegalStateException(message);
         }
         if (!initialized.containsKey(component)) {
            initializing.add(component);
            try {
               Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
               List dependencies = initializer.dependencies();
               if (!dependencies.isEmpty()) {
                  for (Class dependency : (List<Class>) dependencies) {
                     if (!initialized.containsKey(dependency)) {
                        initializeComponent(dependency, initializing);
                     }
                  }
               }
               result = initializer.create((Context) this.third);
               // The component leaves the in-progress set only after it is created, so a failure
               // partway leaves it there for the rest of this discovery pass.
               initializing.remove(component);
               initialized.put(component, result);
            } catch (Throwable e) {
               throw new StartupException(e);
            }
         } else {
            result = initialized.get(component);
         }
      } finally {
         Trace.endSection();
      }
      return result;
   }

   /**
    * Returns -1 until initExtractor has created an input.
    */
   public long getPosition() {
      DefaultExtractorInput input = (DefaultExtractorInput) this.third;
      if (input != null) {
         return input.getPosition();
      }
      return -1L;
   }

// androidx.biometric BiometricPrompt.authenticate internals that showBiometricPrompt had inlined (now the public API)
   public void showBiometricPrompt(LockRequest lockRequest, AuthResultListener resultListener, AuthStateListener stateListener) {
      // third must hold the activity; its main executor is kept in first and also used to run the
      // view-model callback.
      AppCompatActivity activity = (AppCompatActivity) this.third;
      Executor mainExecutor = androidx.core.content.ContextCompat.getMainExecutor(activity);
      first = mainExecutor;
      PasswordPromptListener promptListener = new PasswordPromptListener(this, stateListener, lockRequest, resultListener);
      CallbackAdapter callbackAdapter = new CallbackAdapter(22, false);
      if (activity == null) {
         ThrowHelper.throwIllegalArgument("FragmentActivity must not be null.");
         return;
      }
      if (mainExecutor == null) {
         ThrowHelper.throwIllegalArgument("Executor must not be null.");
         return;
      }
      androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      ModelStore viewModelStore = activity.getViewModelStore();
      ModelFactory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
      ModelExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
      ModelProvider provider = new ModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
      KotlinClassRef modelClass = ClassRefs.of(BiometricViewModel.class);
      String qualifiedName = modelClass.getQualifiedName();
      if (qualifiedName == null) {
         ThrowHelper.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
         return;
      }
      // Uses the default key built from the class name, so the same view model is shared with any
      // other default lookup of that class in the activity's store.
      BiometricViewModel viewModel = (BiometricViewModel) provider.get(modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
      callbackAdapter.fragmentManager = supportFragmentManager;
      viewModel.executor = mainExecutor;
      viewModel.callback = promptListener;
      second = callbackAdapter;
      String title;
      String subtitle;
      // Lock strings are shown only for a request that is present and not yet locked; a null
      // request gets the unlock strings.
      if (lockRequest != null && !lockRequest.isLocked()) {
         title = ModuleAppConfig.instance.getString(R.string.lock_doc_scanner);
         subtitle = ModuleAppConfig.instance.getString(R.string.use_fingerprint_to_lock);
      } else {
         title = ModuleAppConfig.instance.getString(R.string.unlock_doc_scanner);
         subtitle = ModuleAppConfig.instance.getString(R.string.use_fingerprint_to_unlock);
      }
      String negativeText = ModuleAppConfig.instance.getString(R.string.use_account_password);
      if (TextUtils.isEmpty(title)) {
         ThrowHelper.throwIllegalArgument("Title must be set and non-empty.");
         return;
      }
      if (!AuthenticatorUtils.isSupportedCombination(0)) {
         String message = "Authenticator combination is unsupported on API " + Build.VERSION.SDK_INT
               + ": " + String.valueOf(0);
         throw new IllegalArgumentException(message);
      }
      if (TextUtils.isEmpty(negativeText)) {
         ThrowHelper.throwIllegalArgument("Negative text must be set and non-empty.");
         return;
      }
      TextUtils.isEmpty(negativeText);
      SharedHelper promptInfo = new SharedHelper(title, subtitle, negativeText);
      CallbackAdapter prompt = (CallbackAdapter) second;
      androidx.fragment.app.FragmentManager clientFragmentManager = (androidx.fragment.app.FragmentManager) prompt.fragmentManager;
      if (clientFragmentManager == null) {
         Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
         return;
      }
      // Adding a fragment after the state is saved would fail, so the method logs and returns
      // without showing anything.
      if (clientFragmentManager.isStateSaved()) {
         Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
         return;
      }
      androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) prompt.fragmentManager;
      // Reuses the prompt fragment already attached under this tag; a new one is added and the
      // pending transactions are run at once, so it is attached before it is used below.
      PromptFragment fragment = (PromptFragment) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
      if (fragment == null) {
         fragment = new PromptFragment();
         androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
         transaction.doAddOp(0, fragment, "androidx.biometric.BiometricFragment", 1);
         transaction.i(true, true);
         fragmentManager.execPendingActions(true);
         fragmentManager.forcePostponedTransactions();
      }
      FragmentActivity fragmentActivity = fragment.getActivity();
      if (fragmentActivity == null) {
         Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
         return;
      }
      fragment.viewModel.promptInfo = promptInfo;
      boolean usesCredentialButton = fragment.usesCredentialButton();
      BiometricViewModel fragmentViewModel = fragment.viewModel;
      if (usesCredentialButton) {
         fragmentViewModel.negativeText = fragment.getString(androidx.biometric.R.string.confirm_device_credential_password);
      } else {
         fragmentViewModel.negativeText = null;
      }
      // When the credential button is used but the check does not return 0, the prompt is skipped
      // and device credential confirmation is launched instead.
      if (fragment.usesCredentialButton()) {
         ContextProvider contextProvider = new ContextProvider(fragmentActivity, 1);
         if (new SharedHelper(contextProvider).canAuthenticate() != 0) {
            fragment.viewModel.ignoringCancel = true;
            fragment.launchCredentialConfirmation();
            return;
         }
      }
      // A delaying view model puts off the prompt by 600 ms through the fragment's handler instead
      // of showing it now.
      if (fragment.viewModel.delayingPrompt) {
         fragment.handler.postDelayed(new ShowPromptRunnable(fragment), 600L);
         return;
      }
      fragment.showPromptNow();
   }

// Kinds and methods of SharedHelper that no app code constructs or calls (not compiled).
   public SharedHelper(BillingManager billingManager, String sku, ConsumeCallback callback) {
      // first holds the product id to consume, second the callback that hears the outcome, and
      // third the billing manager that runs the request.
      this.first = sku;
      this.second = callback;
      this.third = billingManager;
   }

   /**
    * Builds the text table once, then for each input page (numbered from 1) starts a new page,
    * draws the imported page unscaled at the origin, and puts the table either at the bottom
    * margin or into the page's flowing content.
    */
   public static void writeTextPdf(File inputPath, File outputPath, DocumentItem item) throws FileNotFoundException {
      Document document = null;
      FileOutputStream stream = null;
      PdfReader reader = null;
      try {
         document = new Document();
         stream = new FileOutputStream(outputPath);
         PdfWriter copier = PdfWriter.getInstance(document, stream);
         copier.open();
         document.open();
         PdfPTable table = new PdfPTable(1);
         Font settings = item.textSettings;
         com.lowagie.text.Font font = new com.lowagie.text.Font(settings.fontChoice.font, settings.size, 0, settings.style);
         PdfPCell cell = new PdfPCell(new Phrase(settings.text, font));
         cell.setHorizontalAlignment(settings.alignment);
         PdfPCell column = cell;
         column.setUseAscender(true);
         cell.setPaddingTop(4.0F);
         cell.setPaddingBottom(4.0F);
         LinkAction link = new LinkAction();
         link.url = settings.linkUrl;
         cell.addElement(link);
         cell.setBorder(0);
         table.addCell(cell);
         PdfContentByte canvas = copier.getDirectContent();
         reader = new PdfReader(inputPath.getPath(), null);
         for (int pageNumber = 1; pageNumber <= reader.getNumberOfPages(); pageNumber++) {
            document.newPage();
            canvas.addTemplate(copier.getImportedPage(reader, pageNumber), 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
            if (settings.placeAtBottom) {
               // The table spans the page width between the margins; it is drawn downward from the
               // given y, so y is the bottom edge plus the bottom margin plus the table's height,
               // which lays the table's lower edge on the margin.
               table.setTotalWidth(document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin());
               table.calculateHeights(true);
               float tableHeight = table.getTotalHeight() + 0.0F;
               float left = document.left();
               Rectangle pageSize = document.getPageSize();
               float marginBottom = document.bottomMargin();
               table.writeSelectedRows(0, -1, left, pageSize.getBottom() + marginBottom + tableHeight, canvas);
            } else {
               document.add(table);
            }
         }
         document.close();
      } finally {
         // These closes run whether or not writing succeeded.
         DocScannerUtils2.closeDocumentQuietly(document);
         DocScannerUtils2.closeQuietly(reader);
         DocScannerUtils2.closeQuietly(stream);
      }
   }

   public String getOutputPath(ShareOptions shareOptions) {
      DocumentSet selection = (DocumentSet) second;
      try {
         ArrayList allSelectedItems = (ArrayList) selection.sink;
         PdfDocument3 item;
         // With all items chosen and a non-empty selection the first selected item is used;
         // otherwise the current document is used.
         if (shareOptions.allItems && !allSelectedItems.isEmpty()) {
            item = (PdfDocument3) allSelectedItems.get(0);
         } else {
            item = selection.getCurrentDocument();
         }
         File imgFile = item != null ? item.getCurrentFile() : null;
         if (imgFile != null) {
            return imgFile.getPath();
         }
      } catch (Exception e) {
         ErrorLogger.log(e);
      }
      // Returns null when no item or file is found, or when an exception was logged.
      return null;
   }





   public ArrayList splitToJpegs(File path, ProgressDialogHelper config, String name) {
      // A missing or absent input is thrown as a wrapped error marked not reportable.
      if (path == null || !path.exists()) {
         DSException error = DSException.wrapError(null);
         error.reportable = false;
         throw sneakyThrow(error);
      }
      ArrayList<File> files = new ArrayList<>();
      // Output files take the given name plus ".jpg", or the input's base name plus ".jpg" when no
      // name is given.
      String fileName = TextUtils.isEmpty(name)
            ? com.cv.bellafen.common.helper.CommonUtils.removeExtension(path.getName()) + ".jpg"
            : name + ".jpg";
      // A destroyed activity skips the conversion and yields an empty list.
      if (!ActivityUtils.isActivityDestroyed((AdvancePDFActivity) first)) {
         ArrayList fileNames = AppUtils.convertPdfToJpegs(Uri.fromFile(path), null, config, fileName, null);
         // A cancelled conversion deletes every image already written and returns an empty list.
         if (config.cancelled) {
            for (Uri uri : (ArrayList<Uri>) fileNames) {
               File file = new File(uri.getPath());
               if (file.exists()) {
                  file.delete();
               }
            }
            fileNames.clear();
            return files;
         }
         // Only images that exist on disk are returned.
         for (int idx = 0; idx < fileNames.size(); idx++) {
            File file = new File(((Uri) fileNames.get(idx)).getPath());
            if (file.exists()) {
               files.add(file);
            }
         }
      }
      return files;
   }

   /**
    * Applies the pending changes on the background executor and passes the result to a
    * ShareContinuation of kind 1, which also runs there.
    */
   public TaskResult loadDocument(ProgressDialogHelper config, ShareOptions shareOptions) {
      boolean allItems = shareOptions.allItems;
      PdfChangesTask applier = new PdfChangesTask(((AdvancePDFActivity) first).pdfViewController, false, allItems, config);
      ExecutorService executor = TaskResult.BACKGROUND_EXECUTOR;
      return TaskResult.call(executor, applier).continueWith(new ShareContinuation(this, config, shareOptions, 1), executor);
   }





   /**
    * The dialog's maximum comes from countPages; the chain runs the load, then the processing step
    * on the background executor, then the finishing step on the UI thread.
    */
   public void processDocument(ResultCallback callback, ShareOptions shareOptions) {
      ProgressDialogHelper config = new ProgressDialogHelper((AdvancePDFActivity) first);
      config.setMax(countPages(shareOptions));
      if (shareOptions.fileType == FileTypeEnum.IMAGE) {
         config.imageMode = true;
      }
      config.show();
      loadDocument(config, shareOptions)
            .continueWith(new ProcessContinuation(this, config, callback, shareOptions, 0), TaskResult.BACKGROUND_EXECUTOR)
            .continueWith(new FinishContinuation(0, this, config), TaskResult.UI_THREAD_EXECUTOR);
   }

   /**
    * Same start as processDocument, but the loaded result goes straight to a ShareContinuation of
    * kind 0 on the UI thread.
    */
   public void loadPreview(ShareOptions shareOptions) {
      ProgressDialogHelper config = new ProgressDialogHelper((AdvancePDFActivity) first);
      config.setMax(countPages(shareOptions));
      if (shareOptions.fileType == FileTypeEnum.IMAGE) {
         config.imageMode = true;
      }
      config.show();
      loadDocument(config, shareOptions).continueWith(new ShareContinuation(this, config, shareOptions, 0), TaskResult.UI_THREAD_EXECUTOR);
   }

   @Override
   public void onPurchaseConsumed(PurchasesResult result) {
      ConsumeCallback callback = (ConsumeCallback) second;
      BillingManager billingManager = (BillingManager) this.third;
      ArrayList purchases = result.purchases;
      String sku = (String) first;
      // The product id is matched against the purchases in the result; a match is consumed by its
      // token through the billing manager's service request, and no match reports an error to the
      // callback instead.
      Purchase purchase = BillingManager.findPurchaseForSku(sku, purchases);
      if (purchase != null) {
         String token = purchase.getPurchaseToken();
         BillingRunnable consume = new BillingRunnable(billingManager, token, callback, 9);
         billingManager.executeServiceRequest(new ConnectionRunnable(8, billingManager, consume));
         return;
      }
      callback.onError(new GlobalException("Error : Unable to find purchase item info for consume", true));
   }



   /**
    * Prepares the controller and disables input before the changes are applied in the background;
    * the continuation runs on the UI thread with the reload flag and the listener.
    */
   public void applyChanges(boolean allItems, boolean reload, FileListener fileListener) {
      ((ActivityController) third).prepare();
      ((ActivityController) third).disableInput();
      PdfChangesTask applier = new PdfChangesTask(((AdvancePDFActivity) first).pdfViewController, true, allItems, null);
      TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, applier).continueWith(new ChangesContinuation(this, reload, fileListener), TaskResult.UI_THREAD_EXECUTOR);
   }









   /**
    * Forwards the error to the consume callback held in second.
    */
   @Override
   public void onError(Exception e) {
      ((ConsumeCallback) second).onError(e);
   }



   @Override
   public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter adapter, com.mikepenz.fastadapter.IItem listItem, int position) {
      MenuItemModel item = (MenuItemModel) listItem;
      // Only a selected item opens the position dialog; the click is consumed either way, and any
      // exception is logged rather than thrown.
      if (item.selected) {
         try {
            int index = PositionUtils.indexOf((TabAdapter) first);
            androidx.fragment.app.FragmentManager supportFragmentManager = ((AppMainActivity) second).getSupportFragmentManager();
            SelectionListener listener = (SelectionListener) this.third;
            PdfCopierFactory.showPositionDialog(index, supportFragmentManager, new SelectionRunnable(item, listener, position, 0));
         } catch (Exception e) {
            ErrorLogger.log(e);
         }
      }
      return true;
   }


   /**
    * Counts progress steps: 2 by default, 3 for a PDF with a password, one more for protect and
    * one more for compress or convert, multiplied by the number of selected items when all items
    * are chosen; a password PDF with protect and compress across 4 items gives (3 + 1 + 1) * 4 =
    * 20.
    */
   public int countPages(ShareOptions shareOptions) {
      int steps;
      if (shareOptions.fileType == FileTypeEnum.PDF && !TextUtils.isEmpty(shareOptions.password)) {
         steps = 3;
      } else {
         steps = 2;
      }
      if (shareOptions.protect) {
         steps++;
      }
      if (shareOptions.compress || shareOptions.convert) {
         steps++;
      }
      if (shareOptions.allItems) {
         return ((ArrayList) ((DocumentSet) second).sink).size() * steps;
      }
      return steps;
   }
