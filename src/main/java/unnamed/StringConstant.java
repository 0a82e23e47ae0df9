/*
 * Wraps a string that toString returns unchanged; the constructor rejects a null value by calling
 * getClass on it.
 */
package unnamed;

import java.io.Serializable;

public final class StringConstant extends AppUtils2 implements Serializable {
    public final String value;

    public StringConstant(ConstantTag tag, String value) {
        super(0);
        value.getClass();
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
