/*
 * An immutable set of named content providers, each flagged as included or not, along with a
 * precomputed comma-joined US-ASCII list of the included names. Each instance copies a base
 * instance's entries and adds or replaces one provider, so instances are built by chaining.
 * ENCODING starts from an empty instance, adds a MiscHelper provider as included, then adds
 * CropChangedEvent.DEFAULT as not included.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MessageEncoder {
    public static final OutputVariant COMMA_JOINER = new OutputVariant(String.valueOf(','), 15);
    public static final MessageEncoder ENCODING;
    public final Map entries;
    public final byte[] encoded;

    static {
        MessageEncoder empty = new MessageEncoder();
        MiscHelper helper = new MiscHelper((byte) 0, 20);
        MessageEncoder base = new MessageEncoder(helper, true, empty);
        CropChangedEvent defaultProvider = CropChangedEvent.DEFAULT;
        ENCODING = new MessageEncoder(defaultProvider, false, base);
    }

    public MessageEncoder() {
        this.entries = new LinkedHashMap(0);
        this.encoded = new byte[0];
    }

    public MessageEncoder(ContentStreamProvider provider, boolean include, MessageEncoder base) {
        String name = provider.getName();
        // Names are later joined with commas, so a comma inside a name would make the encoded list
        // ambiguous.
        ObjectUtils.checkArgument(!name.contains(","), "Comma is currently not allowed in message encoding");
        // The map is sized for the base entries plus one when the name is new.
        int size = base.entries.size();
        if (!base.entries.containsKey(provider.getName())) {
            size++;
        }
        Map newEntries = new LinkedHashMap(size);
        for (MessageEntry entry : (Collection<MessageEntry>) base.entries.values()) {
            String entryName = entry.provider.getName();
            // An entry with the same name is skipped and re-added last, so replacing moves it to
            // the end: base {a, b} plus a new a gives {b, a}.
            if (!entryName.equals(name)) {
                newEntries.put(entryName, new MessageEntry(entry.provider, entry.included));
            }
        }
        newEntries.put(name, new MessageEntry(provider, include));
        this.entries = Collections.unmodifiableMap(newEntries);
        // Included names are gathered into a HashSet, so the joined order follows hash iteration
        // rather than insertion order.
        Set set2 = new HashSet(this.entries.size());
        for (Map.Entry entry2 : (Set<Map.Entry>) this.entries.entrySet()) {
            if (((MessageEntry) entry2.getValue()).included) {
                set2.add((String) entry2.getKey());
            }
        }
        this.encoded = COMMA_JOINER.join(Collections.unmodifiableSet(set2)).getBytes(Charset.forName("US-ASCII"));
    }
}
