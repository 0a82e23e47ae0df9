/*
 * Tests whether any predicate in a shared set matches the argument, with kind choosing the
 * argument's type. Kind 0 casts the argument to an Activity and asks each predicate
 * matchesActivity. Any other kind casts it to an Intent and asks matchesIntent. The result is true
 * at the first match, and false when nothing matches or the set is empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.reflection.Predicate2;

import java.util.Collection;
import java.util.Iterator;

public final class ActivityIntentPredicate implements Predicate2
{
    public final int kind;
    public final PredicateSet predicates;
    
    public ActivityIntentPredicate(final PredicateSet predicates, final int kind) {
        this.kind = kind;
        this.predicates = predicates;
    }
    
    @Override
    public final boolean test(final Object o) {
        switch (this.kind) {
            case 0: {
                final Activity activity = (Activity)o;
                final Iterable items = (Iterable)this.predicates.items;
                // An empty Collection skips the loop and gives false at once, while an Iterable
                // that is not a Collection is always iterated.
                if (!(items instanceof Collection) || !((Collection)items).isEmpty()) {
                    final Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        if (((ActivityPredicate)iterator.next()).matchesActivity(activity)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            default: {
                // Any kind other than 0 takes this branch, so the argument must be an Intent or
                // the cast throws ClassCastException.
                final Intent intent = (Intent)o;
                final Iterable items = (Iterable)this.predicates.items;
                if (!(items instanceof Collection) || !((Collection)items).isEmpty()) {
                    final Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        if (((ActivityPredicate)iterator.next()).matchesIntent(intent)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }
    }
}
