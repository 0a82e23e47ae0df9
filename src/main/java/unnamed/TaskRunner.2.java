// Library cases of TaskRunner that no app code reaches (not compiled).

         case 3:
            ((androidx.camera.core.d)this.target).r();
            return;

         /**
          * Kind 4 sends deferred lifecycle events. ON_PAUSE goes out only when no activity is
          * resumed. ON_STOP goes out only when none is started and a pause has already been sent,
          * so stop is never sent ahead of pause.
          */
         case 4:
            ProcessLifecycleTracker lifecycleTracker = (ProcessLifecycleTracker)this.target;
            LifecycleRegistryImpl registry = lifecycleTracker.registry;
            /**
             * The counts are read when the task runs, not when it was posted, so an activity that
             * resumed in the meantime keeps the pause from being sent.
             */
            if(lifecycleTracker.resumedCount == 0) {
               lifecycleTracker.pauseSent = true;
               registry.handleEvent(Lifecycle.Event.ON_PAUSE);
            }

            /**
             * Because pauseSent is checked here, with resumedCount 0 and startedCount 0 both
             * events go out in a single run, pause first, then stop.
             */
            if(lifecycleTracker.startedCount == 0 && lifecycleTracker.pauseSent) {
               registry.handleEvent(Lifecycle.Event.ON_STOP);
               lifecycleTracker.stopSent = true;
            }

            return;

         /**
          * Kind 10 runs a one-off migration. If the row callback flags a match in data_migrations,
          * overlays are rebuilt for each user that has queued mutations, and then the
          * BUILD_OVERLAYS row is deleted.
          */
         case 10:
            KeyMaterial keyMaterial = (KeyMaterial)this.target;
            /**
             * The flag is kept in a one-element array so the row callback, which receives the
             * array, can set it.
             */
            Boolean[] migrationFound = new Boolean[]{false};
            SqlitePersistence persistence = (SqlitePersistence)keyMaterial.value;
            persistence.query("SELECT migration_name FROM data_migrations").forEach(new MigrationRowCallback(migrationFound, 1));
            if(migrationFound[0].booleanValue()) {
               HashSet<String> uids = new HashSet<>();
               Cursor uidCursor = persistence.query("SELECT DISTINCT uid FROM mutation_queues").startCursor();

               try {
                  while(uidCursor.moveToNext()) {
                     uids.add(uidCursor.getString(0));
                  }
               } catch (Throwable readError) {
                  if(uidCursor != null) {
                     try {
                        uidCursor.close();
                     } catch (Throwable closeError) {
                        readError.addSuppressed(closeError);
                     }
                  }

                  throw readError;
               }

               // On success the cursor is closed here, once every uid has been read.
               uidCursor.close();
               DocumentCacheView documentCache = persistence.documentCache;

               // Rebuild the overlays of every user that has queued mutations
               for(String uid : uids) {
                  UserId user = new UserId(uid);
                  MutationQueueView queue = persistence.mutationQueueFor(user, persistence.indexManagerFor(user));
                  // Keys from all of the user's batches are merged into one set, so a key touched
                  // by several batches is read only once.
                  Set changedKeys = new HashSet<>();

                  for(MutationBatchEntry batch : (ArrayList<MutationBatchEntry>)queue.getAllBatches()) {
                     changedKeys.addAll(batch.getKeys());
                  }

                  // A fresh view over the shared document cache, this user's queue, overlay cache
                  // and index manager saves overlays for the current documents of the changed
                  // keys.
                  DocumentCacheView overlayCache = persistence.overlayCacheFor(user);
                  (new DocumentCacheView(documentCache, queue, overlayCache, persistence.indexManagerFor(user))).saveOverlays(documentCache.readAll(changedKeys));
               }

               int futureState = AbstractFutureHelper.state;
               // The marker row is deleted only after every user's overlays are saved, so an
               // exception before this point leaves the row in place.
               persistence.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
            }

            return;

         case 14:
            SharedPreferencesAccountCredentialCacheWithMemoryCache credentialCache = (SharedPreferencesAccountCredentialCacheWithMemoryCache)this.target;
            SharedPreferencesAccountCredentialCacheWithMemoryCache.a(credentialCache);
            return;

         /**
          * Kind 15 writes the whole queue as one string, with each item followed by the separator.
          * For example, items "a" and "b" with separator "," are stored as "a,b,".
          */
         case 15:
            PersistedQueue persistedQueue = (PersistedQueue)this.target;
            /**
             * Holding the deque's monitor keeps other code that locks it from changing the items
             * while they are joined.
             */
            synchronized((ArrayDeque)persistedQueue.items) {
               SharedPreferences.Editor editor = ((SharedPreferences)persistedQueue.preferences).edit();
               String queueKey = (String)persistedQueue.queueKey;
               StringBuilder joined = new StringBuilder();

               for(String item : (ArrayDeque<String>)persistedQueue.items) {
                  joined.append(item);
                  joined.append((String)persistedQueue.separator);
               }

               // commit() writes synchronously, so this call blocks until the value is stored.
               editor.putString(queueKey, joined.toString()).commit();
            }

            return;

         /**
          * Kind 16 steps a side sheet's settle. While the drag helper still reports settling,
          * settleTo is called again with the target state. Once settling ends, f is called with
          * the target state only when field h equals 2.
          */
         case 16:
            SettleRunnable settleRunnable = (SettleRunnable)this.target;
            settleRunnable.pending = false;
            SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)settleRunnable.behavior;
            DragHelper dragHelper = sideSheetBehavior.i;
            if(dragHelper != null && dragHelper.continueSettling()) {
               settleRunnable.settleTo(settleRunnable.targetState);
               return;
            }

            if(sideSheetBehavior.h == 2) {
               sideSheetBehavior.f(settleRunnable.targetState);
               return;
            }

            return;

         /**
          * Kind 20 clears every stored model; a null map is skipped and nothing is cleared.
          */
         case 20:
            AbstractMap storedModels = (ModelMap)((ModelStoreOwner)this.target).models;
            if(storedModels != null) {
               for(StoredModel model : (Collection<StoredModel>)storedModels.values()) {
                  model.clear();
               }
            }

            return;

         case 22:
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)this.target;
            int[] layoutAttrs = SwipeRefreshLayout.K;
            refreshLayout.l();
            return;

         case 23:
            ((TextInputLayout)this.target).e.requestLayout();
            return;

         case 8:
            DeferredAction.execute((DeferredAction)this.target);
            return;
         /**
          * Kind 9 starts the session at most once. compareAndSet flips started from false to true,
          * and the launch happens only if there are subscribers.
          */
         case 9:
            SubscriptionSession session = (SubscriptionSession)this.target;
            boolean hasSubscribers;
            if(session.subscriberCount > 0) {
               hasSubscribers = true;
            } else {
               hasSubscribers = false;
            }

            /**
             * compareAndSet is evaluated first, so a run with zero subscribers still sets started
             * to true, and later runs will not launch.
             */
            if(session.started.compareAndSet(false, true) && hasSubscribers) {
               CoroutineLauncher.launch(session.scopeOwner.getScope(), session.dispatcher, null, new SessionStartBlock(session, null, 0), 2);
            }

            return;
         /**
          * Kind 19 closes the connection with false, and any Exception thrown by close is dropped.
          */
         case 19:
            ConnectionCloser connectionCloser = (ConnectionCloser)this.target;

            try {
               connectionCloser.close(false);
               return;
            } catch (Exception ignored) {
               return;
            }

// cases 2, 12, 13, 21, 27: built by no app file with TaskRunner(target, kind); their types exist in no file
         case 2:
            ((PendingWorkTracker)this.target).pendingCount--;
            return;
         case 12:
            ((BackgroundJob)this.target).start();
            return;
         case 13:
            ((CompletionMarker)this.target).completed = true;
            return;
         case 21:
            ((LayoutUpdater)this.target).update();
            return;
         /**
          * Kind 27 selects the first tab only when the tab layout and its first tab both exist;
          * otherwise it does nothing.
          */
         case 27:
            TabLayout tabLayout = ((TabbedScreen)this.target).binding.tabLayout;
            if(tabLayout != null && tabLayout.getTabAt(0) != null) {
               tabLayout.getTabAt(0).select();
               return;
            }

            return;

// TaskRunner.run default (QueuedTask): only kinds above 28 fall here, and the only such construction (EmojiCompatInitializer2 kind 29) uses a 4-argument form of another class; QueuedTask exists nowhere
         // Any taskId above 28, and any negative one, runs as a QueuedTask.
         default:
            /**
             * The target is cast to QueuedTask, so a target of any other type makes this throw
             * ClassCastException.
             */
            QueuedTask.runTask((QueuedTask)this.target);
            return;
