/*
 * Six separate, untyped lists created eagerly and exposed as final fields; nothing here moves
 * items between them.
 */
package unnamed;

import java.util.ArrayList;

public final class ListBuckets {

    public final ArrayList pending = new ArrayList();

    public final ArrayList running = new ArrayList();

    public final ArrayList completed = new ArrayList();

    public final ArrayList failed = new ArrayList();

    public final ArrayList cancelled = new ArrayList();

    public final ArrayList skipped = new ArrayList();
}
