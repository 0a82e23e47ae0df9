package unnamed;

import java.util.List;

public class TypedNamedFieldSet extends BaseItemCollectionRequestBuilder {

    /**
     * Instantiates a new TypedNamedFieldSet
     *
     * @param name        the name of the field set 
     * @param baseClient  a client for the request 
     * @param fieldOption the field options 
     */
    public TypedNamedFieldSet(
             final String name,
             final BaseClient baseClient,
            final List<? extends RequestOption> fieldOption) {
        // Fixes the request builder class and the page class that the base builder uses for this
        // collection.
        super(name, baseClient, fieldOption, GenericCollectionRequestBuilder3.class, ItemCollectionPage.class);
            
    }
}
