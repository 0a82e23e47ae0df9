// Library cases of BillingManager that no app code reaches (not compiled).
// querySkuDetails: no caller; BillingSessionHolder exists in no file
	public final void querySkuDetails(List _skuList, ProductSKUType productSkuType, PurchaseCallback callback) {
		BillingSessionHolder sessionHolder = new BillingSessionHolder(this, productSkuType, _skuList, callback, 8);
		this.connectAndRun(sessionHolder);
	}
