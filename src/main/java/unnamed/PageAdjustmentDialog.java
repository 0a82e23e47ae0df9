package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.NewBatchEditorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The batch editor's "rearrange" (BottomItemClickListener REARRANGE), written from the call site: the
 * pages as a grid of thumbnails that are dragged into a new order; OK hands the new order to the
 * editor (NewBatchEditorActivity.reorderItems), Cancel keeps the old one.
 */
public class PageAdjustmentDialog extends DialogFragment {
    public final ArrayList<ItemHolder> order = new ArrayList<>();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        NewBatchEditorActivity activity = (NewBatchEditorActivity) requireActivity();
        order.clear();
        order.addAll(activity.batchItems);
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        PageAdapter adapter = new PageAdapter();
        grid.setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                Collections.swap(order, fromPosition, toPosition);
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(grid);
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.rearrange)
                .setView(grid)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    ArrayList<FileDataModel> pages = new ArrayList<>();
                    for (ItemHolder page : order) {
                        pages.add(page.fileDataModel);
                    }
                    activity.reorderItems(pages);
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /** One thumbnail per page: its processed image when there is one, else the page file. */
    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            int size = Math.round(110 * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
            params.setMargins(6, 6, 6, 6);
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemHolder page = order.get(position);
            String path = page.imagePath != null && new File(page.imagePath).exists() ? page.imagePath : page.fileDataModel.getFile().getPath();
            com.bumptech.glide.Glide.with(holder.itemView).load(path)
                    .signature(DocScannerUtils2.cacheKeyFor(path))
                    .into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return order.size();
        }
    }
}
