/*
 * Shows each Uri of the camera's captured pages as one full-size ImageView page. setImageUris
 * replaces the list, and getItemPosition makes every existing page rebuild when the data changes.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * One full-size image per page, loaded from the page's Uri (the captured-page pager of the camera).
 */
public final class ImagePagerAdapter extends PagerAdapter {

    public final Context context;
    public List<Uri> imageUris = new ArrayList<>();

    public ImagePagerAdapter(Context context) {
        this.context = context;
    }

    public void setImageUris(List<Uri> imageUris) {
        // The list is copied, so later changes to the caller's list reach the pager only through
        // another setImageUris call.
        this.imageUris = new ArrayList<>(imageUris);
    }

    @Override
    public int getCount() {
        return imageUris.size();
    }

    // Pages are rebuilt on every notifyDataSetChanged, so a rotated or deleted image shows at once.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity is enough
        // here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView);
        // Both caches are skipped, so an image rewritten at the same Uri reloads instead of
        // showing the old pixels.
        Glide.with(context).load(imageUris.get(position)).skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
