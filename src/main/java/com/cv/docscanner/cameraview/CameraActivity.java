/*
 * Runs a full-screen camera screen that captures a series of photos and hands their file Uris back
 * to the caller. A shutter tap shows a loading dialog and calls CameraView.takePicture 500 ms
 * later. onPictureTaken then passes the JPEG bytes to SavePictureTask, which writes them to the
 * scanned-images directory and appends the file Uri to capturedUris. A card shows the latest
 * picture and the count, and tapping it opens CameraViewPagerActivity with the list; the list that
 * activity returns replaces capturedUris. The camera starts in onResume once the CAMERA permission
 * is held and stops in onPause, and the list survives recreation through the saved-instance
 * bundle.
 */
package com.cv.docscanner.cameraview;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.R;
import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.ScannerDirectories;
import com.google.android.cameraview.CameraView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends AppCompatActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Passed to requestPermissions by onResume and by the rationale dialog, and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * These three arrays are parallel: one index picks a mode for CameraView.setFlash together
     * with its icon and label, and flashIndex walks them in this order.
     */
    private static final int[] flashModes = {3, 0, 1};
    private static final int[] flashIcons = {R.drawable.ic_flash_auto, R.drawable.ic_flash_off, R.drawable.ic_flash_on};
    private static final int[] flashLabels = {R.string.flash_auto, R.string.flash_off, R.string.flash_on};
    public ImageView lastImageView;
    public TextView imageCountText;
    public CardView imageCardView;
    public ImageView doneButton;
    public ImageView flashButton;
    public MaterialDialog progressDialog;
    /**
     * Appended to from SavePictureTask's background thread and read by the thumbnail, Done and
     * pager code on the UI thread. It is replaced outright by saved state and by the pager's
     * result.
     */
    public List<Uri> capturedUris;
    /**
     * Starts at 0, the first entry of the flash arrays, and only moves forward modulo their
     * length.
     */
    private int flashIndex;
    private CameraView cameraView;
    private Handler backgroundHandler;
    private View.OnClickListener takePictureListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only the shutter button's id is handled; clicks from any other view fall through
            // with no effect.
            switch (v.getId()) {
                case R.id.take_picture:
                    if (cameraView != null) {
                        // The progress dialog appears at once and the capture starts 500 ms later.
                        // The dialog is closed in onPictureTaken, when the capture fails, or in
                        // onDestroy if the activity goes away first.
                        progressDialog = DocScannerUtils2.showLoadingDialog(CameraActivity.this);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    cameraView.takePicture();
                                } catch (Exception e) {
                                    // When takePicture throws, the dialog is closed here, a toast
                                    // is shown and the error is logged, and the list stays
                                    // unchanged.
                                    if (progressDialog != null)
                                        progressDialog.dismiss();
                                    Toast.makeText(CameraActivity.this, R.string.unable_to_process_request, Toast.LENGTH_SHORT).show();
                                    ErrorLogger.log(e);
                                }

                            }
                        }, 500);
                    }
                    break;
            }
        }

    };
    private CameraView.Callback cameraCallback = new CameraView.Callback() {

        @Override
        public void onCameraClosed(CameraView CamView) {
            Log.d("CameraActivity", "onCameraClosed");
        }

        @Override
        public void onCameraOpened(CameraView CamView) {
            Log.d("CameraActivity", "onCameraOpened");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            // The bytes are saved off the UI thread. The thumbnail refresh is scheduled 1000 ms
            // out and shows this picture only if the save task has appended its Uri by then.
            Log.d("CameraActivity", "onPictureTaken " + data.length);
            SavePictureTask savePictureTask = new SavePictureTask();
            savePictureTask.execute(data);
            updateThumbnail();
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    };

    /**
     * The result extras hold the whole list under "obj", the same key onActivityResult reads back
     * from the pager. The cast holds because every list this class stores is an ArrayList, either
     * the one made in onCreate or one returned by getParcelableArrayList.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("obj", (ArrayList<? extends Parcelable>) capturedUris);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * After a 1000 ms delay, shows the card with the last Uri loaded center-cropped into
     * lastImageView and the list size as the count. With three Uris it loads index 2 and shows
     * "3". A null or empty list hides the card, and any exception becomes a toast.
     */
    public void updateThumbnail() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (capturedUris != null && capturedUris.size() > 0) {
                        imageCardView.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(capturedUris.get((capturedUris.size() - 1))).centerCrop().into(lastImageView);
                        String size = Integer.toString((capturedUris.size() + 1 - 1));
                        imageCountText.setText(size);
                    } else {
                        imageCardView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Toast.makeText(CameraActivity.this, ResourceHelper.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                }
            }
        }, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 2 is the one the image card uses to open CameraViewPagerActivity. Only
            // a RESULT_OK result replaces the list with the one returned under "obj", and any
            // exception is swallowed.
            if (requestCode == 2) {
                if (resultCode == RESULT_OK) {
                    capturedUris = null;
                    capturedUris = data.getExtras().getParcelableArrayList("obj");
                    updateThumbnail();
                }

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity_main);
        // Hides the status bar for a full-screen preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // A fresh list is made first so capture works on a new launch; after recreation, the saved
        // state below replaces it.
        capturedUris = new ArrayList<Uri>();
        cameraView = (CameraView) findViewById(R.id.camera);
        imageCountText = (TextView) findViewById(R.id.image_size);
        imageCardView = (CardView) findViewById(R.id.image_card_view);
        doneButton = (ImageView) findViewById(R.id.done);
        flashButton = (ImageView) findViewById(R.id.flash_button);
        lastImageView = (ImageView) findViewById(R.id.image_view);
        if (cameraView != null) {
            // The callback is added here, before onResume starts the camera, so onPictureTaken is
            // in place for the first capture.
            cameraView.addCallback(cameraCallback);
        }

        if (savedInstanceState != null) {
            try {
                // Restores the list that onSaveInstanceState wrote under the same key, then
                // redraws the thumbnail for it.
                capturedUris = savedInstanceState.getParcelableArrayList("CAMERA_URI_KEY");
                updateThumbnail();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.take_picture);
        if (fab != null) {
            fab.setOnClickListener(takePictureListener);
        }
        imageCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CameraActivity.this, CameraViewPagerActivity.class);
                intent.putParcelableArrayListExtra("obj", (ArrayList<? extends Parcelable>) capturedUris);
                startActivityForResult(intent, 2);
            }
        });
        // Shows a hint toast and returns false, which leaves the long press unconsumed.
        imageCardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(CameraActivity.this, R.string.button_preview, Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Done is refused with a toast while the list is empty, so this path never returns
                // an empty result.
                if (capturedUris.size() > 0) {
                    finishWithResult();
                } else {
                    Toast.makeText(CameraActivity.this, R.string.pls_click_image, Toast.LENGTH_SHORT).show();
                }

            }
        });
        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraView != null) {
                    // Each tap advances one step and wraps around: from index 0 a tap moves to 1,
                    // and from 2 it returns to 0. The icon and the CameraView mode are both set
                    // from that same index.
                    flashIndex = (flashIndex + 1) % flashModes.length;
                    flashButton.setImageResource(flashIcons[flashIndex]);
                    cameraView.setFlash(flashModes[flashIndex]);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (backgroundHandler != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                backgroundHandler.getLooper().quitSafely();
            } else {
                backgroundHandler.getLooper().quit();
            }
            backgroundHandler = null;
        }
        // A capture still showing its dialog when the activity is destroyed has the dialog closed
        // here.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        // The camera is released before the parent pause runs, so it is not held while the
        // activity is in the background.
        cameraView.stop();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                // An interrupted request gives empty arrays and is a cancellation: nothing is done.
                if (grantResults.length == 0) {
                    break;
                }
                // Exactly one permission is requested, so any other array length is treated as an
                // error and thrown.
                if (permissions.length != 1 || grantResults.length != 1) {
                    throw new RuntimeException("Error on requesting camera permission.");
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    // A denial only shows a toast; onResume checks the permission again each time
                    // it runs.
                    Toast.makeText(this, R.string.camera_permission_not_granted,
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // There are three paths. With the permission held, the camera starts, and a start that
        // throws only shows a toast. If the system says a rationale should be shown, the
        // explanation dialog opens first. Otherwise the permission is requested directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraView.start();
            } catch (Exception e) {
                Toast.makeText(this, R.string.unable_to_process_request,
                        Toast.LENGTH_SHORT).show();
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            PermissionRationaleDialog.newInstance(R.string.camera_permission_confirmation,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION,
                    R.string.camera_permission_not_granted
            ).show(getSupportFragmentManager(), "dialog");
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the key that onCreate reads back after recreation.
        outState.putParcelableArrayList("CAMERA_URI_KEY", (ArrayList<? extends Parcelable>) capturedUris);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Explains why the camera is needed before asking again. Everything it uses is stored in the
     * arguments bundle, which the fragment manager keeps when it recreates the dialog.
     */
    public static class PermissionRationaleDialog extends DialogFragment {


        public static PermissionRationaleDialog newInstance(int message,
                                                            String[] permissions, int requestCode, int notGrantedMessage) {
            PermissionRationaleDialog dialog = new PermissionRationaleDialog();
            Bundle args = new Bundle();
            args.putInt("message", message);
            args.putStringArray("permissions", permissions);
            args.putInt("request_code", requestCode);
            args.putInt("not_granted_message", notGrantedMessage);
            dialog.setArguments(args);
            return dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Bundle args = getArguments();
            return new AlertDialog.Builder(getActivity())
                    .setMessage(args.getInt("message"))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OK asks for the stored permissions with the stored request code, so
                            // the answer arrives in the activity's onRequestPermissionsResult; a
                            // missing permissions array throws.
                            String[] permissions = args.getStringArray("permissions");
                            if (permissions == null) {
                                throw new IllegalArgumentException();
                            }
                            ActivityCompat.requestPermissions(getActivity(), permissions,
                                    args.getInt("request_code"));
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel shows the not-granted message and requests nothing.
                            Toast.makeText(getActivity(),
                                    args.getInt("not_granted_message"),
                                    Toast.LENGTH_SHORT).show();
                        }
                    })
                    .create();
        }

    }


    /**
     * Writes the captured bytes to a file named from System.currentTimeMillis() plus ".jpg" in the
     * scanned-images directory.
     */
    private class SavePictureTask extends AsyncTask<byte[], String, Void> {

        @Override
        protected Void doInBackground(byte[]... params) {
            File pictureFile = new File(ScannerDirectories.getScannedImagesDir(CameraActivity.this), System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream fos = new FileOutputStream(pictureFile);
                fos.write(params[0]);
                fos.flush();
                fos.close();
                // The Uri is appended only after the bytes are written and the stream is closed.
                // If opening or writing fails, the error is only printed and no Uri is added.
                capturedUris.add(Uri.fromFile(pictureFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

    }

}
