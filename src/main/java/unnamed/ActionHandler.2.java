// Library cases of ActionHandler that no app code reaches (not compiled).
    public Object apply(Object db) {
        final ConnectionHandle handle = (ConnectionHandle) target;
        final OutputBuffer request = (OutputBuffer) data;
        SQLiteDatabase database = (SQLiteDatabase) db;
        // Events are gathered up to query.limit. The requested priority is queried first, then
        // each other priority in Priority.values() order, with each query asking only for the room
        // still left.
        final QueryConfig query = handle.config;
        // 1) first get the events for the requested priority
        List<PersistedEvent> persistedEvents = handle.queryEvents((SQLiteDatabase) database, request, query.limit);
        /*
        2) if there is room left in the response then
        get events from other priorities.
         */
        for (Priority priority : Priority.values()) {
            if (priority == request.priority) {
                continue;
            }

            // set the max events left to include in the query.
            int limit = query.limit - persistedEvents.size();
            if (limit <= 0) {
                break;
            }
            OutputBufferKey otherQuery = OutputBuffer.builder();
            otherQuery.setEventId(request.eventId);
            if (priority == null) {
                NullChecks.fail("Null priority");
                return null;
            }
            otherQuery.priority = priority;
            // Queries for other priorities reuse the request's event id and transport and change
            // only the priority.
            otherQuery.transport = request.transport;
            List<PersistedEvent> toAdd = handle.queryEvents((SQLiteDatabase) database, otherQuery.build(), limit);
            persistedEvents.addAll(toAdd);
        }

        // 3) fetch the metadata of all collected events in a single query, grouped by event id
        Map<Long, Set<MetadataEntry>> extraData = new HashMap<>();
        // The clause lists every collected id, so ids 4, 9 and 12 give "event_id IN (4,9,12)" and
        // all metadata comes back in one query.
        StringBuilder listBuilder = new StringBuilder();
        listBuilder.append("event_id IN (");
        for (int i = 0; i < persistedEvents.size(); i++) {
            PersistedEvent persistedEvent = persistedEvents.get(i);
            listBuilder.append(persistedEvent.id);
            if (i < persistedEvents.size() - 1) {
                listBuilder.append(',');
            }
        }
        listBuilder.append(')');
        // Only event_id, name and value are selected, which are the column indexes 0, 1 and 2 read
        // below.
        Cursor cursor = database.query(
                "event_metadata",
                new String[]{"event_id", "name", "value"},
                listBuilder.toString(), null, null, null, null);
        try {
            // Rows are grouped into one set per event id, and each set is created on the first row
            // seen for that id.
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set<MetadataEntry> current = extraData.get(eventId);
                if (current == null) {
                    current = new HashSet<MetadataEntry>();
                    extraData.put(eventId, current);
                }
                current.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // The cursor is closed in finally, so a read failure does not leave it open.
            cursor.close();
        }
        // 4) add the extras to each event
        for (ListIterator<PersistedEvent> iterator = persistedEvents.listIterator(); iterator.hasNext(); ) {
            PersistedEvent persistedEvent = iterator.next();
            long eventId = persistedEvent.id;
            // Events with no metadata rows are left as they are.
            if (!extraData.containsKey(eventId)) {
                continue;
            }
            EventSnapshotBuilder eventBuilder = persistedEvent.event.createInputSource();
            for (MetadataEntry entry : extraData.get(eventId)) {
                eventBuilder.putAttribute(entry.name, entry.value);
            }
            PersistedEvent newEvent = new PersistedEvent(eventId, persistedEvent.transportContext, eventBuilder.build());
            // Setting through the ListIterator puts the rebuilt event at the same position,
            // keeping the order of the query results.
            iterator.set(newEvent);
        }
        return persistedEvents;
    }

    public Object resolveService(final ServiceRequest request) {
        final ServiceProvider provider = (ServiceProvider) this.target;
        final ServiceSelector key = (ServiceSelector) this.data;
        IntentUtils intentUtils = request.getUtils();
        Class<?> clazz;
        // Kinds 0 to 3 each select one service class; any other kind, such as 7, falls to
        // DefaultService.
        switch (key.kind) {
            case 0:
                clazz = PrimaryService.class;
                break;
            case 1:
                clazz = SecondaryService.class;
                break;
            case 2:
                clazz = TertiaryService.class;
                break;
            case 3:
                clazz = QuaternaryService.class;
                break;
            default:
                clazz = DefaultService.class;
                break;
        }
        return provider.resolve(intentUtils, clazz);
    }

    public Object transform(final AtomicFlagSource atomicFlagSource) {
        final SurfaceRequestState connection = (SurfaceRequestState) this.target;
        final AtomicReference<AtomicFlagSource> proxyCapacitor = (AtomicReference<AtomicFlagSource>) this.data;
        // The flag source is stored in the shared reference so whoever holds that reference can
        // reach it later. The returned string is only a label built from the connection's hash
        // code.
        proxyCapacitor.set(atomicFlagSource);
        final String mapKey = "SurfaceRequest-surface-recreation(" + connection.hashCode() + ')';
        return mapKey;
    }

    @Override
    public void onEvent(final PayloadEvent eventLister) {
        final PdfDocumentHolder wrapper = (PdfDocumentHolder) this.target;
        final PayloadListener listener = (PayloadListener) this.data;
        // The incoming event is not read; the listener is handed the target holder instead.
        listener.onEvent(wrapper);
    }
// --- moved later:
// (then(): Firebase Messaging's request de-duplication continuation (PendingTaskRegistry/TaskMap); no app code uses ActionHandler as a Continuation)
    @Override
    public Object then(final Task task) {
        final PendingTaskRegistry registry = (PendingTaskRegistry) this.target;
        final String token = (String) this.data;
        // The token is removed from the pending map under the registry's monitor. The same task is
        // then returned, so the next step in the chain sees the unchanged result.
        synchronized (registry) {
            final TaskMap pending = (TaskMap) registry.pending;
            pending.remove(token);
        }
        return task;
    }
// --- moved later:
// refreshState(): no interface declares it and nothing calls it on an ActionHandler; its body reads LockStateHelper as an instance (cachedEntries boolean, origin, reloadCache), which the app's static LockStateHelper is not: a memoizing lambda of unknown origin
    public boolean refreshState() {
        final LockStateHelper helper = (LockStateHelper) target;
        final LockStateListener ctrl = (LockStateListener) data;
        // cachedEntries works as a memo: once it is true, later calls return true without
        // reloading. Otherwise the cache is reloaded, ctrl.id is replaced by the value from
        // resolve, and the flag becomes true only when isShown reports false for that id plus the
        // timeout.
        if (!helper.cachedEntries) {
            helper.reloadCache();
            long now = ctrl.id = LockStateListener.resolve(helper.origin, ctrl.id);
            helper.cachedEntries = !helper.isShown(helper.shownIds, now + ctrl.timeout);
        }
        return helper.cachedEntries;
    }


    // deliver(UriFilePair): saving a PDF to a picked Uri (target SelectionManager, data File); no app code builds it
        final SelectionManager manager = (SelectionManager) target;
        final File file = (File) data;
        final AdvancePDFActivity advancePDFActivity = (AdvancePDFActivity) manager.host;
        try {
            final OutputDocument saveTo = BackupFileHandle.openDocument(advancePDFActivity, uriFilePair.uri);
            // An invalid destination throws before anything is written. The catch below only logs
            // it, so no toast appears.
            if (!saveTo.isValid()) {
                throw DSException.create(uriFilePair.uri.toString(), null, false);
            }
            // saving PDF to uri
            FeatureFlags.saveDocument(file, "", saveTo, advancePDFActivity, false, "");
            // The success toast also requires the document to still be valid after the save.
            if (saveTo.isValid()) {
                Toast.makeText(advancePDFActivity, R.string.saved_successfully, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    // applyLockState kind 11 (lock toggle of a LockableItem); no app code builds kind 11
            case 11:
                final LockableItem item = (LockableItem)this.target;
                final LockToggleListener ctrl = (LockToggleListener)this.data;
                final CVDatabaseHandler db = CVDatabaseHandler.getInstance();
                /**
                 * The database update and the in-memory lock field change together under the
                 * handler's monitor.
                 */
                synchronized (db) {
                    // toggled lock value
                    final int lock = 1 ^ (item.isLocked() ? 1 : 0);
                    // set locked state
                    final ContentValues contentValues = new ContentValues();
                    // Only BucketItem2 and FolderListItem are written. Any other item leaves the
                    // database alone, but the cache cleanup and refresh below still run.
                    if (item instanceof BucketItem2) {
                        contentValues.put("is_locked", Integer.valueOf(lock));
                        db.getWritableDatabase().update("bucket", contentValues, "bucket_id=" + ((BucketItem2)item).bucketId, (String[])null);
                        ((BucketItem2)item).locked = lock;
                    }
                    else if (item instanceof FolderListItem) {
                        contentValues.put("is_locked", Integer.valueOf(lock));
                        db.getWritableDatabase().update("folder", contentValues, "folder_id=" + ((FolderListItem)item).documentId, (String[])null);
                        ((FolderListItem)item).kind = lock;
                    }
                }
                // cleanup and refresh UI
                LockedItemCache.lockedIds.remove(Long.valueOf(item.getId()));
                IntentUtils.cache = null;
                ctrl.refresh();
                break;

    // runDeferred (kinds 12 and 24): no app code calls it
    public void runDeferred() {
        final int kind = this.kind;
        final Object data = this.data;
        final Object target = this.target;
        switch (kind) {
            // Every kind other than 12, including 24, updates the switch preference with the data
            // value.
            default:
                SwitchPreference preference = (SwitchPreference) target;
                SettingsNativeActivity.SettingsFragment.updatePreference(preference, data);
                break;
            case 12:
                final QRCodeSavedActivity activity = (QRCodeSavedActivity) target;
                final File file = (File) data;
                QRCodeSavedActivity.saveFile(activity, file);
                break;
        }
    }


    // onListSelected kind 1 (PDF orientation list); no app code builds kind 1
            case 1:
                final List<EnumOptionItem> items = (List<EnumOptionItem>)this.target;
                final Preference pref = (Preference)this.data;
                /**
                 * which indexes the list. The chosen orientation is kept in static state, saved
                 * under LAST_SELECTED_PDF_ORIENTATION, announced on the EventBus and shown as the
                 * preference summary, in that order.
                 */
                final PDFPageOrientationEnum selected = items.get(which).asPdfPageOrientation();
                PdfSettingsState.selectedOrientation = selected;
                ModuleAppConfig.instance.getPreferenceHelper().putString("LAST_SELECTED_PDF_ORIENTATION", selected.name());
                EventBus.getDefault().post(new UtilBusEvent.PDFSettingsChanged());
                pref.setSummary(selected.getNameString());
                dialog.dismiss();
                break;

    // onFailure (barcode result); no app code builds ActionHandler as an OnFailureListener
    @Override
    public void onFailure(final Exception failureCause) {
        final BarcodeResultHelper helper = (BarcodeResultHelper) this.target;
        // The result is dismissed before the toast; duration 0 is Toast.LENGTH_SHORT.
        BarcodeResultHelper.dismissResult((ResultHolder) data);
        Toast.makeText(helper.context, ErrorLogger.log(failureCause), 0).show();
    }


    // onClick kind 5 (input validation); no app code builds kind 5
            case 5:
                TextInputEditText inputField = ((TextInputEditText)data);
                ((InputValidator)target).validate(inputField);
                // The dialog is dismissed whatever the validation result.
                dialog.dismiss();
                break;

    // onClick default (remove the default cloud account, sign in again); no app code builds it
            default:
                final String email = (String)this.target;
                final Activity accActivity = (Activity)this.data;
                /**
                 * The flag is reset whether or not the email matches the default account.
                 */
                SyncDialogState.loginDialogShown = false;
                /**
                 * Only the default account is removed; for any other email nothing further
                 * happens.
                 */
                if (TextUtils.equals(email, ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DEFAULT_ACCOUNT", ""))) {
                    for (final CloudAccount acc : CVDatabaseHandler.getInstance().getCloudConnections()) {
                        // The first account whose key equals the stored default is removed. The
                        // preference is cleared, the connection deleted and flushed, the provider
                        // signed out, and CloudSyncSetting opened with START_SIGN_IN true.
                        if (ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DEFAULT_ACCOUNT", "").equals(acc.buildKey())) {
                            ModuleAppConfig.instance.getPreferenceHelper().putString("DEFAULT_ACCOUNT", "");
                            CVDatabaseHandler.getInstance().deleteCloudConnection(acc);
                            LocalDatabase.getInstance().flushChanges();
                            CloudProvider.signOut(acc.accountId);
                            final Intent intent = new Intent(accActivity, (Class)CloudSyncSetting.class);
                            intent.putExtra("START_SIGN_IN", true);
                            accActivity.startActivity(intent);
                            // This break leaves only the account loop; the one below leaves the
                            // switch.
                            break;
                        }
                    }
                    break;
                }
