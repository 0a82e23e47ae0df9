/*
 * Payload2 that carries one mutable float: copy creates a new frame with the given id and the same
 * value, and copyFrom overwrites only the value.
 */
package unnamed;

public final class FloatKeyFrame extends Payload2
{
    public float value;
    
    @Override
    public final void copyFrom(final Payload2 payload2) {
        this.value = ((FloatKeyFrame)payload2).value;
    }
    
    @Override
    public final Payload2 copy(final long id) {
        return new FloatKeyFrame(id, this.value);
    }
    
    public FloatKeyFrame(final long id, final float value) {
        super(id);
        this.value = value;
    }
}
