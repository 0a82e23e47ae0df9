package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The values of a setting model's revertible fields (those marked FieldChangeMarker) at one moment:
 * taken for the initial and saved states of LayerBase, compared to tell whether the model changed,
 * and written back to undo.
 */
public final class ModelState {
    public final HashMap<Field, Object> values = new HashMap<>();

    public ModelState(LayerBase model) {
        for (Field field : model.revertibleFields.keySet()) {
            try {
                values.put(field, copyOf(field.get(model)));
            } catch (IllegalAccessException e) {
                ErrorLogger.log(e);
            }
        }
    }

    /** Lists, maps and arrays are copied so later edits of the model do not change this state. */
    private static Object copyOf(Object value) {
        if (value instanceof Collection) {
            return new ArrayList<>((Collection<?>) value);
        }
        if (value instanceof Map) {
            return new HashMap<>((Map<?, ?>) value);
        }
        if (value != null && value.getClass().isArray()) {
            int length = Array.getLength(value);
            Object copy = Array.newInstance(value.getClass().getComponentType(), length);
            System.arraycopy(value, 0, copy, 0, length);
            return copy;
        }
        return value;
    }

    public boolean differsFrom(ModelState other) {
        for (Map.Entry<Field, Object> entry : values.entrySet()) {
            if (!Objects.deepEquals(entry.getValue(), other.values.get(entry.getKey()))) {
                return true;
            }
        }
        return false;
    }

    /** Writes the saved values back; true when at least one field changed. */
    public boolean applyTo(LayerBase model) {
        boolean changed = false;
        for (Map.Entry<Field, Object> entry : values.entrySet()) {
            Field field = entry.getKey();
            try {
                Object current = field.get(model);
                if (!Objects.deepEquals(current, entry.getValue())) {
                    Object restored = entry.getValue();
                    if (current instanceof Collection && restored instanceof Collection) {
                        // The model keeps its own list object; only its content is restored.
                        ((Collection<Object>) current).clear();
                        ((Collection<Object>) current).addAll((Collection<?>) restored);
                    } else {
                        field.set(model, copyOf(restored));
                    }
                    changed = true;
                }
            } catch (IllegalAccessException e) {
                ErrorLogger.log(e);
            }
        }
        return changed;
    }
}
