/*
 * Immutable value that holds five strings, any of which may be null. Equality compares the fields
 * one by one, the hash is built from the same five fields, and the text form comes from a shared
 * ToStringStyles style.
 */
package unnamed;

import java.util.Arrays;

public final class StringQuintet {
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;
    public final String fifthValue;

    public StringQuintet(String firstValue, String secondValue, String thirdValue, String fourthValue, String fifthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The exact class is compared; because the class is final, this behaves like an instanceof
        // test.
        if (obj == null || !obj.getClass().equals(StringQuintet.class)) {
            return false;
        }
        StringQuintet other = (StringQuintet) obj;
        String otherFirst = other.firstValue;
        String ownFirst = this.firstValue;
        // Identity covers two nulls; a null field here against a non-null one returns false.
        if (ownFirst != otherFirst && (ownFirst == null || !ownFirst.equals(otherFirst))) {
            return false;
        }
        String otherSecond = other.secondValue;
        String ownSecond = this.secondValue;
        if (ownSecond != otherSecond && (ownSecond == null || !ownSecond.equals(otherSecond))) {
            return false;
        }
        String otherThird = other.thirdValue;
        String ownThird = this.thirdValue;
        if (ownThird != otherThird && (ownThird == null || !ownThird.equals(otherThird))) {
            return false;
        }
        String otherFourth = other.fourthValue;
        String ownFourth = this.fourthValue;
        if (ownFourth != otherFourth && (ownFourth == null || !ownFourth.equals(otherFourth))) {
            return false;
        }
        String otherFifth = other.fifthValue;
        String ownFifth = this.fifthValue;
        // The last field's comparison is returned directly, and two nulls count as equal here too.
        return ownFifth == otherFifth || (ownFifth != null && ownFifth.equals(otherFifth));
    }

    /**
     * Arrays.hashCode treats null elements as 0, so null fields hash without error. Equal
     * instances hash equally because equals and hashCode use the same five fields.
     */
    @Override
    public final int hashCode() {
        Object[] values = new Object[5];
        values[0] = this.firstValue;
        values[1] = this.secondValue;
        values[2] = this.thirdValue;
        String fourth = this.fourthValue;
        String fifth = this.fifthValue;
        values[3] = fourth;
        values[4] = fifth;
        return Arrays.hashCode(values);
    }

    @Override
    public final String toString() {
        return ToStringStyles.DEFAULT_STYLE.toStringOf(this, false);
    }
}
