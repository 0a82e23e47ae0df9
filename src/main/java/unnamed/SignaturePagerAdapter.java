/*
 * ViewPager adapter that shows each signature image full-screen, one inflated page per list entry.
 * For each page it looks for a copy of the image with the same file name in the app's signature
 * folder and uses the original path only when that copy is absent. The activity and signature list
 * must be set before the pager asks for pages. currentImageView is replaced each time a page is
 * built, so it refers to the most recently created page, which may be a neighbouring off-screen
 * page rather than the visible one.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.SignaturePreviewActivity;
import com.cv.docscanner.model.SignatureEditImageModal;
import com.ortiz.touchview.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public final class SignaturePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public SignaturePreviewActivity activity;

    public TouchImageView currentImageView;
    public ArrayList<SignatureEditImageModal> signatures;
    /**
     * Recomputed from the activity context every time a page is instantiated.
     */
    public File signatureDir;

    @Override
    public final void destroyItem(android.view.ViewGroup viewPager, int position, Object object) {
        // Assumes the page object is the RelativeLayout returned by instantiateItem, so the
        // inflated layout's root must be a RelativeLayout.
        viewPager.removeView((RelativeLayout) object);
    }

    @Override
    public final int getCount() {
        return this.signatures.size();
    }

    @Override
    public final Object instantiateItem(android.view.ViewGroup viewPager, int position) {
        this.signatureDir = ScannerDirectories.getSignatureDir(
            this.activity.getApplicationContext());
        String path = this.signatures.get(position).getPath();
        // Only the file name of the stored path is kept; for example, /x/sig1.png is looked up as
        // sig1.png inside the signature folder.
        File file = new File(this.signatureDir, new File(path).getName());
        String localPath = file.getPath();
        // Prefer the copy in the signature folder when it exists
        View layout = !file.exists() ? createPageView(path)
            : createPageView(localPath);
        viewPager.addView(layout);
        return layout;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }

    public final View createPageView(String imagePath) {
        View inflate = this.activity.getLayoutInflater()
            .inflate(R.layout.layout_fullscreen_signature_image, null);
        if (inflate != null) {
            this.currentImageView = (TouchImageView) inflate
                .findViewById(R.id.signature_fullscreen_image);
            // BitmapFactory returns null for a missing or undecodable file, and the view then
            // shows no image.
            this.currentImageView.setImageBitmap(
                BitmapFactory.decodeFile(imagePath, new BitmapFactory.Options()));
        }
        return inflate;
    }
}
