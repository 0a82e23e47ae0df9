/*
 * Full-screen zoomable preview of one image, whose URI string arrives in the "image_uri" extra,
 * with a close button.
 */
package com.cv.bellafen.imagepicker;

import android.os.Bundle;

import com.cv.docscanner.R;
import com.cv.bellafen.common.activity.BaseActivity;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import unnamed.IconDrawable;
import unnamed.IconFactory;
import unnamed.ThemeColors;

public class PickerFullImageActivity extends BaseActivity {


    public IconicsImageView exitButton;
    public SubsamplingScaleImageView imageView;
    public String imageUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_imagee);

        imageUri=getIntent().getStringExtra("image_uri");

        imageView=findViewById(R.id.myImage);
        // Rotation follows the image's EXIF orientation tag.
        imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
        exitButton=findViewById(R.id.exit_img_preview);

        IconDrawable exitIcon = IconFactory.createSelectableIcon(CommunityMaterial.Icon.cmd_close);
        exitIcon.color(ThemeColors.iconPrimaryColor);

        exitButton.setIcon(exitIcon);

        // Closing goes through onBackPressed, the same path as the system back key.
        exitButton.setOnClickListener(v->onBackPressed());

        imageView.setImage(ImageSource.uri(imageUri));

    }

    @Override
    public final void setThemeStyles() {
        super.setThemeStyles();
        // A light background gets the dark status-bar style and any other background gets the
        // light one, so the status bar contrasts with the screen.
        if(ThemeColors.isLightColor(ThemeColors.backgroundColor))
            setTheme(R.style.StatusBarDarkWithBGColorStyle);
            else
            setTheme(R.style.StatusBarLightWithBGColorStyle);

    }
}
