// Library cases of BillingHolder that no app code reaches (not compiled).

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zziu;
import com.google.android.gms.internal.play_billing.zziw;
import com.google.android.gms.internal.play_billing.zzja;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjr;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkf;
import com.google.android.gms.internal.play_billing.zzkh;
import com.google.android.gms.internal.play_billing.zzkn;
import com.google.android.gms.internal.play_billing.zzp;

    /**
     * Kind 8 gets the byte buffer and cue style parser that process() reads. Kind 6 leaves both
     * fields unset. Any other kind gets a NodeList2 over a 16-slot Reference array and a
     * ReferenceQueue.
     */
    public BillingHolder(int kind) {
        this.kind = kind;
        if (kind != 8) {
            if (kind != 6) {
                this.primary = new NodeList2(new Reference[16]);
                this.secondary = new ReferenceQueue<>();
                return;
            }
            return;
        }
        this.primary = new ByteBuffer2();
        this.secondary = new CueStyleParser();
    }

    /**
     * Kind 19 is the logging holder. Primary is the base record paired with every logged event,
     * and secondary is the TransportLogger. If context setup or transport creation throws, the
     * failure only sets the logger's disabled flag, so the holder is still built and the
     * constructor never throws.
     */
    public BillingHolder(Context context, zzjr zzjrVar) {
        this.kind = 19;
        TransportLogger transportLogger = new TransportLogger(14);
        try {
            TransportRegistry.init(context);
            transportLogger.transport = TransportRegistry.get().factoryFor(TransportTarget.DEFAULT).create("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), new PayloadTransformer());
        } catch (Throwable th) {
            transportLogger.disabled = true;
        }
        this.secondary = transportLogger;
        this.primary = zzjrVar;
    }

    /**
     * Kind 9 keeps the lower and upper bounds of a window insets animation. Only toString reads
     * them back, printing both.
     */
    public BillingHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 9;
        this.primary = BoundsAccess.lowerBound(bounds);
        this.secondary = BoundsAccess.upperBound(bounds);
    }

    /**
     * Kind 0 wraps a ViewPager in secondary. The pager methods below cast secondary back to it.
     * Primary stays unset until registerPageListener stores a dispatcher there.
     */
    public BillingHolder(ViewPager viewPager) {
        this.kind = 0;
        this.secondary = viewPager;
    }

    /**
     * Kind 11. When NfcNotAvailable is thrown, the reader stays null and secondary ends up null,
     * so code reading secondary must allow for a missing reader.
     */
    public BillingHolder(YubiKeyPromptActivity activity) {
        this.kind = 11;
        KeyDeviceManager nfcDeprecationMessageHandler = new KeyDeviceManager(activity.getApplicationContext());
        Context applicationContext = activity.getApplicationContext();
        NfcReader nfcReader = null;
        try {
            nfcReader = new NfcReader(applicationContext);
        } catch (NfcNotAvailable unused) {
        }
        this.primary = nfcDeprecationMessageHandler;
        this.secondary = nfcReader;
    }

    /**
     * Kind 10. Both arguments are required and a null one throws at once. scheduleTask and
     * enqueueTask later hand their tasks to this executor, and enqueueTask's tasks also go to the
     * result hub.
     */
    public BillingHolder(ResultHub resultHub, TaskRunner3 executorService) {
        this.kind = 10;
        if (resultHub == null) {
            throw new NullPointerException();
        }
        if (executorService == null) {
            throw new NullPointerException();
        }
        this.primary = resultHub;
        this.secondary = executorService;
    }

    /**
     * Flag z asks for the lock to exist, and the lock is held only when z and z2 are both true;
     * otherwise it is released. The lock is created lazily on the first call with z true. Calls
     * with z false never create it, so they return early when none exists. Everything runs under
     * the holder's monitor, so two threads cannot create two locks. Example: (true, false) creates
     * the lock if missing, then releases it; (true, true) acquires it.
     */
    public static void updateWakeLock(BillingHolder wakeLockManager, boolean z, boolean z2) {
        synchronized (wakeLockManager) {
            boolean z3 = false;
            if (z && ((PowerManager.WakeLock) wakeLockManager.secondary) == null) {
                if (((Context) wakeLockManager.primary).checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                    CoroutineContextCheck.logWarning("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                    return;
                }
                // A missing WAKE_LOCK permission or a null PowerManager logs a warning and
                // returns, leaving secondary null. A later call with z true tries again.
                PowerManager powerManager = (PowerManager) ((Context) wakeLockManager.primary).getSystemService("power");
                if (powerManager == null) {
                    CoroutineContextCheck.logWarning("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                    return;
                }
                PowerManager.WakeLock wakeLockNewWakeLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
                wakeLockManager.secondary = wakeLockNewWakeLock;
                // Without reference counting, a single release() undoes any number of earlier
                // acquire() calls. Repeated (true, true) calls therefore never pile up holds.
                wakeLockNewWakeLock.setReferenceCounted(false);
            }
            PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) wakeLockManager.secondary;
            if (wakeLock == null) {
                return;
            }
            if (z && z2) {
                z3 = true;
            }
            if (z3) {
                wakeLock.acquire();
            } else {
                wakeLock.release();
            }
        }
    }

    /**
     * The result is built by kind. Kind 12 gives a PackStorage from the delegate's context and the
     * provided config. Kind 13 gives a name-to-entry map. Kind 14 gives a PackController from
     * storage and config. Any other kind gives a PackLoader over the provided storage, with the
     * config source wrapped in a new CachedProvider.
     */
    @Override
    public Object getValue() {
        Object value;
        switch (this.kind) {
            case 12:
                Context context = ((ApplicationContextHolder) ((DelegatingAdapter) this.primary).delegate).context;
                Object obj = ((CachedProvider) this.secondary).getValue();
                value = new PackStorage(context, (PackConfig) obj);
                break;
            case 13:
                PackRegistry registry = (PackRegistry) this.primary;
                List list = (List) this.secondary;
                HashMap map = new HashMap();
                // This keeps, for each name in the list, the registry entry with the highest
                // version. A name not yet in the map counts as version -1, so its first entry
                // always wins. Ties keep the earlier entry, because the test is strictly
                // less-than. Example: a v1, a v3 and b v2 with the list [a] give {a: v3}.
                for (PackEntry entry : (Collection<PackEntry>) registry.entries.values()) {
                    String str = (String) entry.info.name;
                    if (list.contains(str)) {
                        PackEntry existing = (PackEntry) map.get(str);
                        int i = -1;
                        if (existing != null) {
                            i = existing.version;
                        }
                        if (i < entry.version) {
                            map.put(str, entry);
                        }
                    }
                }
                return map;
            case 14:
                Object primary = ((CachedProvider) this.primary).getValue();
                Object obj2 = ((CachedProvider) this.secondary).getValue();
                value = new PackController((PackStorage) primary, (PackConfig) obj2);
                break;
            default:
                Object obj3 = ((CachedProvider) this.primary).getValue();
                ConfigSource configSource = (ConfigSource) this.secondary;
                WrapperDelegate wrapperDelegate = new WrapperDelegate(configSource, 17);
                CachedProvider cachedProvider = new CachedProvider(wrapperDelegate);
                value = new PackLoader((PackStorage) obj3, cachedProvider);
                break;
        }
        return value;
    }

    @Override
    public int getCurrentItem2() {
        return ((ViewPager) this.secondary).getCurrentItem();
    }

    @Override
    public void setCurrentItem(int i) {
        ((ViewPager) this.secondary).setCurrentItem(i);
    }

    /**
     * Returns true only when the pager has an adapter reporting at least one page. A missing
     * adapter counts as zero pages.
     */
    @Override
    public boolean hasAdapterItems() {
        ViewPager viewPager = (ViewPager) this.secondary;
        if (viewPager == null) {
            throw null;
        }
        PagesAdapter pagerAdapter = viewPager.getAdapter();
        int count = pagerAdapter != null ? pagerAdapter.getPageCount() : 0;
        return count > 0;
    }

    /**
     * Parses subtitle text (the log tag names WebVTT CSS) from bArr[i .. i+i2). The buffer limit
     * becomes i+i2 and the read position becomes i. A failed header check is propagated and
     * nothing is delivered. The header lines are then skipped up to the first empty line. After
     * that, each block is handled in turn: NOTE blocks are skipped, STYLE blocks add rules to
     * styles, and other blocks become cues. At the end of input, the cues are delivered together.
     */
    @Override
    public void process(byte[] bArr, int i, int i2, ParseOptions parseOptions, ResultConsumer resultConsumer) {
        ByteBuffer2 byteBuffer2 = (ByteBuffer2) this.primary;
        byteBuffer2.reset(i + i2, bArr);
        byteBuffer2.setPosition(i);
        ArrayList styles = new ArrayList();
        try {
            VttHeaderCheck.validateHeader(byteBuffer2);
        } catch (ParserException e) {
            ErrorUtils.propagate(e);
            return;
        }
        do {
        } while (!TextUtils.isEmpty(byteBuffer2.readLine(StandardCharsets.UTF_8)));
        ArrayList arrayList = new ArrayList();
        while (true) {
            int iB = 0;
            int i6 = -1;
            // The first line of the next block decides its type. No line means end of input (0).
            // "NOTE..." is a comment (1), exactly "STYLE" is a style block (2), and anything else
            // is a cue (3).
            while (i6 == -1) {
                iB = byteBuffer2.position;
                String strN = byteBuffer2.readLine(StandardCharsets.UTF_8);
                if (strN == null) {
                    i6 = 0;
                } else if ("STYLE".equals(strN)) {
                    i6 = 2;
                } else {
                    i6 = strN.startsWith("NOTE") ? 1 : 3;
                }
            }
            // The position is rewound to the block's first line, so each branch below reads the
            // block from its start again.
            byteBuffer2.setPosition(iB);
            // End of input: every cue collected so far is handed over in one VariantHolder through
            // deliverResult.
            if (i6 == 0) {
                ObjectUtils.deliverResult(new VariantHolder(arrayList), parseOptions, resultConsumer);
                return;
            }
            if (i6 == 1) {
                do {
                } while (!TextUtils.isEmpty(byteBuffer2.readLine(StandardCharsets.UTF_8)));
            } else if (i6 == 2) {
                // A STYLE block after any cue is reported as malformed, and parsing stops without
                // delivering anything.
                if (!arrayList.isEmpty()) {
                    CoroutineErrors.reportMalformed("A style block was found after the first cue.");
                    return;
                }
                // This consumes the "STYLE" line, then finds the blank line that ends the block.
                // The CSS buffer is reset to cover just the range from i8 up to that point in the
                // same data, so rule parsing cannot run past the block.
                byteBuffer2.readLine(StandardCharsets.UTF_8);
                CueStyleParser cssParser = (CueStyleParser) this.secondary;
                ByteBuffer2 cssBytes = cssParser.buffer;
                StringBuilder stringBuilder = cssParser.builder;
                stringBuilder.setLength(0);
                int i8 = byteBuffer2.position;
                do {
                } while (!TextUtils.isEmpty(byteBuffer2.readLine(StandardCharsets.UTF_8)));
                cssBytes.reset(byteBuffer2.position, byteBuffer2.data);
                cssBytes.setPosition(i8);
                ArrayList arrayList2 = new ArrayList();
                // Each pass reads one rule. The selector strV is "" for a bare "::cue {" and the
                // trimmed text inside the parentheses for "::cue(...)". It is null for anything
                // else, and a null selector or a missing "{" ends the block's rules.
                while (true) {
                    CueStyleParser.skipWhitespace(cssBytes);
                    String strV = null;
                    if (cssBytes.bytesLeft() >= 5 && "::cue".equals(cssBytes.readString(5, StandardCharsets.UTF_8))) {
                        int i9 = cssBytes.position;
                        String strB = CueStyleParser.nextToken(cssBytes, stringBuilder);
                        if (strB == null) {
                            strV = null;
                        } else if ("{".equals(strB)) {
                            cssBytes.setPosition(i9);
                            strV = "";
                        } else {
                            if ("(".equals(strB)) {
                                int i10 = cssBytes.position;
                                int i11 = 0;
                                // The scan stops one byte past the first ')', so the read length
                                // (i10 - 1) - position leaves the ')' for the next token check.
                                // Example: "::cue(b.loud)" yields "b.loud". A following token
                                // other than ")" voids the selector.
                                while (i10 < cssBytes.limit && i11 == 0) {
                                    int i12 = i10 + 1;
                                    char c = (char) cssBytes.data[i10];
                                    i11 = ')' == c ? 1 : 0;
                                    i10 = i12;
                                }
                                strV = cssBytes.readString((i10 - 1) - cssBytes.position, StandardCharsets.UTF_8).trim();
                            }
                            if (!")".equals(CueStyleParser.nextToken(cssBytes, stringBuilder))) {
                                strV = null;
                            }
                        }
                    }
                    if (strV == null || !"{".equals(CueStyleParser.nextToken(cssBytes, stringBuilder))) {
                        break;
                    }
                    // All targets start empty and the int flags start at -1, meaning unset. Only
                    // declarations found later change them, so an empty "::cue { }" rule matches
                    // everything and sets nothing.
                    CueStyle style = new CueStyle();
                    style.targetId = "";
                    style.targetTag = "";
                    style.targetClasses = Collections.emptySet();
                    style.targetVoice = "";
                    style.fontFamily = null;
                    style.hasFontColor = false;
                    style.hasBackgroundColor = false;
                    style.extraDecoration = -1;
                    style.underline = -1;
                    style.bold = -1;
                    style.italic = -1;
                    style.fontSizeUnit = -1;
                    style.rubyPosition = -1;
                    style.combineUpright = false;
                    // The part from the first '[' (code 91) becomes targetVoice, but only if it
                    // matches ATTRIBUTE_PATTERN; it is cut off either way. The rest splits on '.'.
                    // The first piece is tag#id ('#' is code 35) or just a tag, and the other
                    // pieces become classes. Example: "c#x.a.b" gives tag "c", id "x" and classes
                    // {a, b}.
                    if (!strV.isEmpty()) {
                        int iIndexOf = strV.indexOf(91);
                        if (iIndexOf != -1) {
                            Matcher matcher = CueStyleParser.ATTRIBUTE_PATTERN.matcher(strV.substring(iIndexOf));
                            if (matcher.matches()) {
                                matcher.group(1).getClass();
                                style.targetVoice = matcher.group(1);
                            }
                            strV = strV.substring(0, iIndexOf);
                        }
                        String[] strArrSplit = strV.split("\\.", -1);
                        String str2 = strArrSplit[0];
                        int iIndexOf2 = str2.indexOf(35);
                        if (iIndexOf2 != -1) {
                            style.targetTag = str2.substring(0, iIndexOf2);
                            style.targetId = str2.substring(iIndexOf2 + 1);
                        } else {
                            style.targetTag = str2;
                        }
                        if (strArrSplit.length > 1) {
                            ObjectUtils.checkArgument(strArrSplit.length <= strArrSplit.length);
                            style.targetClasses = new HashSet(Arrays.asList((String[]) Arrays.copyOfRange(strArrSplit, 1, strArrSplit.length)));
                        }
                    }
                    boolean z = false;
                    String strB2 = null;
                    // Declarations are read until a "}" token or the end of the block's bytes. The
                    // last token read decides below whether the rule is kept.
                    while (!z) {
                        int i13 = cssBytes.position;
                        strB2 = CueStyleParser.nextToken(cssBytes, stringBuilder);
                        z = strB2 == null || "}".equals(strB2);
                        if (!z) {
                            cssBytes.setPosition(i13);
                            CueStyleParser.skipWhitespace(cssBytes);
                            // A declaration needs a non-empty identifier followed by ":". The
                            // value tokens are joined until ";" or "}", and that terminator is
                            // rewound so the check below can see it. A malformed declaration is
                            // skipped silently.
                            String strA = CueStyleParser.readIdentifier(cssBytes, stringBuilder);
                            if (!strA.isEmpty() && ":".equals(CueStyleParser.nextToken(cssBytes, stringBuilder))) {
                                CueStyleParser.skipWhitespace(cssBytes);
                                StringBuilder sb = new StringBuilder();
                                String strB3 = null;
                                boolean z2 = false;
                                while (true) {
                                    if (!z2) {
                                        int i14 = cssBytes.position;
                                        String strB4 = CueStyleParser.nextToken(cssBytes, stringBuilder);
                                        if (strB4 == null) {
                                            strB3 = null;
                                        } else if ("}".equals(strB4) || ";".equals(strB4)) {
                                            cssBytes.setPosition(i14);
                                            z2 = true;
                                            continue;
                                        } else {
                                            sb.append(strB4);
                                            continue;
                                        }
                                    } else {
                                        strB3 = sb.toString();
                                    }
                                    // An empty value, or a value followed by anything but ";" or
                                    // "}", drops this declaration. A closing "}" is rewound so the
                                    // outer loop ends the rule.
                                    if (strB3 == null || strB3.isEmpty()) {
                                        break;
                                    }
                                    int i15 = cssBytes.position;
                                    String strB5 = CueStyleParser.nextToken(cssBytes, stringBuilder);
                                    if (!";".equals(strB5)) {
                                        if (!"}".equals(strB5)) {
                                            break;
                                        } else {
                                            cssBytes.setPosition(i15);
                                        }
                                    }
                                    // Only these properties are applied. For the enum-like ones,
                                    // only the listed values change a flag, so "font-weight:
                                    // normal", for example, leaves bold at -1.
                                    if ("color".equals(strA)) {
                                        style.fontColor = CssColors.parse(strB3, true);
                                        style.hasFontColor = true;
                                    } else if ("background-color".equals(strA)) {
                                        style.backgroundColor = CssColors.parse(strB3, true);
                                        style.hasBackgroundColor = true;
                                    } else if ("ruby-position".equals(strA)) {
                                        if ("over".equals(strB3)) {
                                            style.rubyPosition = 1;
                                        } else if ("under".equals(strB3)) {
                                            style.rubyPosition = 2;
                                        }
                                    } else if ("text-combine-upright".equals(strA)) {
                                        // This is true for "all" and for any value starting with
                                        // "digits", such as "digits 2"; it is false otherwise.
                                        style.combineUpright = "all".equals(strB3) || strB3.startsWith("digits");
                                    } else if ("text-decoration".equals(strA)) {
                                        if ("underline".equals(strB3)) {
                                            style.underline = 1;
                                        }
                                    } else if ("font-family".equals(strA)) {
                                        style.fontFamily = PointDefaults.lowerCase(strB3);
                                    } else if ("font-weight".equals(strA)) {
                                        if ("bold".equals(strB3)) {
                                            style.bold = 1;
                                        }
                                    } else if ("font-style".equals(strA)) {
                                        if ("italic".equals(strB3)) {
                                            style.italic = 1;
                                        }
                                    } else if ("font-size".equals(strA)) {
                                        Matcher matcher2 = CueStyleParser.FONT_SIZE_PATTERN.matcher(PointDefaults.lowerCase(strB3));
                                        if (matcher2.matches()) {
                                            matcher2.group(2).getClass();
                                            String group = matcher2.group(2);
                                            group.getClass();
                                            switch (group) {
                                                case "%":
                                                    style.fontSizeUnit = 3;
                                                    break;
                                                case "px":
                                                    style.fontSizeUnit = 1;
                                                    break;
                                                case "em":
                                                    style.fontSizeUnit = 2;
                                                    break;
                                                default:
                                                    ErrorLogger2.signalError();
                                                    return;
                                            }
                                            matcher2.group(1).getClass();
                                            style.fontSize = Float.parseFloat(matcher2.group(1));
                                        } else {
                                            CoroutineContextCheck.logWarning("WebvttCssParser", "Invalid font-size: '" + strB3 + "'.");
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // The rule is kept only when its block ended with "}". A rule cut off by the
                    // end of the STYLE block is dropped.
                    if ("}".equals(strB2)) {
                        arrayList2.add(style);
                    }
                }
                // Each later cue is parsed against all rules gathered so far, which is why styles
                // must come before the first cue.
                styles.addAll(arrayList2);
            } else if (i6 == 3) {
                // A cue starts either with a line matching HEADER_PATTERN, or with an id line
                // (passed trimmed) followed by one. When neither fits, the lines read are consumed
                // and no cue is added.
                Pattern pattern = CueParser.HEADER_PATTERN;
                CueInfo cueInfo = null;
                String strN2 = byteBuffer2.readLine(StandardCharsets.UTF_8);
                if (strN2 == null) {
                    cueInfo = null;
                } else {
                    Matcher matcher3 = CueParser.HEADER_PATTERN.matcher(strN2);
                    if (!matcher3.matches()) {
                        String strN3 = byteBuffer2.readLine(StandardCharsets.UTF_8);
                        if (strN3 != null && (matcher3 = CueParser.HEADER_PATTERN.matcher(strN3)).matches()) {
                            cueInfo = CueParser.parseCue(strN2.trim(), matcher3, byteBuffer2, styles);
                        }
                    } else {
                        cueInfo = CueParser.parseCue(null, matcher3, byteBuffer2, styles);
                    }
                }
                if (cueInfo != null) {
                    arrayList.add(cueInfo);
                }
            }
        }
    }

    @Override
    public int getCount() {
        // A pager without an adapter counts as having zero pages.
        PagesAdapter pagerAdapter = ((ViewPager) this.secondary).getAdapter();
        if (pagerAdapter != null) {
            return pagerAdapter.getPageCount();
        }
        return 0;
    }

    /**
     * This wraps the request and result info in a MultiTaskRunnable and runs it on the kind-10
     * executor. A null request throws before anything is queued.
     */
    public void scheduleTask(Request4 request, ResultInfo resultInfo) {
        if (request == null) {
            throw new NullPointerException();
        }
        ((TaskRunner3) this.secondary).execute2(new MultiTaskRunnable(this, request, resultInfo, 20));
    }

    @Override
    public void unregisterPageListener() {
        // This removes the dispatcher that registerPageListener saved. It does nothing when none
        // was registered or the pager has no listener list.
        CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.primary;
        if (callbackDispatcher != null) {
            ArrayList arrayList = ((ViewPager) this.secondary).Q;
            if (arrayList != null) {
                arrayList.remove(callbackDispatcher);
            }
        }
    }

    /**
     * The callback is wrapped, and the wrapper is kept in primary so that unregisterPageListener
     * can later remove that exact object from the pager.
     */
    @Override
    public void registerPageListener(PageCallback baseCallback) {
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(baseCallback, 3);
        this.primary = callbackDispatcher;
        ((ViewPager) this.secondary).b(callbackDispatcher);
    }

    /**
     * This queues a DeliveryTask for the kind-10 result hub, with false and the given int, on the
     * same executor as scheduleTask.
     */
    public void enqueueTask(Request4 request, int i) {
        if (request == null) {
            throw new NullPointerException();
        }
        ((TaskRunner3) this.secondary).execute2(new DeliveryTask((ResultHub) this.primary, request, false, i));
    }

    /**
     * This logs the event with the current base record. Any Throwable is caught and logged, so
     * logging never fails the caller.
     */
    public void logEvent(zziw zziwVar) {
        try {
            zzjr zzjrVar = (zzjr) this.primary;
            logEventRecord(zziwVar, zzjrVar);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * The base record rebuilt with i replaces primary, so every later event from this holder
     * carries it. The copy rebuilt with j is made only when j is nonzero and is used for this
     * event alone.
     */
    public void logEventWithCount(zziw zziwVar, int i, long j) {
        try {
            zzjr zzjrVar = (zzjr) this.primary;
            zzjp zzjpVar = (zzjp) zzjrVar.zzq();
            zzjpVar.zzc(i);
            zzjr zzjrVar3 = (zzjr) zzjpVar.zzi();
            this.primary = zzjrVar3;
            if (j != 0) {
                zzjp zzjpVar2 = (zzjp) zzjrVar3.zzq();
                zzjpVar2.zze(j);
                zzjrVar3 = (zzjr) zzjpVar2.zzi();
            }
            logEventRecord(zziwVar, zzjrVar3);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * This first completes the pending reconnection with SERVICE_DISCONNECTED, and an exception
     * there is only logged. If the client has a listener, PendingTask runs at once when already on
     * the main looper; otherwise it is posted to the client's main handler.
     */
    @Override
    public void onBillingServiceDisconnected() {
        zzc.zzn("BillingClient", "Reconnection attempt failed.");
        try {
            ((zzp) this.primary).zzb(BillingConstants.SERVICE_DISCONNECTED);
        } catch (Throwable th) {
            zzc.zzp("BillingClient", "Exception setting completer.", th);
        }
        BillingClientCore billingClient = (BillingClientCore) this.secondary;
        if (billingClient.listener == null) {
            return;
        }
        PendingTask pendingTask = new PendingTask(this, 26);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pendingTask.run();
        } else {
            billingClient.mainHandler.post(pendingTask);
        }
    }

    /**
     * This follows the same path as a disconnect, but completes with the setup result and
     * dispatches that result to the client's listener on the main thread.
     */
    @Override
    public void onBillingSetupFinished(BillingOutcome billingResult) {
        zzc.zzn("BillingClient", "Reconnection finished with result: " + billingResult.responseCode);
        try {
            ((zzp) this.primary).zzb(billingResult);
        } catch (Throwable th) {
            zzc.zzp("BillingClient", "Exception setting completer.", th);
        }
        BillingClientCore billingClient = (BillingClientCore) this.secondary;
        if (billingClient.listener == null) {
            return;
        }
        DispatchTask3 dispatchTask3 = new DispatchTask3(19, this, billingResult);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatchTask3.run();
        } else {
            billingClient.mainHandler.post(dispatchTask3);
        }
    }

    /**
     * Once the task finishes, its completion source leaves the tracker's pending set, under that
     * tracker's lock. Kind 16 uses a RequestTracker, and every other kind a CallTracker.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 16:
                RequestTracker requestTracker = (RequestTracker) this.primary;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.secondary;
                synchronized (requestTracker.lock) {
                    requestTracker.pendingSources.remove(taskCompletionSource);
                }
                break;
            default:
                CallTracker callTracker = (CallTracker) this.primary;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) this.secondary;
                synchronized (callTracker.lock) {
                    callTracker.pendingSources.remove(taskCompletionSource2);
                }
                break;
        }
    }

    /**
     * This rebuilds the event with z set in its nested record. Any nonzero j goes into a one-off
     * copy of the base record, while primary itself stays unchanged.
     */
    public void logEventTimed(zziw zziwVar, long j, boolean z) {
        try {
            zziu zziuVarZzq = (zziu) zziwVar.zzq();
            zzjz zzjzVar = (zzjz) zziwVar.zze().zzq();
            zzjzVar.zza(z);
            zziuVarZzq.zzd(zzjzVar);
            zziwVar = (zziw) zziuVarZzq.zzi();
            zzjr zzjrVar = (zzjr) this.primary;
            if (j != 0) {
                zzjp zzjpVar = (zzjp) zzjrVar.zzq();
                zzjpVar.zze(j);
                zzjrVar = (zzjr) zzjpVar.zzi();
            }
            logEventRecord(zziwVar, zzjrVar);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * This combines logEventWithCount and logEventTimed. The i change is stored into primary for
     * later events, while z and any nonzero j affect only this event.
     */
    public void logEventFull(zziw zziwVar, int i, long j, boolean z) {
        try {
            zzjr zzjrVar = (zzjr) this.primary;
            zzjp zzjpVar = (zzjp) zzjrVar.zzq();
            zzjpVar.zzc(i);
            this.primary = (zzjr) zzjpVar.zzi();
            zziu zziuVarZzq = (zziu) zziwVar.zzq();
            zzjz zzjzVar = (zzjz) zziwVar.zze().zzq();
            zzjzVar.zza(z);
            zziuVarZzq.zzd(zzjzVar);
            zziwVar = (zziw) zziuVarZzq.zzi();
            zzjr zzjrVar2 = (zzjr) this.primary;
            if (j != 0) {
                zzjp zzjpVar2 = (zzjp) zzjrVar2.zzq();
                zzjpVar2.zze(j);
                zzjrVar2 = (zzjr) zzjpVar2.zzi();
            }
            logEventRecord(zziwVar, zzjrVar2);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * This sends the purchase record with the base record straight to the transport logger.
     * Failures are logged, not thrown.
     */
    public void logPurchaseEvent(zzkn zzknVar) {
        try {
            TransportLogger transportLogger = (TransportLogger) this.secondary;
            zzkf zzkfVarZza = zzkh.zza();
            zzkfVarZza.zzd((zzjr) this.primary);
            zzkfVarZza.zze(zzknVar);
            transportLogger.log((zzkh) zzkfVarZza.zzi());
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * A null event logs nothing. Otherwise the base record and event are packed into one record
     * for the transport logger, and any error is swallowed after being logged.
     */
    public void logEventRecord(zziw zziwVar, zzjr zzjrVar) {
        if (zziwVar == null) {
            return;
        }
        try {
            zzkf zzkfVarZza = zzkh.zza();
            zzkfVarZza.zzd(zzjrVar);
            zzkfVarZza.zza(zziwVar);
            zzkh zzkhVar = (zzkh) zzkfVarZza.zzi();
            ((TransportLogger) this.secondary).log(zzkhVar);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Only kind 9 has a custom text, which shows its two bounds. Every other kind uses
     * Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 9:
                return "Bounds{lower=" + ((InsetsValue) this.primary) + " upper=" + ((InsetsValue) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Like logEventRecord, but for an error record; a null record is ignored.
     */
    public void logErrorEvent(zzja zzjaVar, zzjr zzjrVar) {
        if (zzjaVar == null) {
            return;
        }
        try {
            zzkf zzkfVarZza = zzkh.zza();
            zzkfVarZza.zzd(zzjrVar);
            zzkfVarZza.zzb(zzjaVar);
            zzkh zzkhVar = (zzkh) zzkfVarZza.zzi();
            ((TransportLogger) this.secondary).log(zzkhVar);
        } catch (Throwable th) {
            zzc.zzp("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * The handler gets a fresh copy of the stored padding on every call. Its changes therefore
     * never alter the snapshot, and each insets pass starts from the same padding.
     */
    @Override
    public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets) {
        InsetsHandler insetsHandler = (InsetsHandler) this.primary;
        PaddingSnapshot padding = (PaddingSnapshot) this.secondary;
        PaddingSnapshot paddingCopy = new PaddingSnapshot();
        paddingCopy.start = padding.start;
        paddingCopy.top = padding.top;
        paddingCopy.end = padding.end;
        paddingCopy.bottom = padding.bottom;
        return insetsHandler.applyInsets(view, insets, paddingCopy);
    }

    /**
     * Kind 21 opens a connection for the stored URL. Kind 22 reports the response start to the
     * relay's callback and returns null. Any other kind builds a StreamClient from the context and
     * the provided sizer.
     */
    @Override
    public Object createStream() {
        switch (this.kind) {
            case 21:
                return UrlOpener.openConnection((UrlOpener) this.primary, (URL) this.secondary);
            case 22:
                ResponseRelay responseRelay = (ResponseRelay) this.primary;
                ResponseInfoAdapter responseInfo = ResponseInfoAdapter.from((UrlResponseInfo) this.secondary);
                responseRelay.callback.onResponseStarted(responseRelay.request, responseInfo);
                return null;
            default:
                Context context = ((ApplicationContextHolder) ((WrapperDelegate) this.primary).state).context;
                Object stream = ((StreamSource) this.secondary).createStream();
                return new StreamClient(context, (StorageSizer) stream);
        }
    }

    /**
     * This performs one read into the buffer, and every read bumps readCount; a missing channel
     * counts as end of stream. Data posts onReadCompleted. At the end of the stream the channel is
     * closed, and only the caller that moves the state from 5 to 7 posts the disconnect and
     * onSucceeded, so they fire at most once. Any Throwable is rethrown unchecked.
     */
    @Override
    public void drainReadBuffer() {
        try {
            StreamRequest request = (StreamRequest) this.primary;
            ByteBuffer byteBuffer = (ByteBuffer) this.secondary;
            ReadableByteChannel channel = request.channel;
            CallbackExecutor executor = request.dispatcher;
            int iRead;
            if (channel != null) {
                request.readCount++;
                iRead = channel.read(byteBuffer);
            } else {
                iRead = -1;
            }
            if (iRead != -1) {
                ResponseDetails responseDetails = request.responseInfo;
                executor.postCallback(new VariantHolder(executor, responseDetails, byteBuffer, 26), "onReadCompleted");
                return;
            }
            ReadableByteChannel readableByteChannel = request.channel;
            if (readableByteChannel != null) {
                readableByteChannel.close();
            }
            if (request.state.compareAndSet(5, 7)) {
                request.post(new ChannelTask(request, 0), "fireDisconnect");
                ResponseDetails finalDetails = request.responseInfo;
                executor.postFinalCallback(new CallbackTask(executor, finalDetails, 0), "onSucceeded");
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }
