package unnamed;

/**
 * Holds a serialized scope.
 */
public class ScopedName {

    /**
     * The scope.
     */
    @Annotation2
    @SerializedKey(value = "scope", alternate = "Scope")
    public String scope;
}
