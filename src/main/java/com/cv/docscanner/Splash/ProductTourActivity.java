/*
 * An onboarding carousel of five feature pages, each an image asset name with a title and
 * description text. onCreate sets up the window colours and insets, then gives the pager a filled
 * adapter, binds the dots indicator, and sets the page-change callback and the next and finish
 * button listeners. populateTourPages needs viewPager to be assigned first, and
 * onConfigurationChanged calls it again with the new resources, keeping the page the user was on.
 * onDestroy clears the pager's view translation callback on API 31 and later.
 */
package com.cv.docscanner.Splash;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.button.MaterialButton;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

import unnamed.BackPressHandler;
import unnamed.PageChangeDispatcher;
import unnamed.ScanUtils;
import unnamed.IndicatorAttacher;
import unnamed.TourButtonClickListener;
import unnamed.TourPage;

public class ProductTourActivity extends AppCompatActivity {

    /**
     * Page index 0; this class never reads it.
     */
    public static final int START_POSITION = 0;

    /**
     * Set in onCreate before populateTourPages runs, because that method dereferences it.
     */
    public ViewPager2 viewPager;
    public MaterialButton nextButton;
    public MaterialButton finishButton;
    public BackPressHandler backCallback;

    /**
     * Replaced by a new instance on every populateTourPages call, so any earlier adapter reference
     * goes stale after a configuration change.
     */
    public FastItemAdapter tourAdapter;

    /**
     * Creates a new adapter and attaches it before filling it. The strings are re-read from
     * ModuleAppConfig.instance on every call, so calling it again after a configuration change
     * picks up the current resources.
     */
    public final void populateTourPages() {

        tourAdapter = new FastItemAdapter();
        viewPager.setAdapter(tourAdapter);

        ArrayList<TourPage> tourItems = new ArrayList<>();


        // The first argument is an image asset file name; the title and description come from the
        // current resources. The list order sets the page order.
        tourItems.add(new TourPage("smart_AI.webp",
                ModuleAppConfig.instance.getString(R.string.smart_ai_scan),
                ModuleAppConfig.instance.getString(R.string.smart_ai_description)));


        tourItems.add(new TourPage("auto_color_correction1.webp",
                ModuleAppConfig.instance.getString(R.string.automatic_color_correction),
                ModuleAppConfig.instance.getString(R.string.auto_color_correction_description)));


        tourItems.add(new TourPage("signature.webp",
                ModuleAppConfig.instance.getString(R.string.signature),
                ModuleAppConfig.instance.getString(R.string.signature_description)));

        tourItems.add(new TourPage("id_photo.webp",
                ModuleAppConfig.instance.getString(R.string.passport_id_photo),
                ModuleAppConfig.instance.getString(R.string.passport_id_photo_description)));


        tourItems.add(new TourPage("ocr_text.webp",
                ModuleAppConfig.instance.getString(R.string.ocr_text),
                ModuleAppConfig.instance.getString(R.string.ocr_text_description)));


        // setNewList replaces the adapter's contents with these five pages in one call.
        tourAdapter.setNewList(tourItems);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The position is read before the rebuild, because setting a new adapter puts the pager
        // back on page 0.
        int currentPosition = viewPager.getCurrentItem();

        populateTourPages();

        // Page 0 needs no restore because the new adapter already starts there. Other pages are
        // restored without animation, for example jumping straight back to page 3.
        if (currentPosition > 0) {
            viewPager.setCurrentItem(currentPosition, false);
        }

        // Insets are applied again because the system bar sizes can change with the new
        // configuration; the flags match the ones used in onCreate.
        ScanUtils.applyWindowInsetsMargin(
                findViewById(R.id.tutorial_root),
                true,
                true,
                true,
                false
        );

        ScanUtils.applyWindowInsetsPadding(
                findViewById(R.id.button_layout),
                true,
                false,
                true,
                true
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);

        Window window = getWindow();

        // Clear the translucent status bar flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Add the flag to draw system bars background
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor only takes effect while the translucent flag is cleared and the
        // draw-system-bar-backgrounds flag is set, so the two calls above must come first.
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        setContentView(R.layout.activity_tutorial);

        // The guard registers the back callback only once for this activity; the dispatcher
        // removes it when the lifecycle is destroyed.
        if (backCallback == null) {
            backCallback = new BackPressHandler(this, 22);
            getOnBackPressedDispatcher().addCallback(this, backCallback);
        }

        ScanUtils.applyWindowInsetsMargin(
                findViewById(R.id.tutorial_root),
                true,
                true,
                true,
                false
        );

        ScanUtils.applyWindowInsetsPadding(
                findViewById(R.id.button_layout),
                true,
                false,
                true,
                true
        );


        viewPager = findViewById(R.id.pager);
        populateTourPages();

        // Bind dots to view pager
        DotsIndicator dotsIndicator = findViewById(R.id.dots_indicator);
        new IndicatorAttacher(0).attach(dotsIndicator, viewPager);

        viewPager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 6));

        nextButton = findViewById(R.id.next_btn);
        // Both buttons use the same listener type and are told apart by the second constructor
        // argument.
        nextButton.setOnClickListener(new TourButtonClickListener(this, 0));

        finishButton = findViewById(R.id.finish_btn);
        finishButton.setOnClickListener(new TourButtonClickListener(this, 1));


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (viewPager != null) {
            // clearViewTranslationCallback exists only from API 31 (S), so older devices skip it
            // to avoid a missing-method error.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                viewPager.clearViewTranslationCallback();
            }
        }
    }
}
