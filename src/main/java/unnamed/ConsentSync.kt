/*
 * Repeatedly waits on the owner's event channel for a StartEvent, then, inside the owner's mutator
 * at UserInput priority, passes each following ConsentEvent to the mutate action. This continues
 * until a TimestampedFlag or DefaultSingleton arrives. runConsent and syncFromOwner share one
 * ConsentState, so the value it holds after mutate returns chooses between onStop and onCancel. A
 * CancellationException thrown during the sequence also ends in onCancel.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException

class ConsentSync {
    // Hands every queued event to the action until a stop or cancel event is read.
    suspend fun syncFromOwner(
        owner: StateOwner,
        action: ActionFunction,
        initial: ConsentState
    ) {
        var current = initial

        loop@ while (true) {
            current.value = when (val newAV = current.value) {
                is TimestampedFlag, is DefaultSingleton -> break@loop
                is ConsentEvent -> {
                    action(newAV)
                    owner.eventChannel?.receive()
                }
                else -> owner.eventChannel?.receive()
            }
        }
    }

    suspend fun WorkScope.runConsent(
        owner: StateOwner,
    ) {
        while (isRunning()) {
            val current = ConsentState(0)
            current.value = owner.eventChannel?.receive()
            val started = current.value
            // Anything read before a StartEvent, including null, is discarded, and the loop waits
            // for the next event.
            if (started !is StartEvent) continue

            owner.onStart(started)
            try {
                val mutator = owner.mutator
                mutator.mutate(MutatePriority.UserInput) { action ->
                    syncFromOwner(owner, action, current)
                }
                // The last event read while syncing decides how the sequence ends.
                val last = current.value
                if (last is TimestampedFlag) {
                    owner.onStop(last)
                } else if (last is DefaultSingleton) {
                    owner.onCancel()
                }
            } catch (e: CancellationException) {
                owner.onCancel()
            }
        }
    }
}
