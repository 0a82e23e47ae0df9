/*
 * A callable reference whose two constructors differ only in the receiver: the first passes
 * CallableRef.NO_RECEIVER and the second takes a bound receiver.
 */
package unnamed;

public class FunctionRef extends FunctionRefBase {
    public FunctionRef(int arity, Class owner, String name, String descriptor, int flags) {
        super(arity, flags, owner, CallableRef.NO_RECEIVER, name, descriptor);
    }

    public FunctionRef(int arity, int flags, Class owner, Object boundRecv, String name, String descriptor) {
        super(arity, flags, owner, boundRecv, name, descriptor);
    }
}
