/*
 * Abstract linked node with a long value and a next pointer; subclasses implement link and seek.
 */
package unnamed;

public abstract class Payload2 {

    public long value;
    public Payload2 next;

    public Payload2(long value){
        this.value = value;
    }

    public abstract void link(Payload2 payload2);

    public abstract Payload2 seek(long value);
}
