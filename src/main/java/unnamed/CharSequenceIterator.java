/*
 * Walks a CharSequence as a java.text.CharacterIterator over positions 0 to length, using one
 * mutable index. first, last, next, previous and setIndex move that index and return the char
 * there, or DONE once it reaches length. The index is kept within that range throughout.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    /**
     * The current position, which runs from 0 to length; the value length means past the end.
     */
    public int index;
    /**
     * Comes from the caller rather than from string.length(), so iteration can stop early. A value
     * above the sequence's length makes charAt throw.
     */
    public final int length;
    public final CharSequence string;

    public CharSequenceIterator(int length, CharSequence string) {
        this.string = string;
        this.length = length;
        this.index = 0;
    }

    @Override // java.text.CharacterIterator
    public final Object clone() {
        // Object.clone gives a shallow copy: it has its own index but shares the same
        // CharSequence.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new InternalError();
        }
    }

    @Override // java.text.CharacterIterator
    public final char current() {
        int index = this.index;
        return index == this.length ? CharacterIterator.DONE : this.string.charAt(index);
    }

    @Override // java.text.CharacterIterator
    public final char first() {
        this.index = 0;
        return current();
    }

    @Override // java.text.CharacterIterator
    public final int getBeginIndex() {
        return 0;
    }

    @Override // java.text.CharacterIterator
    public final int getEndIndex() {
        return this.length;
    }

    @Override // java.text.CharacterIterator
    public final int getIndex() {
        return this.index;
    }

    @Override // java.text.CharacterIterator
    public final char last() {
        int length = this.length;
        // For an empty range the index stays 0 and DONE is returned, which matches the
        // CharacterIterator contract for last.
        if (length == 0) {
            this.index = length;
            return CharacterIterator.DONE;
        }
        this.index = length - 1;
        return this.string.charAt(length - 1);
    }

    @Override // java.text.CharacterIterator
    public final char next() {
        int nextIndex = this.index + 1;
        this.index = nextIndex;
        int length = this.length;
        // Stepping past the last char clamps the index to length, so repeated next calls keep
        // returning DONE. For example, with length 3 and index 2, next sets the index to 3 and
        // returns DONE.
        if (nextIndex >= length) {
            this.index = length;
            return CharacterIterator.DONE;
        }
        return this.string.charAt(nextIndex);
    }

    @Override // java.text.CharacterIterator
    public final char previous() {
        int index = this.index;
        // At the start, the index is left at 0 rather than going negative.
        if (index <= 0) {
            return CharacterIterator.DONE;
        }
        int previousIndex = index - 1;
        this.index = previousIndex;
        return this.string.charAt(previousIndex);
    }

    @Override // java.text.CharacterIterator
    public final char setIndex(int index) {
        // The value length is accepted and makes current return DONE. Positions outside 0..length
        // are passed to CoroutineErrors with "invalid position".
        if (index <= this.length && index >= 0) {
            this.index = index;
            return current();
        }
        CoroutineErrors.throwIllegalArgumentMessage("invalid position");
        return (char) 0;
    }
}
