/*
 * Function object whose invoke does one of two jobs chosen by caseId, reusing the constructor's
 * generic slots differently in each case. Case 0 places a column's measured children: each child's
 * x comes from its own alignment or from the column's horizontal alignment, and its y comes from a
 * precomputed array. Any other id binds an image URL to an ImageView. It updates loading and error
 * holders and loads either the URL or a placeholder resource. Both paths return the shared unit
 * value.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.compose.ui.unit.LayoutDirection;

import java.io.Serializable;

public final class ImageBindingAction implements ActionFunction {
    public final int caseId;
    public final Serializable serializablePayload;
    public final Object contextArg;
    public final int placeholderRes;
    public final Object firstState;
    public final Object secondState;


    /**
     * caseId comes last in the argument list. placeholderRes acts as the available width in case 0
     * and as a drawable resource id in the image case.
     */
    public ImageBindingAction(Serializable serializablePayload, Object contextArg, int placeholderRes, Object firstState, Object secondState, int caseId) {
        this.caseId = caseId;
        this.serializablePayload = serializablePayload;
        this.contextArg = contextArg;
        this.placeholderRes = placeholderRes;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (caseId) {
            case 0:
                Measured[] measurables = (Measured[]) serializablePayload;
                ColumnPolicy mode = (ColumnPolicy) contextArg;
                LayoutMeasureScope intrinsicMeasureScope = (LayoutMeasureScope) firstState;
                int[] placeables = (int[]) secondState;
                PlacementHandler result = (PlacementHandler) receiver;

                // placeableIndex advances once per child, so placeables needs at least as many
                // positions as measurables has entries, in the same order.
                int placeableIndex = 0;
                for (int i = 0, measurablesLength = measurables.length; i < measurablesLength; i++) {
                    Measured measurable = measurables[i];
                    Object parentData = measurable.parentData();
                    // A child without alignment parent data falls back to the column-wide
                    // alignment below.
                    AlignmentParentData parentDataLayout = parentData instanceof AlignmentParentData ? (AlignmentParentData) parentData : null;
                    LayoutDirection direction = intrinsicMeasureScope.getLayoutDirection();
                    ThemeSettings themeSettings = parentDataLayout != null ? parentDataLayout.alignment : null;

                    int alignXOffset = 0;

                    if (themeSettings != null) {
                        alignXOffset = themeSettings.alignOffset(placeholderRes, measurable.width, direction);
                    } else {
                        alignXOffset = mode.horizontalAlignment.align(measurable.width, placeholderRes, direction);
                    }

                    PlacementHandler.placeAt(result, measurable, alignXOffset, placeables[placeableIndex++]);
                }

                return UnitValue.INSTANCE;
            default:

                String imageUrl = (String) serializablePayload;
                Context context = (Context) contextArg;
                LiveDataHolder isLoading = (LiveDataHolder) firstState;
                LiveDataHolder isError = (LiveDataHolder) secondState;
                ImageView imageView = (ImageView) receiver;

                // The view's tag remembers the last bound URL, so binding the same URL again
                // neither resets the state holders nor starts a new load.
                if (!ObjectChecks.areEqual(imageView.getTag(), imageUrl)) {
                    imageView.setTag(imageUrl);
                    isLoading.setValue(true);
                    isError.setValue(false);

                    if (!StringMatching.startsWith(imageUrl,"http://",true) && !StringMatching.startsWith(imageUrl,"https://", true)) {

                        isLoading.setValue(false);
                        isError.setValue(true);

                        ImageRequestManager requestManager = com.bumptech.glide.a.d(context);
                        Integer placeholder = placeholderRes;
                        ImageRequestBuilder request = requestManager.forType(Drawable.class);
                        request.applyResourceSignature(request.loadGeneric(placeholder)).into(imageView);
                    } else {

                        // The network load uses the default cache policy with memory caching left
                        // on. It then gets a 10000 timeout option and a listener holding both
                        // state holders, so the load's outcome can update them.
                        BaseImageOptions requestBuilder = (ImageRequestBuilder) ((ImageRequestBuilder) com.bumptech.glide.a.d(context).load(imageUrl).setCachePolicy(CachePolicy.DEFAULT)).skipMemoryCache(false);

                        ((ImageRequestBuilder) requestBuilder.setOption(LoaderOptions.TIMEOUT, 10000)).addListener(new LoadStateListener(isLoading, isError)).into(imageView);
                    }
                }

                return UnitValue.INSTANCE;
        }
    }

}
