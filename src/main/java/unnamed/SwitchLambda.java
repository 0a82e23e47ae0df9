/*
 * Packs many small deferred actions into one ValueSupplier. The int kind, fixed at construction,
 * selects the branch that invoke() runs, and each branch casts the two captured objects to the
 * types it needs. Most branches perform a side effect, such as opening a link, unregistering
 * camera or network callbacks, removing a listener or scheduling work, and then return
 * UnitValue.INSTANCE. Others compute and return a value, such as a slot path list, a name-to-index
 * map or a newly built object. Any kind outside 0 to 28 falls to the default branch. The casts are
 * unchecked, so a kind paired with arguments of the wrong types fails with ClassCastException
 * inside invoke(), not at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase;

import com.cv.docscanner.model.InnerField;
import com.cv.docscanner.model.OurAppNewModel;
import com.cv.docscanner.model.OurAppsSectionKt;
import com.inmobi.ads.InMobiBanner;
import com.ironsource.H;
import com.ironsource.T0;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlinx.serialization.json.internal.JsonException;

public final class SwitchLambda implements ValueSupplier {
    /**
     * Branch selector read once per invoke(); it is final, so an instance always performs the same
     * action.
     */
    public final int kind;
    /**
     * Captured value whose meaning depends on kind; for example it is the Context in kinds 0, 1,
     * 20 and 25 and the UUID in kind 10.
     */
    public final Object firstArg;
    /**
     * Second captured value; each branch reads firstArg and secondArg in its own fixed roles,
     * regardless of which constructor stored them.
     */
    public final Object secondArg;

    /**
     * The Context becomes firstArg, which is the slot the Context-using branches read.
     */
    public SwitchLambda(int kind, Context context, Object secondArg) {
        this.kind = kind;
        this.firstArg = context;
        this.secondArg = secondArg;
    }

    // Takes the two captured values in the opposite order to the Context overload
    public SwitchLambda(int kind, Object secondArg, Object firstArg) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Stays null unless kind 25 finds that its Context is an Activity.
        Activity activity = null;
        // Set by kind 11 only when the target object is located in the slot table.
        RangeResult rangeResult = null;
        int shift = 7 << 0;
        switch (kind) {
            case 0: {
                final InnerField field = (InnerField) this.secondArg;
                final Context context = (Context) this.firstArg;
                // Runs the field's action against the captured Context.
                field.getAction().invoke(context);
                return UnitValue.INSTANCE;
            }
            case 1: {
                final Context linkContext = (Context) this.firstArg;
                final String url = (String) this.secondArg;
                // Both the URI parse and the activity launch sit inside the try, so any exception,
                // for example no app able to handle the link, becomes a short toast instead of a
                // crash.
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    linkContext.startActivity(intent);
                } catch (final Exception e) {
                    Toast.makeText(linkContext, "Cannot open link", Toast.LENGTH_SHORT).show();
                }
                return UnitValue.INSTANCE;
            }
            case 2:
                ((PlayerControls) this.secondArg).invoke((IdHolder) this.firstArg);
                return UnitValue.INSTANCE;
            case 3:
                ((ScanHolder) this.secondArg).supplier = (ValueSupplier) this.firstArg;
                return UnitValue.INSTANCE;
            case 4: {
                final OutlinePainter outlinePainter = (OutlinePainter) this.secondArg;
                final DensityScope densityScope = (DensityScope) this.firstArg;
                // Recomputes the outline from the current draw size, the layout direction and the
                // density scope, and caches it on the painter for later drawing.
                outlinePainter.outline = outlinePainter.factory.createOutline_Pq9zytI(densityScope.drawScope.size(), densityScope.getLayoutDirection(), densityScope);
                return UnitValue.INSTANCE;
            }
            case 5: {
                final ClipHolder clipHolder = (ClipHolder) this.secondArg;
                final ClipListener clipListener = (ClipListener) this.firstArg;
                ListenerRegistry listenerRegistry = clipHolder.registry;
                // Removal and the emptiness check happen under the registry lock, so no other
                // thread can add a listener between them.
                synchronized (listenerRegistry.lock) {
                    // onEmpty fires only when this call actually removed the listener and left the
                    // list empty; removing an absent listener never triggers it, even if the list
                    // is already empty.
                    if (listenerRegistry.listeners.remove(clipListener) && listenerRegistry.listeners.isEmpty()) {
                        listenerRegistry.onEmpty();
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 6:
                ((CameraManager) this.secondArg).unregisterAvailabilityCallback((AvailabilityListener) this.firstArg);
                return UnitValue.INSTANCE;
            case 7: {
                final CameraStatusMonitor cameraStatus = (CameraStatusMonitor) this.secondArg;
                final CameraAvailabilityCallback callback = (CameraAvailabilityCallback) this.firstArg;
                cameraStatus.cameraManager.unregisterAvailabilityCallback(callback);
                return UnitValue.INSTANCE;
            }
            case 8:
                ((CameraManager) this.secondArg).unregisterAvailabilityCallback((CameraAvailabilityCallback) this.firstArg);
                return UnitValue.INSTANCE;
            case 9: {
                String str = (String) this.secondArg;
                final DeviceInfoUtil util = (DeviceInfoUtil) this.firstArg;
                WorkDatabase workDatabase = util.workDatabase;
                // Hands a task built from the string and util to the work database, and only then
                // calls the scheduler helper with the same settings and schedulers.
                workDatabase.p(new TaskRunner(workDatabase, str, util, 18));
                ScheduleHelper.schedule(util.settings, workDatabase, util.schedulers);
                return UnitValue.INSTANCE;
            }
            case 10: {
                final DeviceInfoUtil dev = (DeviceInfoUtil) this.secondArg;
                final UUID uuid = (UUID) this.firstArg;
                final Database database = dev.workDatabase;
                // Same pattern as kind 9, keyed by a UUID instead of a string: the database task
                // is queued first, then scheduling is triggered.
                database.p(new UuidTaskRunner(0, dev, uuid));
                ScheduleHelper.schedule(dev.settings, dev.workDatabase, dev.schedulers);
                return UnitValue.INSTANCE;
            }
            case 11: {
                final HolderSource holderSource = (HolderSource) this.secondArg;
                final Object target = this.firstArg;
                CompositionHost compositionHost = holderSource.host;
                SlotStore slotStore = compositionHost.slots;
                // The cursor is closed in the finally block even if a lookup throws.
                SlotCursor slotCursor = slotStore.openCursor();
                int group = 0;
                try {
                    int nextGroup;
                    // Find the group node or slot that holds the target, directly or wrapped
                    search:
                    for (; group < slotStore.groupCount; group = nextGroup) {
                        nodeCheck:
                        {
                            if (slotCursor.isNode(group)) {
                                Object node = slotCursor.node(group);
                                // A match is either the target itself or a SpanLookupBase wrapper
                                // whose value is the target, compared by identity rather than
                                // equals.
                                if (node != target) {
                                    SpanLookupBase wrapper;
                                    if (node instanceof SpanLookupBase) {
                                        wrapper = (SpanLookupBase) node;
                                    } else {
                                        wrapper = null;
                                    }
                                    if ((wrapper != null ? wrapper.value : null) != target) {
                                        // Leaves only the labelled block, so a node that does not
                                        // match still has its slots scanned below.
                                        break nodeCheck;
                                    }
                                }
                                rangeResult = new RangeResult(group, null);
                                // Unlabelled break exits the for loop, ending the search at the
                                // first matching node.
                                break;
                            }
                        }
                        int[] groups = slotCursor.groups;
                        int slotStart = BinarySearchUtils.getNodeCount(group, groups);
                        nextGroup = group + 1;
                        // Each group uses five ints, with the slot start at offset 4. The slot
                        // count is the next group's start minus this group's start, or the
                        // cursor's total slot count for the last group; for example, a start of 10
                        // with the next group starting at 14 gives 4 slots.
                        int slotCount = (nextGroup < slotCursor.groupCount ? groups[nextGroup * 5 + 4] : slotCursor.slotCount) - slotStart;
                        int slot = 0;
                        while (slot < slotCount) {
                            Object value = slotCursor.slot(group, slot);
                            if (value != target) {
                                SpanLookupBase wrapper;
                                if (value instanceof SpanLookupBase) {
                                    wrapper = (SpanLookupBase) value;
                                } else {
                                    wrapper = null;
                                }
                                if ((wrapper != null ? wrapper.value : null) != target) {
                                    slot++;
                                    continue;
                                }
                            }
                            rangeResult = new RangeResult(group, slot);
                            break search;
                        }
                    }
                } finally {
                    slotCursor.close();
                }
                List textList;
                if (rangeResult != null) {
                    int foundGroup = rangeResult.group;
                    Integer foundSlot = rangeResult.slot;
                    // A fresh cursor is opened because the search cursor has already been closed.
                    SlotCursor pathCursor = slotStore.openCursor();
                    ArrayList path;
                    try {
                        path = CaptureSessionStore.slotPath(pathCursor, foundGroup, foundSlot);
                    } finally {
                        pathCursor.close();
                    }
                    // The parent trace comes first and is followed by the path to the found group
                    // or slot; an unfound target yields an empty list.
                    textList = CollectionUtils.concat((Iterable) compositionHost.parentTrace(), path);
                } else {
                    textList = EmptyItems.INSTANCE;
                }
                return new ListResult(textList);
            }
            case 12: {
                final EnumHolder enumHolder = (EnumHolder) this.secondArg;
                final String typeName = (String) this.firstArg;
                Enum[] values;
                // The collector is sized to the number of enum constants, and names are added in
                // declaration order, each with the flag set to false.
                ElementCollector collector = new InlineEnumType(typeName, (values = enumHolder.values).length);
                for (Enum entry : values) {
                    collector.addElement(entry.name(), false);
                }
                return collector;
            }
            case 13: {
                final ConsentState consentState = (ConsentState) this.secondArg;
                consentState.value = NodeUtil.resolve((Source) this.firstArg, FontDefaults.DEFAULT);
                return UnitValue.INSTANCE;
            }
            case 14: {
                final T0 t0 = (T0) this.secondArg;
                final H ironSourceH = (H) this.firstArg;
                return H.b(t0, ironSourceH);
            }
            case 15:
                return InMobiBanner.a((InMobiBanner) this.secondArg, (byte[]) this.firstArg);
            case 16: {
                final DescriptorView descriptor = (DescriptorView) this.secondArg;
                final JsonHost jsonHost = (JsonHost) this.firstArg;
                Map nameIndexes = new LinkedHashMap<>();
                JsonConfig json = jsonHost.config;
                ImageSettings.verifyPropertyName(jsonHost, descriptor);
                int elementCount = descriptor.elementCount();
                // Builds a map from every alternative name to the index of the element that
                // declares it.
                for (int j = 0; j < elementCount; j++) {
                    Iterable annotations = (Iterable) descriptor.annotationsAt(j);
                    final ArrayList nameAnnotations = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof AlternativeNames) {
                            nameAnnotations.add(annotation);
                        }
                    }
                    // The names are used only when exactly one AlternativeNames annotation is
                    // present; zero or several are ignored.
                    AlternativeNames alternativeNames = (AlternativeNames) (nameAnnotations.size() == 1 ? nameAnnotations.get(0) : null);
                    if (alternativeNames != null) {
                        String[] names = alternativeNames.names();
                        if (names != null) {
                            for (String name : names) {
                                // The wording in the message depends on the descriptor kind: "enum
                                // value" for enums and "property" otherwise.
                                String elementType = ObjectUtils.areEqual(descriptor.kind(), KindConstants.ENUM) ? "enum value" : "property";
                                // A name already claimed throws, naming both elements. For
                                // example, if element 0 declares "a" and "b" and element 1
                                // declares "b", the exception cites element 1 and element 0. A
                                // repeated name within one element also throws.
                                if (nameIndexes.containsKey(name)) {
                                    throw new JsonException("The suggested name '" + name + "' for " + elementType + ' ' + descriptor.elementName(j) + " is already one of the names for " + elementType + ' ' + descriptor.elementName(((Number) MapUtils.getValue(name, nameIndexes)).intValue()) + " in " + descriptor);
                                }
                                nameIndexes.put(name, j);
                            }
                        }
                    }
                }
                // An empty map is replaced by the shared EmptyEntries instance.
                return nameIndexes.isEmpty() ? EmptyEntries.INSTANCE : nameIndexes;
            }
            case 17: {
                final ValueHolder valueHolder = (ValueHolder) this.secondArg;
                final ProgressiveTask progressiveTask = (ProgressiveTask) this.firstArg;
                final Value value = (Value) valueHolder.getValue();
                // The dispatcher is built from the task's current range bounds and the holder's
                // current value, both read at call time.
                final RangeEventDispatcher eventDispatcher = new RangeEventDispatcher((RangeBounds) ((ScrollRangeState) progressiveTask.config.rangeState).getValue(), value);
                return new ProgressiveResult(progressiveTask, value, eventDispatcher);
            }
            case 18: {
                final PropertyStore store = (PropertyStore) this.secondArg;
                final SaveableKey key = (SaveableKey) this.firstArg;
                // The provider starts with no restored entries.
                return new SaveableValueProvider(store, EmptyEntries.INSTANCE, key);
            }
            case 19: {
                final SelectionManager selectionManager = (SelectionManager) this.secondArg;
                final ReleaseCallback releaseCallback = (ReleaseCallback) this.firstArg;
                // Release only once nothing holds the selection any more
                if (((RefCounter) selectionManager.counter).get() == 0) {
                    releaseCallback.invoke();
                }
                return UnitValue.INSTANCE;
            }
            case 20:
                return OurAppsSectionKt.openAppLink((Context) this.firstArg, (OurAppNewModel) this.secondArg);
            case 21: {
                final HashedSlots table = (HashedSlots) this.secondArg;
                final ElementSink sink = (ElementSink) this.firstArg;
                // The table keeps one metadata byte per slot, packed eight to a long, with the
                // lowest byte first. The element for byte b of word g is at index g*8+b.
                Object[] elements = table.elements;
                long[] metadata = table.metadata;
                // The final metadata word is never visited; scanning stops at lastGroup.
                int lastGroup = metadata.length - 2;
                int slot;
                if (lastGroup >= 0) {
                    int groupIndex = 0;
                    while (true) {
                        long word = metadata[groupIndex];
                        // A metadata byte below 0x80 marks an occupied slot
                        if ((((~word) << 7) & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // This gives 8 for every group before lastGroup and 7 for lastGroup
                            // itself. For example, with three metadata words, lastGroup is 1, so
                            // group 0 scans 8 slots and group 1 scans 7.
                            int slotsInGroup = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                            slot = 0;
                            while (slot < slotsInGroup) {
                                if ((word & 255) < 128) {
                                    sink.accept(elements[(groupIndex << 3) + slot]);
                                }
                                // Shifting moves the next slot's byte into the low position for
                                // the next test.
                                word >>= 8;
                                slot++;
                            }
                            // Only lastGroup has fewer than 8 slots, so this ends the scan after
                            // it.
                            if (slotsInGroup != 8) {
                                break;
                            }
                        }
                        if (groupIndex == lastGroup) {
                            break;
                        }
                        groupIndex++;
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 22: {
                final NetworkCallbackHolder callbackHolder = (NetworkCallbackHolder) this.secondArg;
                final ConnectivityManager connectivityManager = (ConnectivityManager) this.firstArg;
                // Removal and teardown share the class-wide lock, so registration state changes
                // atomically with the map.
                synchronized (NetworkCallbacks.lock) {
                    NetworkCallbacks.map.remove(callbackHolder);
                    // The shared network callback is unregistered only when the last holder
                    // leaves. The registered, activeNetwork and pending fields are reset so that
                    // the next registration starts fresh.
                    if (NetworkCallbacks.map.isEmpty()) {
                        SplitSupportStatus.getInstance().debug(Tags.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(NetworkCallbacks.networkCallback);
                        NetworkCallbacks.registered = false;
                        NetworkCallbacks.activeNetwork = null;
                        NetworkCallbacks.pending = false;
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 23: {
                final ValuePair pair = (ValuePair) this.secondArg;
                final List items = (List) this.firstArg;
                ResolverConfig resolverConfig = Resolver.DEFAULT;
                // Resolves the list against the pair's first value; the pair's other contents are
                // not read here.
                return Resolver.resolve(pair.first, items);
            }
            case 24:
                ((ActionFunction) this.secondArg).invoke((VersionHistory) this.firstArg);
                return UnitValue.INSTANCE;
            case 25: {
                final Context screenContext = (Context) this.firstArg;
                final StateHolderRef stateHolderRef = (StateHolderRef) this.secondArg;
                // Clear the shown state first; close the screen only when nothing is shown
                if ((String) stateHolderRef.getValue() != null) {
                    stateHolderRef.setValue(null);
                } else {
                    // A Context that is not an Activity makes this branch do nothing when no state
                    // is shown.
                    if (screenContext instanceof Activity) {
                        activity = (Activity) screenContext;
                    }
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 26: {
                final com.inmobi.media.c adImpl = (com.inmobi.media.c) this.secondArg;
                final com.inmobi.media.od metaData = (com.inmobi.media.od) this.firstArg;
                return com.inmobi.media.c.a(adImpl, metaData);
            }
            case 27: {
                final View view = (View) this.secondArg;
                final com.inmobi.media.fl0 weakReferenceHolder = (com.inmobi.media.fl0) this.firstArg;
                return com.inmobi.media.gl0.a(view, weakReferenceHolder);
            }
            case 28: {
                final View mediaView = (View) this.secondArg;
                final com.inmobi.media.mn0 mediaArg = (com.inmobi.media.mn0) this.firstArg;
                return com.inmobi.media.nn0.a(mediaView, mediaArg);
            }
            default:
                return com.inmobi.media.r.a((Context) this.firstArg, (com.inmobi.media.l) this.secondArg);
        }
    }
}
