package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Watches the page thumbnail load of a PageGridViewHolder row: a failed load is logged with the
 * page's file (Glide then shows its error state); neither outcome is consumed here.
 */
public final class ThumbnailRequestListener implements RequestListener<Drawable> {
    public final PageGridViewHolder holder;
    public final FileGridItem page;
    public final int kind;

    public ThumbnailRequestListener(PageGridViewHolder holder, FileGridItem page, int kind) {
        this.holder = holder;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        AppLog.log("Page thumbnail failed: " + ActivityUtils.describeFile(page.getFile()) + " " + (e == null ? "" : e.getMessage()));
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
