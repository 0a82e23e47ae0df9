/*
 * Supplies values on demand: invoke returns the result picked by the kind fixed at construction,
 * keeping no state between calls. Most kinds build a new object or return a shared default or a
 * factory result each time. Kind 5 reports through reflection whether ExtensionApi has a
 * no-argument method a that is usable and returns String, and kind 15 reads a system property of
 * comma-separated longs and turns their set bits into a list of bit indices. Kinds 26 and above,
 * and negatives, call into Ub.
 */
package unnamed;

import com.ironsource.T;
import com.ironsource.Ub;

import java.lang.reflect.Method;
import java.util.BitSet;
import java.util.LinkedHashMap;
import java.util.List;

public final class FeatureSupplier implements Function0 {
    public final int kind;

    public FeatureSupplier(int kind) {
        this.kind = kind;
    }

    public FeatureSupplier(ItemClickListener itemClickListener) {
        // The listener is ignored; the instance always runs the kind 15 branch.
        this.kind = 15;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        Method method;
        List list;
        switch (this.kind) {
            case 0:
                return DefaultValues.defaultState();
            case 1:
                return DefaultValues.defaultConfig();
            case 2:
                return DefaultValues.defaultStore();
            case 3:
                return DefaultValues.defaultPolicy();
            case 4:
                return DefaultValues.defaultHandler();
            case 5:
                try {
                    // A missing method is rethrown unchecked through sneakyThrow, so invoke needs
                    // no throws clause.
                    method = ExtensionApi.class.getMethod("a", new Class[0]);
                } catch (NoSuchMethodException e) {
                    throw sneakyThrow(e);
                }
                return Boolean.valueOf(BooleanReader.isUsable(method) && method.getReturnType().equals(String.class));
            case 6:
                return DefaultValues.defaultRegistry();
            case 7:
                return new MapStore(new LinkedHashMap());
            case 8:
                SharedValue sharedValue = SharedDefaults.DEFAULT;
                // Kinds 8 and 10 read a shared default and then return null regardless of it.
                return null;
            case 9:
                return new CounterState(0);
            case 10:
                DispatchValue dispatchValue = DispatchDefaults.DEFAULT;
                return null;
            case 11:
                return new Shapes();
            case 12:
                return AtomicFlagFactory.create(Boolean.FALSE);
            case 13:
                return AtomicFlagFactory.create(Boolean.TRUE);
            case 14:
                return new Dp(0.0f);
            case 15:
                String str = "";
                try {
                    Class<?> cls = Class.forName("android.os.SystemProperties");
                    // SystemProperties is reached by reflection; any failure, including a null
                    // result that value.getClass() turns into NullPointerException, leaves str as
                    // the empty string.
                    Object value = cls.getMethod("get", String.class, String.class).invoke(cls, "ro.build.backported_fixes.alias_bitset.long_list", "");
                    value.getClass();
                    str = (String) value;
                } catch (Exception ignored) {
                }
                GrowingList values = WorkQueryUtils.newList();
                for (String part : (List<String>) StringSplitter.split(str, new char[]{','})) {
                    try {
                        values.add(Long.valueOf(Long.parseLong(part)));
                    } catch (NumberFormatException e) {
                        // Keep only the values parsed before the first malformed entry
                        break;
                    }
                }
                // BitSet.valueOf puts bit i of long j at index 64*j+i and trims trailing zero
                // words, so size() is 0 exactly when no bit is set. Example: the single value 5
                // sets bits 0 and 2, giving the list [0, 2].
                BitSet bitSet = BitSet.valueOf(CollectionUtil.toLongArray(WorkQueryUtils.build(values)));
                int size = bitSet.size();
                if (size != 0) {
                    IndexList indexList = new IndexList(size);
                    // The loop always starts at 0, so get(0) guards that first step; nextSetBit
                    // then jumps to each later set bit and returns -1 when none remain, ending the
                    // loop, while the Integer.MAX_VALUE check keeps bit + 1 from overflowing.
                    for (int bit = 0; bit >= 0; bit = bitSet.nextSetBit(bit + 1)) {
                        if (bitSet.get(bit)) {
                            indexList.add(Integer.valueOf(bit));
                        }
                        if (bit == Integer.MAX_VALUE) {
                            break;
                        }
                    }
                    list = CloudSyncChecker.toList(indexList);
                } else {
                    list = EmptyValues.INSTANCE;
                }
                return list;
            case 16:
                return T.i();
            case 17:
                return T.j();
            case 18:
                return T.k();
            case 19:
                return T.h();
            case 20:
                return T.l();
            case 21:
                return T.m();
            case 22:
                return FallbackValue.INSTANCE;
            case 23:
                return DefaultMarker.VALUE;
            case 24:
                Boolean bool = Boolean.TRUE;
                // Always returns Boolean.TRUE, since the condition is fixed.
                return bool.booleanValue() ? bool : null;
            case 25:
                return new Typography(null, null, null, null, null, 32767);
            case 26:
                return Ub.M0();
            case 27:
                return Ub.J0();
            case 28:
                return Ub.U0();
            default:
                // Covers kind 29 and every other unlisted kind.
                return Ub.W0();
        }
    }

    // Rethrows a checked exception without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Erasure makes the cast to E unchecked, so the original exception propagates unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (E) thrown;
    }
}
