/*
 * Names the filter categories with literal display strings instead of string resources, so these
 * labels are never localised.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

public enum FilterCategoryEnum {
  NORMAL("Normal"),
  BW("Black & White"),
  PORTRAIT("PORTRAIT"),
  NATURE("NATURE"),
  SPLASH("SPLASH"),
  DUO_TONE("DUO_TONE");
  public final String name;

  FilterCategoryEnum(String name) {
    this.name = name;

  }

  public String getName() {
    return name;
  }


}
