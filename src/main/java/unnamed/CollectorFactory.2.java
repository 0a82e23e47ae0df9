// Library cases of CollectorFactory that no app code reaches (not compiled).

    public static final DurationSpec defaultTimeoutA;
    public static final DurationSpec defaultTimeoutB;

        /**
         * Both specs get the same second argument and differ only in the first (2 versus 3). The
         * static initializer builds them once, when the class loads.
         */
        defaultTimeoutA = new DurationSpec(2, -9223372036854775807L);
        defaultTimeoutB = new DurationSpec(3, -9223372036854775807L);

    /**
     * Biometric-check role. primary keeps the context holder that canAuthenticate reads. secondary
     * gets a platform BiometricManager only from API 29, and tertiary gets an InstanceHolder only
     * up to API 29. On API 29 both are set, and canAuthenticate picks between them by version.
     */
    public CollectorFactory(ApplicationContextHolder applicationContextHolder) {
        this.primary = applicationContextHolder;
        this.secondary = Build.VERSION.SDK_INT >= 29 ? BiometricApiHelper.createBiometricManager(applicationContextHolder.context) : null;
        this.tertiary = Build.VERSION.SDK_INT <= 29 ? new InstanceHolder() : null;
    }

    /**
     * The int decides what the three untyped slots hold. Values 2, 10 and 13 have their own
     * layouts, and any other value gives the async-queue layout.
     */
    public CollectorFactory(int i) {
        switch (i) {
            // Font-registry layout. primary maps a lowercase font name to its proper name or file
            // path. secondary maps a lowercase family to its list of font names. tertiary is the
            // read-write lock that addFontName takes around secondary.
            case 2:
                HashMap<String, String> hashMap = new HashMap<>();
                this.primary = hashMap;
                HashMap<String, List<String>> hashMap2 = new HashMap<>();
                this.secondary = hashMap2;
                this.tertiary = new ReentrantReadWriteLock();
                // Keys are lowercased with Locale.ROOT so lookups do not depend on the device
                // language, for example "Courier-Bold" is stored under "courier-bold".
                // registerFont and addFontName lowercase with the default locale instead.
                hashMap.put("Courier".toLowerCase(Locale.ROOT), "Courier");
                hashMap.put("Courier-Bold".toLowerCase(Locale.ROOT), "Courier-Bold");
                hashMap.put("Courier-Oblique".toLowerCase(Locale.ROOT), "Courier-Oblique");
                hashMap.put("Courier-BoldOblique".toLowerCase(Locale.ROOT), "Courier-BoldOblique");
                hashMap.put("Helvetica".toLowerCase(Locale.ROOT), "Helvetica");
                hashMap.put("Helvetica-Bold".toLowerCase(Locale.ROOT), "Helvetica-Bold");
                hashMap.put("Helvetica-Oblique".toLowerCase(Locale.ROOT), "Helvetica-Oblique");
                hashMap.put("Helvetica-BoldOblique".toLowerCase(Locale.ROOT), "Helvetica-BoldOblique");
                hashMap.put("Symbol".toLowerCase(Locale.ROOT), "Symbol");
                hashMap.put("Times-Roman".toLowerCase(Locale.ROOT), "Times-Roman");
                hashMap.put("Times-Bold".toLowerCase(Locale.ROOT), "Times-Bold");
                hashMap.put("Times-Italic".toLowerCase(Locale.ROOT), "Times-Italic");
                hashMap.put("Times-BoldItalic".toLowerCase(Locale.ROOT), "Times-BoldItalic");
                hashMap.put("ZapfDingbats".toLowerCase(Locale.ROOT), "ZapfDingbats");
                ArrayList arrayList = new ArrayList();
                arrayList.add("Courier");
                arrayList.add("Courier-Bold");
                arrayList.add("Courier-Oblique");
                arrayList.add("Courier-BoldOblique");
                hashMap2.put("Courier".toLowerCase(Locale.ROOT), arrayList);
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add("Helvetica");
                arrayList2.add("Helvetica-Bold");
                arrayList2.add("Helvetica-Oblique");
                arrayList2.add("Helvetica-BoldOblique");
                hashMap2.put("Helvetica".toLowerCase(Locale.ROOT), arrayList2);
                ArrayList arrayList3 = new ArrayList();
                arrayList3.add("Symbol");
                hashMap2.put("Symbol".toLowerCase(Locale.ROOT), arrayList3);
                ArrayList arrayList4 = new ArrayList();
                arrayList4.add("Times-Roman");
                arrayList4.add("Times-Bold");
                arrayList4.add("Times-Italic");
                arrayList4.add("Times-BoldItalic");
                // The same list object sits under "times" and "times-roman", so a name addFontName
                // adds under either key shows under both.
                hashMap2.put("Times".toLowerCase(Locale.ROOT), arrayList4);
                hashMap2.put("Times-Roman".toLowerCase(Locale.ROOT), arrayList4);
                ArrayList arrayList5 = new ArrayList();
                arrayList5.add("ZapfDingbats");
                hashMap2.put("ZapfDingbats".toLowerCase(Locale.ROOT), arrayList5);
                return;
            // Only tertiary is set here; primary and secondary stay null.
            case 10:
                this.tertiary = new TabRectHelper(5);
                return;
            case 13:
                this.primary = new IntBackedValue(16);
                long[] jArr = CapacityUtil.SEED_MASKS;
                this.secondary = new SimpleValueStore();
                this.tertiary = new TabRectHelper(5);
                return;
            // Async-queue layout. tertiary lists the timer ids that schedule runs without delay.
            // secondary lists the delayed tasks still pending. primary is the worker, which
            // receives this factory.
            default:
                this.tertiary = new ArrayList<>();
                this.secondary = new ArrayList<>();
                this.primary = new AsyncQueueWorker(this);
                return;
        }
    }

    /**
     * Lazily creates one shared instance, checking it before and after taking the lock so that
     * only the first caller builds it. tertiary keeps the application context rather than the
     * caller's context. secondary collects discovered initializer classes, and primary maps each
     * class to the component it created.
     */
    public static CollectorFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    CollectorFactory collectorFactory = new CollectorFactory();
                    collectorFactory.tertiary = context.getApplicationContext();
                    collectorFactory.secondary = new HashSet();
                    collectorFactory.primary = new HashMap();
                    instance = collectorFactory;
                }
            }
        }
        return instance;
    }

    /**
     * Picks the extractor for a stream and initialises it with output. tertiary is replaced by the
     * new input on every call, and getTimestamp reads that input's position. Once secondary holds
     * an extractor, later calls only swap the input and return early, skipping both sniffing and
     * init.
     */
    public void sniffExtractor(DataReader dataSource, Uri uri, Map map, long position, long length, ExtractorOutput output)
            throws IOException {
        DefaultExtractorInput input = new DefaultExtractorInput(dataSource, position, length);
        this.tertiary = input;
        if (this.secondary != null) {
            return;
        }
        // Extractors come back from the factory in primary, in its own order. The first one whose
        // sniff accepts the input wins. Failure details from the rejecting extractors are gathered
        // for the error message.
        Extractor[] extractors = ((ExtractorsFactory) this.primary).createExtractors(uri, map);
        ImmutableList.Builder immutableListBuilder = ImmutableList.builderWithExpectedSize(extractors.length);
        // A single candidate is taken without sniffing.
        if (extractors.length == 1) {
            this.secondary = extractors[0];
        } else {
            for (int i = 0; i < extractors.length; i++) {
                Extractor mediaExtractor = extractors[i];
                try {
                    if (mediaExtractor.sniff(input)) {
                        this.secondary = mediaExtractor;
                        break;
                    }
                    immutableListBuilder.addAll(mediaExtractor.getSniffFailureDetails());
                } catch (EOFException ignored) {
                    // The extractor ran out of data; try the next one.
                } finally {
                    // After a failed sniff the read position must still equal the starting
                    // position. Resetting the peek position then lets the next extractor see the
                    // same bytes from the start.
                    Assertions.checkState(this.secondary != null || input.getPosition() == position);
                    input.resetPeekPosition();
                }
            }
            // If every extractor rejects the input, the exception names each extractor's
            // underlying class and carries the collected sniff-failure details.
            if (this.secondary == null) {
                String message = "None of the available extractors ("
                        + Joiner.on(", ").join(Lists.transform(ImmutableList.copyOf(extractors), extractor -> extractor.getUnderlyingImplementation().getClass().getSimpleName()))
                        + ") could read the stream.";
                uri.getClass();
                throw new UnrecognizedInputFormatException(message, uri, immutableListBuilder.build());
            }
        }
        ((Extractor) this.secondary).init(output);
    }

    /**
     * Delayed-task layout. secondary holds the future set by schedule; removeFromQueue and
     * cancelTimer clear it.
     */
    public boolean isScheduled() {
        return this.secondary != null;
    }

    /**
     * Clears the future and removes this task from the pending list of its owning queue, which is
     * kept in tertiary. Both steps assert: the future must be present, and the task must still be
     * in the list.
     */
    public void removeFromQueue() {
        AssertUtil.hardAssert(((ScheduledFuture) this.secondary) != null, "Caller should have verified scheduledFuture is non-null.");
        this.secondary = null;
        AssertUtil.hardAssert(((ArrayList) ((CollectorFactory) this.tertiary).secondary).remove(this), "Delayed task not found.");
    }

    /**
     * Loads the shared Measure in primary with the widget's current behaviours and size, lets the
     * measurer fill in the result, and copies width, height and baseline back onto the widget.
     */
    public boolean measureWidget(int i, BasicMeasure.Measurer constraintWidgetMeasurer, ConstraintWidget constraintWidget) {
        BasicMeasure.Measure measure = (BasicMeasure.Measure) this.primary;
        ConstraintWidget.DimensionBehaviour[] constraintWidget$DimensionBehaviourArr = constraintWidget.mListDimensionBehaviors;
        int[] iArr = constraintWidget.mResolvedMatchConstraintDefault;
        measure.horizontalBehavior = constraintWidget$DimensionBehaviourArr[0];
        measure.verticalBehavior = constraintWidget$DimensionBehaviourArr[1];
        measure.horizontalDimension = constraintWidget.getWidth();
        measure.verticalDimension = constraintWidget.getHeight();
        measure.measuredNeedsSolverPass = false;
        measure.measureStrategy = i;
        ConstraintWidget.DimensionBehaviour constraintWidget$DimensionBehaviour = measure.horizontalBehavior;
        ConstraintWidget.DimensionBehaviour constraintWidget$DimensionBehaviour2 = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean z = constraintWidget$DimensionBehaviour == constraintWidget$DimensionBehaviour2;
        boolean z2 = measure.verticalBehavior == constraintWidget$DimensionBehaviour2;
        // A MATCH_CONSTRAINT side with a positive dimension ratio, whose resolved default is 4, is
        // measured as FIXED instead.
        boolean z3 = z && constraintWidget.mDimensionRatio > 0.0f;
        boolean z4 = z2 && constraintWidget.mDimensionRatio > 0.0f;
        if (z3 && iArr[0] == 4) {
            measure.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (z4 && iArr[1] == 4) {
            measure.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        constraintWidgetMeasurer.measure(constraintWidget, measure);
        constraintWidget.setWidth(measure.measuredWidth);
        constraintWidget.setHeight(measure.measuredHeight);
        constraintWidget.setHasBaseline(measure.measuredHasBaseline);
        constraintWidget.setBaselineDistance(measure.measuredBaseline);
        // The strategy is reset to 0 so that it does not leak into the next use of the shared
        // Measure. The return value tells whether the measurer asked for a solver pass.
        measure.measureStrategy = 0;
        return measure.measuredNeedsSolverPass;
    }

    /**
     * Stops the worker's executor at once with shutdownNow, which drops queued work. Later submit
     * calls are rejected and only logged. The throwable is then posted to the main looper inside a
     * DispatchTask of kind 9.
     */
    public void panic(Throwable th) {
        ((AsyncQueueWorker) this.primary).executor.shutdownNow();
        new Handler(Looper.getMainLooper()).post(new DispatchTask(th, 9));
    }

    /**
     * Reads one cell at row i and column i2 in a grid of i3 rows and i4 columns. Out-of-range
     * coordinates wrap around. Example: with 10 rows, row -1 becomes 9 and the column moves by 4 -
     * ((10 + 4) & 7) = -2. The cell is marked in secondary and its value is read from primary.
     */
    public boolean isBitSet(int i, int i2, int i3, int i4) {
        if (i < 0) {
            i += i3;
            i2 += 4 - ((i3 + 4) & 7);
        }
        if (i2 < 0) {
            i2 += i4;
            i += 4 - ((i4 + 4) & 7);
        }
        // A row at or past the last row wraps back from the top; it is only reduced once.
        if (i >= i3) {
            i -= i3;
        }
        ((BitMatrix) this.secondary).set(i2, i);
        return ((BitMatrix) this.primary).get(i2, i);
    }

    /**
     * Reads eight cells from the three rows i-2 to i and the three columns i2-2 to i2, in this
     * order: (i-2,i2-2), (i-2,i2-1), (i-1,i2-2), (i-1,i2-1), (i-1,i2), (i,i2-2), (i,i2-1), (i,i2).
     * Each bit is shifted in, so the first cell read is the highest of eight bits. Example: only
     * the first and last cells set gives 10000001, which is 129.
     */
    public int computeNeighborhoodBits(int i, int i2, int i3, int i4) {
        int i5 = i - 2;
        int i6 = i2 - 2;
        int i7 = (isBitSet(i5, i6, i3, i4) ? 1 : 0) << 1;
        int i8 = i2 - 1;
        int i9 = (isBitSet(i5, i8, i3, i4) ? i7 | 1 : i7) << 1;
        int i10 = i - 1;
        int i11 = (isBitSet(i10, i6, i3, i4) ? i9 | 1 : i9) << 1;
        int i12 = (isBitSet(i10, i8, i3, i4) ? i11 | 1 : i11) << 1;
        int i13 = (isBitSet(i10, i2, i3, i4) ? i12 | 1 : i12) << 1;
        int i14 = (isBitSet(i, i6, i3, i4) ? i13 | 1 : i13) << 1;
        int i15 = (isBitSet(i, i8, i3, i4) ? i14 | 1 : i14) << 1;
        return isBitSet(i, i2, i3, i4) ? i15 | 1 : i15;
    }

    /**
     * Registers a font file under its names in the name-to-path map in primary; str2 is an
     * optional alias. Files ending .ttf or .otf, and paths that contain ".ttc," after their first
     * character, are read for their name tables. .ttc collections and .afm or .pfm metrics take
     * their own branches. Any other extension is ignored.
     */
    public void registerFont(String str, String str2) {
        HashMap hashMap = (HashMap) this.primary;
        try {
            if (!str.toLowerCase().endsWith(".ttf") && !str.toLowerCase().endsWith(".otf") && str.toLowerCase().indexOf(".ttc,") <= 0) {
                if (str.toLowerCase().endsWith(".ttc")) {
                    if (str2 != null) {
                        // An alias cannot name a whole collection. The message is printed, and the
                        // members are still registered, without alias.
                        System.err.println("class FontFactory: You can't define an alias for a true type collection.");
                    }
                    String[] names = BaseFont.enumerateTTCNames(str);
                    for (int i = 0; i < names.length; i++) {
                        // Each member is registered as "path,index". That string contains ".ttc,"
                        // past position 0, so the recursive call takes the name-table branch.
                        registerFont(str + "," + i, null);
                    }
                    return;
                }
                if (str.toLowerCase().endsWith(".afm") || str.toLowerCase().endsWith(".pfm")) {
                    // Type 1 metrics are read with the Cp1252 encoding. Element [0][3] holds the
                    // name text, matching the four-field records read below.
                    BaseFont fontLoader = BaseFont.createFont(str, "Cp1252", false, true, null, null);
                    String lowerCase = fontLoader.getFullFontName()[0][3].toLowerCase();
                    String lowerCase2 = fontLoader.getFamilyFontName()[0][3].toLowerCase();
                    String lowerCase3 = fontLoader.getPostscriptFontName().toLowerCase();
                    // The full name goes under its family, without a path. The PostScript name and
                    // the full name both map to the file.
                    addFontName(lowerCase2, lowerCase, null);
                    hashMap.put(lowerCase3, str);
                    hashMap.put(lowerCase, str);
                    return;
                }
                return;
            }
            // The returned array is used as [0] the main name, [1] the family-name records and [2]
            // the full-name records. The main name, the alias and every full name all map to the
            // path.
            Object[] allNames = BaseFont.getAllFontNames(str, "Cp1252", null);
            hashMap.put(((String) allNames[0]).toLowerCase(), str);
            if (str2 != null) {
                hashMap.put(str2.toLowerCase(), str);
            }
            String[][] fullNames = (String[][]) allNames[2];
            for (String[] fullName : fullNames) {
                hashMap.put(fullName[3].toLowerCase(), str);
            }
            String[][] familyNames = (String[][]) allNames[1];
            String familyName = null;
            // nameIdKeys is compared in triples against the first three fields of each family
            // record: 12 entries make four triples, tried in turn. The first triple that any
            // record matches gives the family name, and setting i4 to 12 ends the outer loop.
            String[] strArr3 = nameIdKeys;
            for (int i4 = 0; i4 < 12; i4 += 3) {
                for (String[] strArr4 : familyNames) {
                    if (strArr4.length == 4) {
                        int i5 = i4 + 2;
                        if (12 > i5 && strArr3[i4].equals(strArr4[0]) && strArr3[i4 + 1].equals(strArr4[1]) && strArr3[i5].equals(strArr4[2])) {
                            familyName = strArr4[3].toLowerCase();
                            i4 = 12;
                            break;
                        }
                    }
                }
            }
            // Only with a family found is each full-name record whose first three fields match a
            // triple added under it. A name equal to the one added just before is not added again.
            if (familyName != null) {
                String lastName = "";
                for (String[] strArr6 : (String[][]) allNames[2]) {
                    for (int i7 = 0; i7 < 12; i7 += 3) {
                        if (strArr6.length == 4) {
                            int i8 = i7 + 2;
                            if (12 > i8 && strArr3[i7].equals(strArr6[0]) && strArr3[i7 + 1].equals(strArr6[1]) && strArr3[i8].equals(strArr6[2])) {
                                String fullName = strArr6[3];
                                if (!fullName.equals(lastName)) {
                                    addFontName(familyName, fullName, str);
                                    lastName = fullName;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (DocumentException | IOException e) {
            // Both checked exception types go to AppLog.throwExceptionConverter instead of
            // propagating from this method.
            AppLog.throwExceptionConverter(e);
        }
    }

    /**
     * Adds full name str2 to family str. A non-null path str3 also maps the full name to the path
     * in primary; that map is written outside the lock.
     */
    public void addFontName(String str, String str2, String str3) {
        HashMap hashMap = (HashMap) this.secondary;
        ReadWriteLock readWriteLock = (ReadWriteLock) this.tertiary;
        if (str3 != null) {
            ((HashMap) this.primary).put(str2, str3);
        }
        // The family lists in secondary are changed only under the write lock, which finally
        // releases even if an add fails.
        readWriteLock.writeLock().lock();
        try {
            List list = (List) hashMap.get(str);
            // The list stays ordered by name length: the new name goes before the first name at
            // least as long. Example: ["Times-Bold" (10), "Times-Italic" (12)] plus "Times-Roman"
            // (11) inserts at index 1. A name longer than all of them is appended.
            if (list != null) {
                int length = str2.length();
                int i = 0;
                while (true) {
                    if (i >= list.size()) {
                        list.add(str2);
                        break;
                    } else if (((String) list.get(i)).length() < length) {
                        i++;
                    } else {
                        list.add(i, str2);
                        break;
                    }
                }
            } else {
                ArrayList arrayList = new ArrayList();
                arrayList.add(str2);
                hashMap.put(str, arrayList);
            }
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    /**
     * The backend name is required: null is refused at once. buildTransportEvent checks it again.
     */
    public void setBackendName(String str) {
        if (str != null) {
            this.primary = str;
        } else {
            Preconditions3.throwNullPointer("Null backendName");
        }
    }

    public void setSetting(PhSetting pcSetting) {
        ((SettingsHolder) this.tertiary).params.setting = pcSetting;
    }

    public void setAlgorithm(AlgorithmSpec aes) {
        ((SettingsHolder) this.tertiary).params.algorithm = aes;
    }

    /**
     * Only 16- or 32-byte keys pass. The message reports bits, so a 24-byte request reads "Invalid
     * key size 192". buildAesCmacParameters reads the value from primary.
     */
    public void setKeySize(int i) throws InvalidAlgorithmParameterException {
        if (i != 16 && i != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                    Integer.valueOf(i * 8)));
        }
        this.primary = Integer.valueOf(i);
    }

    public void setLayoutDirection(LayoutDirection layoutDirection) {
        ((SettingsHolder) this.tertiary).params.layoutDirection = layoutDirection;
    }

    public void setDuration(long j) {
        ((SettingsHolder) this.tertiary).params.size = j;
    }

    /**
     * One-byte codes go into primary as 0 to 255; the & 255 turns byte -1 into 255. Two-byte codes
     * go into tertiary big-endian, so {0x01, 0x02} becomes 258. Any other length throws.
     */
    public void mapCharCode(String str, byte[] bArr) {
        if (bArr.length == 1) {
            ((HashMap) this.primary).put(Integer.valueOf(bArr[0] & 255), str);
            return;
        }
        if (bArr.length == 2) {
            ((HashMap) this.tertiary).put(Integer.valueOf(((bArr[0] & 255) << 8) | (bArr[1] & 255)), str);
        } else {
            throw new RuntimeException(com.lowagie.text.error_messages.MessageLocalization.getComposedMessage("mapping.code.should.be.1.or.two.bytes.and.not.1", bArr.length));
        }
    }

    public void setTagSize(int i) throws GeneralSecurityException {
        // Tag sizes from 10 to 16 inclusive are accepted. buildAesCmacParameters reads the value
        // from secondary.
        if (i < 10 || 16 < i) {
            throw new GeneralSecurityException(StringHelper.appendNumber(i, "Invalid tag size for AesCmacParameters: "));
        }
        this.secondary = Integer.valueOf(i);
    }

    /**
     * Starts a biometric prompt for the activity held in tertiary. The main executor goes into
     * primary, and the prompt holder with the fragment manager into secondary. A null activity,
     * executor or view-model class name, or an empty title or negative text, ends in
     * CoroutineUtils.throwIllegalArgument, checked from the outside in.
     */
    public void authenticate(BiometricCallbackArg callbackArg, PromptInfoArg request, AuthCallbackArg authCallback) {
        AppCompatActivity hostActivity = (AppCompatActivity) this.tertiary;
        Executor mainExecutor = ContextDrawables.getMainExecutor(hostActivity);
        this.primary = mainExecutor;
        Object obj = LockedSet.lockToken;
        BiometricStateChanges callback = new BiometricStateChanges(this, authCallback, callbackArg, request);
        LockedSet biometricPrompt = new LockedSet(24, false);
        if (hostActivity != null) {
            if (mainExecutor != null) {
                FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                ViewModelStore viewModelStore = hostActivity.getViewModelStore();
                ViewModelFactory defaultViewModelProviderFactory = hostActivity.getDefaultViewModelProviderFactory();
                CreationExtras defaultViewModelCreationExtras = hostActivity.getDefaultViewModelCreationExtras();
                viewModelStore.getClass();
                defaultViewModelProviderFactory.getClass();
                defaultViewModelCreationExtras.getClass();
                FeatureFlags viewModelProvider = new FeatureFlags(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                Request3 viewModelClass = ReflectionHolder.createHolder(BiometricViewModel.class);
                String className = viewModelClass.getName();
                if (className != null) {
                    // The key matches the one the default ViewModelProvider.get builds from the
                    // class name, so the same store gives back the same view model.
                    BiometricViewModel viewModel = (BiometricViewModel) viewModelProvider.get(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
                    biometricPrompt.fragmentManager = supportFragmentManager;
                    viewModel.clientExecutor = mainExecutor;
                    viewModel.clientCallback = callback;
                    this.secondary = biometricPrompt;
                    String string;
                    String string2;
                    // Lock wording is used only for a present callback argument that is not
                    // locked. A null argument, or a locked one, gets the unlock wording.
                    if (callbackArg != null && !callbackArg.isLocked()) {
                        string = ModuleAppConfig.instance.getString(R.string.lock_doc_scanner);
                        string2 = ModuleAppConfig.instance.getString(R.string.use_fingerprint_to_lock);
                    } else {
                        string = ModuleAppConfig.instance.getString(R.string.unlock_doc_scanner);
                        string2 = ModuleAppConfig.instance.getString(R.string.use_fingerprint_to_unlock);
                    }
                    String string3 = ModuleAppConfig.instance.getString(R.string.use_account_password);
                    if (!TextUtils.isEmpty(string)) {
                        // The 0 authenticator set must be supported on this API level; otherwise
                        // the message names the level.
                        if (!VersionChecks.supportsAuthenticators(0)) {
                            throw new IllegalArgumentException("Authenticator combination is unsupported on API " + Build.VERSION.SDK_INT + ": " + String.valueOf(0));
                        }
                        if (!TextUtils.isEmpty(string3)) {
                            TextUtils.isEmpty(string3);
                            CollectorFactory promptInfo = new CollectorFactory(string, string2, string3);
                            LockedSet prompt = (LockedSet) this.secondary;
                            FragmentManager fragmentManager = (FragmentManager) prompt.fragmentManager;
                            if (fragmentManager == null) {
                                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                                return;
                            }
                            if (fragmentManager.O()) {
                                Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
                                return;
                            }
                            FragmentManager fragmentManager2 = (FragmentManager) prompt.fragmentManager;
                            // An existing fragment under the tag is reused, so repeated calls do
                            // not stack prompts. A new one is added and its transaction executed
                            // before it is used.
                            BiometricDialogFragment biometricDialogFragment = (BiometricDialogFragment) fragmentManager2.D("androidx.biometric.BiometricFragment");
                            if (biometricDialogFragment == null) {
                                biometricDialogFragment = new BiometricDialogFragment();
                                androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager2);
                                transaction.d(0, biometricDialogFragment, "androidx.biometric.BiometricFragment", 1);
                                transaction.i(true, true);
                                fragmentManager2.z(true);
                                fragmentManager2.E();
                            }
                            FragmentActivity activity = biometricDialogFragment.getActivity();
                            if (activity == null) {
                                Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                                return;
                            }
                            biometricDialogFragment.viewModel.promptInfo = promptInfo;
                            if (biometricDialogFragment.isManagingDeviceCredentialButton()) {
                                biometricDialogFragment.viewModel.negativeButtonText = biometricDialogFragment.getString(androidx.biometric.R.string.confirm_device_credential_password);
                            } else {
                                biometricDialogFragment.viewModel.negativeButtonText = null;
                            }
                            // The direct prompt is shown when the fragment does not manage the
                            // device-credential button, or when a checker built for this activity
                            // reports 0. It is shown now, or 600 ms later while delayingPrompt is
                            // set. Otherwise the fragment waits for a result from the
                            // confirm-credential screen.
                            if (!biometricDialogFragment.isManagingDeviceCredentialButton() || new CollectorFactory(new ApplicationContextHolder(activity)).canAuthenticate() == 0) {
                                if (biometricDialogFragment.viewModel.delayingPrompt) {
                                    biometricDialogFragment.handler.postDelayed(new BiometricRunnable(biometricDialogFragment), 600L);
                                    return;
                                } else {
                                    biometricDialogFragment.showPromptForAuthentication();
                                    return;
                                }
                            }
                            biometricDialogFragment.viewModel.awaitingResult = true;
                            biometricDialogFragment.launchConfirmCredentialActivity();
                            return;
                        }
                        CoroutineUtils.throwIllegalArgument("Negative text must be set and non-empty.");
                        return;
                    }
                    CoroutineUtils.throwIllegalArgument("Title must be set and non-empty.");
                    return;
                }
                CoroutineUtils.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                return;
            }
            CoroutineUtils.throwIllegalArgument("Executor must not be null.");
            return;
        }
        CoroutineUtils.throwIllegalArgument("FragmentActivity must not be null.");
    }

    /**
     * Sets the container's size with its minimums zeroed, then puts the old minimums back, with
     * negatives clamped to 0. The container held in tertiary then lays out with pass i.
     */
    public void setDimensions(ConstraintWidgetContainer constraintWidgetContainer, int i, int i2, int i3) {
        constraintWidgetContainer.getClass();
        int i4 = constraintWidgetContainer.getMinWidth();
        int i5 = constraintWidgetContainer.getMinHeight();
        constraintWidgetContainer.setMinWidth(0);
        constraintWidgetContainer.setMinHeight(0);
        constraintWidgetContainer.setWidth(i2);
        constraintWidgetContainer.setHeight(i3);
        if (i4 < 0) {
            constraintWidgetContainer.setMinWidth(0);
        } else {
            constraintWidgetContainer.setMinWidth(i4);
        }
        if (i5 < 0) {
            constraintWidgetContainer.setMinHeight(0);
        } else {
            constraintWidgetContainer.setMinHeight(i5);
        }
        ConstraintWidgetContainer constraintWidgetContainer2 = (ConstraintWidgetContainer) this.tertiary;
        constraintWidgetContainer2.setPass(i);
        constraintWidgetContainer2.layout();
    }

    /**
     * Refills the list in secondary with the children that are MATCH_CONSTRAINT in width, in
     * height or in both. The container's graph is then invalidated.
     */
    public void collectMatchConstraints(ConstraintWidgetContainer constraintWidgetContainer) {
        ArrayList arrayList = (ArrayList) this.secondary;
        arrayList.clear();
        int size = constraintWidgetContainer.mChildren.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = (ConstraintWidget) constraintWidgetContainer.mChildren.get(i);
            ConstraintWidget.DimensionBehaviour[] constraintWidget$DimensionBehaviourArr = constraintWidget.mListDimensionBehaviors;
            ConstraintWidget.DimensionBehaviour constraintWidget$DimensionBehaviour = constraintWidget$DimensionBehaviourArr[0];
            ConstraintWidget.DimensionBehaviour constraintWidget$DimensionBehaviour2 = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            if (constraintWidget$DimensionBehaviour == constraintWidget$DimensionBehaviour2 || constraintWidget$DimensionBehaviourArr[1] == constraintWidget$DimensionBehaviour2) {
                arrayList.add(constraintWidget);
            }
        }
        constraintWidgetContainer.invalidateGraph();
    }

    /**
     * Passes only on the worker's own thread. Any other thread reaches AssertUtil.fail, with both
     * threads' names and ids in the message.
     */
    public void assertOnQueue() {
        Thread currentThread = Thread.currentThread();
        AsyncQueueWorker asyncQueueWorker = (AsyncQueueWorker) this.primary;
        Thread thread = asyncQueueWorker.thread;
        if (thread == currentThread) {
            return;
        }
        AssertUtil.fail("We are running on the wrong thread. Expected to be on the AsyncQueue thread %s/%d but was %s/%d", thread.getName(), Long.valueOf(asyncQueueWorker.thread.getId()), currentThread.getName(), Long.valueOf(currentThread.getId()));
        throw null;
    }

    /**
     * Crypto-builder layout: primary holds the parameters, secondary the key bytes, tertiary the
     * id requirement. Any GeneralSecurityException from build() goes to the caller.
     */
    public AesCmacKey buildAesCmacKey() throws GeneralSecurityException {
        return AesCmacKey.builder().setParameters((AesCmacParameters) this.primary).setAesKeyBytes((SecretBytes) this.secondary).setIdRequirement((Integer) this.tertiary).build();
    }

    /**
     * The key size comes from setKeySize, the tag size from setTagSize and the variant from
     * tertiary.
     */
    public AesCmacParameters buildAesCmacParameters() throws GeneralSecurityException {
        return AesCmacParameters.builder().setKeySizeBytes((Integer) this.primary).setTagSizeBytes((Integer) this.secondary).setVariant((AesCmacParameters.Variant) this.tertiary).build();
    }

    public AesEaxKey buildAesEaxKey() throws GeneralSecurityException {
        return AesEaxKey.builder().setParameters((AesEaxParameters) this.primary).setKeyBytes((SecretBytes) this.secondary).setIdRequirement((Integer) this.tertiary).build();
    }

    public AesGcmKey buildAesGcmKey() throws GeneralSecurityException {
        return AesGcmKey.builder().setParameters((AesGcmParameters) this.primary).setKeyBytes((SecretBytes) this.secondary).setIdRequirement((Integer) this.tertiary).build();
    }

    public AesGcmSivKey buildAesGcmSivKey() throws GeneralSecurityException {
        return AesGcmSivKey.builder().setParameters((AesGcmSivParameters) this.primary).setKeyBytes((SecretBytes) this.secondary).setIdRequirement((Integer) this.tertiary).build();
    }

    public InstallationTokenResult buildTokenResult() {
        String str = "";
        if (str.isEmpty()) {
            return new InstallationTokenResult((String) this.primary, (Long) this.secondary, (TokenResult.ResponseCode) this.tertiary);
        }
        CoroutineUtils.throwIllegalState("Missing required properties:".concat(str));
        return null;
    }

    /**
     * Collects the names of missing required fields; the payload in secondary may be null. With
     * both missing the message reads "Missing required properties: backendName priority".
     */
    public OutputBuffer buildTransportEvent() {
        String str = "";
        if (this.primary == null) {
            str = " backendName";
        }
        if (this.tertiary == null) {
            str = str.concat(" priority");
        }
        if (str.isEmpty()) {
            return new OutputBuffer((String) this.primary, (byte[]) this.secondary, (Priority) this.tertiary);
        }
        CoroutineUtils.throwIllegalState("Missing required properties:".concat(str));
        return null;
    }

    /**
     * From API 30 the platform manager answers; if it is absent the result is 1. Below that, an
     * unsupported authenticator set gives -2, and a missing keyguard manager gives 12. The
     * device-credential path gives 0 for a secure device and 11 otherwise.
     */
    public int canAuthenticate() {
        ApplicationContextHolder applicationContextHolder = (ApplicationContextHolder) this.primary;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            BiometricManager biometricManager = (BiometricManager) this.secondary;
            if (biometricManager == null) {
                Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
                return 1;
            }
            return BiometricAuthChecker.canAuthenticate(biometricManager, 255);
        }
        if (!VersionChecks.supportsAuthenticators(255)) {
            return -2;
        }
        Context context = applicationContextHolder.context;
        if (KeyguardUtils.getKeyguardManager(context) != null) {
            if (VersionChecks.supportsDeviceCredential(255)) {
                KeyguardManager keyguardManager = KeyguardUtils.getKeyguardManager(context);
                return (keyguardManager != null && KeyguardUtils.isDeviceSecure(keyguardManager)) ? 0 : 11;
            }
            // API 29 asks the platform manager, below 28 fingerprintStatus decides, and API 28
            // checks the fingerprint hardware. On 28 with hardware and a secure device the result
            // is 0 only if fingerprintStatus is 0, else -1. On 28 without hardware the result is
            // 12.
            if (sdk == 29) {
                BiometricManager biometricManager2 = (BiometricManager) this.secondary;
                if (biometricManager2 == null) {
                    Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
                    return 1;
                }
                return BiometricApiHelper.canAuthenticateApi29(biometricManager2);
            }
            if (sdk != 28) {
                return fingerprintStatus();
            }
            if (context != null && context.getPackageManager() != null && FingerprintSupport.hasFingerprintHardware(context.getPackageManager())) {
                KeyguardManager keyguardManager2 = KeyguardUtils.getKeyguardManager(applicationContextHolder.context);
                if (keyguardManager2 == null || !KeyguardUtils.isDeviceSecure(keyguardManager2)) {
                    return fingerprintStatus();
                }
                return fingerprintStatus() == 0 ? 0 : -1;
            }
        }
        return 12;
    }

    /**
     * Gives 1 when no fingerprint holder is present, which happens above API 29 with the context
     * constructor. Otherwise it gives 12.
     */
    public int fingerprintStatus() {
        InstanceHolder fingerprintManager = (InstanceHolder) this.tertiary;
        if (fingerprintManager == null) {
            Log.e("BiometricManager", "Failure in canAuthenticate(). FingerprintManager was null.");
            return 1;
        }
        fingerprintManager.getClass();
        return 12;
    }

    /**
     * Must run on the owning queue's thread. The future is cancelled without interrupting a task
     * that has started, and the task then leaves the pending list. A second call finds no future
     * and does nothing.
     */
    public void cancelTimer() {
        ((CollectorFactory) this.tertiary).assertOnQueue();
        ScheduledFuture scheduledFuture = (ScheduledFuture) this.secondary;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(false);
            removeFromQueue();
        }
    }

    /**
     * Reads metadata entries whose value equals the startup string and treats their keys as class
     * names. Classes assignable to ItemLoader are kept in secondary and then initialised with one
     * shared in-progress set. A null bundle does nothing, and an unknown class name becomes
     * StartupException.
     */
    public void discoverInitializers(Bundle bundle) {
        HashSet hashSet = (HashSet) this.secondary;
        String string = ((Context) this.tertiary).getString(androidx.startup.R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet hashSet2 = new HashSet();
                for (String str : bundle.keySet()) {
                    if (string.equals(bundle.getString(str, null))) {
                        Class<?> cls = Class.forName(str);
                        if (ItemLoader.class.isAssignableFrom(cls)) {
                            hashSet.add(cls);
                        }
                    }
                }
                Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    initializeComponent((Class) it.next(), hashSet2);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Creates each class once and caches it in primary. The class stays in the in-progress set
     * while its dependencies are created first. Example: A needs B and B needs A: A is in the set
     * when B asks for it, so the IllegalStateException is wrapped in StartupException on the way
     * out.
     */
    public Object initializeComponent(Class cls, HashSet set) {
        HashMap hashMap = (HashMap) this.primary;
        boolean isTraceEnabled = ActivityUtils.isTraceEnabled();
        Object obj;
        try {
            if (isTraceEnabled) {
                Trace.beginSection(ActivityUtils.truncateToMaxLength(cls.getSimpleName()));
            }
            if (set.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            if (!hashMap.containsKey(cls)) {
                set.add(cls);
                try {
                    // Needs a public no-argument constructor; any failure here, in getItems or in
                    // createItem is wrapped in StartupException.
                    ItemLoader itemLoader = (ItemLoader) cls.getDeclaredConstructor(null).newInstance(null);
                    List items = itemLoader.getItems();
                    if (!items.isEmpty()) {
                        for (Class dependency : (List<Class>) items) {
                            if (!hashMap.containsKey(dependency)) {
                                initializeComponent(dependency, set);
                            }
                        }
                    }
                    obj = itemLoader.createItem((Context) this.tertiary);
                    set.remove(cls);
                    hashMap.put(cls, obj);
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            } else {
                obj = hashMap.get(cls);
            }
        } finally {
            Trace.endSection();
        }
        return obj;
    }

    /**
     * The returned task completes through the TaskRunnable of kind 10. If the executor refuses the
     * work, as after panic, the refusal is only logged, and this method never completes the task.
     */
    public Task submit(Callable callable) {
        AsyncQueueWorker asyncQueueWorker = (AsyncQueueWorker) this.primary;
        asyncQueueWorker.getClass();
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        try {
            asyncQueueWorker.execute(new TaskRunnable(10, taskCompletionSource, callable));
        } catch (RejectedExecutionException unused) {
            GrpcLog.debug(CollectorFactory.class.getSimpleName(), "Refused to enqueue task after panic");
        }
        return taskCompletionSource.getTask();
    }

    /**
     * A timer id listed in tertiary runs with zero delay. The new delayed task keeps this queue,
     * the runnable and its future, and joins the pending list so that removeFromQueue can find it.
     * Scheduling holds the worker's lock.
     */
    public CollectorFactory schedule(AsyncQueue.TimerId asyncQueue$TimerId, long j, Runnable runnable) {
        if (((ArrayList) this.tertiary).contains(asyncQueue$TimerId)) {
            j = 0;
        }
        System.currentTimeMillis();
        CollectorFactory delayedTask = new CollectorFactory();
        delayedTask.tertiary = this;
        delayedTask.primary = runnable;
        AsyncQueueWorker asyncQueueWorker = (AsyncQueueWorker) this.primary;
        DispatchTask dispatchTask = new DispatchTask(delayedTask, 10);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        ScheduledFuture schedule;
        synchronized (asyncQueueWorker) {
            schedule = asyncQueueWorker.executor.schedule(dispatchTask, j, timeUnit);
        }
        delayedTask.secondary = schedule;
        ((ArrayList) this.secondary).add(delayedTask);
        return delayedTask;
    }

    /**
     * Wraps the runnable in a SupplierTask of kind 1 so it goes through submit with the rest of
     * the queue's work.
     */
    public void postTask(Runnable task) {
        submit(new SupplierTask(task, 1));
    }

    public PhSetting getPhSetting() {
        return ((SettingsHolder) this.tertiary).params.setting;
    }

    /**
     * The position of the input last passed to sniffExtractor, or -1 before the first call.
     */
    public long getTimestamp() {
        DefaultExtractorInput input = (DefaultExtractorInput) this.tertiary;
        return input != null ? input.getPosition() : -1L;
    }

// CollectorFactory.onLongClick (folder long-press preview; BucketSelection/TagHolder/ItemTouchGroup/BucketItemListener exist nowhere, no file hands a CollectorFactory to FastAdapter: implements OnLongClickListener dropped with it) and onQueryResult(PurchaseQueryResult) (no caller; ComponentHolder/ConsumeRunnable exist nowhere)
    @Override
    public boolean onLongClick(View view, com.mikepenz.fastadapter.IAdapter listItem, com.mikepenz.fastadapter.IItem adapterItem, int i) {
        BucketSelection bucketSelection = (BucketSelection) adapterItem;
        // Only a selected item opens the preview, and any failure is logged. The return value is
        // true either way, so the long press counts as consumed.
        if (bucketSelection.selected) {
            try {
                int value = DocumentThumbnailUtils.parseSafeInt((TagHolder) this.primary);
                FragmentManager supportFragmentManager = ((AppMainActivity) this.secondary).getSupportFragmentManager();
                ItemTouchGroup itemTouchGroup = (ItemTouchGroup) this.tertiary;
                PdfPreviewDialog.show(value, supportFragmentManager, new BucketItemListener(bucketSelection, itemTouchGroup, i, 0));
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        return true;
    }

    public void onQueryResult(PurchaseQueryResult purchaseBundle) {
        ComponentHolder componentHolder = (ComponentHolder) this.secondary;
        BillingManager billingManager = (BillingManager) this.tertiary;
        ArrayList purchases = purchaseBundle.purchased;
        String productId = (String) this.primary;
        billingManager.getClass();
        // A purchase found for the product id is consumed once billing is connected. When none is
        // found, the holder gets an error instead.
        Purchase purchase = BillingManager.findPurchaseForSku(productId, purchases);
        if (purchase != null) {
            String token = purchase.getPurchaseToken();
            PurchaseCallback purchaseCallback = new PurchaseCallback(billingManager, token, componentHolder, 7);
            billingManager.runWhenConnected(new ConsumeRunnable(8, billingManager, purchaseCallback));
            return;
        }
        componentHolder.onError(new GlobalException("Error : Unable to find purchase item info for consume", true));
    }


// CollectorFactory.exportAsync / postToUiThread: no caller; ProcessedResult/ExportResultCallback/ActionModeWrapperHolder exist nowhere
    public void exportAsync(ProcessedResult resultCallback, SaveOptions exportParams) {
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper((AdvancePDFActivity) this.primary);
        // The progress maximum is the number of outputs for these options. Image exports switch
        // the dialog to image mode.
        progressDialogHelper.setMax(computeOutputCount(exportParams));
        if (exportParams.fileType == FileTypeEnum.IMAGE) {
            progressDialogHelper.imageMode = true;
        }
        progressDialogHelper.show();
        TaskResult buildConversionTask = buildConversionTask(progressDialogHelper, exportParams);
        // The result callback runs on the background executor, and ResultHandler2 then runs on the
        // UI thread with the same dialog.
        buildConversionTask.continueWith(new ExportResultCallback(this, progressDialogHelper, resultCallback, exportParams, 0), TaskResult.BACKGROUND_EXECUTOR).continueWith(new ResultHandler2(0, this, progressDialogHelper), TaskResult.UI_THREAD_EXECUTOR);
    }

    public void postToUiThread() {
        AppMainActivity appMainActivity = (AppMainActivity) this.primary;
        appMainActivity.runOnUiThread(new Runnable2(this, appMainActivity, (ActionModeWrapperHolder) this.secondary, 12));
    }


// CollectorFactory.getSize: no caller; SettingsHolder.params exists nowhere
    public long getSize() {
        return ((SettingsHolder) this.tertiary).params.size;
    }


// CollectorFactory.buildPdf(File, File, DocumentItem) (text table on every page): no caller; DocumentItem/TextSettings/PdfNameHolder exist nowhere
    public static void buildPdf(File file, File file2, DocumentItem documentItem) {
        // Copies every page of file into file2 and places the text table on each one. Errors are
        // logged, and the document and stream are closed in finally either way.
        Document closeableResource = null;
        FileOutputStream fileOutputStream = null;
        try {
            closeableResource = new Document();
            fileOutputStream = new FileOutputStream(file2);
            PdfWriter writer = PdfWriter.getInstance(closeableResource, fileOutputStream);
            writer.open();
            closeableResource.open();
            // A one-column table holding a single borderless cell with the configured text, font,
            // size, colour and alignment.
            PdfPTable table = new PdfPTable(1);
            TextSettings textSettings = documentItem.textSettings;
            Font fontSettings = new Font(textSettings.fontSource.font, textSettings.fontSize, 0, textSettings.color);
            PdfPCell textElementList = new PdfPCell(new Phrase(textSettings.text, fontSettings));
            textElementList.setHorizontalAlignment(textSettings.alignment);
            PdfPCell column = textElementList;
            column.setUseAscender(true);
            textElementList.setPaddingTop(4.0f);
            textElementList.setPaddingBottom(4.0f);
            String styleName = textSettings.styleName;
            PdfNameHolder pdfNameHolder = new PdfNameHolder();
            pdfNameHolder.name = styleName;
            textElementList.applyStyle(pdfNameHolder);
            textElementList.setBorder(0);
            table.addCell(textElementList);
            PdfContentByte content = writer.getDirectContent();
            PdfReader pdfReader = new PdfReader(file.getPath());
            // Source pages are numbered from 1. Each one is drawn unscaled at the origin of a new
            // page.
            for (int i = 1; i <= pdfReader.getNumberOfPages(); i++) {
                closeableResource.newPage();
                content.addTemplate(writer.getImportedPage(pdfReader, i), 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
                // A fixed-position table spans the page width inside the margins. Its top edge is
                // placed one table height above the bottom margin, so it sits just above that
                // margin. Otherwise the table joins the normal page flow.
                if (textSettings.fixedPosition) {
                    table.setTotalWidth(closeableResource.getPageSize().getWidth() - closeableResource.leftMargin() - closeableResource.rightMargin());
                    table.calculateHeights(true);
                    float tableHeight = table.getTotalHeight() + 0.0f;
                    float left = closeableResource.left();
                    Rectangle pageSize = closeableResource.getPageSize();
                    float marginBottom = closeableResource.bottomMargin();
                    table.writeSelectedRows(0, -1, left, pageSize.getBottom() + marginBottom + tableHeight, content);
                } else {
                    closeableResource.add(table);
                }
            }
        } catch (Throwable th) {
            ErrorLogger.log(th);
        } finally {
            DocScannerUtils2.closeDocumentQuietly(closeableResource);
            DocScannerUtils2.closeQuietly(fileOutputStream);
        }
    }

