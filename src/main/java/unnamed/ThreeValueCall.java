/*
 * A Renderer that reads three ints from args, at indices 0, 1 and 2, and passes them to
 * updater.moveRange. The other parameters are not used.
 */
package unnamed;

public final class ThreeValueCall extends Renderer {

    public static final ThreeValueCall DEFAULT = new ThreeValueCall(3, 0, 2);

    public ThreeValueCall(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void render(OperationArgs args, CollectionUpdater updater, EditTarget target, PassportSizeUtils size, ListLoader loader) {
        // The arguments are read in order 0, 1, 2 and passed in that order.
        updater.moveRange(args.getInt(0), args.getInt(1), args.getInt(2));
    }
}
