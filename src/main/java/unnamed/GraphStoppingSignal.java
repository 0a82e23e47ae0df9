/*
 * Declares one shared GRAPH_STOPPING constant, passing its name to NamedConstant.
 */
package unnamed;

public final class GraphStoppingSignal extends NamedConstant {
    public static final GraphStoppingSignal GRAPH_STOPPING = new GraphStoppingSignal("GRAPH_STOPPING");

    public GraphStoppingSignal(String name) {
        super(name);
    }
}
