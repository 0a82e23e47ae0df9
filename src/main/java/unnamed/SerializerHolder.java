/*
 * Returns the shared JsonElementSerializer.INSTANCE on each serializer call.
 */
package unnamed;

public final class SerializerHolder {
    public final Serializer serializer() {
        return JsonElementSerializer.INSTANCE;
    }
}
