/*
 * A protobuf message builder tagged with a kind number. Both overrides switch on kind, but every
 * branch, including kinds outside 0 to 3, calls cloneBuilder or returns defaultInstance in the
 * same way, so kind does not change their result.
 */
package unnamed;

public final class VariantMessage extends MessageBuilder implements MessageOrBuilder {
    public final int kind;

    public VariantMessage(com.google.crypto.tink.shaded.protobuf.d message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public final Object clone() {
        switch (this.kind) {
            case 0:
                return cloneBuilder();
            case 1:
                return cloneBuilder();
            case 2:
                return cloneBuilder();
            case 3:
                return cloneBuilder();
            default:
                return cloneBuilder();
        }
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() {
        switch (this.kind) {
            case 0:
                return defaultInstance;
            case 1:
                return defaultInstance;
            case 2:
                return defaultInstance;
            case 3:
                return defaultInstance;
            default:
                return defaultInstance;
        }
    }
}
