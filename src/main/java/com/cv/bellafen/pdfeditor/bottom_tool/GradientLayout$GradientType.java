/*
 * Two gradient types, radial and linear, each holding a lowercase name that getTypeName returns.
 */
package com.cv.bellafen.pdfeditor.bottom_tool;

public enum GradientLayout$GradientType {
        RADIAL("radial"),
        LINEAR("linear")
;
        private final String typeName;
        GradientLayout$GradientType(String typeName) {
            this.typeName = typeName;
        }

        public final String getTypeName() {
            return typeName;
        }
}
