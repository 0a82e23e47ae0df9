/*
 * Receives Binder transactions from the HSDP service and forwards them to one of two listener
 * kinds chosen by the constructor: a prewarm listener or a service listener. Each constructor
 * registers its own interface descriptor and records the kind in listenerType, which zza switches
 * on. Transaction code 1 carries a state-change Bundle whose status code drives posted callbacks
 * or client state updates. Code 2 enqueues a QueueTask on the client's connection queue, and any
 * other code returns false. Both client fields refer to the same HsdpServiceClient.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.internal.playcore_hsdp.zzb;
import com.google.android.gms.internal.playcore_hsdp.zzc;

public final class HsdpListenerStub extends zzb {

    /**
     * 0 for the prewarm listener and 1 for the service listener. It also decides how listener is
     * cast in zza.
     */
    public final int listenerType;
    public final Object listener;
    public final HsdpServiceClient client;
    public final HsdpServiceClient clientBinder;

    public HsdpListenerStub(HsdpServiceClient hsdpClient, ads_mobile_sdk.o81 prewarmListener) {
        super("com.google.android.play.core.hsdp.protocol.IHsdpServicePrewarmListener");
        this.listenerType = 0;
        this.listener = prewarmListener;
        this.client = hsdpClient;
        this.clientBinder = hsdpClient;
    }

    public HsdpListenerStub(HsdpServiceClient hsdpClient, ServiceListener serviceListener) {
        super("com.google.android.play.core.hsdp.protocol.IHsdpServiceListener");
        this.listenerType = 1;
        this.listener = serviceListener;
        this.client = hsdpClient;
        this.clientBinder = hsdpClient;
    }

    @Override
	public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (this.listenerType) {
            case 0:
                if (i != 1) {
                    if (i != 2) {
                        return false;
                    }
                    Bundle bundle = (Bundle) zzc.zza(parcel, Bundle.CREATOR);
					zzc.zzb(parcel);
                    ConnectionQueue queue = this.clientBinder.connection;
					queue.enqueue(new QueueTask(queue, 0));
                } else {
					Bundle bundle2 = (Bundle) zzc.zza(parcel, Bundle.CREATOR);
					zzc.zzb(parcel);
					ads_mobile_sdk.o81 prewarmListener = (ads_mobile_sdk.o81) this.listener;
					ErrorLogger.logBundle(this.clientBinder.logSource, bundle2);
					// A missing code falls back to 1, which is then treated like any status other
					// than 2 or 6 and posted as an error. The warning below flags the absence.
					int statusCode = bundle2.getInt("hsdpPrewarmStatusCode", 1);
					if (!bundle2.containsKey("hsdpPrewarmStatusCode")) {
						Log.w("HsdpClientImpl", "HsdpServicePrewarmListener.onStateChange: cannot find status code");
					}
					// Level 3 is Log.DEBUG, so this message is only built when debug logging is
					// enabled for the tag.
					if (Log.isLoggable("HsdpClientImpl", 3)) {
						Log.d("HsdpClientImpl", "HsdpServicePrewarmListener.onStateChange: " + statusCode);
					}
					String errorMessage = bundle2.getString("errorMessage", "");
					// Status 2 posts nothing and 6 posts a PendingTask. Every other status posts a
					// PrewarmErrorTask with the code and message, for example status 4 with ""
					// when errorMessage is absent. Both go through the connection's handler rather
					// than running inline.
					if (statusCode != 2) {
						HsdpServiceClient hsdpClient = this.client;
						if (statusCode != 6) {
							hsdpClient.connection.getHandler().post(new PrewarmErrorTask(statusCode, errorMessage, prewarmListener));
						} else {
							hsdpClient.connection.getHandler().post(new PendingTask(prewarmListener, 20));
						}
					}
                }
                return true;
            default:
				if (i != 1) {
                    if (i != 2) {
                        return false;
                    }
					Bundle bundle3 = (Bundle) zzc.zza(parcel, Bundle.CREATOR);
					zzc.zzb(parcel);
					ConnectionQueue queue2 = this.clientBinder.connection;
					queue2.enqueue(new QueueTask(queue2, 0));
                } else {
					Bundle bundle4 = (Bundle) zzc.zza(parcel, Bundle.CREATOR);
					zzc.zzb(parcel);
					ServiceListener serviceListener = (ServiceListener) this.listener;
					ErrorLogger.logBundle(this.clientBinder.logSource, bundle4);
					// Defaults to 1 when absent, so a Bundle without the key is handled as an
					// unknown status.
					int status = bundle4.getInt("hsdpStatusCode", 1);
					if (!bundle4.containsKey("hsdpStatusCode")) {
						Log.w("HsdpClientImpl", "HsdpServiceListener.onStateChange: cannot find status code");
					}
					String targetPackage = bundle4.getString("targetPackage", "");
					// Level 4 is Log.INFO.
					if (Log.isLoggable("HsdpClientImpl", 4)) {
						StringBuilder sb = new StringBuilder();
						sb.append("HsdpServiceListener.onStateChange: ");
						sb.append(status);
						sb.append(" for target ");
						sb.append("package");
						sb.append(": ");
						sb.append(targetPackage);
						Log.i("HsdpClientImpl", sb.toString());
					}
					// An empty target package, which includes a missing key, stops handling here:
					// no state update happens, but true is still returned.
					if (targetPackage.isEmpty()) {
						Log.e("HsdpClientImpl", "HsdpServiceListener.onStateChange: cannot find target package");
					} else {
						HsdpServiceClient hsdpClient2 = this.client;
						// Status maps to client state as 3→2, 4→3, 5→4 and 7→5. Statuses 1, 6 and
						// 8 move to state 4 with a callback carrying the status and errorMessage,
						// which defaults to a status-specific text. Status 2 changes nothing, and
						// case 1 reaches case 2's break after its update. Unsupported codes are
						// logged and ignored.
						switch (status) {
							case 1:
								String unknownStatusMessage = bundle4.getString("errorMessage", "HSDP service unknown status");
								HsdpServiceClient.updateState(hsdpClient2, serviceListener, 4, new DeferredCallbackRunnable(this, targetPackage, serviceListener, status, unknownStatusMessage));
							case 2:
								break;
							case 3:
								HsdpServiceClient.updateState(hsdpClient2, serviceListener, 2, null);
								break;
							case 4:
								HsdpServiceClient.updateState(hsdpClient2, serviceListener, 3, null);
								break;
							case 5:
								HsdpServiceClient.updateState(hsdpClient2, serviceListener, 4, new HsdpStatusCallback(this, targetPackage, serviceListener, 0));
								break;
							case 6:
								String serviceErrorMessage = bundle4.getString("errorMessage", "HSDP service error");
								HsdpServiceClient.updateState(hsdpClient2, serviceListener, 4, new DeferredCallbackRunnable(this, targetPackage, serviceListener, status, serviceErrorMessage));
								break;
							case 7:
								HsdpServiceClient.updateState(hsdpClient2, serviceListener, 5, new HsdpStatusCallback(this, targetPackage, serviceListener, 1));
								break;
							case 8:
								String cancelledMessage = bundle4.getString("errorMessage", "HSDP service cancelled");
								HsdpServiceClient.updateState(hsdpClient2, serviceListener, 4, new DeferredCallbackRunnable(this, targetPackage, serviceListener, status, cancelledMessage));
								break;
							default:
								StringBuilder sb2 = new StringBuilder();
								sb2.append("Ignoring HSDP service unsupported status code: ");
								sb2.append(status);
								sb2.append(" for target ");
								sb2.append("package");
								sb2.append(": ");
								sb2.append(targetPackage);
								Log.w("HsdpClientImpl", sb2.toString());
								break;
						}
					}
                }
                return true;
        }
    }
}
