/*
 * A Runnable whose behaviour is chosen by an int type code fixed at construction, carrying three
 * untyped slots (owner, payload, extra) whose meaning depends on that code. Callers pick a
 * constructor to set the code and fill the slots, and toString also switches on the code to
 * describe the wrapped task for type 11.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.exception.PageRenderingException;
import com.google.android.material.appbar.AppBarLayout;

import io.grpc.ChannelLogger;
import io.grpc.ConnectivityState;
import io.grpc.SecurityLevel;
import io.grpc.StatusException;
import io.grpc.okhttp.internal.framed.ErrorCode;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.chromium.net.CronetException;
import org.chromium.net.InlineExecutionProhibitedException;
import org.chromium.net.UrlResponseInfo;

public final class CallbackRunnable implements Runnable {

    /**
     * Selects the case in run and toString; it is final, so one instance keeps its kind for life.
     */
    public final int type;
    public Object owner;
    public Object payload;
    public Object extra;

    /**
     * Leaves all three slots null with type 10; since the fields are public they can be set
     * afterwards.
     */
    public CallbackRunnable() {
        this.type = 10;
    }

    public CallbackRunnable(
            Object owner,
            Object payload,
            Object extra,
            int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Takes the slots in a different parameter order than the four-argument form but stores each
     * by name, so only the call sites' argument order differs.
     */
    public CallbackRunnable(
            Object payload,
            Object extra,
            Object owner,
            boolean flag,
            int type) {
        this.type = type;
        this.payload = payload;
        this.extra = extra;
        this.owner = owner;
    }

    /**
     * Fixed type 24: the Runnable goes in payload and the Thread in extra, leaving owner null.
     */
    public CallbackRunnable(
            Thread extra,
            Runnable payload) {
        this.type = 24;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int type = this.type;
        switch (type) {
            default:
                // library default (Play Core hsdp prewarm binder call; only library code, DeferredSubject's gRPC kind 3, reaches it) lies in CallbackRunnable.2.java
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 11:
                // Type 11 expects extra to hold a Runnable; any other object there fails the cast,
                // and a null extra fails on the toString call.
                return ((Runnable) this.extra).toString() + "(scheduled in SynchronizationContext)";
            default:
                return super.toString();
        }
    }
}
