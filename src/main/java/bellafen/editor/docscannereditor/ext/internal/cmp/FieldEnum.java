/*
 * Four constants that carry no fields or methods and are told apart only by identity.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp;

public enum FieldEnum {
  FIELD_INV_PROCESSOR,
  LIST_INV_PROCESSOR,
  CLONE_INV_PROCESSOR,
  INTERF_INV_PROCESSOR
}
