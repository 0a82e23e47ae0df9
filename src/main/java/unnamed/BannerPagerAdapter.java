/*
 * Shows one pager slide per image path in bannerModel. instantiateItem inflates a slide, starts a
 * Glide load of the path at that position and hides the slide's spinner when the load ends.
 * destroyItem removes the slide again. The inflated view is itself the page key, and
 * isViewFromObject compares it by identity. getCount reads the model's list on every call, so the
 * page count follows whatever list the model holds at that moment.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.BannerModel;
import com.cv.bellafen.common.enums.OurAppEnum;

public final class BannerPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final Activity activity;
    public final OurAppEnum appEnum;
    /**
     * getCount and instantiateItem both read this model's image path list, so each index below its
     * size must hold a String path.
     */
    public BannerModel bannerModel = new BannerModel();

    public BannerPagerAdapter(Activity activity, OurAppEnum appEnum) {
        this.activity = activity;
        this.appEnum = appEnum;
    }

    @Override
    public void destroyItem(android.view.ViewGroup viewPager, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it detaches that page
        // from the pager.
        viewPager.removeView((View) object);
    }

    @Override
    public int getCount() {
        return bannerModel.getImagePathList().size();
    }

    @Override
    public Object instantiateItem(android.view.ViewGroup viewPager, final int position) {
        // Inflated without a parent; the view is attached further down by addView.
        View view = activity.getLayoutInflater().inflate(R.layout.banner_layout, null);
        ImageView imageView = view.findViewById(R.id.banner_image);
        final ProgressBar progressBar = view.findViewById(R.id.banner_slide_progress);

        Glide.with(ModuleAppConfig.instance).load((String) bannerModel.getImagePathList().get(position))
                .listener(new com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>() {
                    // The slide's spinner goes away once the image has loaded or failed.
                    @Override
                    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide carry on with its normal handling, so the
                        // target still receives the failure or the loaded drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);

        // The listener is attached as soon as the load starts, so a tap is handled even when the
        // image fails to arrive.
        imageView.setOnClickListener(
                new ClickHandler(this,8));

        // Inserted at index 0, and the same view goes back as the page key that destroyItem later
        // casts to View.
        viewPager.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity is enough here because instantiateItem returns the page view itself as the key.
        return view == o;
    }
}
