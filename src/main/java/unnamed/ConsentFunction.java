/*
 * One-argument function that reads the consent at a fixed index from a ConsentStore argument,
 * stores it in the shared ConsentState and returns it.
 */
package unnamed;

public final class ConsentFunction extends BaseLambda implements ActionFunction {
    public final int index;
    public final ConsentState result;

    public ConsentFunction(ConsentState result, int i) {
        super(1);
        this.result = result;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        return result.value = ((ConsentStore) obj).getConsent(index);
    }
}
