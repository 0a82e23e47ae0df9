/*
 * Serves a GoogleDriveFileSystem in three roles: it sets up each Drive HTTP request, receives
 * upload progress, and acts as a check hook. Both progress callbacks and check call the owner's
 * checkGuard, so a long upload runs that guard at every progress step. Request setup adds
 * credentials only for the default Drive root URL, sets timeouts, and wraps whatever interceptor
 * is then installed.
 */
package unnamed;

import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.services.drive.Drive;

public final class UploadProgressHandler implements MediaHttpUploaderProgressListener, Checkable2, HttpRequestInitializer {
    public final GoogleDriveFileSystem owner;

    public UploadProgressHandler(GoogleDriveFileSystem googleDriveFileSystem) {
        this.owner = googleDriveFileSystem;
    }

    @Override // unnamed.Checkable2
    public void check() {
        this.owner.checkGuard();
    }

    @Override // com.google.api.client.http.HttpRequestInitializer
    public void initialize(HttpRequest request) {
        GoogleDriveFileSystem googleDriveFileSystem = this.owner;
        // The Google account's token (Google Play services' sign-in) goes to Google's own server
        // only; the replacement storage server named by DRIVE_SERVER_URL takes requests without one.
        if (Drive.DEFAULT_ROOT_URL.equals(googleDriveFileSystem.drive.getRootUrl())) {
            googleDriveFileSystem.credential.initialize(request);
        }
        // Timeouts are in milliseconds: 30 seconds to connect and 180 seconds to read.
        request.setConnectTimeout(30000);
        request.setReadTimeout(180000);
        // For the default root URL this is the interceptor the credential just installed. Reading
        // it after the credential step lets the wrapper hold it, and the wrapper also receives the
        // file system.
        HttpExecuteInterceptor interceptor = request.getInterceptor();
        request.setInterceptor(new MultiCallbackAdapter2(25, googleDriveFileSystem, interceptor));
    }

    @Override // com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener
    public void progressChanged(MediaHttpUploader uploader) {
        this.owner.checkGuard();
    }
}
