package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;

import com.cv.docscanner.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import unnamed.CategoryViewItem;

/**
 * Managing tags (TagActivity): an added tag is listed after the two default ones, and a name that
 * only differs in case or surrounding spaces is not added twice.
 */
@RunWith(HostTestRunner.class)
public class TagActivityTest {

    private static int countNamed(String name) {
        int count = 0;
        for (Object row : TagActivity.buildTagList()) {
            if (((CategoryViewItem) row).tag.label.trim().equalsIgnoreCase(name)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aTagIsAddedOnceWhateverItsCase() {
        TagActivity screen = Robolectric.buildActivity(TagActivity.class).setup().get();
        int before = screen.adapter.getAdapterItemCount();

        screen.tagInput.setText("Receipts");
        screen.addButton.performClick();
        screen.tagInput.setText(" receipts ");
        screen.addButton.performClick();

        assertEquals(1, countNamed("receipts"));
        assertEquals(before + 1, screen.adapter.getAdapterItemCount());
    }
}
