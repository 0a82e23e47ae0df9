/*
 * Two graph lifecycle states, started and starting, each an instance carrying its name through
 * NamedConstant.
 */
package unnamed;

public final class GraphState extends NamedConstant {
    public static final GraphState GRAPH_STARTED = new GraphState("GRAPH_STARTED");
    public static final GraphState GRAPH_STARTING = new GraphState("GRAPH_STARTING");

    public GraphState(String name) {
        super(name);
    }
}
