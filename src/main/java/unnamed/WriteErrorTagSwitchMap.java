/*
 * Maps each WriteError.Tag ordinal to a fixed case number from 1 to 9, so a switch over the tag
 * stays correct even if the enum's order changes. Each entry is set in its own try block, so a tag
 * missing at runtime only throws a NoSuchFieldError that is ignored, and the other entries are
 * still set.
 */
package unnamed;

import com.dropbox.core.v2.files.WriteError;

// ordinal lookup table for switches over WriteError.Tag
public abstract class WriteErrorTagSwitchMap {
   /**
    * The array is sized from the enum's values at runtime, so tags without an entry keep 0. For
    * example, if CONFLICT had ordinal 0, index 0 would hold 2.
    */
   public static final int[] $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag = new int[WriteError.Tag.values().length];

   static {
      try {
         $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag[WriteError.Tag.MALFORMED_PATH.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag[WriteError.Tag.CONFLICT.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag[WriteError.Tag.NO_WRITE_PERMISSION.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag[WriteError.Tag.INSUFFICIENT_SPACE.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag[WriteError.Tag.DISALLOWED_NAME.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag[WriteError.Tag.TEAM_FOLDER.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag[WriteError.Tag.OPERATION_SUPPRESSED.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag[WriteError.Tag.TOO_MANY_WRITE_OPERATIONS.ordinal()] = 8;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         $SwitchMap$com$dropbox$core$v2$files$WriteError$Tag[WriteError.Tag.OTHER.ordinal()] = 9;
      } catch (NoSuchFieldError ignored) {
      }
   }
}
