/*
 * Subclass of BaseScript that adds no fields, methods or behavior of its own.
 */
package bellafen.editor.docscannereditor.ext.external.executor.platform.newscrt.scrt;

public class GDLShapeScript extends BaseScript {
}
