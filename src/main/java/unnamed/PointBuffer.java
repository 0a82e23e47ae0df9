package unnamed;

import java.util.Arrays;

/** A growing list of x,y points stored flat in data; size counts floats. */
public final class PointBuffer {
    public float[] data = new float[64];
    public int size = 0;

    public synchronized void add(float[] point) {
        if (size + 2 > data.length) {
            data = Arrays.copyOf(data, data.length * 2);
        }
        data[size] = point[0];
        data[size + 1] = point[1];
        size += 2;
    }

    /** Copies point number index into out. */
    public synchronized void get(float[] out, int index) {
        out[0] = data[index * 2];
        out[1] = data[index * 2 + 1];
    }
}
