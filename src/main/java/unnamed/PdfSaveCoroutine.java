package unnamed;

import com.cv.bellafen.pdfeditor.WEditorActivity;

import java.io.File;

/**
 * Coroutine body that shares or saves a PDF with the given file and messages.
 */
public final class PdfSaveCoroutine extends SuspendLambda implements Function2 {
    public final PdfHelper identifier;
    public final WEditorActivity activity;
    public final File path;
    public final String typeName;
    public final String extension;
    public final String uniqueKey;
    public final boolean shouldTransmitDeleteMessage;

    public PdfSaveCoroutine(
            PdfHelper ref,
            WEditorActivity infoIn,
            File imgFile,
            String fullMessage,
            String toastMessage,
            String fileName,
            boolean shouldTransmitDeleteMessage,
            Continuation3 completion) {
        super(2, completion);
        this.identifier = ref;
        this.activity = infoIn;
        this.path = imgFile;
        this.typeName = fullMessage;
        this.extension = toastMessage;
        this.uniqueKey = fileName;
        this.shouldTransmitDeleteMessage = shouldTransmitDeleteMessage;
    }

    @Override
    public final Continuation3 create(Object value, Continuation3 completion) {
        // Each run gets a fresh copy carrying the same arguments and the new completion.
        Continuation3 continuation = new PdfSaveCoroutine(this.identifier, this.activity, this.path, this.typeName, this.extension, this.uniqueKey, shouldTransmitDeleteMessage,  completion);
        return continuation;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PdfSaveCoroutine) this.create((CoroutineScope) scope, (Continuation3) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in from the previous step before doing any work.
        ResultUtils.throwOnFailure(result);

        PdfHelper.shareOrSavePdf(this.activity, this.path, this.typeName, this.extension, uniqueKey, shouldTransmitDeleteMessage);

        return Unit.INSTANCE;
    }
}
