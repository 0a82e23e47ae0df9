/*
 * Lets a caller set which template name the template panel should highlight.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_templates;

public interface UndoTemplate {
void undoTemplateSelection(String templateName);
}
