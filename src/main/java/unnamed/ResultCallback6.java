/*
 * Callback given a ResultSource together with a value.
 */
package unnamed;

public interface ResultCallback6 {

    void onResult(ResultSource resultSource, Object value);
}
