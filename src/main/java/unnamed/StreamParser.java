/*
 * Abstract streaming JSON reader that exposes the current token, its text and numeric values, the
 * field name, the parsing context and locations. Subclasses implement every accessor. Loading the
 * class registers all StreamReadCapability values.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.StreamReadCapability;

import java.io.Closeable;

public abstract class StreamParser implements Closeable {
    public int features;

    static {
        FeatureRegistry.register(StreamReadCapability.values());
    }

    public abstract JsonStreamContext getParsingContext();

    public abstract String getCurrentName();

    public abstract JsonToken currentToken();

    public abstract String getText();

    public abstract int getIntValue();

    public abstract long getLongValue();

    public abstract double getDoubleValue();

    public abstract float getFloatValue();

    public abstract JsonLocation getCurrentLocation();

    public abstract JsonLocation getTokenLocation();
}
