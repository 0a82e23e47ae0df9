/*
 * Full-screen crop-and-filter dialog shown over the camera screen for one captured image, loaded
 * from the database by the id in its arguments. onCreateView binds the crop controller, fills the
 * five filter radio buttons and attaches listener objects that receive this fragment, and
 * saveCroppedImage stores the edge points and filter, then hands the crop to the host activity for
 * background work. onStart sets the activity's cropPending flag and registers for event-bus
 * messages that close the dialog or change the filter, and onStop clears both. The screen is held
 * in portrait while the dialog exists, and the earlier orientation comes back on destroy.
 */
package unnamed;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.google.android.material.button.MaterialButton;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraXCropFragment2 extends DialogFragment {

    /**
     * Path of the original image file; it stays null until onCreateView has loaded the image, and
     * saveCroppedImage does nothing while it is null.
     */
    public String imagePath;
    public FileDataModel imageData;
    public NewCameraXActivity cameraActivity;
    /**
     * Taken from getDialog() in onStart; every dismiss in this class checks it for null first.
     */
    public Dialog dialog;
    public RadioButton originalRadioButton, color1RadioButton, color2RadioButton, blackAndWhite1RadioButton, blackAndWhite2RadioButton;
    public MaterialButton previewFilterButton;
    /**
     * Starts at the enum default, is replaced by the camera activity's colour in onCreateView and
     * by RefreshFilter events, and is read when saving.
     */
    public ColorOptionEnum colorOption = ColorOptionEnum.getDefault();
    /**
     * Key handed to MenuHelper.showHint for the rename hint.
     */
    public final String renameHintKey = "SHOW_HINT_FOR_RENAME";
    /**
     * Number of captured items when the view was built; it stays 0 if the activity has no capture
     * mode and is passed along unchanged to the save.
     */
    public int pageCount = 0;
    public final CropImageController cropController = new CropImageController(false);
    /**
     * Requested orientation from before portrait was forced, restored in onDestroy.
     */
    private int previousOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    /**
     * Returns the host activity cast to the camera screen, or null when detached; a failed cast is
     * logged and also gives null, so every caller checks for null.
     */
    public final NewCameraXActivity getCameraActivity() {
        try {
            if (getActivity() != null) {
                return ((NewCameraXActivity) getActivity());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return null;
    }


    /**
     * This method saves the information coming from cropping UI in database and at file system level.
     *
     * @param showProgressDialog flag to show dialog
     */
    public final void saveCroppedImage(boolean showProgressDialog) {
        // Guards run in order: no loaded image means no action, then a crop still being computed
        // or a polygon without exactly four corners only shows a toast. For example, three points
        // give the cantCrop message and nothing is saved.
        if (imagePath != null) {
            if (cropController.isCropping) {
                ToastHelper.showToast(ModuleAppConfig.instance, R.string.please_wait_processing, getContext(), Toast.LENGTH_SHORT);
                return;
            } else if (cropController.polygonView.getPoints().size() != 4) {
                ToastHelper.showToast(ModuleAppConfig.instance, R.string.cantCrop, getContext(), Toast.LENGTH_SHORT);
                return;
            } //Get the pointList
            // A detached fragment skips the save with no message.
            final NewCameraXActivity activity = getCameraActivity();
            if (activity != null) {
                final Map<Integer, PointF> points = cropController.polygonView.getPoints();
                final crop.CropData croppedCacheKey = new crop.CropData();
                // The points are copied into the crop data, so later polygon edits cannot change
                // what the save works with. PolygonView gives them relative to the image (0..1),
                // so the view they are measured in is 1 x 1.
                croppedCacheKey.points = AutoCaptureController.copyPoints(points);
                croppedCacheKey.width = 1;
                croppedCacheKey.height = 1;
                // The rotation is cut to an int toward zero, so 90.0 becomes 90 and 89.9 becomes
                // 89.
                croppedCacheKey.rotation = (int) cropController.rotation;
                // Edge points and filter name are put on the model and written to the database
                // before the activity starts its background work.
                imageData.edgePoints = EdgePoints.toText(points);
                imageData.filterApplied = colorOption.name();
                CVDatabaseHandler.getInstance().updateImageEdit(imageData);
                // The field values are snapshotted; imageData still refers to the same object, so
                // only reassigning these fields later leaves the handed-over values untouched.
                final FileDataModel dataCopy = imageData;
                final String imagePath_copy = imagePath;
                final ColorOptionEnum colorOptionCopy = colorOption;
                final int pageCount = this.pageCount;

                // The activity is prepared first, then receives the copies together with the page
                // count taken when the view was built.
                activity.prepareCropSave();
                Log.e("mytag", "saveCroppedImageFromDialogFragment: called");
                // The camera screen crops, turns, filters and saves in the background and shows its
                // own progress; its completion refreshes the capture state (page count).
                activity.saveCroppedImageFromDialog(dataCopy, imagePath_copy, colorOptionCopy, croppedCacheKey, pageCount);
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    // a failed dismiss is ignored
                }

            }

        }
    }

    /**
     * Maps the stored filter name to its radio button id; a value that matches none of the five
     * options falls back to color1, the same button as NATIVE_COLOR_BRIGHTNESS_FILTER. For
     * example, "BW_OPEN_CV_FILTER" selects black_and_white1_radiobutton.
     */
    public final int getSelectedFilterRadioId() {
        if (ColorOptionEnum.getEnumByStringSafely(imageData.filterApplied) == ColorOptionEnum.ORIGINAL) {
            return R.id.original_radiobutton;
        } else if (ColorOptionEnum.getEnumByStringSafely(imageData.filterApplied) == ColorOptionEnum.NATIVE_COLOR_BRIGHTNESS_FILTER) {
            return R.id.color1_radiobutton;
        } else if (ColorOptionEnum.getEnumByStringSafely(imageData.filterApplied) == ColorOptionEnum.NATIVE_COLOR_FILTER) {
            return R.id.color2_radiobutton;
        } else if (ColorOptionEnum.getEnumByStringSafely(imageData.filterApplied) == ColorOptionEnum.BW_OPEN_CV_FILTER) {
            return R.id.black_and_white1_radiobutton;
        } else if (ColorOptionEnum.getEnumByStringSafely(imageData.filterApplied) == ColorOptionEnum.NEW_BLACK_AND_WHITE) {
            return R.id.black_and_white2_radiobutton;
        }
        return R.id.color1_radiobutton;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        {
            if (getView() != null) {
                // The new configuration can bring different system insets, so the padding is
                // applied again on all four sides.
                ScanUtils.applyWindowInsetsPadding(getView(), true, true, true, true);
            }
        }
        // deferred follow-up once the configuration change has settled
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(new DispatchTask(this, 21), 1000);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style with the dark crop theme, so the dialog can fill the whole window.
        setStyle(STYLE_NO_FRAME, R.style.CropDialogThemeDark);
        // Native libraries are loaded here, before onCreateView builds the crop UI.
        DocScannerUtils2.loadNativeLibs();
    }


    @Nullable

    @Override

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.camerax_crop_fragment, container, false);
        // The current request is saved before portrait is forced, so onDestroy can put it back.
        previousOrientation = requireActivity().getRequestedOrientation();
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        MaterialButton continueBtn = view.findViewById(R.id.continue_btn);
        MaterialButton retakeBtn = view.findViewById(R.id.retake_btn);
        TextView showDialogTxt = view.findViewById(R.id.show_dialog_txt);
        IconicsImageView fullCropImg = view.findViewById(R.id.full_crop_img);
        TextView cropTxt = view.findViewById(R.id.crop_txt);
        IconicsImageView renameImg = view.findViewById(R.id.rename_img);
        IconicsImageView rotateLeftImg = view.findViewById(R.id.rotate_left_img);
        previewFilterButton = view.findViewById(R.id.preview_filter_img);
        IconDrawable cropFreeIcon = IconFactory.createSelectableIcon(CommunityMaterial.Icon.cmd_crop_free);
        cropFreeIcon.colorRes(R.color.white);
        cropFreeIcon.sizeDp(32);
        fullCropImg.setImageDrawable(cropFreeIcon);
        cropTxt.setText(R.string.crop_free);

        IconDrawable rotateLeftIcon = IconFactory.createSelectableIcon(CommunityMaterial.Icon3.cmd_rotate_left);
        rotateLeftIcon.colorRes(R.color.white);
        rotateLeftIcon.sizeDp(32);
        rotateLeftImg.setImageDrawable(rotateLeftIcon);
        RadioGroup filterRadioGroup = view.findViewById(R.id.filter_radio_group);

        originalRadioButton = view.findViewById(R.id.original_radiobutton);
        color1RadioButton = view.findViewById(R.id.color1_radiobutton);
        color2RadioButton = view.findViewById(R.id.color2_radiobutton);
        blackAndWhite1RadioButton = view.findViewById(R.id.black_and_white1_radiobutton);
        blackAndWhite2RadioButton = view.findViewById(R.id.black_and_white2_radiobutton);
        LinearLayout rotateLayout = view.findViewById(R.id.rotate_layout);
        LinearLayout renameLayout = view.findViewById(R.id.rename_img_layout);
        LinearLayout cropLayout = view.findViewById(R.id.crop_layout);
        cameraActivity = getCameraActivity();

        ScanUtils.applyWindowInsetsPadding(view, true, true, true, true);

        // The controller gets its views before the refresh runnable is posted to its image view
        // below.
        cropController.bindViews(view);
        if (getArguments() != null) {

            // An id of 0 counts as absent, and imageData then stays null.
            long dataModelID = this.getArguments().getLong("DIALOG_FRAGMENT_IMAGE_DATA_MODAL_IDs");

            if (dataModelID != 0) {
                imageData = CVDatabaseHandler.getInstance().getImage(dataModelID, false);
            }
        }
        // Without a camera activity or image the dialog closes with a toast and a logged error,
        // and the bare view is returned with no listeners and no imagePath, so later saves do
        // nothing.
        if (cameraActivity == null || imageData == null) {
            try {
                dismiss();
                Toast.makeText(view.getContext(), ModuleAppConfig.instance.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

            ErrorLogger.log(new Exception("Found empty data CameraXFragment"));
            return view;
        }
        if (cameraActivity.captureMode != null) {
            pageCount = cameraActivity.captureMode.capturedItems.size();
        }

        imagePath = imageData.getOriginalFile().getPath();

        if (getArguments() != null) {
            // The retake flag defaults to false when the argument is missing.
            cropController.argumentFlag = getArguments().getBoolean(com.cv.docscanner.cameraX.CameraConfig.KEY_IS_RETAKE, false);
        }
        cropController.sizeHolder = imageData;
        // Posted to the image view so the refresh runs later on the UI thread, once the view is
        // attached.
        cropController.mSourceImageView.post(cropController.refreshRunnable);
        originalRadioButton.setText(ColorOptionEnum.ORIGINAL.getName());
        color1RadioButton.setText(ColorOptionEnum.NATIVE_COLOR_BRIGHTNESS_FILTER.getName());
        color2RadioButton.setText(ColorOptionEnum.NATIVE_COLOR_FILTER.getName());
        blackAndWhite1RadioButton.setText(ColorOptionEnum.BW_OPEN_CV_FILTER.getName());
        blackAndWhite2RadioButton.setText(ColorOptionEnum.NEW_BLACK_AND_WHITE.getName());
        // The dialog starts with the camera screen's current filter, not the enum default.
        colorOption = cameraActivity.colorOption;
        previewFilterButton.setText(colorOption.toString());
        showDialogTxt.setPaintFlags(showDialogTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // setting underline
        showDialogTxt.setText(CropSelection.getCropDialogOption().toString());


        showDialogTxt.setOnClickListener(new WatermarkMenuCallback(3, this, showDialogTxt));
        cropLayout.setOnClickListener(new CropModeClickListener(this, fullCropImg, cropTxt, 0));
        continueBtn.setOnClickListener(new CropActionClickListener(this, 0));
        retakeBtn.setOnClickListener(new CropActionClickListener(this, 1));
        // The listener is attached before check(), so selecting the stored filter below also
        // reaches FilterCheckedChangeListener.
        filterRadioGroup.setOnCheckedChangeListener(new FilterCheckedChangeListener(this));
        getSelectedFilterRadioId();
        filterRadioGroup.check(getSelectedFilterRadioId());
        renameLayout.setOnClickListener(new CropActionClickListener(this, 2));
        try {
            final NewCameraXActivity activity = getCameraActivity();
            // The rename hint appears only once more than two items are captured, for example on
            // the third page; any failure here is logged and the view is still returned.
            if (activity != null && activity.captureMode.capturedItems.size() > 2) {
                MenuHelper.showHint(renameImg, R.string.click_for_change_document_name, renameHintKey, true, 0, null);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        rotateLayout.setOnClickListener(new CropActionClickListener(this, 3));

        previewFilterButton.setOnClickListener(new ClickDispatcher(this, 6));


        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // During recreation for a configuration change the orientation is left alone, so the
        // portrait lock survives.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            getActivity().setRequestedOrientation(previousOrientation);
        }
    }


    /**
     * Runs on the main thread and only while registered, that is between a successful onStart and
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.CloseCropDialogScreen event) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.RefreshFilter event) {
        try {
            // keeps the filter shown in this dialog in sync with the changed colour
            if (dialog != null && event != null && event.getColorOptionEnum() != null) {
                // Fragment, activity and image model all get the same colour, so a later save and
                // the camera screen use the filter shown on the button.
                colorOption = event.getColorOptionEnum();
                cameraActivity.colorOption = event.getColorOptionEnum();
                imageData.filterApplied = event.getColorOptionEnum().name();
                previewFilterButton.setText(event.getColorOptionEnum().toString());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getCameraActivity() != null) {
            // Stays true while the dialog is started and is cleared in onStop.
            getCameraActivity().cropPending = true;
        }

        dialog = getDialog();
        // Without a dialog the method returns here, before the window setup and before the
        // event-bus registration.
        if (dialog == null)
            return;
        // Stretches the dialog window to the full screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setWindowAnimations(R.style.dialog_fade_animation);

        dialog.getWindow();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters from the bus and clears the activity's cropPending flag, undoing onStart.
        EventBus.getDefault().unregister(this);
        if (getCameraActivity() != null) {
            getCameraActivity().cropPending = false;
        }
    }

}
