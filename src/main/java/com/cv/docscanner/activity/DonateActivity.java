/*
 * Gives the inherited donate screen a fresh empty details cache on construction and four fixed
 * donation product ids, in amount1 to amount4 order.
 */
package com.cv.docscanner.activity;

import com.bellafen.globalappsmodule.donate.AbstractDonateActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class DonateActivity extends AbstractDonateActivity {
    public DonateActivity() {
        // The cache field comes from the parent class and starts empty for each instance.
        detailsCache = new HashMap<>();
    }

    @Override
    public final ArrayList getProductIds() {
        // Each call builds and returns a new list.
        ArrayList<String> arrayList = new ArrayList<>();
        // product ids of the donation amounts
        arrayList.add("com.cv.docscanner.d_amount1");
        arrayList.add("com.cv.docscanner.d_amount2");
        arrayList.add("com.cv.docscanner.d_amount3");
        arrayList.add("com.cv.docscanner.d_amount4");
        return arrayList;
    }
}
