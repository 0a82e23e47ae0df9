/*
 * Observable value with two behaviours chosen by kind. Kind 1 keeps an AtomicBoolean that setValue
 * raises to true before publishing, and wraps each observer in a ResultCallback9 bound to this.
 * Every other kind keeps a linked map of source observables registered through addSource; for kind
 * 0 onActive attaches to every source and onInactive detaches from them, so sources are observed
 * only while this value has active observers.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MediatorObservable extends ObservableValue {
    public final int kind;
    /**
     * store is an AtomicBoolean for kind 1 and a LinkedObserverMap for every other kind; each
     * method casts it to match the kind it branches on.
     */
    public final Object store;

    public MediatorObservable(int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 1 -> {
                this.store = new AtomicBoolean(false);
            }
            default -> {
                this.store = new LinkedObserverMap();
            }
        }
    }

    @Override
    public void observe(androidx.lifecycle.LifecycleOwner owner, Callback2 observer) {
        switch (this.kind) {
            case 1:
                // A warning is logged when an observer is already active, but registration still
                // goes ahead.
                if (activeCount > 0) {
                    Logs.warn("Multiple observers registered but only one will be notified of changes.");
                }
                super.observe(owner, new ResultCallback9(this, observer));
                return;
            default:
                super.observe(owner, observer);
                return;
        }
    }

    @Override
    public void onActive() {
        switch (this.kind) {
            // Plugs every registered source in insertion order so their changes flow in while this
            // value is observed; only kind 0 takes this branch.
            case 0:
                {
                    Iterator iterator = ((LinkedObserverMap) store).iterator();
                    while (true) {
                        LinkedMapIterator entries = (LinkedMapIterator) iterator;
                        if (!entries.hasNext()) {
                            return;
                        }
                        ((SourceObserver) ((Map.Entry) entries.next()).getValue()).plug();
                    }
                }
            default:
                return;
        }
    }

    @Override
    public void onInactive() {
        switch (this.kind) {
            case 0:
                {
                    // The reverse of onActive: each source observer is removed from its own
                    // source, so an inactive value keeps no registrations on its sources.
                    Iterator iterator = ((LinkedObserverMap) store).iterator();
                    while (true) {
                        LinkedMapIterator entries = (LinkedMapIterator) iterator;
                        if (!entries.hasNext()) {
                            return;
                        }
                        SourceObserver sourceObserver = (SourceObserver) ((Map.Entry) entries.next()).getValue();
                        sourceObserver.source.removeObserver(sourceObserver);
                    }
                }
            default:
                return;
        }
    }

    @Override
    public void setValue(Object value) {
        switch (this.kind) {
            // The flag is set before super.setValue runs, so anything reading it during that
            // dispatch already sees true.
            case 1:
                ((AtomicBoolean) store).set(true);
                super.setValue(value);
                return;
            default:
                super.setValue(value);
                return;
        }
    }

    /**
     * Registers liveData with onChanged at most once. A new source is appended at the end of the
     * linked map, its size is incremented, and it is plugged at once if observers are active.
     * Adding the same source with the same observer again does nothing; with a different observer
     * it calls throwIllegalArgumentMessage and returns; a null source goes to failNull. The cast
     * needs a kind other than 1.
     */
    public void addSource(ResponseHandler liveData, Callback2 onChanged) {
        if (liveData != null) {
            SourceObserver sourceObserver = new SourceObserver(liveData, onChanged);
            LinkedObserverMap store = (LinkedObserverMap) this.store;
            // obj becomes the observer already stored for this source, or stays null when the
            // source is new, which is how the checks below tell the cases apart.
            LinkedMapEntry existing = store.getEntry(liveData);
            Object obj;
            if (existing != null) {
                obj = existing.value;
            } else {
                LinkedMapEntry entry = new LinkedMapEntry(liveData, sourceObserver);
                store.size++;
                LinkedMapEntry end = store.end;
                if (end == null) {
                    store.start = entry;
                    store.end = entry;
                } else {
                    end.next = entry;
                    entry.previous = end;
                    store.end = entry;
                }
                obj = null;
            }
            SourceObserver previous = (SourceObserver) obj;
            if (previous != null && previous.observer != onChanged) {
                CoroutineErrors.throwIllegalArgumentMessage("This source was already added with the different observer");
                return;
            }
            if (previous != null) {
                return;
            }
            if (activeCount > 0) {
                sourceObserver.plug();
            }
            return;
        }
        ErrorLogger2.failNull("source cannot be null");
    }
}
