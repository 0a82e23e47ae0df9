// library cases of ActionDispatcher that no app code reaches; kept out of the build

    @Override // com.ironsource.D
    public final A a(B b, H h) {
        return U2.l((U2) this.target, b, h);
    }

    @Override
    public final void onCompleted() {
        // The null listener is only logged. completePending still runs, and it runs under the
        // wrapper's lock, like the check.
        FlashWrapper flashWrapper = (FlashWrapper) this.target;
        synchronized (flashWrapper.lock) {
            if (flashWrapper.pendingListener == null) {
                DebugFlags.warn("ScreenFlashWrapper", "apply: pendingListener is null!");
            }
            flashWrapper.completePending();
        }
    }

    @Override
    public final void accept(Object obj) {
        ((LoginHolder) this.target).handle((LoginEvent) obj);
    }

    @Override
    public final Iterator findAll(EventDispatcher2 eventDispatcher2, CharSequence charSequence) {
        PatternSource patternSource = (PatternSource) this.target;
        return new PatternIterator(eventDispatcher2, charSequence, patternSource);
    }

    @Override
    public final void onData(long j, ByteBuffer2 byteBuffer2) {
        DataChannel dataChannel = (DataChannel) this.target;
        DataWriter.write(j, byteBuffer2, dataChannel.output);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
    }

    /**
     * Builds a new list without the entry and swaps the shared reference under the lock. The old
     * list is never modified here. Example: removing a from [a, b, a] leaves [b, a].
     */
    public final void removeEntry() {
        RegisteredEntry entry = (RegisteredEntry) this.target;
        synchronized (EntryRegistry.lock) {
            Iterable iterableKeys = (Iterable) EntryRegistry.entries;
            // The capacity is only a sizing hint. The copy grows as needed.
            ArrayList arrayList = new ArrayList(CollectionsMapper.collectionSizeOrDefault(iterableKeys, 10));
            Iterator it = iterableKeys.iterator();
            boolean z = false;
            while (it.hasNext()) {
                boolean z2 = true;
                Object next = it.next();
                // only the first matching entry is dropped
                if (!z && ObjectUtils.areEqual(next, entry)) {
                    z = true;
                    z2 = false;
                }
                if (z2) {
                    arrayList.add(next);
                }
            }
            EntryRegistry.entries = arrayList;
        }
    }
