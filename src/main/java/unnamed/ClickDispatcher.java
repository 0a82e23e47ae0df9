package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.fastadapter.IItem;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.OCRSetting;
import com.cv.docscanner.favorite.FavoriteActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.newocr.OcrActivity;
import com.cv.docscanner.views.About;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.imagepicker.PickerFullImageActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;
import com.bellafen.globalappsmodule.theme.activity.AbstractCustomThemeActivity;

import cv.com.appguide.AppGuideActivity;

import java.util.ArrayList;
import java.util.Arrays;

import zendesk.classic.messaging.MessagingActivity;

/**
 * Shared click listener; {@code kind} selects which action runs on {@code target}.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick; target must have the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    /**
     * Every branch returns after its one action; no branch passes the click on to another.
     */
    public final void onClick(View view) {
        boolean handled = false;
        int i = 0;
        MenuEntry data;
        Message message;
        switch (this.kind) {
            case 1:
                About about = (About) this.target;
                // A missing browser or a malformed URL must not crash the screen, so any failure
                // becomes a toast.
                try {
                    about.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(about.getString(R.string.translate_url))));
                    return;
                } catch (Exception e) {
                    Toast.makeText(about, ModuleAppConfig.instance.getString(R.string.unable_to_process_request), 0).show();
                    return;
                }
            case 2:
                ((AbstractCustomThemeActivity) this.target).finish();
                return;
            case 3:
                ((ActionModeWrapper) this.target).finish();
                return;
            case 5:
                ((AppGuideActivity) this.target).finish();
                return;
            case 6:
                ((CameraXCropFragment2) this.target).saveCroppedImage(true);
                return;
            case 7:
                ((ClearableInputView) this.target).inputField.setText("");
                return;
            case 10:
                ((FavoriteActivity) this.target).finish();
                return;
            case 11:
                ((DismissiblePanel) this.target).dismiss();
                return;
            case 12:
                PassportDialogState passportState = (PassportDialogState) this.target;
                BaseActivity baseActivity = passportState.activity;
                View view2 = LayoutInflater.from(baseActivity).inflate(R.layout.inflate_add_passport_photo_layout, null);
                TextInputEditText txt_editText_width = (TextInputEditText) view2.findViewById(R.id.width_ed);
                TextInputEditText textInput_height = (TextInputEditText) view2.findViewById(R.id.height_ed);
                TextInputEditText textInput_dpi = (TextInputEditText) view2.findViewById(R.id.dpi_ed);
                Spinner spinner_size = (Spinner) view2.findViewById(R.id.spinner);
                TextInputLayout textInputLayout_Height = (TextInputLayout) view2.findViewById(R.id.layout_heightTextInput);
                TextInputLayout textInputLayout_width = (TextInputLayout) view2.findViewById(R.id.layout_widthTextInput);
                TextInputLayout textInputLayout_Ratio = (TextInputLayout) view2.findViewById(R.id.layout_dpiTextInput);
                MaterialTextView ratio_vaue = (MaterialTextView) view2.findViewById(R.id.dpi_info);
                // Preset titles fill the spinner in the same order as the list, so a spinner
                // position indexes the same preset.
                ArrayList filterbaseds = CVDatabaseHandler.getInstance().getPassportPhotoDimensions();
                ArrayList filterTitleList = new ArrayList<>();
                int listSize = filterbaseds.size();
                while (i < listSize) {
                    PassportPhotoItem preset = (PassportPhotoItem) filterbaseds.get(i);
                    filterTitleList.add(preset.width + " x " + preset.height + " " + preset.unit);
                    i++;
                }
                ArrayAdapter adapter2 = new ArrayAdapter<>(baseActivity, android.R.layout.simple_spinner_dropdown_item, filterTitleList);
                adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                spinner_size.setAdapter(adapter2);
                spinner_size.setOnItemSelectedListener(new PassportSizeSelectionListener(passportState, spinner_size, textInputLayout_Ratio, ratio_vaue));

                textInput_height.addTextChangedListener(new PassportHeightWatcher(passportState, txt_editText_width, textInput_height, spinner_size));

                MaterialDialog.Builder builder = new MaterialDialog.Builder(baseActivity);
                builder.title(R.string.add_passport_photo_size);
                builder.customView(view2, true);
                // The dialog stays open on submit so the positive handler can check the input and
                // close it itself.
                builder.autoDismiss(false);
                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                builder.positiveText(ModuleAppConfig.instance.getString(R.string.submit));
                builder.onPositive(new SettingsDialogHandler(passportState, spinner_size, txt_editText_width, textInput_height, textInput_dpi, 3));
                builder.negativeText(R.string.close);
                builder.onNegative(new AppLog(25));
                builder.show();
                return;
            case 13:
                // The handler is read on each click, so a later assignment takes effect; null
                // means the click is ignored.
                View.OnClickListener clickHandler = ((zendesk.classic.messaging.ui.d) this.target).h;
                if (clickHandler != null) {
                    clickHandler.onClick(view);
                    return;
                }
                return;
            case 14:
                // Clears the shared static flag before the instance update; this affects every
                // EditMenuComponentView.
                EditMenuComponentView.zoomEnabled = false;
                ((EditMenuComponentView) this.target).setZoomInfoVisible(false);
                return;
            case 15:
                ((MessagingActivity) this.target).finish();
                return;
            case 16:
                MovablePagesFragment pagesFragment = (MovablePagesFragment) this.target;
                // A fragment that is no longer attached has no activity, so the click is dropped.
                if (pagesFragment.getActivity() != null) {
                    pagesFragment.getActivity().onBackPressed();
                    return;
                }
                return;
            case 18:
                ((OCRSetting) this.target).finish();
                return;
            case 19:
                ((OcrActivity) this.target).finish();
                return;
            case 20:
                ((PickerFullImageActivity) this.target).finish();
                return;
            case 21:
                ((Preference) this.target).performClick();
                return;
            case 23:
                BannerClickBinding featureBinding = (BannerClickBinding) this.target;
                BannerCardViewHolder bannerCardViewHolder = featureBinding.holder;
                AppInfoBannerItem appInfoBannerItem = featureBinding.item;
                int i3 = BannerCardViewHolder.INIT_MARKER;
                bannerCardViewHolder.loadFeatureImage(appInfoBannerItem);
                return;
            case 24:
                BannerClickBinding cardBinding = (BannerClickBinding) this.target;
                BannerCardViewHolder bannerCardViewHolder2 = cardBinding.holder;
                AppInfoBannerItem appInfoBannerItem2 = cardBinding.item;
                int i4 = BannerCardViewHolder.INIT_MARKER;
                bannerCardViewHolder2.loadCardImage(appInfoBannerItem2);
                return;
            case 25:
                AppInfoBannerItem bannerItem = (AppInfoBannerItem) this.target;
                bannerItem.model.handleClick(bannerItem.clickListener);
                return;
            case 26:
                PageViewHolder pageViewer = (PageViewHolder) this.target;
                PageListAdapter adapter3 = pageViewer.adapter;
                int pos = pageViewer.getAdapterPosition();
                // -1 means the holder is no longer bound to a position, such as during removal;
                // removing then would hit the wrong item.
                if (pos != -1) {
                    adapter3.items.remove(pageViewer.getAdapterPosition());
                    if (adapter3.owner.linkedAdapter != null) {
                        adapter3.owner.linkedAdapter.notifyDataSetChanged();
                    }
                    adapter3.notifyItemRemoved(pageViewer.getAdapterPosition());
                    int countForEnhanceOption = adapter3.items.size();
                    // Shows the new item count, e.g. 5 items minus one shows "4".
                    adapter3.owner.countView.setText(countForEnhanceOption + "");
                    return;
                }
                return;
            default:
                // FastAdapter's expandable-extension case (no app code builds it) is in ClickDispatcher.2.java.
                return;
        }
    }

    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Always builds a kind-12 dispatcher.
     */
    public ClickDispatcher(PassportDialogState passportDialogState) {
        this.kind = 12;
        this.target = passportDialogState;
    }
}
