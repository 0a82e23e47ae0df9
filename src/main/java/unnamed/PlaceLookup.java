/*
 * Contract for resolving a query string into a PlaceResult.
 */
package unnamed;

public interface PlaceLookup {

    PlaceResult lookup(String query);
    
}
