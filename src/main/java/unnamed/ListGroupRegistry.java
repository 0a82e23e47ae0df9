/*
 * Configures BaseDescriptor with SequenceProcessor and ListGroupPage as its two classes, passing
 * the other arguments unchanged.
 */
package unnamed;

import java.util.List;

public class ListGroupRegistry extends BaseDescriptor {


    public ListGroupRegistry(String alias, GraphServiceClient client, List<? extends FieldDescriptor> fields) {
        super(alias, client, fields, SequenceProcessor.class, ListGroupPage.class);
    }


}
