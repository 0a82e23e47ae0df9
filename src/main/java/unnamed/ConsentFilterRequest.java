/*
 * Builds a collection request spec that can carry an optional current-user consent filter. The
 * four-argument constructor stores a CategoryItem named "on" holding the options'
 * currentUserOptions, but only when the options and that field are both non-null. buildQuery then
 * lets the superclass make the query builder and appends each stored item to it.
 */
package unnamed;

import com.microsoft.graph.models.ConsentRequestFilterByCurrentUserOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConsentFilterRequest extends AbstractCollectingSpec {
    
    public ConsentFilterRequest(String str, GraphClient graphClient, List<? extends FieldDescriptor> list, ConsentFilterOptions consentFilterOptions) {
        super(str, graphClient, list, ConsentFilterRequest.class, ConsentFilterBuilder.class);
        // With null options this constructor does not assign items, so whatever the superclass
        // left there is what buildQuery sees.
        if (consentFilterOptions != null) {
            this.items = new ArrayList();
            ConsentRequestFilterByCurrentUserOptions consentRequestFilterByCurrentUserOptions = consentFilterOptions.currentUserOptions;
            if (consentRequestFilterByCurrentUserOptions != null) {
                this.items.add(new CategoryItem("on", consentRequestFilterByCurrentUserOptions));
            }
        }
    }

    public ConsentFilterRequest(String str, GraphClient graphClient, List<? extends FieldDescriptor> list) {
        super(str, graphClient, list, ConsentFilterRequest.class, ConsentFilterBuilder.class);
    }

    @Override
    public final CollectionRequestBuilder2 buildQuery(List list) {
        
        // The cast requires the superclass to return a ConsentFilterBuilder, the builder class
        // this spec passes to super.
        ConsentFilterBuilder consentFilterBuilder = (ConsentFilterBuilder) super.buildQuery(list);
        
        // When items is null, the superclass's builder is returned without added items.
        if (this.items != null) {
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                consentFilterBuilder.addItem((CategoryItem) it.next());
            }
        }
        return consentFilterBuilder;
    }
}
