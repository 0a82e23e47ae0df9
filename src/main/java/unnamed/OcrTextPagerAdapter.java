package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.LocalDatabase;

import java.util.ArrayList;

/**
 * Ocr view pager adapter class
 */


public final class OcrTextPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public ArrayList items;
    public LayoutInflater inflater;
    public boolean ocrErrorIdentified = false;

    @Override
    public final int getItemPosition(Object object) {
        return -2;
    }

    //this counts the number pages/images
    @Override
    public final int getCount() {
        // Reads items directly, so items must be assigned before the pager asks for a count.
        return items.size();
    }

    //this checks whether a page view belongs to the given object
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    //this is called when a page is removed/gone
    @Override
    public final void destroyItem(android.view.ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returns the inflated view itself as the page object.
        container.removeView((View) object);
    }

    //this is called when a page is displayed/created
    @Override
    public final Object instantiateItem(android.view.ViewGroup container, int position) {
        // attachToRoot is false because addView below attaches the page. The same view is returned
        // as the key that isViewFromObject compares by identity.
        View sliderLayout = inflater.inflate(R.layout.ocr_fullscreen_text, container, false);

        TextView ocrText = sliderLayout.findViewById(R.id.view_pager_ocr_text);
        FileDataModel image = (FileDataModel) items.get(position);

        // The text is looked up again, by image id, each time a page is created.
        String text = LocalDatabase.getInstance().getOcrText(image.id, "image_ocr_text");

        if (!TextUtils.isEmpty(text)) {
            ocrText.setText(text);
        } else {
            ocrText.setText(ModuleAppConfig.instance.getString(R.string.Sorry_no_text_recognize));
            ocrErrorIdentified = false;
        }

        container.addView(sliderLayout);
        return sliderLayout;
    }
}
