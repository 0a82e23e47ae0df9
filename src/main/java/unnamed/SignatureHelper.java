package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.SignatureActivity;
import com.cv.docscanner.activity.SignatureImportActivity;
import com.cv.docscanner.cameraX.CaptureTypeMenuEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.signature.enums.ModelEnum;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import bellafen.editor.signature.SignatureView;

/**
 * Mode controller of the signature-import screen (SignatureImportActivity.modeController): a bar of
 * modes (ModelEnum) over one mode view at a time - the drawing pad (CREATE), the typed-signature input
 * (FROMTEXT), the saved signatures (EXISTING) - while CAPTURE opens the camera for result 101. The pad's
 * bar clears it, opens the camera's signature capture or picks a picture from the gallery (ToolbarClickListener).
 * Used by SignatureImportActivity, ActionDispatcher 13, TaskRunnable3 16/17,
 * KeyboardVisibilityListener, ViewTouchListener 0 and ActionItemHandler default.
 */
public final class SignatureHelper {
    // The screen's activity; results of the camera come back to it.
    public Context context;
    public View rootView;
    // Told of each saved signature file (ActionDispatcher default of onFileSaved).
    public ActionDispatcher saveListener;
    // The mode bar.
    public RecyclerView recyclerView;
    public FastItemAdapter modeAdapter;
    public SignatureView signaturePad;
    // The pad's bar: clear, the camera's signature capture, a picture from the gallery.
    public View padBar;
    // The typed-signature input.
    public EditText inputView;
    // The saved signatures (EXISTING) and the view shown when there are none.
    public RecyclerView savedListView;
    public FastItemAdapter adapter;
    public View emptyView;
    public boolean keyboardVisible;
    // The mode shown; restored by the activity after recreation.
    public BottomListItem currentMode;
    public int selectedModePosition;
    // Position clicked last in the mode bar.
    public int selectedPosition;

    /**
     * showSavedSignatures is true when the screen picks a signature for another screen (PDF_EDIT):
     * only then is the EXISTING mode offered; in OPEN mode the saved list is the screen the user came from.
     */
    public SignatureHelper(SignatureImportActivity activity, View rootView, boolean showSavedSignatures, ActionDispatcher saveListener) {
        this.context = activity;
        this.rootView = rootView;
        this.saveListener = saveListener;
        ViewGroup container = rootView.findViewById(R.id.signature_import_root_layout);
        View content = LayoutInflater.from(activity).inflate(R.layout.signature_helper, container, true);
        recyclerView = content.findViewById(R.id.signature_mode_list);
        signaturePad = content.findViewById(R.id.signature_pad);
        padBar = content.findViewById(R.id.signature_pad_bar);
        content.findViewById(R.id.signature_clear).setOnClickListener(new ToolbarClickListener(this, 0));
        content.findViewById(R.id.signature_capture).setOnClickListener(new ToolbarClickListener(this, 1));
        content.findViewById(R.id.signature_gallery).setOnClickListener(new ToolbarClickListener(this, 2));
        inputView = content.findViewById(R.id.signature_text_input);
        savedListView = content.findViewById(R.id.signature_saved_list);
        emptyView = content.findViewById(R.id.signature_saved_empty);
        // A touch outside the focused input drops its focus and hides the keyboard.
        container.setOnTouchListener(new ViewTouchListener(this, 0));

        ArrayList<BottomListItem> modes = new ArrayList<>();
        for (ModelEnum model : ModelEnum.values()) {
            if (model != ModelEnum.EXISTING || showSavedSignatures) {
                modes.add(new BottomListItem(model));
            }
        }
        modeAdapter = new FastItemAdapter();
        recyclerView.setAdapter(modeAdapter);
        modeAdapter.set(modes);
        modeAdapter.withOnClickListener(new ActionDispatcher(this, 13));

        adapter = new FastItemAdapter();
        savedListView.setAdapter(adapter);
        adapter.withSelectable(true);
        adapter.withEventHook(new ActionItemHandler(this, 14));

        selectedPosition = 0;
        selectedModePosition = 0;
        openMode(modes.get(0));
    }

    /** Lays the mode bar and the saved list out for the new orientation/width. */
    public final void applyConfiguration(Configuration configuration) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        savedListView.setLayoutManager(new GridLayoutManager(context, BannerFetchCallback.computeSpanCount(context)));
        recyclerView.post(new TaskRunnable3(16, this, new int[]{selectedModePosition}));
    }

    /** A new mode was clicked in the mode bar (ActionDispatcher 13 has set selectedPosition). */
    public final void onSelectionChanged(BottomListItem item) {
        selectedModePosition = selectedPosition;
        openMode(item);
        recyclerView.post(new TaskRunnable3(16, this, new int[]{selectedModePosition}));
    }

    /** Shows the view of the given mode; CAPTURE opens the camera's signature capture instead. */
    public final void openMode(BottomListItem mode) {
        currentMode = mode;
        // After recreation the activity restores selectedModePosition before reopening the mode.
        selectedPosition = selectedModePosition;
        ModelEnum model = mode.model;
        if (model == ModelEnum.CAPTURE) {
            // The camera saves the signature and answers with SIGNATURE_PROCESS_COMPLETE (request 101).
            Intent intent = new Intent(context, ModuleAppConfig.newCameraXActivityClass);
            intent.putExtra("CAPTURE_TYPE_ENUM_VALUE", CaptureTypeMenuEnum.SIGNATURE.name());
            intent.putExtra("onlySignatureMenu", true);
            ((Activity) context).startActivityForResult(intent, 101);
            return;
        }
        signaturePad.setVisibility(model == ModelEnum.CREATE ? View.VISIBLE : View.GONE);
        padBar.setVisibility(signaturePad.getVisibility());
        inputView.setVisibility(model == ModelEnum.FROMTEXT ? View.VISIBLE : View.GONE);
        savedListView.setVisibility(model == ModelEnum.EXISTING ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(View.GONE);
        if (model == ModelEnum.EXISTING) {
            ArrayList<SignatureItem> items = new ArrayList<>();
            for (File file : SignatureFileLoader.loadSignatureFiles((SignatureImportActivity) context)) {
                SignatureItem item = new SignatureItem();
                item.path = file.getPath();
                items.add(item);
            }
            adapter.set(items);
            if (items.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                // The first (newest) signature starts selected.
                adapter.select(0);
            }
        } else if (model == ModelEnum.FROMTEXT) {
            inputView.requestFocus();
        }
    }

    /**
     * Writes the signature as a PNG into the signature folder and returns the file, or null when it
     * cannot be written. With recycle set the bitmap is recycled afterwards.
     */
    public static File createSignatureFile(Context context, Bitmap bitmap, boolean recycle) {
        File file = null;
        try {
            file = SignatureActivity.saveSignatureFile(context, bitmap);
        } catch (IOException e) {
            ErrorLogger.log(e);
        }
        if (recycle) {
            ActivityUtils.recycleQuietly(bitmap);
        }
        return file;
    }

    public static File saveSignatureBitmap(Activity activity, Bitmap bitmap, boolean recycle) {
        return createSignatureFile(activity, bitmap, recycle);
    }
}
