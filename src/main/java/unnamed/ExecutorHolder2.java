/*
 * When the class loads, configures PointDefaults with FlowEmitFunction.EMIT and exposes that same
 * function as executor.
 */
package unnamed;

public abstract class ExecutorHolder2 {
    public static final TriArgFunction executor;

    static {
        FlowEmitFunction flowEmitFunction = FlowEmitFunction.EMIT;
        PointDefaults.configure(3, flowEmitFunction);
        executor = flowEmitFunction;
    }
}
