/*
 * One click listener serves three crop buttons, chosen by kind: kind 0 rotates left, kind 1
 * animates a turn of 90 degrees, and any other kind toggles the crop points and swaps the button
 * icon. The toggle reads and then flips the fragment's cropEnabled flag, so consecutive clicks
 * alternate between the two branches.
 */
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
         fragment.cropState.rotateLeft();
         break;

      case 1:
         CropImageController rotateController = fragment.cropState;
         // The int cast drops fractions and the double modulo keeps the angle in 0 to 359 even
         // when it is negative: rotation 300 gives 390 % 360 = 30, and rotation -180 gives -90 %
         // 360 = -90, then (-90 + 360) % 360 = 270.
         rotateController.animateRotation(((int) (rotateController.rotation + 90.0F) % 360 + 360) % 360, rotateController.computeFitScale());
         break;

      default:
         CropImageController cropController = fragment.cropState;

         boolean onOff = fragment.cropEnabled;
         ImageView imageView = fragment.expandButton;
         if (onOff) {
            imageView.setImageDrawable(IconFactory.create(CommunityMaterial.Icon.cmd_crop_free));
            Map savedPoints = cropController.points;
            // Saved points are reused only when the map is non-null and non-empty; otherwise a
            // ConfigLoader runs on the background executor and CropTaskCallback handles its result
            // on the UI thread executor.
            if (savedPoints != null && !savedPoints.isEmpty()) {
               cropController.setPointsOrDefault(cropController.points);
            } else {
               TaskResult.call(TaskResult.BACKGROUND_EXECUTOR,
                       new ConfigLoader(cropController, 0)
               ).continueWith(new CropTaskCallback(cropController, 1), TaskResult.UI_THREAD_EXECUTOR);
            }
         } else {
            imageView.setImageDrawable(IconFactory.create(CommunityMaterial.Icon.cmd_arrow_collapse_all));
            cropController.setPointsOrDefault(CropPointUtils.defaultPoints());
         }
         // The flag flips after either branch, so the next click takes the other path.
         fragment.cropEnabled = !fragment.cropEnabled;
      }

   }
}
