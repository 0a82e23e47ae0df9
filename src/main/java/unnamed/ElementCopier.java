/*
 * Renderer operation that inserts a list of items into an updater at consecutive positions,
 * starting from a given index. One shared INSTANCE is built with the arguments 0, 2, 1 for
 * Renderer.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ElementCopier extends Renderer {

    public static final ElementCopier INSTANCE;

    static {
        ElementCopier instance = new ElementCopier(0, 2, 1);
        INSTANCE = instance;
    }

    @Override
    public final void render(OperationArgs args, CollectionUpdater updater, SlotEditor editor, PassportSizeUtils sizeUtils, ListLoader loader) {
        // Argument 0 is the start index and argument 1 is the item list. An empty list inserts
        // nothing.
        int start = ((IntArg) args.get(0)).value;
        List items;
        List source = items = (List) args.get(1);
        int size = ((Collection) items).size();

        for(int i = 0; i < size; ++i) {
            Object item = source.get(i);
            // For example, start 3 with items [a, b] inserts and sets a at 3, then b at 4.
            int index = start + i;
            updater.insertItem(index, item);
            updater.setItem(index, item);
        }

    }

    public ElementCopier(int first, int second, int third) {
        super(first, second, third);
    }
}
