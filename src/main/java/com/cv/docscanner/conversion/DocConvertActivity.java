/*
 * Sends one local file to a conversion server, waits for the converted result, saves it into the
 * conversion folder and opens it. onCreate reads the path, name and type from the intent.
 * uploadFile then posts the file's bytes as a multipart request along with the type's name. A
 * status of 101 in the JSON reply leads to checkConversionStatus, which posts the returned
 * upload_id to the download endpoint. A second 101 starts DownloadTask on baseUrl plus path_url.
 * Every failure along this chain ends in showError, whose dialog finishes the activity.
 */
package com.cv.docscanner.conversion;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import at.grabner.circleprogress.CircleProgressView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.helper.CommonUtils;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.helper.StorageHelper;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import unnamed.PdfToolList;
import unnamed.ProgressDialogHelper;

public class DocConvertActivity extends BaseActivity {
    /**
     * Field initializers run when the activity is constructed, so the URL is read from preferences
     * once per instance. The two endpoint URLs below are plain concatenations, so the stored value
     * needs a trailing slash to yield paths under it.
     */
    String baseUrl = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("CONVERSION_SERVER_URL", "https://203.0.113.10/docs_convert/docs_convert/");
    String downloadUrl = baseUrl + "download_api.php";
    String uploadUrl = baseUrl + "upload_api.php";
    /**
     * pathUrl is set from the status reply, and fileName comes from the intent. DownloadTask reads
     * both to name and type the output file.
     */
    String filePath, pathUrl = "", fileName = "";
    RequestQueue requestQueue;
    CircleProgressView progressView;
    TextView titleText;
    TextView statusText;
    MaterialCardView retryCard;
    /**
     * Replaced in onCreate by parseConversionType, which falls back to this same value.
     */
    ConversionEnum conversionType = ConversionEnum.PDF_TO_DOCX;
    Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558443);
        filePath = getIntent().getStringExtra("CONVERSION_FILE_PATH");
        fileName = getIntent().getStringExtra("CONVERSION_FILE_NAME");
        // Only the path is checked. Without one the activity toasts and finishes before any view
        // is bound or request is sent.
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(this, ResourceHelper.getString(2131952542), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        conversionType = parseConversionType(getIntent().getStringExtra("CONVERSION_TYPE"));
        initViews();
        // The upload starts at once, so the views must already be bound by initViews.
        uploadFile();

        // The card opens ConversionListActivity without finishing this one. It is only visible
        // after showProgress(false, ...).
        retryCard.setOnClickListener(v->{
            startActivity(new Intent(activity, ConversionListActivity.class));
        });
    }

    private void initViews() {
        activity=this;
        progressView = findViewById(R.id.progressView);
        titleText = findViewById(R.id.title_text);
        statusText = findViewById(R.id.status_text);
        retryCard=findViewById(R.id.retry_btn);
        ProgressDialogHelper.setup(progressView);
    }

    private void onErrorDismissed(DialogInterface dialog, int which) {
        // Every error dialog ends here, so any upload, status or download failure closes this
        // screen.
        finish();
    }

    private void handleUploadResponse(NetworkResponse response) {
        try {
            // The queue's cache is cleared on each upload reply before the reply is parsed.
            requestQueue.getCache().clear();
            // The raw response bytes are decoded with the platform default charset.
            JSONObject object = new JSONObject(new String(response.data));
            // upload_id is read before status, so a reply without it throws JSONException even
            // when the status isn't 101. The dialog then shows the text returned by
            // ErrorLogger.log instead of the server's message.
            String uploadID = object.getString("upload_id");
            int statusCode = object.getInt("status");
            // 101 means the upload was accepted. Any other status shows the reply's message field.
            if (statusCode == 101) {
                checkConversionStatus(uploadID);
            } else {
                String message = object.getString("message");
                showError( message);
            }
        } catch (JSONException e) {
            showError( unnamed.ErrorLogger.log(e));
        }
    }

    private void handleUploadError(VolleyError error) {
        showError( unnamed.ErrorLogger.log(error));
    }

    /**
     * The positive button goes through onErrorDismissed, so closing any error also finishes the
     * activity.
     */
    private void showError(String message) {
        new MaterialAlertDialogBuilder(this).setMessage(message).setPositiveButton(R.string.ok, (dialog, which) -> onErrorDismissed(dialog, which))
                .show();
    }




    private void openResult(File file) {
        // These six PDF_TO_* types lead to the conversion list. Any other type opens the
        // downloaded file in AdvancePDFActivity. Either way the activity then finishes.
        if (conversionType==ConversionEnum.PDF_TO_DOCX || conversionType==ConversionEnum.PDF_TO_DOC || conversionType==ConversionEnum.PDF_TO_PPTX
        || conversionType==ConversionEnum.PDF_TO_XLSX || conversionType==ConversionEnum.PDF_TO_ODT || conversionType==ConversionEnum.PDF_TO_HTML){
            startActivity(new Intent(activity,ConversionListActivity.class));
        }else {
            ArrayList<File> filesToDispose = new ArrayList<>();
            filesToDispose.add(file);
            PdfToolList sharePDF = new PdfToolList();
            sharePDF.fileList = filesToDispose;
            Intent advPdfActivity = new Intent(activity, AdvancePDFActivity.class);
            advPdfActivity.putExtra("PDF_TOOL_LIST_DATA", sharePDF);
            startActivity(advPdfActivity);
        }
        finish();
    }

    private void uploadFile() {
        try {
            showProgress(true, ResourceHelper.getString(2131952539), ResourceHelper.getString(2131954369));
            // The whole file is read into memory before the request is built. The finally closes
            // the stream even when reading fails.
            InputStream inputStream = getContentResolver().openInputStream(Uri.fromFile(new File(filePath)));
            final byte[] bytes;
            try {
                bytes = readAllBytes(inputStream);
            } finally {
                inputStream.close();
            }
            MultipartUploadRequest request = new MultipartUploadRequest(Request.Method.POST, uploadUrl,
                    response -> handleUploadResponse(response),
                    error -> handleUploadError(error)) {
                @Override
                protected Map<String, MultipartPart> getMultipartParams() {
                    Map<String, MultipartPart> params = new HashMap<>();
                    // The file's bytes go in a single multipart entry under the key name.
                    params.put("name", new MultipartPart("MyUploadFile", bytes));
                    return params;
                }

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // The conversion type is sent as its enum constant name.
                    params.put("file_conversion_type", conversionType.name());
                    return params;
                }
            };
            // Initial timeout 0 ms, one retry, backoff multiplier 1.0.
            request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0F));
            // The new queue is kept in the field so that checkConversionStatus can reuse it.
            requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(request);
        } catch (Exception e) {
            // Any failure before queuing, such as an unreadable file, replaces the progress with
            // the error dialog.
            showError( unnamed.ErrorLogger.log(e));
        }
    }

    /**
     * Reads up to 1024 bytes at a time until read returns -1, and leaves closing the stream to the
     * caller. For example, a 2500-byte file is usually read as 1024, 1024 and 452 bytes.
     */
    public byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int nRead;
        while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
            buffer.write(data, 0, nRead);
        }
        return buffer.toByteArray();
    }


    public void checkConversionStatus(final String uploadID) {
        try {
            showProgress(true, ResourceHelper.getString(2131952536), ResourceHelper.getString(2131952140));
            // Normally reused from uploadFile, and created here only if it is still null.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            StringRequest request = new StringRequest(Request.Method.POST, downloadUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        int statusCode = object.getInt("status");
                        // 101 means the result is ready. path_url is stored for DownloadTask and
                        // appended to baseUrl, so it is relative to the base. For example,
                        // out/x.docx becomes baseUrl + out/x.docx.
                        if (statusCode == 101) {
                            pathUrl = object.getString("path_url");
                            new DownloadTask().execute(new String[]{baseUrl + pathUrl});
                        } else {
                            String message = object.getString("message");
                            showError(message);
                        }
                    } catch (JSONException e) {
                        // Parse and network errors here show the exception's message directly,
                        // without ErrorLogger.
                        showError( e.getMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    showError(error.getMessage());
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // The id from the upload reply is sent as a form field.
                    params.put("upload_id", uploadID);
                    return params;
                }
            };
            requestQueue.add(request);
        } catch (Exception e) {
            showError( e.getMessage());
        }
    }

    /**
     * Returns PDF_TO_DOCX when the name is null or empty. It does the same when valueOf throws for
     * an unknown name, after logging that exception.
     */
    public ConversionEnum parseConversionType(String name) {
        try {
            if (!TextUtils.isEmpty(name)) {
                return ConversionEnum.valueOf(name);
            }
        } catch (Exception e) {
            unnamed.ErrorLogger.log(e);
        }
        return ConversionEnum.PDF_TO_DOCX;
    }

    /**
     * Note the argument order: status comes before title. With running false, the bar is filled to
     * 100, recolored and the retry card shown. With running true, the card is hidden. Both cases
     * replace the title and status text.
     */
    public void showProgress(boolean running, String status, String title) {
        if (!running) {
            progressView.setValue(100);
            progressView.setBarColor(unnamed.ThemeColors.primaryColor, ResourceHelper.getColor(2131100027));
            retryCard.setVisibility(View.VISIBLE);
        }else {
            progressView.F();
            retryCard.setVisibility(View.GONE);
        }
        titleText.setText(title);
        statusText.setText(status);
    }

    /**
     * params[0] is the full download URL. The result is the saved file's path, or null when the
     * download failed.
     */
    class DownloadTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            showProgress(true, getString(2131952139), ResourceHelper.getString(2131952346));
            super.onPreExecute();
        }

        /**
         * The output keeps the picked file's base name (fileName) with the result's extension. For
         * example, fileName scan.pdf and path_url out/x.docx give scan.docx in the conversion folder,
         * and FileOutputStream overwrites any file of that name. A failed download is logged, drops
         * the partly written file and returns null, which onPostExecute shows as an error.
         */
        @Override
        protected String doInBackground(String... params) {
            File externalFilesDir = StorageHelper.getConversionFolder(activity);
            // The extension comes from the server's path_url, not from the downloaded content.
            String extension = org.apache.commons.io.FilenameUtils.getExtension(pathUrl);
            File file = new File(externalFilesDir,  new File(CommonUtils.removeExtension(fileName)).getName()+
                    "." + extension);
            BufferedInputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                URL url = new URL(params[0]);
                inputStream = new BufferedInputStream(url.openStream());
                outputStream = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                // Closed here on success, and again in finally by closeQuietly, which ignores the
                // second close.
                outputStream.close();
                inputStream.close();
            } catch (Exception e) {
                Log.e("conversion_error", e.getMessage());
                // The file is deleted only once the output stream was opened, that is, once the
                // file had been created.
                if (outputStream != null) {
                    file.delete();
                }
                return null;
            } finally {
                org.apache.commons.io.IOUtils.closeQuietly(outputStream);
                org.apache.commons.io.IOUtils.closeQuietly(inputStream);
            }
            return file.getPath();
        }



        @Override
        protected void onPostExecute(String path) {
            // A failed download ends in the error dialog, as a failed upload or status check does.
            if (path == null) {
                showError(ResourceHelper.getString(2131952131));
                return;
            }
            // The progress is shown as finished before openResult finishes the activity.
            showProgress(false, ResourceHelper.getString(2131952532), "Conversion Process");
            File file = new File(path);
            openResult(file);
            // Checks the file again after openResult, and toasts success or failure depending on
            // whether it exists.
            if (file.exists()) {
                Toast.makeText(activity, ResourceHelper.getString(2131952532), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, ResourceHelper.getString(2131952131), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
