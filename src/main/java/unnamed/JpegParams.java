package unnamed;

/**
 * Options of a MozJpegCompressor run: JPEG quality (1-100) and the factor the image is scaled by
 * before it is encoded (in (0, 1]; 1 keeps the size).
 */
public class JpegParams {
    public float scale = 1.0f;
    public int quality = 100;
}
