package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.io.File;
import java.util.List;

/**
 * One saved signature image (a file of the signature folder) in SignatureActivity's grid. The grid
 * selects items for deleting several signatures at once.
 */
public final class SignatureItem extends AbstractItem<SignatureItem, SignatureItem.ViewHolder> {
    public String path;

    @Override
    public int getLayoutRes() {
        return R.layout.signature_list_item;
    }

    @Override
    public int getType() {
        return R.id.signature_image;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static final class ViewHolder extends FastAdapter.ViewHolder<SignatureItem> {
        public final ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.signature_image);
        }

        @Override
        public void bindView(SignatureItem item, List<Object> payloads) {
            File file = new File(item.path);
            // An edited signature keeps its path, so the file time keys the cached image.
            Glide.with(this.imageView.getContext()).load(file).signature(new ObjectKey(file.lastModified())).into(this.imageView);
        }

        @Override
        public void unbindView(SignatureItem item) {
            Glide.with(this.imageView.getContext()).clear(this.imageView);
        }
    }
}
