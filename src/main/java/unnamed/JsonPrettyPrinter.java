package unnamed;

import java.io.Serializable;

public final class JsonPrettyPrinter
        implements PrettyPrintable, Serializable
{
    public static final FixedIndenter DEFAULT_ARRAY_INDENTER = new FixedIndenter();

    public final RootSeparator rootSeparator;

    public final String separator;

    public final ObjectIndenter objectIndenter = ObjectIndenter.INSTANCE;

    public final FixedIndenter arrayIndenter;

    /**
     * Number of open levels of nesting. Used to determine amount of
     * indentation to use.
     */
    public transient int nestingDepth;

    public final boolean indentArrays;

    /**
     * Uses " : " between name and value, indents arrays and shares one static array indenter.
     */
    public JsonPrettyPrinter()
    {
        rootSeparator = PrettyPrintable.ROOT_SEPARATOR;
        separator = " : ";
        indentArrays = true;
        arrayIndenter = DEFAULT_ARRAY_INDENTER;
    }

    /**
     * Closes an object, indenting the closing brace when the object had entries.
     */
    public final void writeEndObject(JsonOutput gen, int nrOfEntries)
    {
        // Decrements first, so the closing brace is indented at the parent level: depth 2 becomes
        // 1. An object with no entries gets " }".
        int depth = --nestingDepth;
        if (nrOfEntries > 0) {
            objectIndenter.writeIndentation(gen, depth);
        } else {
            gen.writeRaw(' ');
        }
        gen.writeRaw('}');
    }
}
