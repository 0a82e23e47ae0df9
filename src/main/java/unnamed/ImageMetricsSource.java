/*
 * Gives size-based metrics, a frame per long value and a payload.
 */
package unnamed;

public interface ImageMetricsSource {

    int getMetricA(int size);

    int getMetricD(int size);

    Measured getFrame(long value);

    Object getPayload();

    int getMetricE(int size);

    int getMetricU(int size);
}
