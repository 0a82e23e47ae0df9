package unnamed;

import android.content.Context;

public abstract class ImageRememberUtils {
   public static final long zeroConstraints;
   public static final MutableHolder holder;

   static {
      // Built once at class load and shared by every caller.
      long constraints = ConstraintsFactory.create(0, 0, 0, 0);
      zeroConstraints = constraints;
      ContentDefaults defaults = ContentDefaults.instance;
      holder = new MutableHolder();
   }

   // Returns the given request, or remembers a request built from the given data.
   public static final ImageRequest rememberImageRequest(Object data, RenderState state) {
      ComposerImpl composer = (ComposerImpl)state;
      composer.startGroup(1087186730);
      // A ready ImageRequest is returned as-is, after closing the group opened above.
      if (data instanceof ImageRequest) {
         ImageRequest request = (ImageRequest)data;
         composer.endGroup(false);
         return request;
      } else {
         Context context = (Context)composer.consume(CompositionLocals.localContext);
         composer.startGroup(-1245195153);
         boolean contextChanged = composer.changed(context);
         boolean dataChanged = composer.changed(data);
         Object remembered = composer.rememberedValue();
         // Both changed() calls always run because | does not short-circuit. The request is
         // rebuilt if the context or data changed, or if nothing has been remembered yet.
         if (contextChanged | dataChanged || remembered == SlotMarkers.empty) {
            ImageRequestBuilder builder = new ImageRequestBuilder(context);
            builder.data = data;
            ImageRequest built = builder.build();
            composer.updateRememberedValue(built);
            remembered = built;
         }

         ImageRequest request = (ImageRequest)remembered;
         // Two endGroup calls close the inner and the outer group opened in this branch.
         composer.endGroup(false);
         composer.endGroup(false);
         return request;
      }
   }
}
