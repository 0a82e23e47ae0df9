/*
 * printMessage finds a message's fields by reflection over its declared methods and passes each
 * value worth printing to printField. printField writes a newline, the indent and a snake_case
 * name, then the value. It recurses: list elements repeat the same name, while map entries and
 * nested messages open a brace block indented two more spaces, with map entries printing their key
 * and value as fields. Fields come out in getter-name order, followed by unknown fields named by
 * their field number.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Renders protobuf messages as text.
 */
public abstract class TextFormatPrinter {
    /**
     * Indents are copied from this array, at most 80 spaces per append.
     */
    public static final char[] spaces = new char[80];
    static {java.util.Arrays.fill(spaces, ' ');}

    public static void printField(final StringBuilder buffer, final int indentation, String name, Object field) {
        // A repeated field prints one line per element, each under the same name; an empty list
        // prints nothing.
        if (field instanceof List<?>) {
            for (final Object object : (List<?>) field) {
                printField(buffer, indentation, name, object);
            }
        } else if (field instanceof Map<?, ?>) {
            // Each map entry comes back through the Map.Entry branch as its own block.
            for (final Map.Entry entry : ((Map<?, ?>) field).entrySet()) {
                printField(buffer, indentation, name, entry);
            }
        } else {
            buffer.append('\n');
            appendIndent(indentation, buffer);

            // Each uppercase letter after the first char gets an underscore before it: "FooBar"
            // becomes "foo_bar" and "URL" becomes "u_r_l".
            if (!name.isEmpty()) {//Convert from CamelCase to under_bar_case
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(Character.toLowerCase(name.charAt(0)));
                for (int i = 1; i < name.length(); i++) {
                    final char ch = name.charAt(i);
                    if (Character.isUpperCase(ch)) {
                        stringBuilder.append('_');
                    }
                    stringBuilder.append(Character.toLowerCase(ch));
                }
                name = stringBuilder.toString();
            }
            buffer.append(name);
            if (field instanceof String) {
                buffer.append(": \"");
                String text = (String) field;
                boolean containsSpecial = false;
                boolean containsBackslash = false;
                boolean containsSingleQuote = false;
                boolean containsDoubleQuote = false;
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    // One non-printable char is enough to escape the whole string as UTF-8 bytes,
                    // skipping the quote and backslash replacements.
                    if (c < 0x20 || c > 0x7e) {// Not in printable ASCII range, escape the UTF-8 bytes instead.
                        containsSpecial = true;
                        break;
                    } else if (c == '\'') {
                        containsSingleQuote = true;
                    } else if (c == '"') {
                        containsDoubleQuote = true;
                    } else if (c == '\\') {
                        containsBackslash = true;
                    }
                }
                if (containsSpecial) {
                    text = DrawableLoader.escapeBytes(text.getBytes(StandardCharsets.UTF_8));
                } else {
                    // Backslashes are doubled before quotes are escaped, or the backslashes added
                    // for quotes would be doubled as well: a"b\c becomes a\"b\\c.
                    if (containsBackslash) {
                        text = text.replace("\\", "\\\\");
                    }
                    if (containsSingleQuote) {
                        text = text.replace("'", "\\'");
                    }
                    if (containsDoubleQuote) {
                        text = text.replace("\"", "\\\"");
                    }
                }
                buffer.append(text);
                buffer.append('"');
            } else if (field instanceof ProtoBytes) {
                buffer.append(": \"");
                ProtoBytes bytes = (ProtoBytes) field;
                int size = bytes.size();
                byte[] data;
                // An empty value reuses the shared empty array instead of allocating.
                if (size == 0) {
                    data = ProtoConstants.EMPTY_BYTE_ARRAY;
                } else {
                    data = new byte[size];
                    bytes.copyTo(size, data);
                }
                buffer.append(DrawableLoader.escapeBytes(data));
                buffer.append('"');
            } else if (field instanceof ProtoMessage) {
                buffer.append(" {");
                // Nested fields are printed two spaces deeper, and the closing brace lines up with
                // the field name.
                printMessage((ProtoMessage) field, buffer, indentation + 2);
                buffer.append('\n');
                appendIndent(indentation, buffer);
                buffer.append('}');
            } else if (field instanceof java.util.Map.Entry<?, ?>) {
                buffer.append(" {");
                int indent2 = indentation + 2;
                final java.util.Map.Entry<?, ?> entry = (java.util.Map.Entry<?, ?>) field;
                printField(buffer, indent2, "key", entry.getKey());
                printField(buffer, indent2, "value", entry.getValue());
                buffer.append('\n');
                appendIndent(indentation, buffer);
                buffer.append('}');
            } else {
                // Other values, such as numbers, booleans and enums, are written in their string
                // form after ": ".
                buffer.append(": ").append(field);
            }
        }
    }

    public static void appendIndent(int indent, final StringBuilder buffer) {
        // An indent of 100 appends 80 spaces and then 20; zero or a negative indent appends
        // nothing.
        for (; indent > 0; indent -= spaces.length) {
            buffer.append(spaces, 0, Math.min(indent, spaces.length));
        }
    }

    public static void printMessage(final ProtoMessage message, final StringBuilder buffer, int indentation) {
        // (1) Collect setter names, hazzers and getters by reflection
        // (2) Print list and map getters directly
        // (3) Print other fields that have a setter and hold a non-default value
        // (4) Output fields sorted by getter name, using camelCase converted to under_bar_case.


        final HashSet<String> fields = new HashSet<>();
        final HashMap<String, Method> hazzers = new HashMap<>(); //Methods like hasName().
        final TreeMap<String, Method> getters = new TreeMap<>(); //Methods like getName()
        //Get and check object fields
        final Method[] methods = message.getClass().getDeclaredMethods();
        for (final Method method : methods) {
            if (Modifier.isStatic(method.getModifiers())) {//Don't care about static methods
                continue;
            } else if (method.getName().length() < 3) {//Ignore all short methods.
                continue;
            } else if (method.getName().startsWith("set")) {//Setter method
                fields.add(method.getName());
            } else if (Modifier.isPublic(method.getModifiers())) {
                if (method.getParameterTypes().length != 0) {//Ignore methods which take arguments
                    continue;
                } else if (method.getName().startsWith("has")) {
                    hazzers.put(method.getName(), method);
                } else if (method.getName().startsWith("get")) {
                    getters.put(method.getName(), method);
                }
            } else {
                continue;
            }
        }
        //Iterate through sorted fields
        for (Map.Entry<String, Method> entry : getters.entrySet()) {
            String name = entry.getKey().substring(3);//Strip "get"

            // A getter such as getItemsList that returns List prints under "items". OrBuilderList
            // getters and a bare getList are left to the checks below.
            if (name.endsWith("List") && !name.endsWith("OrBuilderList") && !name.equals("List")) {
                Method m = (Method) entry.getValue();
                // The declared return type must be List itself, not a subtype.
                if (m != null && m.getReturnType().equals(List.class)) {
                    printField(buffer, indentation, name.substring(0, name.length() - "List".length()), ProtoMessage.invokeMethod(m, message));
                    continue;
                }
            }
            // Map getters print only when public, not deprecated and declared to return Map.
            if (name.endsWith("Map") && !name.equals("Map")) {
                Method m = (Method) entry.getValue();
                if (m != null
                        && m.getReturnType().equals(Map.class)
                        && !m.isAnnotationPresent(Deprecated.class)
                        && Modifier.isPublic(m.getModifiers())) {
                    printField(buffer, indentation, name.substring(0, name.length() - "Map".length()), ProtoMessage.invokeMethod(m, message));
                    continue;
                }
            }

            // A getter prints only when a matching setter exists: getName needs setName.
            if (!fields.contains("set" + name)) {
                continue; // if the setter is missing, skip
            } else if (name.endsWith("Bytes") && getters.containsKey("get" + name.substring(0, name.length() - 5))) {
                continue; // if both <name>Bytes and <name> exist, skip name
            }
            Method getter = entry.getValue();
            Method hazzer = hazzers.get("has" + name);
            if (getter == null) {
                continue;
            }

            final Object value = ProtoMessage.invokeMethod(getter, message);
            boolean hasValue;
            if (hazzer == null) {
                // Without a hazzer, a value counts as set when it differs from its type's default.
                if (value instanceof Boolean) {// no hazzer: compare against the type's default
                    hasValue = (Boolean) value;
                } else if (value instanceof Integer) {
                    hasValue = (Integer) value != 0;
                } else if (value instanceof Float) {
                    // Raw bits make -0.0 count as set, since only positive zero has all-zero bits.
                    hasValue = java.lang.Float.floatToRawIntBits((Float) value) != 0;
                } else if (value instanceof Double) {
                    hasValue = java.lang.Double.doubleToRawLongBits((Double) value) != 0;
                } else if (value instanceof String) {
                    hasValue = !value.equals("");
                } else if (value instanceof ProtoBytes) {
                    hasValue = !value.equals(ProtoBytes.EMPTY);
                } else if (value instanceof MessageValue) {
                    // A message value counts as set unless it is the same object that dispatch(6)
                    // returns on it.
                    hasValue = !(value == ((ProtoMessage) ((ProtoMessage) (MessageValue) value).dispatch(6)));
                } else if (value instanceof java.lang.Enum<?> && ((Enum<?>) value).ordinal() == 0) {
                //This is an enum type and it's default value
                    hasValue = false;
                } else {
                    // Types not listed here, such as Long, always print, even when zero.
                    hasValue = true;
                }
            } else {
                // When a hazzer exists its result alone decides, so a field explicitly set to its
                // default still prints.
                hasValue = (Boolean) ProtoMessage.invokeMethod(hazzer, message);
            }
            if (hasValue) {
                printField(buffer, indentation, name, value);
            }

        }
        //Unknown fields.
        UnknownFields unknownFields = message.unknownFields;
        if (unknownFields != null) {
            // count, not the array length, bounds the loop.
            for (int i = 0; i < unknownFields.count; i++) {
                // The low three bits of a protobuf tag hold the wire type, so shifting them off
                // leaves the field number: tag 10 prints as field 1.
                printField(buffer, indentation, String.valueOf(unknownFields.tags[i] >>> 3), unknownFields.values[i]);
            }
        }
    }
}
