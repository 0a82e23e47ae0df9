package unnamed;

/**
 * An object registered on CropController (addListener/removeListener) to be kept while the crop
 * view is shown. No member is called on it in this code.
 */
public interface CropChangeListener {
}
