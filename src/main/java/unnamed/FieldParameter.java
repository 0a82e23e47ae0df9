/*
 * Writes one named value into a RequestBuilder, choosing the destination by kind: 0 adds a form
 * field, 1 calls addParameter, and every other number calls addNamedValue, each passing the
 * encoded flag through. A null value, or one whose toString returns null, adds nothing.
 */
package unnamed;

import java.util.Objects;

import okhttp3.FormBody;

public final class FieldParameter extends AdErrorBase {
    public final String name;
    public final MiscHelper converter;
    public final boolean encoded;
    public final int kind;

    public FieldParameter(int kind, String name, boolean encoded) {
        this.kind = kind;
        MiscHelper converter = MiscHelper.INSTANCE;
        // A null name throws NullPointerException with this message, after kind is already set but
        // before the other fields are.
        Objects.requireNonNull(name, "name == null");
        this.name = name;
        this.converter = converter;
        this.encoded = encoded;
    }

    @Override
    public final void apply(RequestBuilder requestBuilder, Object value) {
        boolean encoded = this.encoded;
        String name = this.name;
        int kind = this.kind;
        if (kind == 0) {
            if (value == null) {
                return;
            }
            String text = value.toString();
            if (text == null) {
                return;
            }
            FormBody.Builder builder = requestBuilder.formBuilder;
            // OkHttp's addEncoded takes the text as already percent-encoded, while add encodes it
            // itself.
            if (encoded) {
                builder.addEncoded(name, text);
            } else {
                builder.add(name, text);
            }
        } else if (kind != 1) {
            if (value == null) {
                return;
            }
            String text = value.toString();
            if (text != null) {
                requestBuilder.addNamedValue(name, text, encoded);
            }
        } else if (value == null) {
            return;
        } else {
            String text = value.toString();
            if (text != null) {
                requestBuilder.addParameter(name, text, encoded);
            }
        }
    }
}
