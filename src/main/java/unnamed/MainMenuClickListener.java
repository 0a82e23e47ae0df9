/*
 * Routes clicks from the main navigation drawer, and from the social icons in its footer, to
 * screens, dialogs, shares and external links. handleMenuItem switches on the drawer item's
 * numeric identifier, and openSocialLink switches on the position stored in the clicked
 * SocialIconItem. Both take the activity from the shared host, and handleMenuItem also uses
 * host.drawer to scroll the list. Most identifiers open a screen through ToastHelper.openScreen.
 * Some build intents with extras, and one switches the shared folder state to favourites before
 * reloading the main list.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.SignatureActivity;
import com.cv.docscanner.activity.AboutScreen;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.DonateActivity;
import com.cv.docscanner.activity.HelpAndFaqActivity;
import com.cv.docscanner.activity.OurOtherApp;
import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.activity.TagActivity;
import com.cv.docscanner.cameraX.CaptureTypeMenuEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.proApp.InAppActivity;
import com.cv.docscanner.trash.TrashActivity;
import com.cv.docscanner.views.About;
import com.cv.docscanner.views.Help;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.cloudsystem.CloudSyncSetting;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.pdfeditor.WEditorActivity;
import com.cv.bellafen.qrgenratorpro.main_activity.QRMainActivity;
import com.cv.bellafen.qrgenratorpro.util.QRUtils;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import org.greenrobot.eventbus.EventBus;

public final class MainMenuClickListener implements Drawer.OnDrawerItemClickListener, OnClickListener {
    /**
     * Supplies the activity used to start every screen, and the drawer whose list is scrolled when
     * a collapsible entry expands.
     */
    public final DrawerMenuProvider host;

    public MainMenuClickListener(DrawerMenuProvider host) {
        this.host = host;
    }

    /**
     * A drawer entry was clicked; false lets the drawer close afterwards.
     */
    @Override
    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
        handleMenuItem(view, drawerItem);
        return false;
    }

    /**
     * A social icon of the drawer's footer was clicked.
     */
    @Override
    public boolean onClick(View v, IAdapter adapter, IItem item, int position) {
        // The clicked item must be a SocialIconItem, because openSocialLink casts it before doing
        // anything else.
        return openSocialLink(v, item, position);
    }

    public void handleMenuItem(final View v, IDrawerItem item) {
        final AppMainActivity activity = host.activity;
        // The identifier is a long narrowed to int, so each case matches an identifier only within
        // the int range; unknown values reach the default branch and do nothing.
        switch ((int) item.getIdentifier()) {
            case 1:
                // The feedback and support options, as in the settings screen: the selected
                // option is sent by SettingsResetListener kind 0.
                new MaterialDialog.Builder(activity)
                        .title(R.string.feedback_support_options)
                        .items(R.array.feedback_support_options)
                        .content(R.string.feedback_reply_msg)
                        .itemsCallbackSingleChoice(0, (dialog, view, which, text) -> true)
                        .positiveText(R.string.select)
                        .onPositive(new SettingsResetListener(activity, 0))
                        .negativeText(R.string.close)
                        .show();
                break;

            case 2:
                // Opens the store page for the package name held by the module configuration, not
                // for the running activity's package.
                QRUtils.openInPlayStore(activity, ModuleAppConfig.instance.getPackageName());
                break;

            case 4: {
                // Starts the camera screen class held in ModuleAppConfig, with the capture mode
                // passed by enum name so the receiver can look it up with valueOf.
                Intent intent = new Intent(activity, ModuleAppConfig.newCameraXActivityClass);
                intent.putExtra("CAPTURE_TYPE_ENUM_VALUE", CaptureTypeMenuEnum.QR.name());
                activity.startActivity(intent);
            }
            break;

            case 5:
                ToastHelper.openScreen(activity, SettingsNativeActivity.class);
                break;

            case 7:
            // Identifiers 7 and 19 share this branch and both open the purchase screen on its
            // default page.
            case 19:
                ToastHelper.openScreen(activity, InAppActivity.class);
                break;

            case 8:
                ToastHelper.openScreen(activity, QRMainActivity.class);
                break;

            case 9: {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.scanner_tip)
                        + "\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // A chooser is shown so the user picks the target app each time, even when a
                // default app is set.
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_with_friends)));
            }
            break;

            case 10:
                try {
                    Intent gplusIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://community.example/groups/100000000000000000000"));
                    // Restricting the intent to one app package makes it resolve only when that
                    // app is installed.
                    gplusIntent.setPackage("com.google.android.apps.plus");

                    // When no activity resolves for that package, the same link is opened without
                    // a package, so any browser can handle it.
                    if (gplusIntent.resolveActivity(activity.getPackageManager()) != null)
                        activity.startActivity(gplusIntent);
                    else {
                        gplusIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://community.example/groups/100000000000000000000"));
                        activity.startActivity(gplusIntent);
                    }
                } catch (ActivityNotFoundException e) {
                    // If starting the activity still fails, the link is tried once more without a
                    // package, and a failure there is ignored.
                    try {
                        Intent gplusIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://community.example/groups/100000000000000000000"));
                        activity.startActivity(gplusIntent);
                    } catch (Exception n) {
                    }
                } catch (Throwable t) {
                    // Any other failure is logged rather than thrown, so a bad link never crashes
                    // the drawer.
                    ErrorLogger.log(t);
                }
                break;

            case 11:
                ToastHelper.openScreen(activity, About.class);
                break;

            case 12:
                ToastHelper.openScreen(activity, CloudSyncSetting.class);
                break;

            case 13:
                ToastHelper.openScreen(activity, TrashActivity.class);
                break;

            case 14:
                Help.openPrivacyPolicy(activity);
                break;

            case 15:
                ToastHelper.openScreen(activity, OurOtherApp.class);
                break;

            case 16: {
                // Both preferences default to true, so favourites are shown unless the user turned
                // tags or favourites off in settings.
                boolean isTagEnabled = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("tag_item_key", true);
                boolean isFavouriteEnabled = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("favourite_item_key", true);
                if (!isTagEnabled || !isFavouriteEnabled) {
                    ToastHelper.openScreen(activity, SettingsNativeActivity.class);
                    // When both features are off, the message names tags, because tags are checked
                    // first.
                    Toast.makeText(activity, !isTagEnabled ? R.string.enable_tags : R.string.enable_favrouite, Toast.LENGTH_SHORT).show();
                } else if (UsageValidator.limits != DocumentFolderType.FAVOURITES) {
                    // switch the main list to favourites and reload it
                    // The folder type is set before reloading, so loadContent reads the new value.
                    UsageValidator.limits = DocumentFolderType.FAVOURITES;
                    activity.loadContent(activity.currentBucketId, false);
                    // Other screens listening on the event bus are told to rebuild their lists
                    // fully, after the activity has reloaded its own content.
                    EventBus.getDefault().post(new UtilBusEvent.RefreshMainList().fullRefresh());
                }
                break;
            }

            case 17: {
                Intent intent = new Intent(activity, InAppActivity.class);
                // Unlike identifiers 7 and 19, this opens the purchase screen at page index 1.
                intent.putExtra("CURRENT_PAGE_POS", 1);
                activity.startActivity(intent);
            }
            break;

            case 18:
                ToastHelper.openScreen(activity, DonateActivity.class);
                break;

            case 20:
                ToastHelper.openScreen(activity, TagActivity.class);
                break;

            case 22:
                try {
                    // Only an expansion scrolls; collapsing the same entry leaves the list where
                    // it is.
                    if (item.isExpanded()) {
                        // The scroll is delayed by 50 ms so the expanded child rows are in the
                        // adapter first, and it targets the last item so they come into view;
                        // failures are ignored.
                        new Handler().postDelayed(() -> host.drawer.getRecyclerView().smoothScrollToPosition(host.drawer.getAdapter().getItemCount() - 1), 50);
                    }
                } catch (Exception n) {
                }
                break;

            case 23: {
                PdfToolList pdfToolList = new PdfToolList();
                // The operation field selects which tool set the PDF screen shows, and the list is
                // passed whole as an intent extra.
                pdfToolList.operation = PDFOperation.PDF_TOOLKIT;
                Intent intent = new Intent(activity, AdvancePDFActivity.class);
                intent.putExtra("PDF_TOOL_LIST_DATA", pdfToolList);
                activity.startActivity(intent);
            }
            break;

            case 24:
                Help.openAppStoreLink(activity);
                break;

            case 29:
                ToastHelper.openScreen(activity, SignatureActivity.class);
                break;

            case 30:
                ToastHelper.openScreen(activity, WEditorActivity.class);
                break;

            case 31:
                ToastHelper.openScreen(activity, AboutScreen.class);
                break;

            case 37:
                ToastHelper.openScreen(activity, HelpAndFaqActivity.class);
                break;

            default:
                break;
        }
    }

    public boolean openSocialLink(View v, IItem item, int position) {
        // The drawer position argument is not used; the target is chosen by the position stored in
        // the icon item.
        int newsType = ((SocialIconItem) item).position;
        Context context = host.activity;
        try {
            String url = null;
            switch (newsType) {
                case 27: {
                    // This case hands off to FacebookInfoView and leaves url null, so no second
                    // activity is started below.
                    FacebookInfoView.openFacebookPage(context);
                    break;
                }
                case 28: {
                    url = "https://social.example/example_app";
                    break;
                }
                case 25:
                    url = "https://photos.example/example_app";
                    break;

                default:
                    // Every position other than 25, 27 and 28 opens this video link.
                    url = "https://video.example/watch?v=example0001";
                    break;
            }
            if (url != null) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } catch (Exception e) {
            // Failures while starting the link, including a missing handler app, are logged and
            // swallowed.
            ErrorLogger.log(e);
        }
        // Always returns false, whatever happened above.
        return false;
    }
}
