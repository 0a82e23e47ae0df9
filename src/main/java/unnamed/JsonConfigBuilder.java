/*
 * Mutable holder for kotlinx.serialization Json settings, with one public field per option and no
 * logic of its own.
 */
package unnamed;

import kotlinx.serialization.json.ClassDiscriminatorMode;

public final class JsonConfigBuilder {
    public boolean encodeDefaults;
    public boolean ignoreUnknownKeys;
    public boolean isLenient;
    public boolean allowStructuredMapKeys;
    public String classDiscriminator;
    public String prettyPrintIndent;
    public ClassDiscriminatorMode classDiscriminatorMode;
    public boolean useAlternativeNames;
    public boolean explicitNulls;
    public ExecutorFactory serializersModule;
}
