package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.views.bottom_menu_views.BMHeaderView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The compress panel of the PDF screens' bottom menu (AdvancePdfUiHelper.showCompressOption, the
 * compress screen's COMPRESS entry): under the header,
 * the document's JPEG quality (10..100 %) and the high-compression switch, written straight into
 * its CompressionSettings (PdfChangesTask / the compress runner read them when the PDF is built).
 * When the user lets go of a change, the compress screen builds its preview again
 * (PdfCompressMenuHandler.refreshPage); the PDF screen applies the document's changes again, so
 * that its shown, saved and shared PDF is the compressed one.
 */
public final class PdfActionDialog extends LinearLayout {
    public final CompressionSettings settings;
    public final Object listener;

    public PdfActionDialog(Activity activity, BottomMenuItem header, CompressionSettings settings, Object listener) {
        super(activity);
        this.settings = settings;
        this.listener = listener;
        setOrientation(VERTICAL);
        BMHeaderView headerView = new BMHeaderView(activity);
        headerView.initViews(activity);
        if (header.closeListener == null && header.host instanceof BottomMenuHost) {
            header.closeListener = v -> ((BottomMenuHost) header.host).menuView.hideTopTool();
        }
        headerView.setHeaderData(header);
        addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        TextView qualityLabel = new TextView(activity);
        qualityLabel.setPadding(padding, padding / 2, padding, 0);
        int quality = Math.max(10, Math.min(100, settings.quality));
        qualityLabel.setText(activity.getString(R.string.compress_quality_label, quality));
        addView(qualityLabel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Slider slider = new Slider(activity);
        slider.setValueFrom(10f);
        slider.setValueTo(100f);
        slider.setStepSize(5f);
        slider.setValue(Math.round(quality / 5f) * 5f);
        slider.addOnChangeListener((s, value, fromUser) -> {
            settings.quality = (int) value;
            qualityLabel.setText(activity.getString(R.string.compress_quality_label, (int) value));
        });
        slider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(Slider s) {
            }

            @Override
            public void onStopTrackingTouch(Slider s) {
                onSettingsChanged();
            }
        });
        LayoutParams sliderParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sliderParams.setMargins(padding, 0, padding, 0);
        addView(slider, sliderParams);

        SwitchMaterial highCompression = new SwitchMaterial(activity);
        highCompression.setText(R.string.compress_high_compression);
        highCompression.setChecked(settings.highCompression);
        highCompression.setPadding(padding, 0, padding, padding / 2);
        highCompression.setOnCheckedChangeListener((button, checked) -> {
            settings.highCompression = checked;
            onSettingsChanged();
        });
        addView(highCompression, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void onSettingsChanged() {
        if (listener instanceof PdfCompressMenuHandler) {
            ((PdfCompressMenuHandler) listener).refreshPage();
        } else if (listener instanceof PdfToolListener) {
            ((PdfToolListener) listener).presenter.activity.reloadPdfDocument(false);
        }
    }
}
