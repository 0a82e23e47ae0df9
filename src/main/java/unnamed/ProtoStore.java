/*
 * Builder that adds entries to an EntryMapMessage. putEntry rejects null arguments with
 * NullPointerException and calls copyOnWrite before changing the instance's map.
 */
package unnamed;

public final class ProtoStore extends ProtoBaseMessage implements ProtoMarker
{
    public final void putEntry(final NumberValue value, final String entryContent) {
        if (entryContent == null) {
            throw null;
        }
        if (value == null) {
            throw null;
        }
        this.copyOnWrite();
        EntryMapMessage.getMutableEntries((EntryMapMessage)this.instance).put(entryContent, value);
    }
    
    public ProtoStore(final com.google.protobuf.h builder) {
        super(builder);
    }
}
