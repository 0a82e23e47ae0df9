package unnamed;

import android.app.Activity;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.os.Bundle;

import com.yubico.yubikit.android.transport.nfc.NfcNotAvailable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads from a device over NFC using the adapter's reader mode.
 */
public final class NfcReader {
    public final NfcAdapter adapter;
    public final TaggedValue manager;
    public ExecutorService executor = null;

    /**
     * Initializes the reader. Operation will fail if NFC is not supported on the device.
     *
     * @param context application/activity context used by Android APIs.
     * @throws NfcNotAvailable If NFC is unavailable on this device.
     */
    public NfcReader(Context context) throws NfcNotAvailable {
        adapter = NfcAdapter.getDefaultAdapter(context);
        if (adapter == null) {
            throw new NfcNotAvailable("NFC unavailable on this device", false);
        }

        // Construction fails early when the device has no adapter, so every later call can assume
        // adapter is non-null.
        manager = new TaggedValue(adapter, 19);
    }

    /**
     * Starts reader mode. The result is handled through a new single-thread executor.
     *
     * @param activity    Current activity
     * @param reader      Handler for the detected device
     * @param stateResult Listener for the result
     * @throws NfcNotAvailable If NFC is turned off.
     */
    public final void startReading(
            Activity activity,
            DeviceHandler reader,
            ResultListener stateResult
    ) throws NfcNotAvailable {
        // A present but switched-off adapter is reported with the flag set to true, unlike the
        // constructor's missing-hardware case.
        if (!adapter.isEnabled()) {
            throw new NfcNotAvailable("Please activate NFC_TRANSPORT", true);
        }

        // Each call creates a fresh single-thread executor, which replaces the stored one only
        // after reader mode is enabled.
        ExecutorService newExecutor = Executors.newSingleThreadExecutor();
        final var yubiKeyCallback = new DialogCallback(
                stateResult,
                reader,
                newExecutor,
                1
        );

        TaggedValue manager = this.manager;
        ((NfcAdapter) manager.value).disableReaderMode(activity);
        Bundle bundle = new Bundle();
        // The "presence" extra sets the presence-check delay to 50 milliseconds.
        bundle.putInt("presence", 50);
        // flags 3: NFC-A and NFC-B
        ((NfcAdapter) manager.value).enableReaderMode(activity, new TagDiscoveryCallback(yubiKeyCallback), 3, bundle);
        if (executor != null) {
            executor.shutdown();
        }
        executor = newExecutor;
    }
}
