/*
 * Runtime-retained annotation, readable through reflection, that carries two flags defaulting to
 * false and a FieldEnum strategy defaulting to FIELD_INV_PROCESSOR.
 */
package unnamed;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.FieldEnum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldChangeMarker {

    boolean isNonHasChangesMarker() default false;

    boolean isOnlyHasChangesMarker() default false;

    FieldEnum strategy() default FieldEnum.FIELD_INV_PROCESSOR;
}
