/*
 * Boolean test chosen by variant. Variant 0 checks a FrameMetadata against the expected map of
 * capture result keys to allowed values. Variants 1 and above delegate the map and the argument to
 * s40.b or s40.c.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import java.util.Map;

public final class ResultFilter implements UnaryFunction {
    public final Map expected;
    public final int variant;

    public ResultFilter(Map map, int i) {
        this.variant = i;
        this.expected = map;
    }

    @Override
    public final Object invoke(Object obj) {
        Map map;
        switch (this.variant) {
            case 0:
                FrameMetadata frameMetadata = (FrameMetadata) obj;
                map = this.expected;
                // getClass() makes a null argument fail at once with a NullPointerException.
                frameMetadata.getClass();
                for (Object item : map.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    // The first key whose value is not among its allowed values gives FALSE; an
                    // empty map gives TRUE.
                    if (!CollectionUtil.contains((Iterable) entry.getValue(), frameMetadata.values.get((CaptureResult.Key) entry.getKey()))) {
                        return Boolean.FALSE;
                    }
                }
                return Boolean.TRUE;
            case 1:
                return com.inmobi.media.s40.b(this.expected, (com.inmobi.media.g40) obj);
            default:
                return com.inmobi.media.s40.c(this.expected, (com.inmobi.media.g40) obj);
        }
    }
}
