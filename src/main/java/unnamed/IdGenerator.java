/*
 * Holds a numbering sequence and, depending on the constructor, either produces prefixed names or
 * formats a log-style line. The two- and three-argument constructors set mode 1 and keep
 * Integer.MIN_VALUE in currentId to mean that no id exists yet. generateNewId2 advances from start
 * by step, and ensureGenerated checks that currentId has left that sentinel. The five-argument
 * constructor sets mode 0 and takes every field as given, and only mode 0 changes toString.
 */
package unnamed;

public final class IdGenerator {
    public int currentId;
    public final String prefix;
    public final int start;
    public String currentName;
    public final int step;
    public int mode;

    public IdGenerator(final int start, final int step, final String prefix, final String currentName, final int currentId) {
        this.mode = 0;
        this.start = start;
        this.prefix = prefix;
        this.currentName = currentName;
        this.step = step;
        this.currentId = currentId;
    }

    public IdGenerator(final int n, final int n2) {
        // Passes Integer.MIN_VALUE as n, which yields an empty prefix.
        this(Integer.MIN_VALUE, n, n2);
    }

    public IdGenerator(final int n, final int start, final int step) {
        this.mode = 1;
        String s = "";
        // For n=7 the prefix becomes "7/"; Integer.MIN_VALUE is the no-prefix sentinel.
        if (n != Integer.MIN_VALUE) {
            final StringBuilder sb = new StringBuilder();
            sb.append(n);
            sb.append("/");
            s = sb.toString();
        }
        this.prefix = s;
        this.start = start;
        this.step = step;
        this.currentId = Integer.MIN_VALUE;
        this.currentName = "";
    }

    public void generateNewId2() {
        final int currentId = this.currentId;
        // The first call uses start and later calls add step: start 100, step 2 and prefix "7/"
        // give "7/100", then "7/102". The addition wraps on overflow, and landing exactly on
        // MIN_VALUE makes the next call restart at start.
        this.currentId = (currentId == Integer.MIN_VALUE) ? this.start : (currentId + this.step);
        final StringBuilder sb = new StringBuilder();
        sb.append(this.prefix);
        sb.append(this.currentId);
        this.currentName = sb.toString();
    }

    public void ensureGenerated() {
        // Passes whenever currentId is not the MIN_VALUE sentinel; otherwise it calls
        // CoroutineErrors.illegalState with the message.
        if (this.currentId != Integer.MIN_VALUE) {
            return;
        }
        CoroutineErrors.illegalState("generateNewId() must be called before retrieving ids.");
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0: {
                final StringBuilder sb = new StringBuilder();
                final int start = this.start;
                String s;
                // Maps start values 1, 2, 4, 8 and 16 to L, D, I, E and W, and anything else to
                // "?". Example: start 4, step 12, currentId 3 and prefix "msg" give "I
                // <expression>:12:3: msg".
                if (start != 1) {
                    if (start != 2) {
                        if (start != 4) {
                            if (start != 8) {
                                if (start != 16) {
                                    s = "?";
                                }
                                else {
                                    s = "W";
                                }
                            }
                            else {
                                s = "E";
                            }
                        }
                        else {
                            s = "I";
                        }
                    }
                    else {
                        s = "D";
                    }
                }
                else {
                    s = "L";
                }
                sb.append(s);
                sb.append(" <expression>:");
                sb.append(this.step);
                sb.append(":");
                sb.append(this.currentId);
                sb.append(": ");
                sb.append(this.prefix);
                return sb.toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
