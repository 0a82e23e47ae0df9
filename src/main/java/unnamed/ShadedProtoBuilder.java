/*
 * Protobuf builder for shaded lite messages that exposes the default instance and clones by
 * copying the builder.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class ShadedProtoBuilder extends ProtoBuilderBase implements DefaultInstanceProvider {
    @Override
    public final Object clone() {
         // clone returns a separate builder copy, so edits to the clone do not touch this builder.
         return this.copyBuilder();
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    public ShadedProtoBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
