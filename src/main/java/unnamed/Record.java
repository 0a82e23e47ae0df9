package unnamed;

/**
 * Marker for a row the app lists or stores: a document, a bucket, a tag or a saved QR code.
 */
public interface Record {
}
