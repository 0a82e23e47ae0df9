/*
 * Tests an object against a set of ActivityFilter elements, with kind choosing what the object is.
 * Kind 0 treats it as an Intent and kind 1 as an Activity; either returns Boolean.TRUE at the
 * first matching filter and FALSE when none match. Any other kind passes the set and the argument
 * to x50.a and returns its result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class IntentHandlerPredicate implements ActionFunction {
    public final int kind;
    public final Set handlers;

    public IntentHandlerPredicate(int kind, Set handlers) {
        this.kind = kind;
        this.handlers = handlers;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Set handlers = this.handlers;
        switch (kind) {
            case 0:
                Intent intent = (Intent) obj;
                Iterable iterable = handlers;
                // An empty set answers FALSE without creating an iterator, the same answer a set
                // with no match gives.
                if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                    return Boolean.FALSE;
                }
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (((ActivityFilter) it.next()).matchesIntent(intent)) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            case 1:
                Activity activity = (Activity) obj;
                Iterable iterable2 = handlers;
                if ((iterable2 instanceof Collection) && ((Collection) iterable2).isEmpty()) {
                    return Boolean.FALSE;
                }
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    if (((ActivityFilter) it2.next()).matchesActivity(activity)) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            default:
                Set handlerPaths = handlers;
                return com.inmobi.media.x50.a(handlerPaths, (com.inmobi.media.ib) obj);
        }
    }
}
