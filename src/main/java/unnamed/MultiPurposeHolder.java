/*
 * Holds up to five untyped slots whose contents depend on kind, which is fixed at construction:
 * kind 5 gets a list, two maps and a reusable builder, and any other kind gets a linked set and a
 * map. checkAddWithMethod works only on the kind 5 layout. The static helpers join gRPC method
 * names and rethrow any Throwable unchecked.
 */
package unnamed;

import android.content.Context;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import io.grpc.StatusRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class MultiPurposeHolder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public boolean flag;

    public MultiPurposeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.first = new ArrayList();
                this.second = new HashMap();
                this.third = new HashMap();
                this.fourth = new StringBuilder(128);
                return;
            default:
                this.first = new LinkedHashSet();
                this.second = null;
                this.third = null;
                this.fifth = new HashMap();
                return;
        }
    }

    /**
     * Both parts must be non-null. For example, "pkg.Service" and "Get" give "pkg.Service/Get".
     */
    public static String generateFullMethodName(String fullServiceName, String methodName) {
        ObjectUtils.checkNotNull(fullServiceName, "fullServiceName");
        ObjectUtils.checkNotNull(methodName, "methodName");
        return fullServiceName + "/" + methodName;
    }

    /**
     * The unchecked cast to T lets a checked exception be thrown without a throws clause; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Needs a kind 5 holder, since fourth is null for other kinds. It keys third by
     * "methodName>className" and records the method's declaring class. The result is true when the
     * key is new or the earlier declaring class is the same class or a supertype. For example, if
     * Base then Sub (Sub extends Base) are seen for key "m>X", both return true and Sub is kept.
     * In the reverse order, Base returns false and Sub is put back.
     */
    public boolean checkAddWithMethod(Method method, Class cls) {
        StringBuilder sb = (StringBuilder) this.fourth;
        // The shared builder is cleared and reused, so calls on one holder must not overlap.
        sb.setLength(0);
        sb.append(method.getName()).append('>').append(cls.getName());
        String string = sb.toString();
        Class<?> declaringClass = method.getDeclaringClass();
        HashMap map = (HashMap) this.third;
        Class previousClass = (Class) map.put(string, declaringClass);
        if (previousClass == null || previousClass.isAssignableFrom(declaringClass)) {
            return true;
        }
        map.put(string, previousClass);
        return false;
    }

    @Override
    public String toString() {
        // Every kind falls to the default, giving Object's toString.
        switch (this.kind) {
            default:
                return super.toString();
        }
    }
}
