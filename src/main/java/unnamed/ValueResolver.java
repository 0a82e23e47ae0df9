/*
 * Contract for accepting, validating and resolving resource keys.
 */
package unnamed;

public interface ValueResolver {
    boolean accepts(ResourceKey2 resourceKey);

    ResourceResult resolve(ResourceRequest request);

    boolean isValid(ResourceKey2 resourceKey);
}
