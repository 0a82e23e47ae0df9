/*
 * Filter step that delegates to the filter stored at index 0 of the hash parameters, wrapping the
 * input in a SizedInput when the settings at index 1 give a positive size, and wrapping any
 * non-null callback together with the output.
 */
package unnamed;

public final class ChainedFilter extends FilterBase {
    public static final ChainedFilter DEFAULT_INSTANCE = new ChainedFilter(0, 2, 1);

    public ChainedFilter(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void apply(HashParams hashParams, FilterInput filterInput, FilterOutput filterOutput, FilterEnv filterEnv, FilterCallback filterCallback) {
        Settings settings = (Settings) hashParams.get(1);
        int i = 0;
        if (settings != null) {
            i = settings.size;
        }
        ((Filter) hashParams.get(0)).process(
                i > 0 ? new SizedInput(filterInput, i) : filterInput,
                filterOutput,
                filterEnv,
                filterCallback != null ? new CallbackWrapper(25, filterCallback, filterOutput) : null);
    }
}
