/*
 * Equal only to other TypedEqualityModel instances that the parent's equals also accepts.
 */
package unnamed;

public final class TypedEqualityModel extends ValueModel {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TypedEqualityModel ? super.equals(obj) : false;
    }
}
