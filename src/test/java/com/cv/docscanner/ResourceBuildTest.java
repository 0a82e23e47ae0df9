package com.cv.docscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;


import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's resources, linked with the libraries' by aapt, inflate through the generated R. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceBuildTest {

    @Test
    public void tourLayoutInflatesWithLibraryViews() {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme))
                .inflate(R.layout.activity_tutorial, null);

        assertTrue(root.findViewById(R.id.pager) instanceof ViewPager2);
        assertTrue(root.findViewById(R.id.dots_indicator) instanceof DotsIndicator);
        MaterialButton next = root.findViewById(R.id.next_btn);
        assertEquals(app.getString(R.string.next), next.getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.finish_btn).getVisibility());
    }
}
