/*
 * Runnable that, whatever transitionIndex holds, writes a verbose "Transition for operation … has
 * completed" log under the FragmentManager tag and then calls c on the operation with the stored
 * fragment. The log is written only when z.K(2) returns true. Both switch branches run the same
 * steps.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.h;
import androidx.fragment.app.i0;
import androidx.fragment.app.z;

public final class TransitionCompletionTask implements Runnable {
	public final int transitionIndex;
	public final i0 operation;
	public final h fragment;

	public TransitionCompletionTask(i0 operation, h fragment, int transitionIndex) {
		this.transitionIndex = transitionIndex;
		this.operation = operation;
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		switch (this.transitionIndex) {
			case 0:
				if (z.K(2)) {
					StringBuilder stringBuilder = new StringBuilder("Transition for operation ");
					stringBuilder.append(this.operation);
					stringBuilder.append(" has completed");
					Log.v("FragmentManager", stringBuilder.toString());
				}
				this.operation.c(this.fragment);
				return;
			default:
				if (z.K(2)) {
					StringBuilder stringBuilder2 = new StringBuilder("Transition for operation ");
					stringBuilder2.append(this.operation);
					stringBuilder2.append(" has completed");
					Log.v("FragmentManager", stringBuilder2.toString());
				}
				this.operation.c(this.fragment);
				return;
		}
	}
}
