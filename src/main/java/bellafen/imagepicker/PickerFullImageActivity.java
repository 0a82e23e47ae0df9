/*
 * Shows one image full screen in a zoomable SubsamplingScaleImageView, loaded from the URI string
 * in the image_uri extra, with a tinted close button that ends the activity.
 */
package bellafen.imagepicker;

import android.os.Bundle;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.bellafen.globalappsmodule.theme.ThemeColors;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import bellafen.common.activity.BaseActivity;
import bellafen.common.helper.IconHelper;

public class PickerFullImageActivity extends BaseActivity {

    SubsamplingScaleImageView imageView;
    IconicsImageView exitButton;
    String imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_imagee);

        // Read as a string and turned into an image source with ImageSource.uri; a missing extra
        // leaves it null.
        imageUri = getIntent().getStringExtra("image_uri");
        imageView = (SubsamplingScaleImageView) findViewById(R.id.myImage);

        exitButton = (IconicsImageView) findViewById(R.id.exit_img_preview);
        g.d.b.b icon = IconHelper.getIcon(CommunityMaterial.Icon.cmd_close);
        icon.h(ThemeColors.iconColor);
        exitButton.setIcon(icon);
        // Finishing without setResult returns RESULT_CANCELED to any caller waiting for a result.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imageView.setImage(ImageSource.uri(imageUri));
    }


    @Override
    public void applyTheme() {
        super.applyTheme();

        if (ThemeColors.isDarkColor(ThemeColors.backgroundColor)) {
            setTheme(R.style.StatusBarDarkWithBGColorStyle);
        } else {
            setTheme(R.style.StatusBarLightWithBGColorStyle);
        }

    }

}
