package unnamed;

/**
 * Produces a Response2 for a given Request3 through a single factory method.
 */
public interface ResponseProvider {
    Response2 create(Request3 request);
}
