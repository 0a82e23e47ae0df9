/*
 * Abstract contract: a name, items, fields, a sort order, and a match test for a Firestore
 * document.
 */
package unnamed;

import java.util.List;

public abstract class MemberGroupsSpec {
    public abstract String getName();
    public abstract List getItems();
    public abstract FieldValue getSortOrder();
    public abstract List getFields();
    public abstract boolean matches(com.google.firebase.firestore.model.Document target);
}
