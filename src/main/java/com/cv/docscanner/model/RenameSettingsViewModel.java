package com.cv.docscanner.model;

import unnamed.MutableObservable;
import unnamed.ResponseHandler;
import unnamed.mcb;

public class RenameSettingsViewModel extends mcb {
    /**
     * Both values start with defaults: the DEFAULT template and no changes.
     */
    private final MutableObservable<TemplateType> selectedTemplateType = new MutableObservable(TemplateType.DEFAULT);
    private final MutableObservable<Boolean> hasChanges = new MutableObservable(false);

    /**
     * Returned without a type parameter, so callers get no compile-time check on the value type.
     */
    public MutableObservable getHasChanges() {
        return hasChanges;
    }

    public ResponseHandler getSelectedTemplateType() {
        return selectedTemplateType;
    }

    public void setHasChanges(Boolean changed) {
        hasChanges.setValue(changed);
    }

    public void setSelectedTemplateType(TemplateType templateType) {
        selectedTemplateType.setValue(templateType);
    }
}
