package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.Map;

public final class CropClickListener implements View.OnClickListener {
   public final int kind;
   public final CropFragment fragment;

   public CropClickListener(CropFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         fragment.cropController.reset();
         break;

      case 1:
         CropImageController cropController1 = fragment.cropController;
         // Adding 90 then normalising twice keeps the angle within 0..359 even for negative
         // rotations; 270 becomes 0.
         cropController1.rotateTo(((int) (cropController1.rotation + 90.0F) % 360 + 360) % 360, cropController1.cropRect());
         break;

      default:
         CropImageController cropController = fragment.cropController;

         boolean onOff = fragment.expanded;
         ImageView imageView = fragment.toggleIcon;
         // expanded true means free-crop mode: restore saved points, or compute them off the main
         // thread when none exist.
         if (onOff) {
            imageView.setImageDrawable(IconFactory.create(CommunityMaterial.Icon.cmd_crop_free));
            Map savedPoints = cropController.savedPoints;
            if (savedPoints != null && !MapUtils.isEmptyPoints(savedPoints)) {
               cropController.applyPoints(cropController.savedPoints);
            } else {
               TaskRunner.submit(TaskRunner.background,
                       new ConfigLoader(cropController, 0)
               ).then(new CropTaskCallback(cropController, 1), TaskRunner.mainThread);
            }
         } else {
            imageView.setImageDrawable(IconFactory.create(CommunityMaterial.Icon.cmd_arrow_collapse_all));
            // Collapsed mode selects the whole image.
            cropController.applyPoints(MapUtils.fullPoints());
         }
         // Flipped after either branch so the next click does the opposite.
         fragment.expanded = !fragment.expanded;
      }

   }
}
