/*
 * Keeps the rename-settings screen state across configuration changes: the chosen TemplateType,
 * starting at DEFAULT, and a changed flag starting at false. Both setters use setValue, so
 * LiveData requires them to be called on the main thread.
 */
package com.cv.docscanner.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class RenameSettingsViewModel extends ViewModel {
    private final MutableLiveData<TemplateType> selectedTemplateType = new MutableLiveData(TemplateType.DEFAULT);
    private final MutableLiveData<Boolean> hasChanges = new MutableLiveData(false);

    public MutableLiveData getHasChanges() {
        return hasChanges;
    }

    public LiveData getSelectedTemplateType() {
        return selectedTemplateType;
    }

    public void setHasChanges(Boolean changed) {
        hasChanges.setValue(changed);
    }

    public void setSelectedTemplateType(TemplateType templateType) {
        selectedTemplateType.setValue(templateType);
    }
}
