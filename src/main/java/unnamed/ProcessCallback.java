package unnamed;

/**
 * Told once ExternalIntentHelper.processIntentAsync has read the files another app shared or
 * opened with this app (on the main thread, after the progress dialog closes): the files, or the
 * error that stopped the reading.
 */
public interface ProcessCallback {
    void onResult(ExportResult result);

    void onError(Exception error);
}
