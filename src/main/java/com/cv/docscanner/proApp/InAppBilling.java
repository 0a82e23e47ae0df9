/*
 * Runs a three-page purchase screen that sells two in-app products through BillingHelper. onCreate
 * wires the pager, step indicator and three buttons, then starts helper setup. After a successful
 * setup, queryInventory fetches prices and ownership, and inventoryListener writes them onto the
 * pro and VIP buttons and into the stored IS_DONATED flag. A paid button launches the purchase
 * flow; its activity result goes to the helper through onActivityResult, and purchaseListener
 * shows the outcome and queries inventory again.
 */
package com.cv.docscanner.ProApp;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.badoualy.stepperindicator.StepperIndicator;
import com.cv.docscanner.R;
import com.cv.docscanner.billing.BillingResult;
import com.cv.docscanner.billing.Inventory;
import com.cv.docscanner.billing.Purchase;
import com.cv.docscanner.billing.SkuDetails;
import com.google.firebase.crash.FirebaseCrash;

import java.util.ArrayList;
import java.util.List;

public class InAppBilling extends AppCompatActivity implements View.OnClickListener {

    /**
     * Only one of the three buttons is visible at a time, chosen by the selected pager page in
     * onPageSelected.
     */
    public Button proButton;
    public Button vipButton;
    public Button freeButton;
    public ViewPager viewPager;
    public PurchasePagerAdapter pagerAdapter;
    /**
     * Created in onCreate and used by queryInventory, onClick and onActivityResult; the setup and
     * purchase callbacks return early when it is null.
     */
    private com.cv.docscanner.billing.BillingHelper billingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test);

        freeButton = (Button) findViewById(R.id.free_button);
        freeButton.setOnClickListener(this);

        proButton = (Button) findViewById(R.id.pro_button);
        proButton.setOnClickListener(this);

        vipButton = (Button) findViewById(R.id.vip_button);
        vipButton.setOnClickListener(this);

        pagerAdapter = new PurchasePagerAdapter(this);

        // sets up the pager view
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        // Opens on page 1, which the page-selection switch below pairs with the pro button.
        viewPager.setCurrentItem(1);

        viewPager.a(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page index picks the visible button: 0 shows free, 1 shows pro, 2 shows VIP. Any
                // other index leaves visibility unchanged.
                switch (position) {
                    case 0:
                        freeButton.setVisibility(View.VISIBLE);
                        proButton.setVisibility(View.GONE);
                        vipButton.setVisibility(View.GONE);
                        break;
                    case 1:
                        freeButton.setVisibility(View.GONE);
                        proButton.setVisibility(View.VISIBLE);
                        vipButton.setVisibility(View.GONE);
                        break;
                    case 2:
                        freeButton.setVisibility(View.GONE);
                        proButton.setVisibility(View.GONE);
                        vipButton.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        StepperIndicator indicator = (StepperIndicator) findViewById(R.id.stepper_indicator);
        indicator.setViewPager(viewPager);

// set the current step to 1
        indicator.setCurrentStep(1);

// adds a step-click listener
        indicator.a(new StepperIndicator.a_2() {
            @Override
            public void a(int position) {
                // Moves the pager to the tapped step with a smooth scroll, so the indicator and
                // the pager stay on the same page.
                viewPager.setCurrentItem(position, true);
            }
        });

        // The key string handed to the helper is built from literal pieces, with the middle piece
        // supplied by getKeyPart. The order of concatenation must be kept for the string to stay
        // the same.
        String base64 = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlgOGq+KVRvxu/"
                + getKeyPart()
                + "7NguJqTLK"
                + "3gh4fUP1uC+OBNy5Aj5nLGjAREjdCHa9DAy2BgPLYDQJmY5Rw/BfNX6OVdOU/l6eHodG2nzTS8jk8qIuEG8OjoUadGpcjGWt"
                + "oFFQIDAQAB";

        billingHelper = new com.cv.docscanner.billing.BillingHelper(this, base64);
        // enable debug logging (for a production application, you should set
        // this to false).
        billingHelper.enableDebugLogging(false);

        // Start setup; the listener is called once setup completes.
        billingHelper.startSetup(new com.cv.docscanner.billing.BillingHelper.OnSetupFinishedListener() {
            // A failed setup shows the contact dialog without a title and stops, so inventory is
            // only queried after a successful setup.
            public void onSetupFinished(BillingResult result) {
                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    showContactDialog(
                            null,
                            getString(R.string.in_app_setup_error));
                    return;
                }
                // Have we been disposed of in the meantime? If so, quit.
                if (billingHelper == null) return;

                // IAB is fully set up. Now, let's get an inventory of stuff we
                // own.
                queryInventory();
            }
        });
    }


    /**
     * Handles the outcome of either paid product, since both purchase launches in onClick pass
     * this same listener.
     */
    private com.cv.docscanner.billing.BillingHelper.OnPurchaseFinishedListener purchaseListener = new com.cv.docscanner.billing.BillingHelper.OnPurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(BillingResult result, Purchase info) {
            if (billingHelper == null || result == null)
                return;

            if (result.isFailure()) {

                // This response ends the callback silently, with no dialog and no inventory
                // refresh.
                if (result.getResponse() == -1005)
                    return;

                // Response 7 shows the already-donated message in a plain result dialog instead of
                // offering the contact dialog.
                if (result.getResponse() == 7) {

                    showResultDialog(
                            null,
                            getString(R.string.already_donated_text));

                } else {

                    showContactDialog(
                            getString(R.string.problem),
                            getString(R.string.getting_problem));
                }
                return;


            } else {

                // On success the user sees a titled confirmation, and the inventory query repeats
                // so the buttons switch to their owned labels.
                showResultDialog(
                        getString(R.string.processed_successfully),
                        getString(R.string.donation_quotes4));

                queryInventory();

                // Stores the donated flag and resets the cached donation status together, the same
                // pair of steps the inventory listener performs for owned products.
                com.cv.docscanner.utils.AppUtils.getInstance(getApplicationContext()).putBoolean("IS_DONATED", true);

                com.cv.docscanner.utils.AppUtils.cachedDonationStatus = null;

            }

        }

    };

    /**
     * Shows the given title as the body of an untitled result dialog.
     */
    private void showMessage(String title, String strMessage) {

        showResultDialog(null, title);

    }

    /**
     * Updates both paid buttons from the inventory. A failed query only shows the
     * connection-failure text.
     */
    private com.cv.docscanner.billing.BillingHelper.QueryInventoryFinishedListener inventoryListener = new com.cv.docscanner.billing.BillingHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {

            if (result != null) {
                if (result.isFailure()) {
                    showMessage(getString(R.string.failed_connection), result.toString());
                } else {
                    // Prices are written first, so an owned product's label set further down
                    // replaces its price text.
                    SkuDetails p2 = inventory.getSkuDetails("com.cv.large_amount");
                    if (p2 != null) {
                        proButton.setText(p2.getPrice());
                    }

                    SkuDetails p3 = inventory.getSkuDetails("com.cv.proversion");
                    if (p3 != null) {
                        vipButton.setText(p3.getPrice());
                    }

                    // Owning either product marks the user as donated. With both owned, the flag
                    // is written twice with the same value.
                    if (inventory.getPurchase("com.cv.large_amount") != null) {

                        proButton.setBackgroundResource(R.color.blue_500);
                        proButton.setText(R.string.button_second_pro);
                        com.cv.docscanner.utils.AppUtils.getInstance(getApplicationContext()).putBoolean("IS_DONATED", true);

                        com.cv.docscanner.utils.AppUtils.cachedDonationStatus = null;

                    }

                    if (inventory.getPurchase("com.cv.proversion") != null) {

                        vipButton.setBackgroundResource(R.color.blue_500);
                        vipButton.setText(R.string.button_second_vip);

                        com.cv.docscanner.utils.AppUtils.getInstance(getApplicationContext()).putBoolean("IS_DONATED", true);

                        com.cv.docscanner.utils.AppUtils.cachedDonationStatus = null;

                    }
                }
            }

        }
    };

    /**
     * Shows a dialog with a single OK button. The tinted check icon is added only when a title is
     * given, so the untitled calls get a message-only dialog.
     */
    private void showResultDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                InAppBilling.this);

        if (!TextUtils.isEmpty(title)) {

            builder.setTitle(title);

            Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_done_white_24dp);
            // If tinting throws, for example because no drawable was returned, the error is
            // swallowed and the icon is still passed to the builder as is.
            try {
                icon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color
                        .material_blue_500), PorterDuff.Mode.MULTIPLY));
            } catch (Exception ignored) {
                // swallow it
            }
            builder.setIcon(icon);

        }
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, null);

        builder.create().show();

    }

    /**
     * Shows an error message with a contact button that opens an email chooser with a preset
     * subject, and a cancel button that only closes the dialog.
     */
    private void showContactDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                InAppBilling.this);

        if (!TextUtils.isEmpty(title)) {

            builder.setTitle(title);

        }
        builder.setMessage(message);

        builder.setPositiveButton(R.string.contact_us, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {

                    // custom subject
                    String fedTubject = getString(R.string.suggestion_feedback);
                    // custom chooser title
                    String mMailTitle = getString(R.string.smc_support);

                    Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(
                            "mailto:" + "info@mail.example"));

                    i.putExtra(Intent.EXTRA_SUBJECT, fedTubject);

                    startActivity(Intent.createChooser(i, mMailTitle));

                } catch (Exception e) {

                    // Any failure while building or starting the email chooser ends in a long
                    // toast saying no email app was found.
                    Toast.makeText(getApplicationContext(),
                            R.string.not_found_email_app, Toast.LENGTH_LONG)
                            .show();
                }
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), null);

        builder.create().show();

    }

    /**
     * Asks the helper for both product SKUs, and the results arrive later in inventoryListener.
     */
    private void queryInventory() {
        List<String> additionalSkuList = new ArrayList<String>();
        additionalSkuList.add("com.cv.proversion");
        additionalSkuList.add("com.cv.large_amount");
        try {
            billingHelper.queryInventoryAsync(true, additionalSkuList, null,
                    inventoryListener);
        } catch (com.cv.docscanner.billing.BillingHelper.HelperException e) {
            // A helper exception here is only printed, so the buttons keep the text from the
            // layout.
            e.printStackTrace();
        }

    }

    /**
     * Supplies the middle piece of the key string assembled in onCreate.
     */
    private String getKeyPart() {
        String enc2 = "IySZanJIXLAP2zRXrPI8WJS"
                + "+jyZgqfoknG0f4X9jMvJtIw0LuXtOWmlYN1k2zkIkxgOG3"
                + "/gFOTE5AmJA5wsuun5N+bdv8FvTKJL+7fgc6kH3XXEFwcSjqEJ9AF/"
                + "ltPE5dBBAghLIgclM5nX9auB64PbpDop2VCMUB/lv3o3ndZ"
                + "FT5dOBxcUOUyrlgRkfXuIhh0KsC1wgimuihM1rZCf3uGFfnDqw";
        return enc2;
    }

    /**
     * The helper gets the result first. Only results it reports as not handled reach the
     * superclass, and when billingHelper is null nothing is forwarded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (billingHelper != null && !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled by the helper, so pass it on
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.pro_button:

                // The button stays disabled for 500 ms, so quick repeated taps cannot start the
                // purchase flow more than once.
                proButton.setEnabled(false);
                // the trick for not running it more than once
                try {
                    // Both products use request code 10001 and an empty extra string, so only the
                    // SKU argument tells the two purchases apart.
                    billingHelper.launchPurchaseFlow(this, "com.cv.large_amount"
                            , 10001, purchaseListener, "");

                } catch (Exception e) {

                    // Any exception from the launch shows a no-network toast when offline;
                    // otherwise it is reported to Firebase Crash and printed.
                    if (!com.cv.docscanner.utils.AppUtils.isNetworkAvailable())
                        Toast.makeText(this,
                                R.string.no_network,
                                Toast.LENGTH_SHORT).show();
                    else {
                        FirebaseCrash.report(e);
                        e.printStackTrace();
                    }
                }
                // The re-enable runs after the delay whether the launch succeeded or threw.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        proButton.setEnabled(true);
                    }
                }, 500);

                break;

            case R.id.vip_button:

                // Same debounce as the pro button: disabled here, re-enabled 500 ms later by the
                // handler below.
                vipButton.setEnabled(false);
                // the trick for not running it more than once
                try {
                    // Same purchase path as the pro button, with the other SKU and the same
                    // request code and listener.
                    billingHelper.launchPurchaseFlow(this, "com.cv.proversion"
                            , 10001, purchaseListener, "");

                } catch (Exception e) {

                    if (!com.cv.docscanner.utils.AppUtils.isNetworkAvailable())
                        Toast.makeText(this,
                                R.string.no_network,
                                Toast.LENGTH_SHORT).show();
                    else {
                        FirebaseCrash.report(e);
                        e.printStackTrace();
                    }
                }
                // Runs regardless of the launch outcome, so the VIP button always becomes
                // clickable again.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        vipButton.setEnabled(true);
                    }
                }, 500);

                break;

        }

    }
}
