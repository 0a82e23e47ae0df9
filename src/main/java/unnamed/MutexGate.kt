/*
 * Acquires a shared lock and returns a handle wrapping it.
 */
package unnamed

class MutexGate {
    val mutex = ResourceLock()

    suspend fun lock(): ResourceLockHandle {
        mutex.acquire()
        return ResourceLockHandle(mutex)
    }
}
