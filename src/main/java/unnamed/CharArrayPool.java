/*
 * Keeps released char arrays on a TaskDeque for reuse, with size counting the chars held; recycle
 * and obtain both lock the pool object.
 */
package unnamed;

import java.util.List;

public abstract class CharArrayPool {
    // Total number of chars currently held in the pool.
    public int size;
    public Object pool;

    public CharArrayPool() {
        pool = new TaskDeque();
    }
    public CharArrayPool(int size){
        super();
        this.size = size;
    }

    public CharArrayPool(int size, String pool) {
        super();
        this.size = size;
        this.pool = pool;
    }

    public void onDestroy() {
    }

    public void recycle(char[] array) {
        array.getClass();

        synchronized (this) {
            // An array is kept only if the total stays below PoolLimits.maxChars; otherwise it is
            // dropped.
            if (array.length + this.size < PoolLimits.maxChars) {
                this.size += array.length;

                ((TaskDeque) this.pool).addLast(array);
            }
        }
    }

    public char[] obtain(int size) {
        char[] result;

        synchronized (this) {
            TaskDeque deque = (TaskDeque) this.pool;
            // Takes the most recently recycled array whatever its length, so it may not match
            // size; a new array of size chars is made only when the deque is empty.
            char[] previous = (char[]) (deque.isEmpty() ? null : deque.removeLast());
            if (previous != null) {
                this.size -= previous.length;
                result = previous;
            } else {
                result = null;
            }
        }

        if (result == null) {
            result = new char[size];
        }

        return result;
    }
}
