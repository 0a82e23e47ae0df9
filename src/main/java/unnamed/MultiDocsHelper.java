package unnamed;

import com.cv.bellafen.common.model.EDITING_MODE;
import com.cv.bellafen.common.model.EditorSourceDataModel;
import com.cv.bellafen.editor.activity.BaseEditorActivity;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.BrushState;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * The editor's page-by-page flow: the pages to edit come in the SOURCE_IMAGE_SETTINGS extra (an
 * EditorSourceDataModel); the editor shows one page at a time (currentIndex), and after a page is
 * saved the next one is loaded until none is left. editingMode is the mode of the open editor,
 * read by the tool lists while they are built.
 */
public final class MultiDocsHelper {
    public static EDITING_MODE editingMode = EDITING_MODE.DEFAULT_PHOTO_EDITING;

    public final BaseEditorActivity activity;
    /** The pages and the way they are edited; null when the editor was started without them. */
    public final EditorSourceDataModel document;
    /** Index of the page on screen in document.getFileDataModels(). */
    public int currentIndex;

    public MultiDocsHelper(BaseEditorActivity activity) {
        this.activity = activity;
        this.document = activity.getIntent().getParcelableExtra("SOURCE_IMAGE_SETTINGS");
        this.currentIndex = 0;
        if (document != null && !document.getFileDataModels().isEmpty()) {
            editingMode = document.editingMode;
            boolean passport = document.editingMode == EDITING_MODE.PASSPORT_PHOTO_EDITING;
            loadDocument(document.isShowLoadingForCropProcess())
                    .continueWith(new RegistryConfigurer(this, passport ? 2 : 3), TaskResult.UI_THREAD_EXECUTOR);
        }
    }

    /** Without pages there is nothing to edit: the editor closes at once. */
    public boolean isRedirected() {
        if (document == null || document.getFileDataModels().isEmpty()) {
            activity.finish();
            return true;
        }
        return false;
    }

    public boolean isSingleDocument() {
        return document.getFileDataModels().size() <= 1;
    }

    public boolean hasNext() {
        return currentIndex + 1 < document.getFileDataModels().size();
    }

    /**
     * Before the next page is loaded: the previous page's layers (stickers, text, drawings) are
     * dropped, so they are not carried onto the next page.
     */
    public void prepareNext() {
        StateHandler states = activity.getStateHandler();
        EffectChain chain = states.getState(EffectChain.class);
        chain.setSelectedEffect(null);
        chain.lock.lock();
        try {
            for (int i = chain.effects.size() - 1; i >= 0; i--) {
                if (chain.effects.get(i) instanceof StickerEditor) {
                    chain.effects.remove(i);
                } else if (chain.effects.get(i) instanceof BrushState) {
                    ((BrushState) chain.effects.get(i)).painting.clear();
                }
            }
        } finally {
            chain.lock.unlock();
        }
        chain.getEventBus().post(new ChainChangedEvent());
    }

    /**
     * Loads the page at currentIndex as the editor's source image (ResultHandler2 kind 15), with a
     * progress dialog; autoCrop first cuts the page out along its saved or detected edges.
     */
    public TaskResult loadDocument(boolean autoCrop) {
        FileDataModel page = (FileDataModel) document.getFileDataModels().get(currentIndex);
        Object dialog = DocScannerUtils2.createProgressDialog(activity, ModuleAppConfig.instance.getString(R.string.please_wait));
        return TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new BackgroundTask(this, page.getFile().getPath(), autoCrop, page))
                .continueWith(new ResultHandler2(15, this, dialog), TaskResult.UI_THREAD_EXECUTOR);
    }

    /** Opens the tool screen of the given tool class (e.g. the crop tool) once a page is loaded. */
    public void register(Class toolClass) {
        activity.getStateHandler().getState(ScreenStackController.class).showScreen(toolClass);
    }
}
