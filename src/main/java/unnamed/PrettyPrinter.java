/*
 * Formats JSON output with indentation. The final fields fix the separators, root separator,
 * key-value separator and indenter, while indent tracks nesting depth and, being transient,
 * restarts at zero after deserialization.
 */
package unnamed;

import java.io.Serializable;

public final class PrettyPrinter implements OutputPrinter, Serializable {
    public static final PrinterSeparators defaultSettings = new PrinterSeparators();
    public final PrinterSeparators separators;
    public final SerializedText rootSeparator;
    public transient int indent;
    public final boolean lenient;
    public final String keyValueSeparator;
    public final Indenter indenter;

    public PrettyPrinter() {
        this.indenter = Indenter.DEFAULT;
        this.lenient = true;
        this.separators = defaultSettings;
        this.rootSeparator = DEFAULT_ROOT_SEPARATOR;
        this.keyValueSeparator = " : ";
    }

    public final void closeObject(JsonOutput gen, int size) {
        Indenter indenter = this.indenter;
        // Depth is reduced before writing so the closing brace uses the outer level. An empty
        // object (size 0) gets a single space instead of indentation before the brace.
        --this.indent;
        if (size > 0) {
            indenter.writeIndentation(gen, this.indent);
        } else {
            gen.writeRaw(' ');
        }

        gen.writeRaw('}');
    }
}
