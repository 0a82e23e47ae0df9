package unnamed;

/**
 * The last good remote config document DocScannerConfig holds and keeps in its cache file, with
 * when it was checked, the server's etag / last-modified values and the country it was served for.
 */
public final class CachedConfig {
    public final DocumentData document;
    public final long checkedAtMs;
    public final String etag;
    public final String lastModified;
    public final String countryCode;

    public CachedConfig(DocumentData document, long checkedAtMs, String etag, String lastModified, String countryCode) {
        this.document = document;
        this.checkedAtMs = checkedAtMs;
        this.etag = etag;
        this.lastModified = lastModified;
        this.countryCode = countryCode;
    }
}
