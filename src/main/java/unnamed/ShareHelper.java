/*
 * Builds Android share, e-mail, view and Google Drive intents for document files and launches
 * them. Each share path turns File objects into content URIs under the FileProvider authority
 * "<package>.provider", grants read access on the intent that will be launched, then picks SEND
 * for one URI or SEND_MULTIPLE for several. startChooser is the common launcher: for a
 * lifecycle-owning activity whose success info survives setOutputFiles it registers a
 * ShareChooserReceiver session and hands the chooser a one-shot PendingIntent sender; otherwise it
 * starts a plain chooser. shareToDrive keeps the same session bookkeeping but skips the chooser
 * and addresses the Drive package directly.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.SuccessActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SuccessInfoModel;
import com.cv.bellafen.common.helper.ShareChooserReceiver;
import com.cv.bellafen.pdfeditor.WEditorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Helpers for sharing, e-mailing and opening documents, including the
 * hand-off to the Success screen after a share.
 */
public abstract class ShareHelper {



    /**
     * Maps each File to a FileProvider content URI, granting access on the given intent through
     * DocScannerUtils2.grantUriPermission, and returns the URIs in input order. Entries whose path
     * is null are skipped, so the result can be shorter than files. Each element must be a File,
     * or the cast throws ClassCastException. A file outside the provider's configured roots makes
     * getUriForFile throw IllegalArgumentException, which propagates to the caller.
     */
    public static ArrayList toShareUris(Context context, ArrayList files,Intent intent){

        ArrayList uris = new ArrayList<>();

        for (int i = 0 ; i < files.size(); i++) {
            if (null != ((File)files.get(i)).getPath())
            {
                File file = (File)files.get(i);

                Uri uri = FileProvider.getUriForFile(
                        context,
                        context.getApplicationContext().getPackageName() + ".provider", file);

                // The grant is recorded on the intent passed in, so that same intent must be the
                // one later launched.
                DocScannerUtils2.grantUriPermission(context,intent,uri);
                uris.add(uri);
            }

        }

        return uris;

    }
    public static String buildShareTitle( ArrayList files) {
        String title = null;
        try {
            int size = files.size();
            if (size == 1) {
                title = ((File) files.get(0)).getName();
            } else if (size == 2) {
                // The first file's extension is added again after the count, so the subject still
                // ends like a file name.
                title = DocScannerUtils2.baseName(((File) files.get(0)).getName()) + " " + ModuleAppConfig.instance.getString(R.string.and_other) + " " + (size - 1) + " " + ModuleAppConfig.instance.getString(R.string.document) + "." + DocScannerUtils2.getFileExtension(((File) files.get(0)).getName());
            } else {
                title = DocScannerUtils2.baseName(((File) files.get(0)).getName()) + " " + ModuleAppConfig.instance.getString(R.string.and_other) + " " + (size - 1) + " " + ModuleAppConfig.instance.getString(R.string.and_other_documents) + "." + DocScannerUtils2.getFileExtension(((File) files.get(0)).getName());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return orDefaultTitle(title);
    }

    /**
     * Shows the system chooser for the given share intent. When the context is an
     * activity implementing {@link androidx.lifecycle.LifecycleOwner} and success info is available,
     * the chooser is wired to {@link ShareChooserReceiver} through a PendingIntent so
     * the Success screen can follow the share.
     */
    public static void startChooser(Context context, Intent intent, List files, String extraMimeType, SuccessInfoModel succInfoToChooser) {
        // The chooser title is resolved from the passed context, not from the app-wide
        // ModuleAppConfig instance.
        String shareDialogTitle = context.getString(R.string.share_via);
        // Success info is cleared when there are no files or when setOutputFiles throws. A null
        // succInfoToChooser with files present throws NullPointerException here, which is caught
        // the same way. Either case forces the plain chooser below.
        if (!files.isEmpty()) {
            try {
                succInfoToChooser.setOutputFiles(files, null, extraMimeType);
            } catch (RuntimeException e) {
                ErrorLogger.log(e);
                succInfoToChooser = null;
            }
        } else {
            succInfoToChooser = null;
        }
        HashMap sessions = ShareChooserReceiver.sessions;
        // Without a lifecycle provider or success info, fall back to the plain chooser.
        boolean canUsePendingIntent = (context instanceof Activity)
                && (context instanceof androidx.lifecycle.LifecycleOwner)
                && (succInfoToChooser != null);
        if (canUsePendingIntent) {
            Activity activity = (Activity) context;
            // A finishing or destroyed activity launches nothing, not even the plain chooser.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            // The session supplies the activity, decor view, host and URI used below. From here
            // on, the PendingIntent and the launch use session.activity.
            ChooserSession session = ShareChooserReceiver.createSession(activity, succInfoToChooser, false);
            Activity owner = session.activity;
            IntentSender intentSender;
            try {
                // The broadcast intent's data is the session URI, so intents for different
                // sessions are not equal even with request code 0. ONE_SHOT lets the sender fire
                // once. From Android 12 a mutability flag is required, and MUTABLE lets the system
                // add the chosen component when it fires.
                session.pendingIntent = PendingIntent.getBroadcast(owner, 0,
                        new Intent(owner, ShareChooserReceiver.class).setData(session.sessionUri),
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE
                                : PendingIntent.FLAG_ONE_SHOT);
                // Both listeners are attached before the chooser starts, so the session sees the
                // activity lose and regain focus around the share.
                session.decorView.getViewTreeObserver().addOnWindowFocusChangeListener(session);
                session.host.addListener(session);
                // If any registration step throws, the catch below releases the session and still
                // shows a plain chooser, so the user can share without the success flow.
                intentSender = session.pendingIntent.getIntentSender();
            } catch (RuntimeException e) {
                // Registering the session failed: release it and fall back
                // to the plain chooser.
                session.release();
                ErrorLogger.log(e);
                activity.startActivity(Intent.createChooser(intent, shareDialogTitle));
                return;
            }
            // The three-argument createChooser fires intentSender when the user picks a target.
            // That broadcast reaches ShareChooserReceiver with the session URI.
            Intent chooserIntent = Intent.createChooser(intent, shareDialogTitle, intentSender);
            try {
                // A failed launch releases the session, then rethrows. Callers such as sharePdf
                // turn the exception into a toast.
                owner.startActivity(chooserIntent);
            } catch (RuntimeException e) {
                // Nothing will report back for this session; release it before rethrowing.
                session.release();
                throw e;
            }
        } else {
            // This path covers non-activity contexts, activities that are not lifecycle owners,
            // and shares whose success info was dropped.
            context.startActivity(Intent.createChooser(intent, shareDialogTitle));
        }
    }



    /**
     * Sends the files to the given addresses through an e-mail app. With no files or no addresses
     * it returns before anything else, including the analytics event. Any exception during the
     * build or launch shows a toast of the logged message.
     */
    public static void sendEmail( Activity activity, ArrayList files, String[]emails,  SuccessInfoModel successInfoModel) {
        try {


            if (files.isEmpty() || emails.length == 0) {
                return;
            }
            // The mailto: selector limits resolution to apps that handle SENDTO mail. The outer
            // intent still carries the attachments and the SEND action set below.
            Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
            selectorIntent.setData(Uri.parse("mailto:"));

            Intent emailIntent = new Intent();
            emailIntent.putExtra(Intent.EXTRA_SUBJECT,buildShareTitle(files));

            emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
            emailIntent.setSelector(selectorIntent);

            // URIs are created after emailIntent exists, so their grants land on the intent that
            // is launched.
            ArrayList uris = toShareUris(activity, files, emailIntent);

            if (files.size() > 1) {
                emailIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            } else {

                //sending only one
                emailIntent.setAction(Intent.ACTION_SEND);
                // The single-file branch reads uris.get(0). If that one file was skipped by
                // toShareUris, this throws and ends in the toast below.
                emailIntent.putExtra(Intent.EXTRA_STREAM, (Uri) uris.get(0));
            }

            startChooser(activity, emailIntent, files, null, successInfoModel);
        } catch (Exception e) {
            Toast.makeText(activity, ErrorLogger.log(e), Toast.LENGTH_SHORT).show();
        }
        // Logged after the try, so it also runs when the share failed with a toast.
        BillingUtils.logEvent("Send To Me");


    }



    /**
     * Opens the file in a PDF viewer. The type is always application/pdf, whatever the extension.
     * No handler gives the activity_not_found toast. Any other failure, such as a path outside the
     * provider roots, shows the logged message.
     */
    public static void openPdf(Context context, String filename) {
        try {
            File doc = new File(filename);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri myUri = FileProvider.getUriForFile(
                    context,
                    context.getApplicationContext().getPackageName() + ".provider", doc);
            DocScannerUtils2.grantUriPermission(context,intent,myUri);
            intent.setDataAndType(myUri, "application/pdf");
            // Marks the launch with the app's own boolean extra.
            intent.putExtra("DOC_SCANNER_INTENT_FLAG", true);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.showToast(ModuleAppConfig.instance, R.string.activity_not_found, context, Toast.LENGTH_SHORT);
        } catch (Exception  e) {
            Toast.makeText(context, ErrorLogger.log(e), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as openPdf, but the MIME type comes from DocScannerUtils2.mimeTypeOf(filename).
     */
    public static void openFile(Context context, String filename) {
        try {
            File doc = new File(filename);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri myUri = FileProvider.getUriForFile(
                    context,
                    context.getApplicationContext().getPackageName() + ".provider", doc);
            DocScannerUtils2.grantUriPermission(context,intent,myUri);
            intent.setDataAndType(myUri, DocScannerUtils2.mimeTypeOf(filename));
            intent.putExtra("DOC_SCANNER_INTENT_FLAG", true);

            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.showToast(ModuleAppConfig.instance, R.string.activity_not_found, context, Toast.LENGTH_SHORT);
        } catch (Exception e) {
            Toast.makeText(context, ErrorLogger.log(e), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens SuccessActivity with the model under "success_msg_key". A null model starts nothing.
     */
    public static void startSuccessActivity(Activity activity, SuccessInfoModel successInfoModel) {



        if (successInfoModel == null) {
            return;
        }

        Intent intent = new Intent(activity, SuccessActivity.class);
        intent.putExtra("success_msg_key", successInfoModel);
        activity.startActivity(intent);
    }

    /**
     * Sends the files straight to the Drive app, with no chooser. It adds the calling-package and
     * calling-activity extras under both the androidx and support-library keys. An empty list does
     * nothing. Every exception, including a rethrow from the launch, ends in the outer catch and
     * shows a toast.
     */
    public static void shareToDrive(Activity activity, ArrayList files, String extraMimeType , String thumbFile) {
        try {
            if (files.size() != 0) {
                Intent share = new Intent().setAction(Intent.ACTION_SEND);
                share.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
                share.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // Find the hosting activity to record it as the caller.
                Activity hostActivity = null;
                // Walks the ContextWrapper chain to the first Activity. With an Activity argument,
                // the first iteration already matches.
                for (Context ctx = activity; ctx instanceof ContextWrapper; ctx = ((ContextWrapper) ctx).getBaseContext()) {
                    if (ctx instanceof Activity) {
                        hostActivity = (Activity) ctx;
                        break;
                    }
                }
                if (hostActivity != null) {
                    ComponentName calling = hostActivity.getComponentName();
                    share.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", calling);
                    share.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", calling);
                }

                // The type is extraMimeType as given, and may be null.
                share.setType(extraMimeType).setAction(Intent.ACTION_SEND);
                share.removeExtra(Intent.EXTRA_STREAM);
                share.setClipData(null);
                share.setFlags(share.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Restricts resolution to the Drive package. If Drive is missing, startActivity
                // throws ActivityNotFoundException, which is caught by the outer catch.
                share.setPackage("com.google.android.apps.docs");

                Intent driveIntent = share;

                // Grants are added after the package and type are fixed, on the same intent that
                // is launched.
                ArrayList uris = toShareUris(activity, files, driveIntent);


                if (files.size() > 1) {
                    driveIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    driveIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                } else {

                    //sending only one
                    driveIntent.setAction(Intent.ACTION_SEND);
                    driveIntent.putExtra(Intent.EXTRA_STREAM, (Uri) uris.get(0));
                }

                String successMessage = activity.getString(R.string.share_success_opened_in_drive);
                // The success message says the files were opened in Drive. The DRIVE_HANDOFF thumb
                // type and the thumbFile argument mark this share for the Success screen.
                SuccessInfoModel succInfoToChooser = new SuccessInfoModel(successMessage);
                succInfoToChooser.setThumbType(SuccessInfoModel.THUMB_TYPE.DRIVE_HANDOFF);
                succInfoToChooser.setThumbFile(thumbFile);
                if (!files.isEmpty()) {
                    try {
                        succInfoToChooser.setOutputFiles(files, null, extraMimeType);
                    } catch (RuntimeException e) {
                        ErrorLogger.log(e);
                        succInfoToChooser = null;
                    }
                } else {
                    succInfoToChooser = null;
                }
                HashMap sessions = ShareChooserReceiver.sessions;
                // Checked before any session is created, so a closing activity neither launches
                // Drive nor leaves a session registered.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // Track the launch so the Success screen can follow when the user returns.
                boolean canUseSuccessFlow =
                        (activity instanceof androidx.lifecycle.LifecycleOwner) && (succInfoToChooser != null);
                if (canUseSuccessFlow) {
                    // Unlike startChooser, no PendingIntent is created, because no chooser reports
                    // a pick. The session relies on the focus and host listeners alone.
                    ChooserSession session = ShareChooserReceiver.createSession(activity, succInfoToChooser, true);
                    try {
                        session.decorView.getViewTreeObserver().addOnWindowFocusChangeListener(session);
                        session.host.addListener(session);
                    } catch (RuntimeException e) {
                        session.release();
                        ErrorLogger.log(e);
                        // If listener registration fails, the session is released and Drive is
                        // still launched without the success flow.
                        activity.startActivity(driveIntent);
                        return;
                    }
                    try {
                        // A failed launch releases the session and rethrows to the outer catch,
                        // which shows a toast.
                        session.activity.startActivity(driveIntent);
                    } catch (RuntimeException e) {
                        session.release();
                        throw e;
                    }
                    // launched is set only after startActivity returns. The time is captured after
                    // the launch as well.
                    session.launched = true;
                    succInfoToChooser.snapCurrentTime();
                } else {
                    activity.startActivity(driveIntent);
                }
            }
        } catch (Exception e) {
            Toast.makeText(activity, ErrorLogger.log(e), Toast.LENGTH_SHORT).show();
        }
    }





    /**
     * Shares documents through startChooser. A null or empty list shows doc_not_found. Failures
     * from the chooser, including those rethrown after a session release, become toasts here.
     */
    public static void sharePdf(ArrayList files, Context context,  SuccessInfoModel successInfoModel) {



        if (files == null || files.size() == 0) {
            Toast.makeText(context, R.string.doc_not_found, Toast.LENGTH_SHORT).show();
            return;
        }


        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,buildShareTitle(files));
        String mimeType = DocScannerUtils2.mimeTypeOf(((File) files.get(0)).getPath());
        if (TextUtils.isEmpty(mimeType)) {

            shareIntent.setType("*/*");
        } else {
            shareIntent.setType(mimeType);
        }


        // Builds the URIs inline, the same way as toShareUris, granting access on shareIntent.
        ArrayList uriList = new ArrayList();
        for (int i = 0; i < files.size(); i++) {
            File file = null;
            Uri photoURI = null;
            if (null != ((File) files.get(i)).getPath()) {
                file = (File) files.get(i);
                photoURI = FileProvider.getUriForFile(
                        context,
                        context.getApplicationContext().getPackageName() + ".provider", file);
                DocScannerUtils2.grantUriPermission(context,shareIntent,photoURI);
                uriList.add(photoURI);
            }

        }

        if (files.size() > 1) {
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        } else {

            //sending only one
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, (Uri) uriList.get(0));
        }

        try {

            // "application/pdf" is passed to setOutputFiles regardless of the type set on the
            // intent.
            startChooser(context, shareIntent, files, "application/pdf",  successInfoModel);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.activity_not_found), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, ErrorLogger.log(e), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shares images, with the URIs built on a background executor by SwitchCallable, which writes
     * into uriArrayList and fills shareIntent. The first file's path becomes the success
     * thumbnail. The progress dialog is shown only when addMetaData is true.
     */
    public static void shareImages(final Activity activity, ArrayList files, String title,  SuccessInfoModel successInfoModel, boolean addMetaData) {



        if (files == null || files.size() == 0) {
            Toast.makeText(activity, R.string.doc_not_found, Toast.LENGTH_SHORT).show();
            return;
        }

        successInfoModel.setThumbFile(((File) files.get(0)).getPath());

        final Intent shareIntent = new Intent();

       shareIntent.putExtra(Intent.EXTRA_SUBJECT,orDefaultTitle(title));

        shareIntent.setType("image/jpeg");

        shareIntent.putExtra("DOC_SCANNER_INTENT_FLAG", true);
        final ArrayList uriArrayList = new ArrayList();


        final ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(activity);
        if (addMetaData) {
            progressDialogHelper.show();
        }


        // The continuation runs on UI_THREAD_EXECUTOR because it dismisses the dialog and starts
        // an activity. It reads the same uriArrayList the background step filled.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new SwitchCallable(files, activity, shareIntent, uriArrayList, 3)).continueWith(
                result -> {
                    // As sharePdf does with the URIs the background step made
                    progressDialogHelper.dismiss();
                    // A faulted task or an empty URI list shows doc_not_found, and nothing is
                    // launched.
                    if (result.isFaulted() || uriArrayList.isEmpty()) {
                        Toast.makeText(activity, R.string.doc_not_found, Toast.LENGTH_SHORT).show();
                        return null;
                    }
                    // The action is chosen by the number of URIs produced, not by the number of
                    // input files.
                    if (uriArrayList.size() > 1) {
                        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArrayList);
                    } else {
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, (Uri) uriArrayList.get(0));
                    }
                    try {
                        // Only ActivityNotFoundException is caught inside the continuation.
                        startChooser(activity, shareIntent, files, "image/jpeg", successInfoModel);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, activity.getString(R.string.activity_not_found), Toast.LENGTH_SHORT).show();
                    }
                    return null;
                }
                ,TaskResult.UI_THREAD_EXECUTOR);


    }

    /**
     * Shares files of any type (the PDF editor's share of its exported
     * files): one file as SEND, several as SEND_MULTIPLE, under the given MIME type or any type
     * when none is given, through startChooser so the success screen follows. No files shows "not
     * found". addMetaData is for image shares (shareImages); these files are shared as they are.
     */
    public static void shareFiles(Activity activity, ArrayList files, String mimeType, SuccessInfoModel successInfoModel, boolean addMetaData) {
        if (files == null || files.isEmpty()) {
            Toast.makeText(activity, R.string.doc_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setType(mimeType != null ? mimeType : "*/*");
        shareIntent.putExtra("DOC_SCANNER_INTENT_FLAG", true);
        ArrayList uris = toShareUris(activity, files, shareIntent);
        // The action is chosen by the URI count, so files skipped by toShareUris are not counted.
        if (uris.size() > 1) {
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        } else {
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, (Uri) uris.get(0));
        }
        try {
            startChooser(activity, shareIntent, files, mimeType, successInfoModel);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.activity_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares one JSON file through a plain chooser, with no success session. The subject is the
     * file name, or the app name when the name is empty. getUriForFile runs outside the try, so
     * its exceptions reach the caller.
     */
    public static void shareJson(WEditorActivity weditor, File jsonFile) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/json");
        Uri photoURI = FileProvider.getUriForFile(
                weditor,
                weditor.getApplicationContext().getPackageName() + ".provider", jsonFile);
        DocScannerUtils2.grantUriPermission(weditor,shareIntent,photoURI);
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        shareIntent.putExtra("DOC_SCANNER_INTENT_FLAG", true);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,orDefaultTitle(jsonFile.getName()));
        try {
            weditor.startActivity(Intent.createChooser(shareIntent, ModuleAppConfig.instance.getString(R.string.share_via)));

        } catch (ActivityNotFoundException e) {
            Toast.makeText(weditor, weditor.getString(R.string.activity_not_found), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(weditor, ErrorLogger.log(e), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares zip archives through startChooser. A null or empty list shows doc_not_found.
     */
    public static void shareZip(ArrayList files, Context context,  String title,   SuccessInfoModel successInfoModel) {



        if (files == null || files.size() == 0) {
            Toast.makeText(context, R.string.doc_not_found, Toast.LENGTH_SHORT).show();
            return;
        }


        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        // A subject is set only for a non-empty title. Unlike the other shares, there is no
        // fallback to the app name.
        if(!TextUtils.isEmpty(title)) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        shareIntent.setType("application/zip");


        // URIs are granted on shareIntent before the action is chosen by files.size().
        ArrayList uriList = toShareUris(context,files,shareIntent);


        if (files.size() > 1) {
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        } else {

            //sending only one
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, (Uri) uriList.get(0));
        }

        try {
            startChooser(context, shareIntent, files, "application/zip", successInfoModel);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.activity_not_found), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, ErrorLogger.log(e), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns {@code title}, or the app name when it is null or empty.
     */
    public static String orDefaultTitle( String title) {
        if (TextUtils.isEmpty(title)) {
            return ModuleAppConfig.instance.getString(R.string.doc_scanner);
        }
        return title;
    }
}
