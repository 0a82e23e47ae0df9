package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Ends a banner card's image load: kind 0 hides the feature image's loading bar, kind 1 the
 * background's centre bar. Glide still sets the image (or its error image) itself.
 */
public final class Callbacks implements RequestListener<Drawable> {
    public final BannerCardViewHolder holder;
    public final AppInfoBannerItem banner;
    public final int kind;

    public Callbacks(BannerCardViewHolder holder, AppInfoBannerItem banner, int kind) {
        this.holder = holder;
        this.banner = banner;
        this.kind = kind;
    }

    private void hideBar() {
        ProgressBar bar = kind == 0 ? holder.loadingBar : holder.loadingBarCenter;
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        hideBar();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        hideBar();
        return false;
    }
}
