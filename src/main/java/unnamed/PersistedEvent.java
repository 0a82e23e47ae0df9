/*
 * An immutable value that pairs an event with a long id and a transport context; equals, hashCode
 * and toString all cover the three fields.
 */
package unnamed;

public final class PersistedEvent {
    public final InternalEvent event;

    public final long id;
    public final TransportContextInfo transportContext;

    public PersistedEvent(long id, TransportContextInfo transportContext, InternalEvent event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersistedEvent)) {
            return false;
        }
        PersistedEvent persistedEvent = (PersistedEvent) obj;
        // Fields are compared with equals and no null checks, so a null context or event throws
        // NullPointerException here.
        if (this.id != persistedEvent.id || !this.transportContext.equals(persistedEvent.transportContext) || !this.event.equals(persistedEvent.event)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        // Folds the id's two 32-bit halves, then mixes in each field by XOR and multiplication by
        // 1000003; equal objects hash alike because equals compares the same three fields.
        return ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PersistedEvent{id=");
        sb.append(this.id);
        sb.append(", transportContext=");
        sb.append(this.transportContext);
        sb.append(", event=");
        sb.append(this.event);
        sb.append("}");
        return sb.toString();
    }
}
