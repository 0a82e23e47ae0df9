/*
 * Holds a list of output configurations and checks at construction that every output has the same
 * format as the first one, reporting an illegal state through Failures when one differs; toString
 * always prints a null imageSourceConfig.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CameraStreamConfig {

    public final List outputs;

    public CameraStreamConfig(List outputs) {
        this.outputs = outputs;
        OutputConfig first = (OutputConfig) CollectionHelpers.first(outputs);
        Iterable iterable = (Iterable) outputs;
        // An empty Collection skips the check; any other iterable is walked and each element is
        // compared with the first.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Object element : iterable) {
                if (((OutputConfig) element).format != first.format) {
                    Failures.illegalState("All outputs must have the same format!");
                    throw null;
                }
            }
        }
    }

    @Override
    public String toString() {
        return "CameraStream.Config(outputs=" + this.outputs + ", imageSourceConfig=null)";
    }

}
