// library cases of BillingManager that no app code reaches; kept out of the build
// querySkuDetails: no caller; BillingSessionHolder exists in no file
	public final void querySkuDetails(List _skuList, ProductSKUType productSkuType, PurchaseCallback callback) {
		BillingSessionHolder sessionHolder = new BillingSessionHolder(this, productSkuType, _skuList, callback, 8);
		this.connectAndRun(sessionHolder);
	}
