/*
 * Single-method callback that turns a ChipSelectionController into an arbitrary object.
 */
package unnamed;

public interface ResultMapper {

    Object map(ChipSelectionController result);
}
