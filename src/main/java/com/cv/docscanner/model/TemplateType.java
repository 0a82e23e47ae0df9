/*
 * The two template kinds, DEFAULT and CUSTOM, with no behavior attached.
 */
package com.cv.docscanner.model;

public enum TemplateType {
    DEFAULT,
    CUSTOM,
}
