// Library cases of MultiCallback that no app code reaches (not compiled).

    @Override
    public sn8 k(int i, jla jlaVar, int[] iArr) {
        nv2 owner = (nv2) this.first;
        String firstString = (String) this.second;
        String secondString = (String) this.third;
        y75 y = c85.k();
        // One qv2 is added for each index from 0 to jlaVar.a - 1, carrying iArr at that index
        // along with i, jlaVar, owner and both strings. iArr must therefore hold at least jlaVar.a
        // entries, or the loop throws ArrayIndexOutOfBoundsException. With jlaVar.a of 0 nothing
        // is added, and y.f() is returned as built.
        for (int index = 0; index < jlaVar.a; index++) {
            y.b(new qv2(i, jlaVar, index, owner, iArr[index], firstString, secondString));
        }
        return y.f();
    }

    @Override
    public Object o(a81 completer) {
        int variant = this.variant;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // The variant field, fixed when the object was built, picks the case. Variant 24 hands a
        // coroutine block to the completer's work; every other value schedules an ej4 action on a
        // plain Executor.
        switch (variant) {
            case 24:
                kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext) firstValue;
                CoroutineStart coroutineStart = (CoroutineStart) secondValue;
                kotlin.jvm.functions.Function2 block = (kotlin.jvm.functions.Function2) thirdValue;
                // The job is read from the context under the key xl3.g before the listener is
                // added, so the w85 registered on the completer holds whatever job the context
                // carried at this moment.
                qj5 job = (qj5) context.get(xl3.g);
                completer.a(new w85(job, 9), DirectExecutor.INSTANCE);
                // The block runs through ig5.S in a scope made from the same context and with the
                // requested CoroutineStart; its j2 wrapper is also given the completer.
                return ig5.S(jj6.a(context), null, coroutineStart, new j2(block, completer, null, 14), 1);
            default:
                Executor executor = (Executor) firstValue;
                String label = (String) secondValue;
                ej4 action = (ej4) thirdValue;
                // The same AtomicBoolean goes to the j36 listener on the completer and to the k36
                // task on the executor, so both read and write one flag. The returned label is the
                // string held in second, not a result of the work, which finishes later through
                // the completer.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                completer.a(new j36(cancelled, 0), DirectExecutor.INSTANCE);
                executor.execute(new k36(cancelled, completer, action, 0));
                return label;
        }
    }

    @Override
    public Object execute() {
        ou2 scheduler = (ou2) this.first;
        ng0 destination = (ng0) this.second;
        xe0 event = (xe0) this.third;
        v19 eventStore = scheduler.d;
        Priority priority = destination.c;
        String eventName = event.a;
        String destinationName = destination.a;
        // Log.isLoggable with level 3 (Log.DEBUG) guards the debug line, so the message string is
        // built only when debug logging is on for this tag.
        String tag = b7c.v("SQLiteEventStore");
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + eventName + " for destination " + destinationName);
        }
        ((Long) eventStore.h(new n47(eventStore, event, destination, 15))).longValue();
        // The store call above runs n47 inside eventStore.h and unboxes its Long, which would
        // throw on null, but the value is not kept. Only after the event is stored is k0 on
        // scheduler.a called for the same destination with 1 and false.
        scheduler.a.k0(destination, 1, false);
        return null;
    }

    @Override
    public Object get() {
        v66 store = (v66) this.first;
        fya event = (fya) this.second;
        hp9 version = (hp9) this.third;
        SparseArray targets = (SparseArray) store.j;
        g29 targetCache = (g29) store.i;
        Map targetChanges = (Map) event.c;
        ok2 persistence = (ok2) store.a;
        // The sequence number is read once, before the loop, so every target updated in this call
        // gets the same value as its third field.
        long sequence = persistence.D().b();
        for (Map.Entry entry : (Set<Map.Entry>) targetChanges.entrySet()) {
            Integer targetKey = (Integer) entry.getKey();
            int targetId = targetKey;
            h9a change = (h9a) entry.getValue();
            j9a oldTarget = (j9a) targets.get(targetId);
            // Only targets already present in the in-memory SparseArray are updated; a change for
            // any other target id is skipped without touching the database.
            if (oldTarget == null) {
                continue;
            }
            l85 removedKeys = change.e;
            ByteString token = change.a;
            l85 addedKeys = change.c;
            b29 database = (b29) targetCache.d;
            // The DELETE statement is compiled once per target and reused for each removed key,
            // with the target id and the key's path bound as the two parameters. references.e(key)
            // is called after each row is deleted.
            SQLiteStatement deleteStatement = database.u.compileStatement("DELETE FROM target_documents WHERE target_id = ? AND path = ?");
            i73 references = database.s;
            Iterator removedIterator = removedKeys.iterator();
            while (true) {
                k85 keys = (k85) removedIterator;
                // The loop stops when the iterator held in keys.b has no next element; the same
                // k85 object is cast again on each pass and advanced by keys.next().
                if (!((Iterator) keys.b).hasNext()) {
                    break;
                }
                Object[] args = new Object[2];
                qa3 key = (qa3) keys.next();
                String path = tz1.q(key.a);
                args[0] = targetId;
                args[1] = path;
                // Bindings are cleared before each rebinding so that nothing from the previous row
                // stays bound.
                deleteStatement.clearBindings();
                b29.w0(deleteStatement, args);
                deleteStatement.executeUpdateDelete();
                references.e(key);
            }
            b29 insertDatabase = (b29) targetCache.d;
            // INSERT OR IGNORE lets a key that is already linked to this target pass without an
            // error or a second row.
            SQLiteStatement insertStatement = insertDatabase.u.compileStatement("INSERT OR IGNORE INTO target_documents (target_id, path) VALUES (?, ?)");
            i73 insertReferences = insertDatabase.s;
            Iterator addedIterator = addedKeys.iterator();
            while (true) {
                k85 keys = (k85) addedIterator;
                if (!((Iterator) keys.b).hasNext()) {
                    break;
                }
                Object[] args = new Object[2];
                qa3 key = (qa3) keys.next();
                String path = tz1.q(key.a);
                args[0] = targetId;
                args[1] = path;
                insertStatement.clearBindings();
                b29.w0(insertStatement, args);
                insertStatement.executeUpdateDelete();
                insertReferences.e(key);
            }
            // The copy keeps every field of the old target but replaces the third with the
            // sequence read above.
            j9a updatedTarget = new j9a(oldTarget.a, oldTarget.b, sequence, oldTarget.d, oldTarget.e, oldTarget.f, oldTarget.g);
            // A target listed in event.d is reset: its token becomes ByteString.b, and both its
            // version and its sixth field become hp9.b. Otherwise a non-empty token replaces the
            // token and takes the version from event.b, and an empty token keeps the old values.
            if (((Set) event.d).contains(targetKey)) {
                c41 emptyToken = ByteString.b;
                hp9 noVersion = hp9.b;
                j9a cleared = updatedTarget.a(emptyToken, noVersion);
                updatedTarget = new j9a(cleared.a, cleared.b, cleared.c, cleared.d, cleared.e, noVersion, cleared.g);
            } else if (!token.isEmpty()) {
                updatedTarget = updatedTarget.a(token, (hp9) event.b);
            }
            // The in-memory map is updated even when the database write below is skipped, so
            // readers of targets always see the new target.
            targets.put(targetId, updatedTarget);
            // skip writing the target when little time has passed and no keys changed
            if (!oldTarget.g.isEmpty() && updatedTarget.e.a.a - oldTarget.e.a.a < 300L) {
                // The skip needs all three counts to be zero. Removed 0, modified 0 and added 0
                // give 0 <= 0, so the loop continues without a write. A single added key gives 1,
                // and the target is written by targetCache.e.
                int addedCount = addedKeys.a.size();
                int changedCount = change.d.a.size() + addedCount;
                if (change.e.a.size() + changedCount <= 0) {
                    continue;
                }
            }
            targetCache.e(updatedTarget);
        }
        Map documents = (Map) event.e;
        Set updatedKeys = (Set) event.f;
        for (qa3 key : (Set<qa3>) documents.keySet()) {
            // Only document keys that also appear in event.f are passed to persistence.D().e.
            if (updatedKeys.contains(key)) {
                persistence.D().e(key);
            }
        }
        HashMap changedDocuments = new HashMap<>();
        ArrayList deletedKeys = new ArrayList<>();
        HashSet existenceChanged = new HashSet<>();
        sj5 documentCache = (sj5) store.e;
        // Existing documents for all keys are fetched in one batch. existing is used below without
        // a null check, so the returned map must hold an entry for every key.
        HashMap existingDocuments = documentCache.A(documents.keySet());
        Iterator iterator = documents.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            qa3 key = (qa3) entry.getKey();
            com.google.firebase.firestore.model.a document = (com.google.firebase.firestore.model.a) entry.getValue();
            com.google.firebase.firestore.model.a existing = (com.google.firebase.firestore.model.a) existingDocuments.get(key);
            // A key joins existenceChanged whenever f() differs between the incoming and the
            // stored document, even when the update itself is ignored further down.
            if (document.f() != existing.f()) {
                existenceChanged.add(key);
            }
            // A document with g() true and version hp9.b is recorded as deleted and reported as
            // changed. It skips the staleness check and the write, and all such keys are removed
            // in one h0 call after the loop.
            if (document.g() && document.c.equals(hp9.b)) {
                deletedKeys.add(document.a);
                changedDocuments.put(key, document);
                continue;
            }
            // The update is ignored when the stored document has i() true and the incoming version
            // is not newer. An older version is always dropped. An equal version is dropped unless
            // existing.e() or existing.d() is true: with equal versions and existing.e() true, the
            // condition reads (false || false) and the document is written.
            if (existing.i() && document.c.a(existing.c) <= 0 && (document.c.a(existing.c) != 0 || !existing.e() && !existing.d())) {
                e86.a("LocalStore", "Ignoring outdated watch update for %s.Current version: %s  Watch version: %s", key, existing.c, document.c);
                continue;
            }
            // ara.A stops with the given message when the document's d version is hp9.b, before
            // anything is written.
            ara.A(!hp9.b.equals(document.d), "Cannot add a document when the remote version is zero");
            documentCache.k(document, document.d);
            changedDocuments.put(key, document);
        }
        documentCache.h0(deletedKeys);
        hp9 lastVersion = targetCache.b();
        // A version of hp9.b leaves the stored snapshot version alone. Any other version must not
        // be below the last one (ara.A fails otherwise); it is then stored in targetCache.f and
        // persisted by targetCache.f().
        if (!version.equals(hp9.b)) {
            ara.A(version.a(lastVersion) >= 0, "Watch stream reverted to previous snapshot?? (%s < %s)", version, lastVersion);
            targetCache.f = version;
            targetCache.f();
        }
        return ((sj5) store.f).G(changedDocuments, existenceChanged);
    }

    @Override
    public Task then(Object result) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
        String scope = (String) this.second;
        xv2 cachedToken = (xv2) this.third;
        String token = (String) result;
        xc8 tokenStore = FirebaseMessaging.d(firebaseMessaging.b);
        d74 app = firebaseMessaging.a;
        app.a();
        // The default app, whose name is "[DEFAULT]", gets an empty prefix. With scope S the key
        // then reads "|T|S|*"; any other app puts app.d() in front.
        String prefix = "[DEFAULT]".equals(app.b) ? "" : app.d();
        String appVersion = firebaseMessaging.j.c();
        // Building and writing the entry inside synchronized(tokenStore) keeps writes to this
        // store in order. When xv2.e returns null, nothing is written. commit() writes
        // synchronously.
        synchronized (tokenStore) {
            String encoded = xv2.e(token, System.currentTimeMillis(), appVersion);
            if (encoded != null) {
                SharedPreferences.Editor editor = ((SharedPreferences) tokenStore.b).edit();
                editor.putString(prefix + "|T|" + scope + "|*", encoded);
                editor.commit();
            }
        }
        // NEW_TOKEN is broadcast only when there was no cached token or the token changed, and
        // only for the default app. The completed task returned below carries the token in every
        // case.
        if (cachedToken == null || !token.equals(cachedToken.b)) {
            d74 currentApp = firebaseMessaging.a;
            currentApp.a();
            if ("[DEFAULT]".equals(currentApp.b)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    currentApp.a();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + currentApp.b);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new mf8(firebaseMessaging.b).w(intent);
            }
        }
        return Tasks.forResult(token);
    }

    @Override
    public Object then(Task task) {
        r74 config = (r74) this.first;
        Task fetchedTask = (Task) this.second;
        Task activeTask = (Task) this.third;
        // A failed fetch or a null result gives false without touching the cache. A successful
        // active fetch whose c field equals the fetched one also gives false.
        if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
            return Tasks.forResult(Boolean.FALSE);
        }
        i52 fetched = (i52) fetchedTask.getResult();
        if (activeTask.isSuccessful()) {
            i52 active = (i52) activeTask.getResult();
            if (active != null && fetched.c.equals(active.c)) {
                return Tasks.forResult(Boolean.FALSE);
            }
        }
        h52 cache = config.d;
        ExecutorService executorService = cache.a;
        // The three steps run in order on the cache's executor: WorkTask 3, then
        // MultiCallbackAdapter2 18 once that step succeeds, and finally the q74 continuation on
        // config.b.
        return Tasks.call(executorService, new WorkTask(3, cache, fetched)).onSuccessTask(executorService, new MultiCallbackAdapter2(18, cache, fetched)).continueWith(config.b, new q74(config));
    }

    @Override
    public void onComplete(Task task) {
        switch (this.variant) {
            case 18:
                ActionHandler2 completeListener = (ActionHandler2) this.first;
                Source requestedSource = (Source) this.second;
                com.google.firebase.firestore.a reference = (com.google.firebase.firestore.a) this.third;
                // A successful result with a non-null c goes straight to the listener. A null c,
                // or a failed task, retries once from Source.SERVER unless that was already the
                // requested source, so there is at most one retry. Only the retry after a null
                // result records the time in preferences.
                if (task.isSuccessful()) {
                    if (((com.google.firebase.firestore.b) task.getResult()).c != null) {
                        completeListener.onComplete(task);
                        return;
                    } else {
                        Source serverSource = Source.SERVER;
                        if (requestedSource != serverSource) {
                            reference.a(serverSource).addOnCompleteListener(completeListener);
                            ModuleAppConfig.instance.getPreferenceHelper().putLong("LAST_FIREBASE_BANNER_SERVER_FETCH_TIME", System.currentTimeMillis());
                            return;
                        } else {
                            completeListener.onComplete(task);
                            return;
                        }
                    }
                }
                Source fallbackSource = Source.SERVER;
                if (requestedSource != fallbackSource) {
                    reference.a(fallbackSource).addOnCompleteListener(completeListener);
                    return;
                } else {
                    completeListener.onComplete(task);
                    return;
                }
            case 19:
                Task authTask = (Task) this.first;
                v79 applier = (v79) this.second;
                Task appCheckTask = (Task) this.third;
                yq6 headers = new yq6();
                // An auth token, when present, is sent as "Bearer " plus the token under s74.c.
                // When the token fetch fails, only the two exception types checked here let the
                // call go on without authentication; any other exception fails the applier with
                // iv9.j and returns before the AppCheck token is read.
                if (authTask.isSuccessful()) {
                    String authToken = (String) authTask.getResult();
                    e86.a("FirestoreCallCredentials", "Successfully fetched auth token.");
                    if (authToken != null) {
                        headers.f(s74.c, "Bearer ".concat(authToken));
                    }
                } else {
                    Exception authException = authTask.getException();
                    if (authException instanceof FirebaseApiNotAvailableException) {
                        e86.a("FirestoreCallCredentials", "Firebase Auth API not available, not using authentication.");
                    } else if (authException instanceof FirebaseNoSignedInUserException) {
                        e86.a("FirestoreCallCredentials", "No user signed in, not using authentication.");
                    } else {
                        e86.d("FirestoreCallCredentials", "Failed to get auth token: %s.", authException);
                        applier.g(iv9.j.f(authException));
                        return;
                    }
                }
                if (appCheckTask.isSuccessful()) {
                    String appCheckToken = (String) appCheckTask.getResult();
                    // A null or empty AppCheck token adds no header. Only
                    // FirebaseApiNotAvailableException is tolerated when the fetch fails; any
                    // other exception fails the applier.
                    if (appCheckToken != null && !appCheckToken.isEmpty()) {
                        e86.a("FirestoreCallCredentials", "Successfully fetched AppCheck token.");
                        headers.f(s74.d, appCheckToken);
                    }
                } else {
                    Exception appCheckException = appCheckTask.getException();
                    if (appCheckException instanceof FirebaseApiNotAvailableException) {
                        e86.a("FirestoreCallCredentials", "Firebase AppCheck API not available.");
                    } else {
                        e86.d("FirestoreCallCredentials", "Failed to get AppCheck token: %s.", appCheckException);
                        applier.g(iv9.j.f(appCheckException));
                        return;
                    }
                }
                // ig5.x checks that applier.a is still false before the headers are merged and the
                // call is created.
                ig5.x("apply() or fail() already called", !applier.a);
                yq6 mergedHeaders = (yq6) applier.d;
                mergedHeaders.d(headers);
                kb2 callContext = (kb2) applier.f;
                // The call is created with the applier's context attached, and the previous
                // context is restored in finally even when creating the call throws.
                kb2 previousContext = callContext.a();
                bt1 call;
                try {
                    call = ((dt1) applier.b).a((ir2) applier.c, mergedHeaders, (l71) applier.e, (ig5[]) applier.h);
                } finally {
                    callContext.c(previousContext);
                }
                applier.h(call);
                return;
            default:
                v74 channelProvider = (v74) this.first;
                rs1[] callHolder = (rs1[]) this.second;
                mf8 callObserver = (mf8) this.third;
                // getResult throws when the task did not succeed. The call is stored in
                // callHolder[0] before t74 is built, so the listener and the c() call below share
                // the same array slot.
                rs1 clientCall = (rs1) task.getResult();
                callHolder[0] = clientCall;
                t74 callListener = new t74(channelProvider, callObserver, callHolder);
                // Headers h and i both carry channelProvider.e. The optional client-info headers
                // are added only when both providers return non-null. A code of 0 is not sent, and
                // an empty appValue is not sent.
                yq6 requestHeaders = new yq6();
                requestHeaders.f(v74.g, v74.j + " fire/24.3.1 grpc/");
                requestHeaders.f(v74.h, channelProvider.e);
                requestHeaders.f(v74.i, channelProvider.e);
                g74 clientInfo = channelProvider.f;
                if (clientInfo != null) {
                    zf8 secondProvider = clientInfo.b;
                    zf8 firstProvider = clientInfo.a;
                    if (firstProvider.get() != null && secondProvider.get() != null) {
                        int code = ((ns2) ((nv4) firstProvider.get())).a().getCode();
                        if (code != 0) {
                            requestHeaders.f(g74.d, Integer.toString(code));
                        }
                        requestHeaders.f(g74.e, ((wv2) secondProvider.get()).a());
                        p74 appInfo = clientInfo.c;
                        if (appInfo != null) {
                            String appValue = appInfo.b;
                            if (appValue.length() != 0) {
                                requestHeaders.f(g74.f, appValue);
                            }
                        }
                    }
                }
                // The call is started with its listener and headers before callObserver is handed
                // the f3 task and before c() is invoked on the stored call.
                clientCall.e(callListener, requestHeaders);
                ((r6) callObserver.b).A(new f3(callObserver, 2));
                callHolder[0].c();
                return;
        }
    }

// MultiCallback.onClick(MaterialDialog) default (MoveFilesActivity new folder): the kinds app code hands to onPositive are 1 and 26; no file builds a MultiCallback with a MoveFilesActivity; WorkTask(18, ..) exists nowhere
            default:
                MoveFilesActivity moveFilesActivity = (MoveFilesActivity) firstValue;
                EditText editText = (EditText) secondValue;
                InputValidator keyboardHelper = (InputValidator) thirdValue;
                /**
                 * With empty text nothing happens and the dialog stays open. Otherwise the
                 * keyboard is hidden and the dialog dismissed before the folder is created from
                 * the sanitized name.
                 */
                if (!TextUtils.isEmpty(editText.getText())) {
                    keyboardHelper.hideKeyboard(editText);
                    dialog.dismiss();
                    FolderListItem newFolder = BackupManager.createFolder(0L, 0L, DocScannerUtils2.sanitizeFileName(editText.getText().toString(), false));
                    com.afollestad.materialdialogs.MaterialDialog progressDialog = DocScannerUtils2.showLoadingDialog(moveFilesActivity);
                    // WorkTask 18 runs on the background executor, and ResultHandler2 14 runs
                    // afterwards on the UI thread with the loading dialog shown above.
                    TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new WorkTask(18, moveFilesActivity, newFolder)).continueWith(new ResultHandler2(14, moveFilesActivity, progressDialog), TaskResult.UI_THREAD_EXECUTOR);
                }
                break;

// MultiCallback.onClick(fastadapter) default (bottom sheet menu row): the only kind app code hands to withOnClickListener is 11 (cloud accounts); BottomSheetState exists nowhere
            default:
                BottomSheetMenu bottomSheetMenu = (BottomSheetMenu) firstValue;
                BottomSheetState sheetState = (BottomSheetState) secondValue;
                View anchorView = (View) thirdValue;
                BottomSheetMenuItem bSDataModel = ((OptionMenuItem) item).getBSDataModel();
                /**
                 * Rows without a BottomSheetMenuItem do nothing. The sheet is hidden at most once:
                 * state 5 is BottomSheetBehavior.STATE_HIDDEN, and the hidden flag blocks later
                 * calls. The TaskRunner2 is then posted on the anchor view 300 ms later.
                 */
                if (bSDataModel != null) {
                    if (!sheetState.hidden) {
                        BottomSheetBehavior behavior = sheetState.behavior;
                        if (behavior != null) {
                            behavior.setState(5);
                        }
                        sheetState.hidden = true;
                    }
                    anchorView.postDelayed(new TaskRunner2(13, bottomSheetMenu, bSDataModel), 300L);
                }
                return false;

// MultiCallback.onSliderChanged(Slider) / onFinished(): no caller; FilterStrengthCallback/FilterItem/mf8 exist nowhere
    public void onSliderChanged(Slider slider) {
        FilterStrengthCallback strengthCallback = (FilterStrengthCallback) this.first;
        DocFilterStrengthConfig docFilterStrengthConfig = (DocFilterStrengthConfig) this.second;
        FilterItem filterItem = (FilterItem) this.third;
        // The slider value is stored in the config before the callback runs, so onStrengthChanged
        // sees the new value.
        docFilterStrengthConfig.value = slider.getValue();
        strengthCallback.onStrengthChanged(filterItem, docFilterStrengthConfig);
    }

    public void onFinished() {
        mf8 host = (mf8) this.first;
        UriFilePair uriFilePair = (UriFilePair) this.second;
        SaveOptions saveOptions = (SaveOptions) this.third;
        ((AdvancePdfUiHelper) host.c).saveHelper.saveFile(uriFilePair, saveOptions);
    }


// MultiCallback.run default (subscription plan purchase): the kinds app code runs are 6 and 7 (and 25 from BackgroundWorker, whose role is not this one); FeatureFlags(billingHelper, dialog, planOffer, id) exists nowhere
            default:
                ProductDetails.SubscriptionOfferDetails planOffer = (ProductDetails.SubscriptionOfferDetails) thirdValue;
                /**
                 * A one-element list holding the id is queried as a SUBSCRIPTION product. The
                 * loading dialog, the offer and the id go to the FeatureFlags callback along with
                 * billingHelper.
                 */
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(id);
                com.afollestad.materialdialogs.MaterialDialog loadingDialog = DocScannerUtils2.showLoadingDialog(billingHelper.context);
                billingHelper.queryProducts(arrayList2, ProductSKUType.SUBSCRIPTION, new FeatureFlags(billingHelper, loadingDialog, planOffer, id));
                return;
