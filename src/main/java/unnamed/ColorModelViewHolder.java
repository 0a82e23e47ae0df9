/*
 * Binds two kinds of list rows in one holder, picked by viewType: 0 for bottom menu options and 1
 * for color effect items. Type 0 tints label and icon by selection and dims the card while the
 * batch editor's filter controller is loading. Type 1 shows the option name, shows or hides the
 * pro card by selection, and shows a saved thumbnail if one exists. Otherwise it shows the shared
 * preview bitmap or the option icon, then starts a filtered preview, either on a background
 * executor or through the EffectChain's output layer. The (itemView, viewType) constructor looks
 * up no views, so label, icon and proCard must be set before binding.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cv.bellafen.common.enums.BottomItemsEnum;
import com.cv.bellafen.common.enums.BrushOptions;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.IItem;

import java.io.File;
import java.util.List;

public final class ColorModelViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<com.mikepenz.fastadapter.IItem> {
    public TextView label;
    public ImageView icon;
    public View proCard;
    public final int viewType;

    public ColorModelViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
    }

    // Holder for color effect items (view type 1)
    public ColorModelViewHolder(ColorModelItem item, View view) {
        super(view);
        this.viewType = 1;
        // proCard is found through itemView, which super(view) has just set to this same view.
        label = view.findViewById(R.id.label_effect);
        icon = view.findViewById(R.id.view_coler_effect);
        proCard = itemView.findViewById(R.id.pro_card);
    }

    @Override
    public final void bindView(IItem adapterItem, List payloads) {
        // Any viewType other than 0 or 1 binds nothing.
        switch (viewType) {
            case 0: {
                BottomOption item = (BottomOption) adapterItem;
                ImageView icon = this.icon;
                TextView label = this.label;
                BottomItemsEnum bottomItemsEnum = item.type;
                label.setText(bottomItemsEnum.toString());
                // The icon drawable is rebuilt on every bind, with 8 dp padding. Selected rows use
                // secondaryColor for both label and icon, and other rows use iconPrimaryColor.
                if (item.isSelected()) {
                    label.setTextColor(ThemeColors.secondaryColor);
                    IconDrawable iconDrawable = IconFactory.createSelectableIcon(bottomItemsEnum.getIcon());
                    iconDrawable.color(ThemeColors.secondaryColor);
                    iconDrawable.paddingDp(8);
                    icon.setImageDrawable(iconDrawable);
                } else {
                    label.setTextColor(ThemeColors.iconPrimaryColor);
                    IconDrawable iconDrawable = IconFactory.createSelectableIcon(bottomItemsEnum.getIcon());
                    iconDrawable.color(ThemeColors.iconPrimaryColor);
                    iconDrawable.paddingDp(8);
                    icon.setImageDrawable(iconDrawable);
                }

                // Here a disabled host only dims the card to 60% opacity; unlike type 3, the
                // enabled state is left unchanged.
                // disabled while the batch editor runs a page's crop/filter (its bottom options ignore taps then)
                boolean isDisabled = item.host instanceof com.cv.docscanner.activity.NewBatchEditorActivity && ((com.cv.docscanner.activity.NewBatchEditorActivity) item.host).filterController != null && ((com.cv.docscanner.activity.NewBatchEditorActivity) item.host).filterController.loading;
                View proCard = this.proCard;
                if (!isDisabled) {
                    proCard.setAlpha(1.0F);
                } else {
                    proCard.setAlpha(0.6F);
                }
                return;
            }

            case 1: {
                ColorModelItem item = (ColorModelItem) adapterItem;
                ImageView icon = this.icon;
                TextView label = this.label;

                ColorOptionEnum colorOptionEnum = item.colorOption;

                label.setText(colorOptionEnum.getName());

                // The enum itself is stored as the label's tag, so it can be read back from the
                // view.
                label.setTag(colorOptionEnum);

                if (item.selected) {
                    proCard.setVisibility(View.VISIBLE);
                } else {
                    proCard.setVisibility(View.GONE);
                }

                File thumbnail = ColorModelItem.getThumbnailFile(item);

                // A saved thumbnail file wins outright: when it exists, no preview is shown and no
                // filter work is started.
                if (thumbnail != null && thumbnail.exists()) {
                    icon.setImageURI(Uri.fromFile(thumbnail));
                } else {
                    // The state is fetched here but only used for options that are not bitmap
                    // filters.
                    StateHandler state = StateHandler.fromContext(label.getContext());
                    // Until a filtered result arrives, the row shows the unfiltered preview, or
                    // the option icon when no preview exists.
                    if (BitmapUtils.getPreviewBitmap() != null) {
                        icon.setImageBitmap(BitmapUtils.getPreviewBitmap());
                    } else {

                        icon.setImageDrawable(IconFactory.createSelectableIcon(colorOptionEnum.getIcon()));
                    }

                    Bitmap bitmap = BitmapUtils.getPreviewBitmap();
                    // Filter work starts only when a preview bitmap exists; without one the icon
                    // stays as shown.
                    if (bitmap != null) {
                        if (colorOptionEnum.isBitmapFilter()) {
                            // The filter runs on BACKGROUND_EXECUTOR and its continuation on
                            // UI_THREAD_EXECUTOR, so the handler runs on the UI thread where views
                            // may be changed.
                            java.util.concurrent.Callable<Bitmap> task = () -> AppUtils2Kt.applyColorFilter(bitmap, colorOptionEnum, colorOptionEnum.getDocFilterConfig(), false);
                            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, task)
                                    .continueWith(new ResultHandler2(5, this, item), TaskResult.UI_THREAD_EXECUTOR);
                        } else {
                            EffectChain chain = state.getState(EffectChain.class);

                            // Any throwable is logged and swallowed, including a null EffectChain
                            // reaching getOutputLayer. The row then keeps the preview or icon it
                            // already shows.
                            try {
                                ExportImageView host = chain.getOutputLayer();

                                // post queues DispatchRunnable2 on the output view's message queue
                                // instead of running it during the bind.
                                host.post(new DispatchRunnable2(this, host, bitmap, item, 2));
                            } catch (Throwable e) {
                                ErrorLogger.log(e);
                            }
                        }

                    }
                }
                return;
            }
        }
    }

    /**
     * Only type 1 resets its views; type 0 leaves them for the next
     * bind to overwrite.
     */
    @Override
    public final void unbindView(IItem item) {
        // The casts assume the item matches this holder's viewType; a mismatch throws
        // ClassCastException.
        switch (viewType) {
            case 0: {
                BottomOption bottomMenuItem = (BottomOption) item;
                return;
            }
            case 1: {
                ColorModelItem colorModelItem = (ColorModelItem) item;
                // Only the label text and the pro card are reset; the icon and the label's tag
                // keep their last values.
                label.setText(null);
                proCard.setVisibility(View.GONE);
                return;
            }
        }
    }
}
