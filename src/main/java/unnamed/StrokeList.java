package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/** The strokes of a painting, read by the GL thread and written by the UI thread under lock. */
public final class StrokeList {
    public final ReentrantLock mutex = new ReentrantLock();
    public final ArrayList<BrushStroke> items = new ArrayList<>();

    public void lock() {
        mutex.lock();
    }

    public void unlock() {
        mutex.unlock();
    }

    public int size() {
        return items.size();
    }

    public BrushStroke get(int index) {
        return items.get(index);
    }
}
