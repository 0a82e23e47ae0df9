package unnamed;

import com.google.zxing.Result;

/**
 * Stand-in for the barcode-scanner view library's result callback (ZXing scanner view, not served), used by
 * qrcode.FullScannerActivity: receives one decoded barcode; the view stops delivering until resumed.
 */
public interface ScanResultHandler {
    void handleResult(Result rawResult);
}
