/*
 * Text annotation carrying a URL; equality, hashing and identity depend on the URL string alone.
 */
package unnamed;

public final class UrlAnnotation implements TextAnnotation {
    public final String url;

    public UrlAnnotation(String str) {
        this.url = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UrlAnnotation) && this.url.equals(((UrlAnnotation) obj).url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("UrlAnnotation(url="), this.url, ')');
    }
}
