/*
 * Binds rows of a FastAdapter list whose kind is fixed per holder by viewType: a header or spacer,
 * a document page in an OCR image view, a donation card, a title with subtitle, a premium card,
 * and by default a selectable theme row. The three public views play different roles per kind and
 * are not set by the constructor, so they must be assigned before bindView runs. Page rows measure
 * their image file and pass it to loadImage, which loads it through Glide and attaches the OCR
 * layer once the picture is ready. unbindView clears that image again.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cv.docscanner.SelectableOcrHelper.OCRTouchImageView;
import com.cv.docscanner.SelectableOcrHelper.UntouchableWebViewLayout;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.PremiumDialogModal;
import com.google.android.material.card.MaterialCardView;
import com.bellafen.globalappsmodule.R;
import com.mikepenz.fastadapter.IItem;

import java.io.File;
import java.util.List;

public final class MultiTypeViewHolder2 extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<com.mikepenz.fastadapter.IItem> {
    /**
     * Chooses the branch in both bindView and unbindView: 0 to 4 name the item kinds cast there,
     * and any other value takes the theme-row branch.
     */
    public final int viewType;
    /**
     * Its role depends on viewType: the spacer for 0, the OCR image view for 1, the card for 2 and
     * 4, and the row background otherwise.
     */
    public View contentView;
    /**
     * Shows the title for 0 and 3, the price for 2 and the premium title for 4; for pages it is
     * passed on as the OCR copy button.
     */
    public TextView titleView;
    /**
     * Holds the visible row for 0, the OCR text layer for 1, the colored card for 2, the subtitle
     * for 3, the image for 4, and the stroked card otherwise.
     */
    public View secondaryView;
    public MultiTypeViewHolder2(View view, int i) {
        super(view);
        this.viewType = i;
    }


    /**
     * Loads a page image into the OCR view, preferring an in-memory bitmap over the file; with
     * neither it does nothing. Once the picture is in, the page's OCR text layer is attached.
     */
    public void loadImage(Bitmap bitmap, File file, int targetMaxDimension, PageWrapper wrapper, File baseDataFile, File baseCacheFile) {
        OCRTouchImageView ocrTouchImageView = (OCRTouchImageView) this.contentView;
        try {
            RequestBuilder<Drawable> glideRequest;
            // An in-memory bitmap is kept out of Glide's disk cache, and it takes precedence over
            // the file when both are given.
            if (bitmap != null) {
                glideRequest = Glide.with(ocrTouchImageView.getContext())
                    .as(Drawable.class)
                    .load(bitmap)
                    .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE));
            } else if (file == null) {
                return;
            } else {
                glideRequest = Glide.with(ocrTouchImageView.getContext()).load(file);
            }
            // Both sides are capped at targetMaxDimension. The cache key includes the page file's
            // last-modified time, so a rewritten page file is loaded afresh instead of coming from
            // cache.
            glideRequest.override(targetMaxDimension, targetMaxDimension)
                .signature(new com.bumptech.glide.signature.ObjectKey(wrapper.document.fileDataModel.getFile().lastModified()))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide and the target.
                        return false;
                    }

                    // The page's OCR text layer and copy button are attached over the picture at
                    // the size it loaded at, the size the view's matrix maps from.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ocrTouchImageView.attachView(wrapper.document.fileDataModel, (UntouchableWebViewLayout) secondaryView,
                            resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), (Button) titleView);
                        return false;
                    }
                })
                .into(ocrTouchImageView);
            // Resets any zoom left over from an earlier binding of this reused view.
            ocrTouchImageView.setZoom(1.0f);
        } catch (Exception e) {
            // Only exceptions thrown while building the request land here; they are logged and not
            // rethrown.
            ErrorLogger.log(e);
        }
    }

    @Override
    public final void bindView(IItem adapterItem, List list) {
        switch (this.viewType) {
            case 0:
                MenuHeader menuHeader = (MenuHeader) adapterItem;
                View mainView = this.secondaryView;
                // A FileSizeItem's size text takes precedence over the header title when it is
                // set.
                String title = menuHeader instanceof FileSizeItem && ((FileSizeItem) menuHeader).sizeText != null ? ((FileSizeItem) menuHeader).sizeText : menuHeader.title;
                // An empty title turns the row into a spacer. The spacer gets its start margin,
                // plus top and bottom margins only when verticalMargin is set, all converted from
                // dp. A null verticalMargin leaves this reused view's earlier margins in place.
                if (android.text.TextUtils.isEmpty(title)) {
                    View content = this.contentView;
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
                    mlp.leftMargin = DocUtils.dpToPx(menuHeader.startMargin, ModuleAppConfig.instance);
                    Integer verticalMargin = menuHeader.verticalMargin;
                    if (verticalMargin != null) {
                        mlp.topMargin = DocUtils.dpToPx(menuHeader.verticalMargin, ModuleAppConfig.instance);
                        mlp.bottomMargin = DocUtils.dpToPx(menuHeader.verticalMargin, ModuleAppConfig.instance);
                    }
                    content.setVisibility(View.VISIBLE);
                    mainView.setVisibility(View.GONE);
                    return;
                }
                // With a title, the spacer is hidden and the text row is shown; both visibilities
                // are set on every bind because the holder is reused.
                this.contentView.setVisibility(View.GONE);
                mainView.setVisibility(View.VISIBLE);
                this.titleView.setText(title);
                return;
            case 1:
                PageWrapper pageWrapper = (PageWrapper) adapterItem;
                // base/cache are kept for loadImage's signature; the page file is the processed image.
                File base = null;
                File cache = null;
                File file = pageWrapper.document.fileDataModel.getFile();
                String path = file.getPath();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode reads the width and height from the file without allocating
                // pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int height = options.outHeight;
                int width = options.outWidth;
                // The load size is the longer side, capped by the device tier size. For example, a
                // 3000 by 4000 page with a tier size of 2048 loads at 2048, while an 800 by 600
                // page stays at 800.
                int maxSize = Math.min(Math.max(height, width), ImageSettings.getDeviceTierSize());
                // The wrapper records which OCR view now shows it.
                pageWrapper.imageView = (OCRTouchImageView) this.contentView;
                // Pages load straight through Glide (PageWrapper.asyncLoad is off: the
                // off-thread page decoder of the original is not part of this tree).
                loadImage(null, file, maxSize, pageWrapper, base, cache);
                return;
            case 2:
                DonationItem donationItem = (DonationItem) adapterItem;
                TextView tv = this.titleView;
                MaterialCardView e2 = (MaterialCardView) this.contentView;
                // The card is shown only when the preferences hold a non-empty value under the
                // product's id.
                String str = ((SharedPreferences) ModuleAppConfig.instance.getPreferenceHelper().prefs)
                    .getString(donationItem.subscription.productId, "");
                if (android.text.TextUtils.isEmpty(str)) {
                    e2.setVisibility(View.GONE);
                } else {
                    e2.setVisibility(View.VISIBLE);
                }
                com.android.billingclient.api.ProductDetails offers = donationItem.subscription.details;
                String str2 = "";
                // The formatted one-time purchase price is preferred. Without one, the text shows
                // the error string if loading the product failed, and the loading string
                // otherwise.
                if (offers != null && offers.getOneTimePurchaseOfferDetails() != null) {
                    str2 = donationItem.subscription.details.getOneTimePurchaseOfferDetails().getFormattedPrice();
                }
                if (!android.text.TextUtils.isEmpty(str2)) {
                    tv.setText(str2);
                } else if (donationItem.subscription.loadFailed) {
                    tv.setText(com.cv.bellafen.common.helper.ResourceHelper.getString(R.string.error));
                } else {
                    tv.setText(com.cv.bellafen.common.helper.ResourceHelper.getString(R.string.loading));
                }
                ((MaterialCardView) this.secondaryView).setCardBackgroundColor(donationItem.amount);
                return;
            case 3:
                HeaderItem t = (HeaderItem) adapterItem;
                ((TextView)this.titleView).setText(t.title);
                ((TextView)this.secondaryView).setText(t.subtitle);
                return;
            case 4:
                PremiumItem premiumItem = (PremiumItem) adapterItem;
                MaterialCardView materialCardVieww = (MaterialCardView) this.contentView;
                PremiumDialogModal premiumDialogModal = premiumItem.modal;
                // The modal's getColor gives a color resource id, which is resolved here against
                // the app context.
                materialCardVieww.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(ModuleAppConfig.instance, premiumDialogModal.getColor()));
                ((ImageView) this.secondaryView).setImageResource(premiumDialogModal.getImageId());
                ((TextView) this.titleView).setText(premiumDialogModal.getTitle());
                return;
            default:
                // Theme option rows (no item class of that type is left in this tree): only the
                // selection look is applied.
                View fv = (RelativeLayout) this.contentView;
                // Selected rows drop the card stroke and take the secondary color; unselected rows
                // get a 2-pixel stroke and the on-primary color.
                boolean isSelected = adapterItem.isSelected();
                MaterialCardView cv = (MaterialCardView) this.secondaryView;
                if (isSelected) {
                    cv.setStrokeWidth(0);
                    fv.setBackgroundColor(ThemeColors.secondaryColor);
                    return;
                }
                cv.setStrokeWidth(2);
                fv.setBackgroundColor(ThemeColors.onPrimaryColor);
                return;
        }
    }

    @Override
    public final void unbindView(IItem adapterItem) {
        // Only page rows release anything, clearing their image so the view drops the loaded
        // picture; the other kinds only cast the item.
        switch (this.viewType) {
            case 0:
                MenuHeader menuHeader = (MenuHeader) adapterItem;
                return;
            case 1:
                PageWrapper pageWrapper = (PageWrapper) adapterItem;
                ((OCRTouchImageView) this.contentView)
                    .setImageURI(null);
                return;
            case 2:
                DonationItem donationItem = (DonationItem) adapterItem;
                return;
            case 3:
                HeaderItem t = (HeaderItem) adapterItem;
                return;
            case 4:
                PremiumItem item = (PremiumItem) adapterItem;
                return;
            default:
                return;
        }
    }
}
