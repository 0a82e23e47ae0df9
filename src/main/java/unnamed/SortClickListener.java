/*
 * Click listener that applies a sort chosen in a dialog. On click it passes the query, the option
 * picked by sortIndexes[0] and the dialog to FileHelper.applySort.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cv.bellafen.common.misc.SORTBY;

public final class SortClickListener implements View.OnClickListener {
    public final int mode;

    public final String query;
    public final SORTBY[] sortOptions;
    public final AlertDialog callback;
    public final FileHelper owner;


    /**
     * The array reference is stored, not copied, so whatever index 0 holds at click time decides
     * the sort, not its value at construction.
     */
    public final int[] sortIndexes;

    public SortClickListener(FileHelper owner, String query, SORTBY[] sortOptions, int[] sortIndexes, AlertDialog callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.query = query;
        this.sortOptions = sortOptions;
        this.sortIndexes = sortIndexes;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
            switch (mode){
                case 0:
                    FileHelper target = this.owner;
                    String sortQuery = this.query;
                    SORTBY[] options = sortOptions;
                    int[] indexes = sortIndexes;
                    AlertDialog handle = callback;
                    // With options {A, B, C} and index 2 the call gets C; an index outside the
                    // array throws ArrayIndexOutOfBoundsException.
                    target.applySort(sortQuery, options[indexes[0]], handle);
                    return;
                default:
                    target = this.owner;
                    sortQuery = this.query;
                    options = sortOptions;
                    indexes = sortIndexes;
                    handle = callback;
                    target.applySort(sortQuery, options[indexes[0]], handle);
                    ;
            }
            return;
    }

}
