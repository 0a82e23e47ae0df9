/*
 * Turns a layout resource id and an inflated view into a binding object, for one layout only:
 * file_list_compact. createView maps the resource id to a local index through layoutIds, checks
 * that the view carries the expected layout tag, and gathers 19 child views into an array with
 * AttachStateHelper.mapBindings. It then builds a FileListCompactBinding, stores it on the view
 * under the dataBinding id and requests a first rebind. getItems supplies a single extra mapper
 * from the base adapters library, and indexOfName resolves a name through LayoutIdLookup.keys.
 */
package com.cv.docscanner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringFormatter;
import unnamed.ViewTypeResolver;
import unnamed.LayoutIdLookup;
import unnamed.FileListCompactBinding;
import unnamed.AttachStateHelper;
import unnamed.CoroutineErrors;

public class DataBinderMapperImpl extends ViewTypeResolver {
   /**
    * Maps a layout resource id to this mapper's local index, starting at 1. SparseIntArray.get
    * returns 0 for an id that was never put, and createView reads that 0 as "not mine".
    */
   public static final SparseIntArray layoutIds = new SparseIntArray(1);

   static {
      layoutIds.put(R.layout.file_list_compact, 1);
   }

   @Override
   public final List getItems() {
      // Sized for its one entry, the library's own base adapters mapper.
      ArrayList mappers = new ArrayList(1);
      mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return mappers;
   }

   @Override
   public final AttachStateHelper createView(int layoutId, View view) {
      int localLayoutId = layoutIds.get(layoutId);
      // Any id missing from layoutIds reads as 0, so createView returns null instead of throwing.
      if (localLayoutId <= 0) {
         return null;
      } else {
         Object tag = view.getTag();
         // A view without a tag is rejected through CoroutineErrors, because the tag string is the
         // only check that the view really came from file_list_compact.
         if (tag == null) {
            CoroutineErrors.throwException("view must have a tag");
            return null;
         } else if (localLayoutId == 1) {
            // Only this exact tag is accepted. Any other tag is reported with the received value
            // inserted into the message.
            if ("layout/file_list_compact_0".equals(tag)) {
               // One slot for each id-bearing view. The casts below use indexes 0 through 18.
               Object[] bindings = new Object[19];
               AttachStateHelper.mapBindings(view, bindings, FileListCompactBinding.viewsWithIds, true);
               MaterialCardView fileDetailsContainer = (MaterialCardView)bindings[4];
               RelativeLayout relativeLayout8 = (RelativeLayout)bindings[8];
               RelativeLayout relativeLayout18 = (RelativeLayout)bindings[18];
               IconicsImageView properties = (IconicsImageView)bindings[15];
               View root = (MaterialCardView)bindings[0];
               RelativeLayout relativeLayout3 = (RelativeLayout)bindings[3];
               ImageView lockImageView = (ImageView)bindings[6];
               RelativeLayout relativeLayout17 = (RelativeLayout)bindings[17];
               IconicsImageView iconView16 = (IconicsImageView)bindings[16];
               IconicsImageView noteIcon = (IconicsImageView)bindings[14];
               IconicsImageView favouriteStar = (IconicsImageView)bindings[7];
               RelativeLayout relativeLayout10 = (RelativeLayout)bindings[10];
               IconicsImageView syncIcon = (IconicsImageView)bindings[13];
               TextView textFirstLine = (TextView)bindings[9];
               TextView textSecondLineOne = (TextView)bindings[11];
               TextView textSecondLineTwo = (TextView)bindings[12];
               ImageView thumbnail = (ImageView)bindings[5];
               RelativeLayout topHeader = (RelativeLayout)bindings[2];
               FileListCompactBinding binding = new FileListCompactBinding(view);
               // Sets every dirty bit while the binding is being wired up. The synchronized block
               // below then narrows it to 1 before the rebind is requested.
               binding.dirtyFlags = -1L;
               root.setTag((Object)null);
               ((LinearLayout)bindings[1]).setTag((Object)null);
               // Stores the binding on the root view under the library's dataBinding id, so a
               // later lookup on the same view finds this instance.
               view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
               // Writes the flag while holding the binding's own lock, so it does not interleave
               // with other locked reads or writes of the flags.
               synchronized (binding) {
                  binding.dirtyFlags = 1L;
               }

               binding.requestRebind();
               return binding;
            } else {
               CoroutineErrors.throwIllegalArgumentMessage(StringFormatter.concatWrapped(tag, "The tag for file_list_compact is invalid. Received: ", ""));
               return null;
            }
         } else {
            return null;
         }
      }
   }

   @Override
   public final int indexOfName(String name) {
      Integer layoutId = (Integer)LayoutIdLookup.keys.get(name);
      // A name not found in the lookup yields 0, and a found name yields its stored Integer
      // unboxed.
      return layoutId == null ? 0 : layoutId;
   }
}
