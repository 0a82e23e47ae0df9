/*
 * Shows the OCR text stored for one image in a full-screen, frameless dialog. onCreateView loads
 * the image record by the id in the arguments; if that record or the NewCameraXActivity host is
 * missing, it dismisses with a toast. Otherwise refreshContent reads the stored text and switches
 * between the text view and a no-text label. Between onStart and onStop the fragment is registered
 * on the event bus. A language change posts an event, and onLanguageChange then reruns OCR on a
 * background executor and handles the result on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.google.android.material.button.MaterialButton;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OcrResultFragment extends DialogFragment {
    public EditText ocrText;
    public ScrollView scrollView;
    /**
     * Image record loaded in onCreateView; refreshContent reads its id and onLanguageChange its
     * file, so both need it set first.
     */
    public FileDataModel imageModel;
    /**
     * Set in onStart from getDialog(), so it is still null if onCreateView takes the error path
     * before the dialog starts.
     */
    public Dialog dialog;
    public TextView noTextFoundView;
    public IconicsImageView shareButton;
    public IconicsImageView copyButton;


    public OcrResultFragment() {
        // Required empty public constructor
    }

    /**
     * Does nothing for null or empty text. Otherwise it puts the text on the clipboard and toasts
     * success, or toasts a failure when the clipboard service is unavailable.
     */
    public static void copyText(Activity activity, String text) {
        if (TextUtils.isEmpty(text)) return;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, R.string.copied_successfully, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, R.string.failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Skips null or empty text; otherwise opens a chooser for a plain-text send intent whose
     * subject and chooser title come from app string resources.
     */
    public static void shareText(Activity activity, String text) {
        if (TextUtils.isEmpty(text)) return;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, ModuleAppConfig.instance.getString(R.string.ocr_text));
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(sendIntent, ModuleAppConfig.instance.getString(R.string.share_via)));
    }

    /**
     * Reads the text stored under image_ocr_text for the image's id. Null or empty text hides the
     * scroll view, shows the no-text label and tints both icons grey; any other text is shown with
     * white icons.
     */
    public final void refreshContent() {
        String text = LocalDatabase.getInstance().getOcrText(imageModel.id, "image_ocr_text");
        if (TextUtils.isEmpty(text)) {
            scrollView.setVisibility(View.GONE);
            noTextFoundView.setVisibility(View.VISIBLE);
            IconDrawable shareIcon = IconFactory.createSelectableIcon(CommunityMaterial.Icon3.cmd_share_variant);
            shareIcon.colorRes(R.color.grey_800);
            shareIcon.sizeDp(32);
            shareButton.setImageDrawable(shareIcon);
            IconDrawable copyIcon = IconFactory.createSelectableIcon(CommunityMaterial.Icon.cmd_content_copy);
            copyIcon.colorRes(R.color.grey_800);
            copyIcon.sizeDp(32);
            copyButton.setImageDrawable(copyIcon);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            noTextFoundView.setVisibility(View.GONE);
            // Only this branch writes ocrText, so after a refresh that finds no text, the earlier
            // text stays in the hidden field.
            ocrText.setText(text);
            IconDrawable shareIcon = IconFactory.createSelectableIcon(CommunityMaterial.Icon3.cmd_share_variant);
            shareIcon.colorRes(R.color.white);
            shareIcon.sizeDp(32);
            shareButton.setImageDrawable(shareIcon);
            IconDrawable copyIcon = IconFactory.createSelectableIcon(CommunityMaterial.Icon.cmd_content_copy);
            copyIcon.colorRes(R.color.white);
            copyIcon.sizeDp(32);
            copyButton.setImageDrawable(copyIcon);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        View root = getView();
        if (root != null){
            ScanUtils.applyWindowInsetsPadding(root, true, true, true, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style must be set here, before the dialog is created, for the frameless crop theme to
        // take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CropDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.camerax_ocr_fragment, container, false);
        MaterialButton done_btn = (MaterialButton) view.findViewById(R.id.continue_btn);
        MaterialButton retake_btn = (MaterialButton) view.findViewById(R.id.retake_btn);
        shareButton = (IconicsImageView) view.findViewById(R.id.share_btn);
        copyButton = (IconicsImageView) view.findViewById(R.id.copy_btn);
        ocrText = (EditText) view.findViewById(R.id.ocr_txt);
        noTextFoundView = (TextView) view.findViewById(R.id.no_txt_found);
        TextView changeLanguageText = (TextView) view.findViewById(R.id.show_language_change_dialog_txt);
        scrollView = (ScrollView) view.findViewById(R.id.ocr_scroll_view);

        ScanUtils.applyWindowInsetsPadding(view, true, true, true, true);

        // OR-ing the underline flag keeps the label's existing paint flags.
        changeLanguageText.setPaintFlags(changeLanguageText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        NewCameraXActivity activity = null;
        // A failed cast is logged and leaves activity null, as does a fragment with no activity;
        // either case routes to the dismiss path below.
        try {
            activity = (NewCameraXActivity) getActivity();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        if (getArguments() != null) {
            // An id of 0, which getLong also returns when the key is absent, is treated as no
            // image, leaving imageModel null.
            long imageModelId = getArguments().getLong("DIALOG_FRAGMENT_IMAGE_DATA_MODAL_IDs");
            if (imageModelId != 0) {
                imageModel = CVDatabaseHandler.getInstance().getImage(imageModelId, false);
            }
        }
        // Without both a host activity and an image record the dialog cannot work, so it dismisses
        // itself, shows a toast and logs the failure.
        if (activity == null || imageModel == null) {
            try {
                // Failures while dismissing are logged rather than thrown out of onCreateView;
                // dialog is checked because onStart may not have set it yet.
                dismiss();
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            // activity may be null on this path, so the toast and its text use the application
            // context rather than the activity.
            Toast.makeText(ModuleAppConfig.instance, ModuleAppConfig.instance.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
            ErrorLogger.log(new Exception("Found empty data OCRFragmentDialog"));
        } else {
            // The content is filled before the listeners are attached, and the listeners receive
            // the activity that was just checked to be non-null.
            refreshContent();
            done_btn.setOnClickListener(new ActionClickListener(this, 14));
            retake_btn.setOnClickListener(new OcrActionClickListener(this, activity, 0));
            shareButton.setOnClickListener(new OcrActionClickListener(this, activity, 1));
            copyButton.setOnClickListener(new OcrActionClickListener(this, activity, 2));
            // The OCR language picker; a new language runs the OCR again
            // (onLanguageChange)
            changeLanguageText.setOnClickListener(v -> new OtherLanguageDialogFragment(language -> EventBus.getDefault().post(new UtilBusEvent.RefershLangauge()))
                    .show(getChildFragmentManager(), "OtherLanguageDialogFragment"));
        }
        return view;
    }

    /**
     * Runs on the main thread for each language event while registered. It returns early when the
     * image file is missing. Otherwise it shows a progress dialog, runs the work task on the
     * background executor and continues with the result handler, which receives the progress
     * dialog, on the UI thread executor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChange(UtilBusEvent.RefershLangauge refershLangauge) {
        File f = imageModel.getFile();
        if (!f.exists()) return;

        ProgressDialogHelper progressDialog = new ProgressDialogHelper(getActivity());
        progressDialog.show();
        WorkTask imageOCRNew = new WorkTask(20, this, f);
        ResultHandler2 handleImageOCRResult = new ResultHandler2(18, this, progressDialog);
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, imageOCRNew).continueWith(handleImageOCRResult, TaskResult.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onStart() {
        super.onStart();
        dialog = getDialog();
        if (dialog == null)
            return;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setWindowAnimations(R.style.dialog_fade_animation);
        dialog.getWindow();
        // register bus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Pairs with the registration in onStart, so no language events reach the fragment after
        // it stops.
        super.onStop();
        // unregister bus
        EventBus.getDefault().unregister(this);
    }
}
