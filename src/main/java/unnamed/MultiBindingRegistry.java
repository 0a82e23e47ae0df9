/*
 * Keeps values per string key in two layers: a fixed table copied from the constructor map, and a
 * lazily created table of supplier lists filled by open. get pops values from the fixed layer one
 * at a time. snapshot merges both layers into a new map, invoking each supplier and checking each
 * non-null result with the validator. Dynamic entries are put after fixed ones, so when a key
 * appears in both layers the dynamic list wins.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiBindingRegistry implements PropertyStore {
    public final ActionFunction validator;
    public final ScatterTable staticBindings;
    /**
     * Null until the first successful open; each key maps to its suppliers in registration order,
     * and a repeated key appends to the existing list.
     */
    public ScatterTable dynamicBindings;

    public MultiBindingRegistry(final Map data, final ActionFunction keyMapper) {
        super();
        this.validator = keyMapper;
        ScatterTable staticBindings;
        // A null or empty map leaves staticBindings null instead of allocating an empty table.
        if (data != null && !data.isEmpty()) {
            final ScatterTable registry = new ScatterTable(data.size());
            staticBindings = registry;
            for (final Map.Entry entry : (Set<Map.Entry>)data.entrySet()) {
                registry.put(entry.getKey(), entry.getValue());
            }
        }
        else {
            staticBindings = null;
        }
        this.staticBindings = staticBindings;
    }

    @Override
    public final RegistryEntry open(final String key, final ValueSupplier value) {
        // Looks for any non-whitespace character; an empty or all-blank key falls through to the
        // error call below.
        for (int i = 0, l = key.length(); i < l; ++i) {
            if (!BackupFileUtils.isWhitespace(key.charAt(i))) {
                ScatterTable dynamicBindings;
                if ((dynamicBindings = this.dynamicBindings) == null) {
                    final ScatterTable map = new ScatterTable();
                    final long[] emptyGroup = ScatterTableDefaults.EMPTY_GROUP;
                    this.dynamicBindings = map;
                    dynamicBindings = map;
                }
                Object invoke;
                if ((invoke = dynamicBindings.get(key)) == null) {
                    invoke = new ArrayList();
                    dynamicBindings.put(key, invoke);
                }
                ((List)invoke).add(value);
                return new SelectionManager(dynamicBindings, key, value, 28);
            }
        }
        CoroutineErrors.throwIllegalArgument("Registered key is empty or blank");
        return null;
    }

    @Override
    public final boolean contains(final Object value) {
        return (boolean)this.validator.invoke(value);
    }

    @Override
    public final Map snapshot() {
        final ScatterTable staticBindings = this.staticBindings;
        final ScatterTable dynamicBindings = this.dynamicBindings;
        // With neither table present, the shared EmptyMapHolder.INSTANCE is returned instead of a
        // new map.
        if (staticBindings == null && dynamicBindings == null) {
            return EmptyMapHolder.INSTANCE;
        }
        final int capacity;
        if (staticBindings != null) {
            capacity = staticBindings.size;
        } else {
            capacity = 0;
        }
        int e;
        if (dynamicBindings != null) {
            e = dynamicBindings.size;
        } else {
            e = 0;
        }
        final Map result = new HashMap(e + capacity);
        if (staticBindings != null) {
            final Object[] b = staticBindings.keys;
            final Object[] c = staticBindings.values;
            final long[] a = staticBindings.metadata;
            // Walks the metadata one long at a time, each long covering eight one-byte slots, and
            // stops after index a.length - 2.
            for (int length = a.length - 2, n = 0; n <= length; ++n) {
                long n2 = a[n];
                // The mask sets a byte's top bit when that byte has bit 7 set and bit 0 clear. If
                // all eight bytes match, none of them is below 128, so the word is skipped.
                if ((~n2 << 7 & n2 & 0x8080808080808080L) != -9187201950435737472L) {
                    // Gives eight slots for every word before the last and seven for the last:
                    // with three metadata words, length is 1, so n = 0 gives 8 and n = 1 gives 7.
                    final int n3 = 8 - (~(n - length) >>> 31);
                    for (int n4 = 0; n4 < n3; ++n4) {
                        // A byte below 128 marks a filled slot whose key and value sit at index n
                        // * 8 + n4; for example, word 2, byte 3 gives slot 19.
                        if ((n2 & 255L) < 128L) {
                            final int n5 = (n << 3) + n4;
                            final String s = (String)b[n5];
                            final List list = (List)c[n5];
                            result.put(s, list);
                        }
                        n2 >>= 8;
                    }
                    if (n3 != 8) {
                        break;
                    }
                }
                if (n == length) {
                    break;
                }
            }
        }
        if (dynamicBindings != null) {
            final Object[] b2 = dynamicBindings.keys;
            final Object[] c2 = dynamicBindings.values;
            final long[] a2 = dynamicBindings.metadata;
            for (int length2 = a2.length - 2, n6 = 0; n6 <= length2; ++n6) {
                long n7 = a2[n6];
                if ((~n7 << 7 & n7 & 0x8080808080808080L) != -9187201950435737472L) {
                    final int n8 = 8 - (~(n6 - length2) >>> 31);

                    for (int n9 = 0; n9 < n8; ++n9) {
                        if ((n7 & 255L) < 128L) {
                            final int n10 = (n6 << 3) + n9;
                            String key;
                            final List list2 = (List) c2[n10];
                            key = (String)b2[n10];
                            // With one supplier, a null result leaves the key out of the snapshot,
                            // and a non-null result must pass contains or the whole snapshot ends
                            // with null.
                            if (list2.size() == 1) {
                                final Object invoke = ((ValueSupplier) list2.get(0)).invoke();
                                if (invoke != null) {
                                    if (!this.contains(invoke)) {
                                        ErrorLogger2.fail(BitmapDecoder.errorMessageFor(invoke));
                                        return null;
                                    }
                                    result.put(key, CameraKeyMapper.singletonList(invoke));
                                }
                            }
                            else {
                                // With several suppliers, null results stay in the list, and any
                                // non-null result that fails contains aborts the snapshot with
                                // null.
                                final int size = list2.size();
                                final ArrayList list3;
                                final ArrayList arrayList = list3 = new ArrayList<>(size);
                                for (int i = 0; i < size; ++i) {
                                    final Object invoke2 = ((ValueSupplier) list2.get(i)).invoke();
                                    if (invoke2 != null && !this.contains(invoke2)) {
                                        ErrorLogger2.fail(BitmapDecoder.errorMessageFor(invoke2));
                                        return null;
                                    }
                                    list3.add(invoke2);
                                }
                                result.put(key, arrayList);
                            }
                        }
                        n7 >>= 8;
                    }
                    if (n8 != 8) {
                        return result;
                    }
                }
                if (n6 == length2) {
                    return result;
                }
            }
        }

        return result;
    }

    @Override
    public final Object get(String key) {
        final ScatterTable staticBindings = this.staticBindings;
        List arrayList = null;
        if (staticBindings != null) {
            // Removes the key outright and writes any tail back below, so each call consumes the
            // first value: [a, b, c] returns a and leaves [b, c], while a one-value list leaves
            // the key gone.
            arrayList = (List)staticBindings.remove(key);
        }
        if (arrayList == null || arrayList.isEmpty()) {
            return null;
        }
        if (arrayList.size() > 1 && staticBindings != null) {
            final List subList = arrayList.subList(1, arrayList.size());
            int index;
            if ((index = staticBindings.findInsertIndex(key)) < 0) {
                // Turns a negative result r into -r - 1 (for example, -4 becomes 3), and the key
                // and tail are then stored directly at that slot.
                index ^= -1;
            }
            final Object previous = staticBindings.values[index];
            ((Object[])staticBindings.keys)[index] = key;
            staticBindings.values[index] = subList;
        }
        return arrayList.get(0);
    }
}
