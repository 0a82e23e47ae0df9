/*
 * Function reference whose invoke casts its argument to y59 and adds it to the receiver, which
 * must be a NodeList2. It returns gva.a.
 */
package unnamed;

public final class TaskEventHandler extends FunctionReferenceBase implements ActionFunction {
    public TaskEventHandler(int i, int i2, Class cls, Object obj, String str, String str2) {
        super(i, i2, cls, obj, str, str2);
    }

    @Override // unnamed.ActionFunction
    public final Object invoke(Object obj) {
        y59 candidate = (y59) obj;
        ((NodeList2) this.receiver).add(candidate);
        return gva.a;
    }
}
