/*
 * Combines child filters with AND or OR into one filter. matches checks the children in list order
 * and stops at the first child that settles the answer. getFields flattens the fields of every
 * child into one list, built on the first call and cached, and getSortOrder scans that flat list
 * for the first inequality filter. getName, and so toString, renders the operator with the
 * children in parentheses, while equals and hashCode rest on the operator and the ordered child
 * list.
 */
package unnamed;

import android.text.TextUtils;

import com.google.firebase.firestore.model.Document;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CompositeFilter extends MemberGroupsSpec {

    public final CompositeFilter.Operator operator;
    public final ArrayList filters;
    // Lazily built flat list of the fields of all nested filters
    public ArrayList flattenedFilters;

    public CompositeFilter(List list, CompositeFilter.Operator operator) {
        // The caller's list is copied, so changing it afterwards leaves this filter's children
        // unchanged; nothing here alters filters after construction, which keeps the cached flat
        // list valid.
        this.filters = new ArrayList(list);
        this.operator = operator;
    }

    @Override
    public final String getName() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.operator.toString());
        String str = "(";
        sb.append(str);
        String str2 = ",";
        // TextUtils.join calls toString on each child, so an AND over children printing "a" and
        // "b" yields "AND(a,b)".
        String join = TextUtils.join(str2, this.filters);
        sb.append(join);
        str = ")";
        sb.append(str);
        String obj = sb.toString();
        return obj;
    }

    @Override
    public final List getItems() {
        return Collections.unmodifiableList(this.filters);
    }

    @Override
    public final FieldValue getSortOrder() {
        // Returns the value of the first FieldFilter in the flattened list whose isInequality is
        // true; if no field qualifies, the loop ends with null and so does the method. If only the
        // second of three fields is an inequality, that second field's value is returned.
        Iterator localIterator = getFields().iterator();
        FieldFilter filter;
        do {
            if (!localIterator.hasNext()) {
                filter = null;
                break;
            }
            filter = (FieldFilter) localIterator.next();
        } while (!filter.isInequality());
        FieldValue fieldValue = null;
        if (filter != null) {
            fieldValue = filter.value;
        }
        return fieldValue;
    }

    @Override
    public final List getFields() {
        ArrayList arrayList = this.flattenedFilters;
        if (arrayList != null) {
            return Collections.unmodifiableList(arrayList);
        }
        // The cache is stored before it is filled. Each child adds its own getFields result, so
        // nested composites flatten recursively: AND(a, OR(b, c)) yields the fields of a, then
        // those of b and c.
        arrayList = new ArrayList();
        this.flattenedFilters = arrayList;
        Iterator localIterator = this.filters.iterator();
        while (true) {
            boolean bl = localIterator.hasNext();
            if (!bl) break;
            MemberGroupsSpec filter = (MemberGroupsSpec)localIterator.next();
            ArrayList localArrayList = this.flattenedFilters;
            List list = filter.getFields();
            localArrayList.addAll(list);
        }
        arrayList = this.flattenedFilters;
        return Collections.unmodifiableList(arrayList);
    }

    @Override
    public final boolean matches(Document doc) {
        // With no children an AND matches every document and an OR matches none, since neither
        // loop runs.
        boolean bl = isAnd();
        MemberGroupsSpec filter;
        Iterator iterator;
        boolean bl2;
        boolean bl3;
        if (bl) {
            iterator = this.filters.iterator();
            while ((bl3 = iterator.hasNext()) == true) {
                filter = (MemberGroupsSpec) iterator.next();
                bl3 = filter.matches(doc);
                if (!bl3) {
                    return false;
                }
            }
            bl2 = true;
        } else {
            iterator = this.filters.iterator();
            while ((bl3 = iterator.hasNext()) == true) {
                filter = (MemberGroupsSpec) iterator.next();
                bl3 = filter.matches(doc);
                if (bl3) {
                    return true;
                }
            }
            bl2 = false;
        }
        return bl2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            boolean bl = obj instanceof CompositeFilter;
            if (bl) {
                CompositeFilter other = (CompositeFilter) obj;
                CompositeFilter.Operator operator = this.operator;
                CompositeFilter.Operator operator2 = other.operator;
                // Operators are enum constants, so identity comparison suffices. List.equals is
                // order-sensitive, so AND(a, b) and AND(b, a) are not equal.
                if (operator == operator2) {
                    Object obj2 = this.filters;
                    Object obj3 = other.filters;
                    bl = obj2.equals(obj3);
                    if (bl) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final boolean isAnd() {
        CompositeFilter.Operator operator = this.operator;
        CompositeFilter.Operator operator2 = CompositeFilter.Operator.AND;
        return operator == operator2;
    }

    @Override
    public final int hashCode() {
        // Computes (operator hash + 1147) * 31 + list hash over the same fields equals compares;
        // enum hash codes come from Object, so the value can differ between runs.
        int i = this.operator.hashCode() + 1147;
        i = i * 31;
        int j = this.filters.hashCode();
        return i + j;
    }

    @Override
    public final String toString() {
        return getName();
    }

    /** How the sub-filters combine. */
    public enum Operator {
        AND,
        OR
    }
}
