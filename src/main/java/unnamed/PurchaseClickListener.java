/*
 * On click, marks each selected SKU's item in the owning SkuSelectionView as disabled and
 * refreshes the adapter. It then asks the view's loader to load those SKUs of the given type,
 * handing it a new BannerFetchCallback that carries the view, list, observer and type.
 */
package unnamed;

import android.view.View;

import com.bellafen.globalappsmodule.billing.ProductSKUType;

import java.util.List;

public final class PurchaseClickListener implements View.OnClickListener {
    public final BannerFetchCallback callback;
    public final List skus;
    public final ProductSKUType skuType;
    public final PurchaseObserver observer;

    public PurchaseClickListener(BannerFetchCallback flowFactory, List selectedSkus, ProductSKUType empty, PurchaseObserver pair) {
        this.callback = flowFactory;
        this.skus = selectedSkus;
        this.skuType = empty;
        this.observer = pair;
    }

    @Override
    public final void onClick(View view) {
        // The callback's owner must be a SkuSelectionView, or this cast throws.
        SkuSelectionView view2 = (SkuSelectionView) this.callback.owner;
        List<String> list = this.skus;
        for (String str : list) {
            view2.getItem(str).enabled = false;
        }
        ((SkuListAdapter) view2.adapter).refresh();
        ((SkuDetailsLoader) view2.loader).load(list, this.skuType, new BannerFetchCallback(view2, list, this.observer, this.skuType));
    }
}
