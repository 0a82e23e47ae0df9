/*
 * Task whose invoke either makes one call through the effect's field f or starts or completes a
 * transition for the effect; whichTask chooses which. It always returns Unit.INSTANCE.
 */
package unnamed;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class FragmentAnimationTask extends LambdaBase implements ValueSupplier {
    public final int whichTask;
    public final androidx.fragment.app.h effect;
    public final ViewGroup container;
    public final Object transition;

    /**
     * Argument order picks the task: (effect, container, transition) builds task 0 and (effect,
     * transition, container) builds task 1.
     */
    public FragmentAnimationTask(androidx.fragment.app.h effect, ViewGroup viewGroup, Object obj) {
        super(0);
        this.whichTask = 0;
        this.effect = effect;
        this.container = viewGroup;
        this.transition = obj;
    }

    public FragmentAnimationTask(androidx.fragment.app.h effect, Object obj, ViewGroup viewGroup) {
        super(0);
        this.whichTask = 1;
        this.effect = effect;
        this.transition = obj;
        this.container = viewGroup;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (whichTask) {
            case 0:
                this.effect.f.e(this.container, this.transition);
                return unit;
            default:
                ArrayList arrayList = effect.c;
                TransitionImpl transitionImpl = effect.f;
                // If any operation in effect.c is not running, the transition is scheduled on the
                // first entry's target with a new CancellationHandle. The handle is cancelled
                // right after, and invoke returns.
                if (!arrayList.isEmpty()) {
                    boolean allRunning = true;
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        if (!((AnimationInfo) it.next()).operation.isRunning) {
                            allRunning = false;
                            break;
                        }
                    }
                    if (!allRunning) {
                        if (FragmentManager.isLoggingEnabled(2)) {
                            Log.v("FragmentManager", "Completing animating immediately");
                        }
                        CancellationHandle cancellationHandle = new CancellationHandle();
                        transitionImpl.scheduleTransition(((AnimationInfo) arrayList.get(0)).operation.target, transition, cancellationHandle, new DispatchRunnable(effect, 5));
                        cancellationHandle.cancel();
                        return unit;
                    }
                }
                // Reached when effect.c is empty or every operation in it is running.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Animating to start");
                }
                // Objects.requireNonNull throws NullPointerException if effect.q is null, before
                // beginTransition is called.
                Object obj3 = Objects.requireNonNull(effect.q);
                transitionImpl.beginTransition(obj3, new TaskRunner2(15, effect, container));
                return unit;
        }
    }
}
