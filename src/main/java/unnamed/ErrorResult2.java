/*
 * Immutable result of a failed image request, carrying the optional error drawable, the request
 * and the cause; equality and hashing cover all three.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ErrorResult2 extends PainterHolder {
    public final Throwable throwable;
    public final Drawable drawable;
    public final ImageRequest request;

    public ErrorResult2(Drawable drawable, ImageRequest request, Throwable throwable) {
        this.drawable = drawable;
        this.request = request;
        this.throwable = throwable;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final ImageRequest getRequest() {
        return this.request;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorResult2) {
                ErrorResult2 errorResult = (ErrorResult2) obj;
                // throwable.equals is called directly, so a null throwable would throw here;
                // drawable and request go through ObjectUtils.areEqual instead.
                return ObjectUtils.areEqual(this.drawable, errorResult.drawable) && ObjectUtils.areEqual(this.request, errorResult.request) && this.throwable.equals(errorResult.throwable);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Drawable drawable = this.drawable;
        // Combines as (drawable*31 + request)*31 + throwable, with a null drawable counting as 0.
        return this.throwable.hashCode() + ((this.request.hashCode() + ((drawable != null ? drawable.hashCode() : 0) * 31)) * 31);
    }
}
