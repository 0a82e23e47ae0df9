package unnamed;

import android.content.Context;

import com.cv.docscanner.model.BannerNewModel;
import com.cv.bellafen.common.enums.OurAppEnum;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.OkHttpClient;

public final class AssetBannerLoader {
   public static OkHttpClient httpClient;

   public static final BannerNewModel loadBanner(Context context, OurAppEnum app) {
      BannerNewModel model = new BannerNewModel();

      String folder;
      switch(app) {
      case DOC_SCANNER_IOS:
         folder = "doc_scanner";
         break;
      case FileManager:
         folder = "sfm_banner";
         break;
      // Any other app gets a fresh model with no package name and no image list.
      default:
         return model;
      }

      // A failure while listing assets is swallowed before either setter runs, so the caller still
      // gets an empty model instead of an exception.
      try {
         String[] files = context.getAssets().list(folder);
         if (files != null) {
            ArrayList<String> paths = new ArrayList<>(files.length);
            int length = files.length;

            for(int i = 0; i < length; ++i) {
               paths.add("file:///android_asset/" + folder + '/' + files[i]);
            }

            model.setPackageName(app.name);
            model.setImagePathList(paths);
         }
      } catch (Exception ignored) {
         ;
      }

      return model;
   }
}
