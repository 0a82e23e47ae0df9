/*
 * Shows one remembered storage location in a FastAdapter list: the bound view gets the last
 * segment of the Uri's path, with a leading storage prefix removed, as the folder name, and the
 * whole path underneath. The public static helpers forward to the private instance methods, and
 * the view holder, an inner class, calls them through the enclosing item.
 */
package com.cv.docscanner.model;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.io.File;
import java.util.List;

import unnamed.DocScannerUtils2;

public class LastPathModal extends AbstractItem<LastPathModal, LastPathModal.Viewholder> {

    public Uri pathStr;

    public LastPathModal(Uri pathStr) {
       this.pathStr = pathStr;
    }

    /**
     * Wraps the path of the given {@link Uri} in a {@link File}.
     */
    private File getPath(Uri uri) {
       // Uses only the path component of the Uri, dropping its scheme and authority.
       return new File(uri.getPath());
    }

    /**
     * Removes "raw:/storage/emulated/0" or "primary:" from the given text when it starts with it.
     */
    private String getPathFromUri(String path) {
        try{
            // String.replace removes every occurrence, not only the leading one; for example
            // "primary:Scans" becomes "Scans". A null path makes startsWith throw, which is
            // caught, so null is returned unchanged.
            if(path.startsWith("raw:/storage/emulated/0")) {
                return path.replace("raw:/storage/emulated/0", "");
            } else if(path.startsWith("primary:")) {
                return path.replace("primary:", "");
            }
        } catch (Exception ignored){

        }
        return path;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.inflate_last_selected_path_layout;
    }

    @Override
    public int getType() {
        return R.id.parent_layout;
    }

    @Override
    public Viewholder getViewHolder(View v) {
        return new Viewholder(v);
    }

    public class Viewholder extends FastAdapter.ViewHolder<LastPathModal> {
        /**
         * Path of a file
         */
        TextView textView;

        /**
         * Folder Name
         */
        TextView folderNameTxt;

        /**
         * Delete button of the saved path
         */
        public View deleteButton;

        public Viewholder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.path_txt);
            folderNameTxt = (TextView) view.findViewById(R.id.folder_name_txt);
            deleteButton  = view.findViewById(R.id.delete_saved_path_btn);
        }

        @Override
        public void bindView(LastPathModal item, List<Object> payloads) {
            // The prefix trim is applied to the file name only: a path ending in primary:Scans
            // shows Scans as the folder name, while the full path below is shown untrimmed.
            String folderName = resolvePathString(LastPathModal.this, pathToFile(LastPathModal.this, item.pathStr).getName());
            folderNameTxt.setText(folderName);
            textView.setText(pathToFile(LastPathModal.this, item.pathStr).getPath());

        }

        @Override
        public void unbindView(LastPathModal item) {

        }
    }

    public static String resolvePathString(LastPathModal lastPathModal, String uri) {
        return lastPathModal.getPathFromUri(uri);
    }

    public static File pathToFile(LastPathModal lastPathModal, Uri uri) {
        return lastPathModal.getPath(uri);
    }
}
