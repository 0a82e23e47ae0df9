/*
 * Binds one list row to one of many item types, picked by the idMode fixed at construction.
 * bindView casts the adapter item to the type that mode expects, writes its label and icon, and
 * for several modes tints both by selection or by a stored preference; unbindView repeats the cast
 * and clears the label for some modes. A mismatch between idMode and the item's real class fails
 * with ClassCastException in either method. Mode 6 also writes preferences while binding, so
 * binding a row has effects beyond the views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.CameraFlashModeEnum;
import com.cv.docscanner.cameraX.CameraSettingEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.BrushOptions;
import com.cv.bellafen.common.enums.CameraCropOptionItems;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.AdjustOptionEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.BlendTextureEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.FocusToolEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.StickerSettingsOptionEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.TextSettingsOptionEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.StickerModel;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ImageBlendModesEnum;
import com.mikepenz.fastadapter.IItem;

import java.util.List;

public final class ItemViewHolder4 extends BaseBindableViewHolder {
   public ImageView icon;
   public final int idMode;
   public TextView label;

   /**
    * Finds the views by the ids label and image; the idMode given must match the item type later
    * bound.
    */
   public ItemViewHolder4(View view, int idMode) {
      super(view);
      this.idMode = idMode;
      this.label = (TextView) view.findViewById(R.id.label);
      this.icon = (ImageView) view.findViewById(R.id.image);
   }

   /**
    * Leaves icon and label null, so bindView and the unbindView modes that clear the label throw
    * NullPointerException unless the fields are set some other way; skipViews itself is not read.
    */
   public ItemViewHolder4(View view, int idMode, boolean skipViews) {
      super(view);
      this.idMode = idMode;
   }

   /**
    * Fixes mode 5 and uses the ids img_view and title; the item argument is not read.
    */
   public ItemViewHolder4(SelectableItem item, View view) {
      super(view);
      this.idMode = 5;
      this.icon = (ImageView) view.findViewById(R.id.img_view);
      this.label = (TextView) view.findViewById(R.id.title);
   }

   @Override
   public final void bindView(IItem adapterItem, List payloads) {
      // Each case returns, so exactly one branch runs per bind; modes 2, 4, 11 and any value above
      // 15 or below 0 fall to default.
      switch(this.idMode) {
      case 0: {
         ComponentModel item = (ComponentModel) adapterItem;
         // factory is used directly as the icon drawable and title as the label text.
         this.label.setText(item.title);
         this.icon.setImageDrawable(item.factory);
         return;
      }
      case 1: {
         AdjustOptionItem item = (AdjustOptionItem) adapterItem;
         TextView label = this.label;
         AdjustOptionEnum option = item.option;
         label.setText(option.getName());
         // Selected options are tinted with the secondary theme color and the rest with the
         // primary icon color; both branches build a new drawable.
         boolean selected = item.isSelected();
         ImageView icon = this.icon;
         if (selected) {
            IconDrawable drawable = IconFactory.createSelectableIcon(option.getIcon());
            drawable.color(ThemeColors.secondaryColor);
            icon.setImageDrawable(drawable);
         } else {
            IconDrawable drawable = IconFactory.createSelectableIcon(option.getIcon());
            drawable.color(ThemeColors.iconPrimaryColor);
            icon.setImageDrawable(drawable);
         }
         return;
      }
      case 3: {
         FocusToolItem item = (FocusToolItem) adapterItem;
         TextView label = this.label;
         FocusToolEnum focusTool = item.focusTool;
         // getName is an int resource id here, resolved to text through the app config instance.
         int name = focusTool.getName();
         label.setText(ModuleAppConfig.instance.getString(name));
         // The icon is not tinted in this mode.
         this.icon.setImageDrawable(IconFactory.createSelectableIcon(focusTool.getIcon()));
         return;
      }
      case 5: {
         SelectableItem item = (SelectableItem) adapterItem;
         ImageView icon = this.icon;
         MaterialIcon itemIcon;
         // itemIcon is kept so the tinted drawables below reuse the same icon; the untinted
         // drawable set here is replaced in both branches.
         icon.setImageDrawable(new IconDrawable(icon.getContext(), itemIcon = item.icon));
         TextView label = this.label;
         CameraFlashModeEnum flashMode = item.flashMode;
         // The label shows the constant name itself, not a translated string.
         label.setText(flashMode.name());
         PreferenceStore store = ModuleAppConfig.instance.getPreferenceHelper();
         String key = CameraPreferenceKeys.flashModeKey;
         String defaultMode = CameraFlashModeEnum.AUTO.name();
         // The flash mode stored under flashModeKey, default AUTO, marks the current choice: it
         // gets the accent color on icon and label, every other mode white. A stored string that
         // is no constant name makes valueOf throw IllegalArgumentException, which this case does
         // not catch.
         if (CameraFlashModeEnum.valueOf(store.prefs.getString(key, defaultMode)) == flashMode) {
            IconDrawable drawable = new IconDrawable(icon.getContext(), itemIcon);
            drawable.color(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.colorAccent));
            icon.setImageDrawable(drawable);
            label.setTextColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.colorAccent));
         } else {
            IconDrawable drawable = new IconDrawable(icon.getContext(), itemIcon);
            drawable.color(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white));
            icon.setImageDrawable(drawable);
            label.setTextColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white));
         }
         return;
      }
      case 6: {
         CameraSettingItem item = (CameraSettingItem) adapterItem;
         TextView label = this.label;
         CameraSettingEnum setting = item.setting;
         label.setText(setting.getName());
         ImageView icon = this.icon;
         MaterialIcon itemIcon;
         icon.setImageDrawable(new IconDrawable(icon.getContext(), itemIcon = item.icon));

         // Everything after the initial icon runs inside the try, so any failure is logged and
         // shown as a toast instead of escaping the bind.
         try {
            if (setting == CameraSettingEnum.CROPDIALOG) {
               // The crop-dialog row is highlighted only when the crop option is DISPLAY_DIALOG.
               if (CropSelection.getCropDialogOption() == CameraCropOptionItems.DISPLAY_DIALOG) {
                  IconDrawable drawable = new IconDrawable(icon.getContext(), itemIcon);
                  drawable.color(ThemeColors.secondaryColor);
                  icon.setImageDrawable(drawable);
                  label.setTextColor(ThemeColors.secondaryColor);
               } else {
                  IconDrawable drawable = new IconDrawable(icon.getContext(), itemIcon);
                  drawable.color(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white));
                  icon.setImageDrawable(drawable);
                  label.setTextColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white));
               }
            } else if (setting == CameraSettingEnum.DEFAULT_ROTATION) {
               // The default-rotation row follows the flag CameraCaptureHelper reports.
               if (CameraCaptureHelper.isStoredFlagEnabled()) {
                  IconDrawable drawable = new IconDrawable(icon.getContext(), itemIcon);
                  drawable.color(ThemeColors.secondaryColor);
                  icon.setImageDrawable(drawable);
                  label.setTextColor(ThemeColors.secondaryColor);
               } else {
                  IconDrawable drawable = new IconDrawable(icon.getContext(), itemIcon);
                  drawable.color(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white));
                  icon.setImageDrawable(drawable);
                  label.setTextColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white));
               }
            } else {
               PreferenceStore store = ModuleAppConfig.instance.getPreferenceHelper();
               String key = setting.name();
               // Every other setting is a boolean stored under the constant's name, defaulting to
               // false; the two sounds default to what the camera plays when they are unset.
               boolean unsetValue = setting == CameraSettingEnum.CAPTURESOUND ? CameraCaptureHelper.isCaptureSoundEnabled() : setting == CameraSettingEnum.FOCUSSOUND;
               // Example: FOCUSSOUND with no stored value shows highlighted, since its fallback is
               // true; an unset HOMESCREEN row shows white here even though the code below falls
               // back to a resource value for it.
               if (store.prefs.getBoolean(key, unsetValue)) {
                  IconDrawable drawable = new IconDrawable(icon.getContext(), itemIcon);
                  drawable.color(ThemeColors.secondaryColor);
                  icon.setImageDrawable(drawable);
                  label.setTextColor(ThemeColors.secondaryColor);
               } else {
                  IconDrawable drawable = new IconDrawable(icon.getContext(), itemIcon);
                  drawable.color(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white));
                  icon.setImageDrawable(drawable);
                  label.setTextColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white));
               }
            }

            // Binding the capture-sound row writes the helper's current state to camera_sound,
            // whatever the row displays.
            if (setting == CameraSettingEnum.CAPTURESOUND) {
               ModuleAppConfig.instance.getPreferenceHelper().putBoolean("camera_sound", CameraCaptureHelper.isCaptureSoundEnabled());
            }

            CameraSettingEnum homeScreen = CameraSettingEnum.HOMESCREEN;
            // Binding the home-screen row copies its stored value, or the resource default when
            // unset, into start_screen; store and readStore both come from getPreferenceHelper.
            if (setting == homeScreen) {
               PreferenceStore store = ModuleAppConfig.instance.getPreferenceHelper();
               PreferenceStore readStore = ModuleAppConfig.instance.getPreferenceHelper();
               String key = homeScreen.name();
               boolean defaultVisible = com.cv.bellafen.common.helper.ResourceHelper.getBoolean(R.bool.camera_as_home_screen_visibility_dv);
               store.putBoolean("start_screen", readStore.prefs.getBoolean(key, defaultVisible));
            }
         } catch (Exception e) {
            // Logs the message with a fixed prefix and shows it as a short toast on the app config
            // context.
            String message = ErrorLogger.getErrorMessage(e);
            DocScannerUtils2.logCrashlytics("CameraSettingEnum onbindView Error = " + message);
            Toast.makeText(ModuleAppConfig.instance, message, Toast.LENGTH_SHORT).show();
         }
         return;
      }
      case 7: {
         CameraPagerItem item = (CameraPagerItem) adapterItem;
         ImageView icon = this.icon;
         TextView label = this.label;
         IconMenuItem menuItem = item.pageEnum;
         label.setText(menuItem.getDisplayName());
         label.setTextColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white));
         // The color-brush entry is recognized by comparing its icon with BrushOptions.COLOR's
         // icon.
         if (menuItem.getIcon().equals(BrushOptions.COLOR.getIcon())) {
            // Any color int of -1 or above, that is any value with alpha below 0x80 plus opaque
            // white itself, is replaced by -1, opaque white, and the item itself is changed.
            // Example: 0, fully transparent, becomes -1, while 0xFF2196F3, a negative int, is
            // kept.
            if (item.color >= -1) {
               item.color = -1;
            }

            IconDrawable drawable = IconFactory.createSelectableIcon(menuItem.getIcon());
            drawable.color(item.color);
            icon.setImageDrawable(drawable);
         } else if (item.visible) {
            IconDrawable drawable = IconFactory.createSelectableIcon(menuItem.getIcon());
            drawable.color(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white));
            icon.setImageDrawable(drawable);
         } else {
            IconDrawable drawable = IconFactory.createSelectableIcon(menuItem.getIcon());
            drawable.color(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.gnt_gray));
            icon.setImageDrawable(drawable);
            label.setTextColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.gnt_gray));
         }
         return;
      }
      case 8: {
         // DocColorFilterItem is read through its ComponentModel fields, the same as mode 0.
         ComponentModel item = (DocColorFilterItem) adapterItem;
         this.label.setText(item.title);
         this.icon.setImageDrawable(item.factory);
         return;
      }
      case 9: {
         TitleBarToolItem item = (TitleBarToolItem) adapterItem;
         // item.icon is set as a drawable directly, with no tint.
         this.label.setText(item.titleRes);
         this.icon.setImageDrawable(item.icon);
         return;
      }
      case 10: {
         BlendModeItem item = (BlendModeItem) adapterItem;
         TextView label = this.label;
         ImageBlendModesEnum blendMode = item.blendMode;
         // Blend modes show their name and a selectable icon, untinted.
         label.setText(blendMode.getName());
         this.icon.setImageDrawable(IconFactory.createSelectableIcon(blendMode.getIcon()));
         return;
      }
      case 12: {
         BottomListItem item = (BottomListItem) adapterItem;
         TextView label = this.label;
         label.setText(item.text);
         ImageView icon = this.icon;
         MaterialIcon itemIcon;
         // The icon is first tinted with the primary color; a selected item then gets a second,
         // secondary-tinted drawable and a secondary label, an unselected one an on-surface label.
         IconDrawable drawable = new IconDrawable(label.getContext(), itemIcon = item.icon);
         drawable.color(ThemeColors.iconPrimaryColor);
         icon.setImageDrawable(drawable);
         if (item.isSelected()) {
            label.setTextColor(ThemeColors.secondaryColor);
            IconDrawable selectedDrawable = new IconDrawable(label.getContext(), itemIcon);
            selectedDrawable.color(ThemeColors.secondaryColor);
            icon.setImageDrawable(selectedDrawable);
         } else {
            label.setTextColor(ThemeColors.onSurfaceColor);
         }
         return;
      }
      case 13: {
         StickerSection item = (StickerSection) adapterItem;
         // Sticker cells show only the image.
         this.label.setVisibility(View.GONE);
         ImageView icon = this.icon;
         // iconSource is loaded as a drawable resource through AppCompatResources.
         icon.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), item.iconSource));
         return;
      }
      case 14: {
         StickerModel model = (StickerModel) adapterItem;
         this.label.setVisibility(View.GONE);
         ImageView icon = this.icon;
         // Bundled stickers are drawable resources; imported ones are decoded at thumbnail size.
         icon.setImageDrawable(model.imageSource.isResource()
               ? androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), model.imageSource.resourceId)
               : new android.graphics.drawable.BitmapDrawable(icon.getResources(), model.imageSource.loadBitmap(256, 256)));
         return;
      }
      case 15: {
         // Same pattern as modes 3 and 10: name as label, selectable icon without tint.
         StickerSettingsItem item = (StickerSettingsItem) adapterItem;
         TextView label = this.label;
         StickerSettingsOptionEnum option = item.option;
         label.setText(option.getName());
         this.icon.setImageDrawable(IconFactory.createSelectableIcon(option.getIcon()));
         return;
      }
      default: {
         // Text settings and any unlisted mode land here, with the icon tinted in the primary icon
         // color.
         BaseToolItem item = (BaseToolItem) adapterItem;
         TextView label = this.label;
         TextSettingsOptionEnum option = item.option;
         label.setText(option.getName());
         ImageView icon = this.icon;
         IconDrawable drawable = IconFactory.createSelectableIcon(option.getIcon());
         drawable.color(ThemeColors.iconPrimaryColor);
         icon.setImageDrawable(drawable);
         return;
      }
      }
   }

   @Override
   public final void unbindView(IItem adapterItem) {
      // Repeats the mode's cast, so a wrong item type still throws; only the label text is
      // cleared, and only in modes 1, 7, 9, 10, 13, 14, 15 and default. Icons, tints and label
      // visibility are left as bound, and the next bind overwrites them.
      switch(this.idMode) {
      case 0: {
         ComponentModel item = (ComponentModel) adapterItem;
         return;
      }
      case 1: {
         AdjustOptionItem item = (AdjustOptionItem) adapterItem;
         this.label.setText((CharSequence)null);
         return;
      }
      case 3: {
         FocusToolItem item = (FocusToolItem) adapterItem;
         return;
      }
      case 5: {
         SelectableItem item = (SelectableItem) adapterItem;
         return;
      }
      case 6: {
         CameraSettingItem item = (CameraSettingItem) adapterItem;
         return;
      }
      case 7: {
         CameraPagerItem item = (CameraPagerItem) adapterItem;
         this.label.setText((CharSequence)null);
         return;
      }
      case 8: {
         DocColorFilterItem item = (DocColorFilterItem) adapterItem;
         return;
      }
      case 9: {
         TitleBarToolItem item = (TitleBarToolItem) adapterItem;
         this.label.setText((CharSequence)null);
         return;
      }
      case 10: {
         BlendModeItem item = (BlendModeItem) adapterItem;
         this.label.setText((CharSequence)null);
         return;
      }
      case 12: {
         BottomListItem item = (BottomListItem) adapterItem;
         return;
      }
      case 13: {
         StickerSection item = (StickerSection) adapterItem;
         this.label.setText((CharSequence)null);
         return;
      }
      case 14: {
         StickerModel model = (StickerModel) adapterItem;
         this.label.setText((CharSequence)null);
         return;
      }
      case 15: {
         StickerSettingsItem item = (StickerSettingsItem) adapterItem;
         this.label.setText((CharSequence)null);
         return;
      }
      default: {
         BaseToolItem item = (BaseToolItem) adapterItem;
         this.label.setText((CharSequence)null);
         return;
      }
      }
   }
}
