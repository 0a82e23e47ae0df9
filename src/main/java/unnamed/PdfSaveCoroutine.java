/*
 * Runs one PDF share-or-save step as a Kotlin suspend lambda of two arguments, so a coroutine
 * builder can run it. The coroutine machinery calls create to get a fresh copy bound to a
 * completion, then invokeSuspend. invokeSuspend rethrows any earlier failure, calls
 * PdfUtils3.shareOrSavePdf with the activity, file and strings, and returns Unit. invoke does both
 * steps in one call. The body has no suspension point, so it finishes within one resume.
 */
package unnamed;

import com.cv.bellafen.pdfeditor.WEditorActivity;

import java.io.File;

public final class PdfSaveCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PdfUtils3 identifier;
    public final WEditorActivity activity;
    public final File path;
    public final String typeName;
    public final String extension;
    public final String uniqueKey;
    public final boolean shouldTransmitDeleteMessage;

    public PdfSaveCoroutine(
            PdfUtils3 ref,
            WEditorActivity infoIn,
            File imgFile,
            String fullMessage,
            String toastMessage,
            String fileName,
            boolean shouldTransmitDeleteMessage,
            kotlin.coroutines.Continuation completion) {
        // Arity 2 matches the Function2 interface.
        super(2, completion);
        this.identifier = ref;
        this.activity = infoIn;
        this.path = imgFile;
        this.typeName = fullMessage;
        this.extension = toastMessage;
        this.uniqueKey = fileName;
        this.shouldTransmitDeleteMessage = shouldTransmitDeleteMessage;
    }

    /** The form PdfOverlayRenderTask.kt builds (withContext takes it as the block; no completion yet). */
    public PdfSaveCoroutine(PdfUtils3 ref, WEditorActivity infoIn, File imgFile, String fullMessage, String toastMessage,
            String fileName, boolean shouldTransmitDeleteMessage) {
        this(ref, infoIn, imgFile, fullMessage, toastMessage, fileName, shouldTransmitDeleteMessage, null);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each run gets its own instance carrying the same captured values, so each run has its
        // own continuation state.
        kotlin.coroutines.Continuation continuation = new PdfSaveCoroutine(this.identifier, this.activity, this.path, this.typeName, this.extension, this.uniqueKey, shouldTransmitDeleteMessage,  completion);
        return continuation;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PdfSaveCoroutine) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any saving starts.
        kotlin.ResultKt.throwOnFailure(result);

        PdfUtils3.shareOrSavePdf(this.activity, this.path, this.typeName, this.extension, uniqueKey, shouldTransmitDeleteMessage);

        return kotlin.Unit.INSTANCE;
    }
}
