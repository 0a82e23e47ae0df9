/*
 * Wraps a Google Play BillingClient to connect, query, acknowledge and launch purchases, and
 * reports the outcomes to a PurchaseListener. connectAndRun builds the shared client when needed
 * and runs a BillingTask once the client is ready; queryPurchaseAsync and showPurchaseFlow both go
 * through it. Purchase updates arrive in onPurchasesUpdated. It starts acknowledgement of
 * unacknowledged purchased items and turns non-zero response codes into GlobalException through
 * buildBillingError. The static helpers queryAllPurchases and processPurchase block the calling
 * thread on a ResponseLatch until each billing callback releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.bellafen.globalappsmodule.R;
import com.bellafen.globalappsmodule.billing.ProductSKUType;
import com.bellafen.globalappsmodule.exception.GlobalException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingManager implements PurchasesUpdatedListener {
	public static final Object LOCK = new Object();
	public final Context context;
	/**
	 * Product details handed to onItemAlreadyOwned when a purchase fails with response code 7;
	 * while this is null, that outcome produces no callback.
	 */
	public com.android.billingclient.api.ProductDetails ownedItemCallback;
	public final PurchaseListener listener;
	public PurchaseQuery pendingQuery;
	/**
	 * Built on first use by connectWithRetry and cleared by disconnect, after which the next
	 * connect builds a new client. queryAllPurchases rereads it after its first wait because it
	 * may have changed meanwhile.
	 */
	public BillingClient billingClient;
	/**
	 * When true, purchased (state 1) items from onPurchasesUpdated go straight to onPurchased and
	 * are not acknowledged here.
	 */
	public boolean autoAcknowledge;
	public FallbackAction fallbackRunnable;
	/**
	 * A non-null value turns on the fallback path checked by showPurchaseFlow and tryFallback.
	 */
	public SubscriptionHandler subscriptionSupport;
	/**
	 * When false, onPurchasesUpdated ignores every update.
	 */
	public boolean enabled = true;
	/**
	 * Only its first element is read, by showPurchaseFlow, as the existing purchase passed to
	 * tryFallback.
	 */
	public ArrayList purchases = new ArrayList();

	public BillingManager(ContextWrapper context, PurchaseListener purchaseListener) {
		this.context = context;
		this.listener = purchaseListener;
	}

	/**
	 * Sorts one purchase into the result. A state 1 purchase that is already acknowledged goes to
	 * purchased, state 2 goes to pending, and other states are dropped. An unacknowledged state 1
	 * purchase is acknowledged while the thread waits, and the callback handler receives the
	 * purchase, the result and the latch. Any failure, including a null token, is logged and
	 * swallowed, and nothing is added here.
	 */
	public static void processPurchase(BillingManager billingManager, Purchase purchase, PurchaseQueryResult purchaseQueryResult) {
		if (purchase.getPurchaseState() == 1) {
			if (!purchase.isAcknowledged()) {
				Log.e("BillingHelper", "Start Acknowledge purchase - " + purchase);
				try {
					String purchaseToken = purchase.getPurchaseToken();
					if (purchaseToken == null) {
						throw new IllegalArgumentException("Purchase token must be set");
					} else {
						AcknowledgePurchaseParams variant = AcknowledgePurchaseParams.newBuilder()
						.setPurchaseToken(purchaseToken).build();
						ResponseLatch acknowledgePurchaseResponseListener = new ResponseLatch();
						billingManager.billingClient.acknowledgePurchase(variant, new BillingResponseHandler(purchase, purchaseQueryResult, acknowledgePurchaseResponseListener, 7));
						// Blocks until the acknowledge callback releases the latch.
						acknowledgePurchaseResponseListener.await();
					}
				} catch (Exception e) {
					ErrorLogger.log(e);
				}
			} else {
				purchaseQueryResult.purchased.add(purchase);
			}
		} else {
			if (purchase.getPurchaseState() == 2) {
				purchaseQueryResult.pending.add(purchase);
			}

		}
	}

	/**
	 * Collects in-app and then subscription purchases into one list through two queries run one
	 * after the other, each blocking on its own latch. The client is checked before each query. A
	 * disconnect during the first wait makes the second check throw, and the in-app results are
	 * discarded.
	 */
	public static ArrayList queryAllPurchases(BillingManager billingManager) throws GlobalException {
		ArrayList allPurchases = new ArrayList();
		BillingClient client = billingManager.billingClient;
		if (client == null || !client.isReady()) {
			throw new GlobalException("Unable to connect billing server", false);
		} else {
			ResponseLatch inAppPurchaseQueryResponseListener = new ResponseLatch();
			PurchaseQueryParams inAppQuery = new PurchaseQueryParams();
			inAppQuery.isSubscription = false;
			inAppQuery.productType = "inapp";
			client.queryPurchasesAsync(inAppQuery.build(), new PurchaseResponseHandler(9, allPurchases, inAppPurchaseQueryResponseListener));
			inAppPurchaseQueryResponseListener.await();
			client = billingManager.billingClient;
			if (client == null || !client.isReady()) {
				throw new GlobalException("Unable to connect billing server", false);
			} else {
				ResponseLatch subsPurchaseQueryResponseListener = new ResponseLatch();
				PurchaseQueryParams subsQuery = new PurchaseQueryParams();
				subsQuery.productType = "subs";
				subsQuery.isSubscription = true;
				client.queryPurchasesAsync(subsQuery.build(), new BillingResponseHandler(billingManager, allPurchases, subsPurchaseQueryResponseListener, 6));
				subsPurchaseQueryResponseListener.await();
				return allPurchases;
			}
		}
	}

	/**
	 * Returns the first purchase whose getProducts() contains sku. Returns null when nothing matches or the
	 * list is empty.
	 */
	public static Purchase findPurchaseForSku(String sku, ArrayList purchases) {
		Iterator iterator = purchases.iterator();

		Purchase purchase;
		do {
			if (!iterator.hasNext()) {
				return null;
			}

			purchase = (Purchase) iterator.next();
		} while (!purchase.getProducts().contains(sku));

		return purchase;
	}

	/**
	 * Records the coded message in the billing log (BillingUtils.log) before building the exception. When
	 * offline, a network message is appended, and the flag for UNKNOWN_ERROR and for unlisted
	 * codes becomes false.
	 */
	public static GlobalException buildBillingError(int responseCode, int subCode, String debugMessage) {
		StringBuilder nameBuilder = Utils2.buildIntBuilder(responseCode, subCode, "Error code:", " | SubCode:", " \n");
		nameBuilder.append(debugMessage);
		String name = nameBuilder.toString();
		BillingUtils.log(name);
		// The leading line break separates this detail from the headline in the codes that append
		// it.
		name = " \n" + name;
		boolean canRetry = true;
		if (!PdfExportUtils.isNetworkConnected()) {
			canRetry = false;
			name = BuilderUtils.startWith(name, " \n").append(ModuleAppConfig.instance.getString(R.string.network_not_available)).toString();
		}

		GlobalException ex;
		// Codes 0, 1, -2, 7, 8 and 12 leave out the detail text, and -3 puts the debug message
		// before it. Every case except 6 and the default keeps a fixed retry flag whatever the
		// connectivity.
		switch (responseCode) {
			case -3:
				ex = new GlobalException(Utils2.concatThree("Error : ", debugMessage, name), false);
				break;
			case -2:
				ex = new GlobalException("Error : FEATURE_NOT_SUPPORTED", true);
				break;
			case -1:
				ex = new GlobalException("Error : SERVICE_DISCONNECTED" + name, false);
				break;
			case 0:
				ex = new GlobalException("Error : Unknown Error with response ok", true);
				break;
			case 1:
				ex = new GlobalException("Purchase cancelled by user", false);
				break;
			case 2:
				ex = new GlobalException("Error : SERVICE_UNAVAILABLE" + name, false);
				break;
			case 3:
				ex = new GlobalException("Error : BILLING_UNAVAILABLE" + name, false);
				break;
			case 4:
				ex = new GlobalException("Error : ITEM_UNAVAILABLE" + name, true);
				break;
			case 5:
				ex = new GlobalException("Error : DEVELOPER_ERROR" + name, true);
				break;
			case 6:
				ex = new GlobalException("Error : UNKNOWN_ERROR" + name, canRetry);
				break;
			case 7:
				// Only this code yields the subtype that onPurchasesUpdated routes to
				// onItemAlreadyOwned instead of onPurchaseError.
				ex = new GlobalException.PurchaseItemAlreadyOwnedException("This item is already purchased, Please purchase another item.", false);
				break;
			case 8:
				ex = new GlobalException("Error : ITEM_NOT_OWNED", true);
				break;
			case 12:
				// network error
				ex = new GlobalException("Error : " + ModuleAppConfig.instance.getString(R.string.network_not_available), false);
				break;
			default:
				Log.wtf("BillingHelper", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
				ex = new GlobalException("Error :" + responseCode + " " + debugMessage + name, canRetry);
				break;
		}

		return ex;
	}

	@Override
	public final void onPurchasesUpdated(BillingResult response, List<Purchase> purchases) {
		if (this.enabled) {
			Context context = this.context;
			if (context instanceof Activity) {
				PurchaseListener listener = this.listener;

				if (response == null) {
					GlobalException ex = new GlobalException("Purchase Error : Unknown Error", true);
					ErrorLogger.log(ex);
					listener.onPurchaseError(ex);
					return;
				}

				int responseCode = response.getResponseCode();
				String debugMessage = response.getDebugMessage();
				if (responseCode == 0) {
					if (purchases != null && !purchases.isEmpty()) {
						Iterator iterator = purchases.iterator();
						while (iterator.hasNext()) {
							Purchase purchase = (Purchase) iterator.next();
							// With autoAcknowledge off, or for a purchase not in state 1, the
							// purchase takes the manual path below.
							if (this.autoAcknowledge && purchase.getPurchaseState() == 1) {
								listener.onPurchased(purchase);
							} else {
								AcknowledgeHandler purchaseAck = new AcknowledgeHandler(this, 21);
								// Without a client the purchase is skipped and no callback is made
								// for it.
								if (this.billingClient == null) {
									continue;
								}
								int purchaseState = purchase.getPurchaseState();
								if (purchaseState == 1) {
									if (!purchase.isAcknowledged()) {
										try {
											String purchaseToken = purchase.getPurchaseToken();
											if (purchaseToken == null) {
												throw new IllegalArgumentException("Purchase token must be set");
											}

											AcknowledgePurchaseParams variant = AcknowledgePurchaseParams.newBuilder()
											.setPurchaseToken(purchaseToken).build();
											// Acknowledgement is asynchronous, so no listener call
											// happens here; the handler receives purchaseAck and
											// the purchase to carry on with.
											this.billingClient.acknowledgePurchase(variant, new PurchaseResponseHandler(10, purchaseAck, purchase));
										} catch (Exception e) {
											// A null token or a throw from the client is reported
											// as onPurchaseError through purchaseAck's owner.
											GlobalException ex = new GlobalException(e);
											ErrorLogger.log(ex);
											((BillingManager) purchaseAck.owner).listener.onPurchaseError(ex);
										}
									} else {
										listener.onPurchased(purchase);
									}
								} else if (purchaseState == 2) {
									context.getString(R.string.pending_transaction);
									String pendingMessage = context.getString(R.string.your_purchase_is_in_pending_state);
									GlobalException.PendingPurchaseException ex = new GlobalException.PendingPurchaseException(pendingMessage, false);
									ErrorLogger.log(ex);
									listener.onPurchaseError(ex);
								}
							}
						}
					} else {
						listener.onPurchased(null);
					}
				} else {
					GlobalException ex = buildBillingError(responseCode, 0, debugMessage);
					if (!(ex instanceof GlobalException.PurchaseItemAlreadyOwnedException)) {
						ErrorLogger.log(ex);
						listener.onPurchaseError(ex);
					} else {
						com.android.billingclient.api.ProductDetails item = this.ownedItemCallback;
						if (item != null && listener != null) {
							listener.onItemAlreadyOwned(item, (GlobalException.PurchaseItemAlreadyOwnedException) ex);
						}
					}
				}
			}
		}
	}

	/**
	 * Ends and clears the client only when it is ready, so a client that is still connecting stays
	 * set; errors are logged, not thrown.
	 */
	public final void disconnect() {
		if (this.billingClient != null) {
			try {
				Log.d("BillingHelper", "ON_DESTROY");
				BillingClient client = this.billingClient;
				if (client.isReady()) {
					Log.d("BillingHelper", "BillingClient can only be used once -- closing connection");
					this.billingClient.endConnection();
					this.billingClient = null;
				}
			} catch (Exception e) {
				ErrorLogger.log(e);
			}
		}
	}

	public final synchronized void connectAndRun(BillingTask runnable) {
		this.connectWithRetry(runnable, 0);
	}

	/**
	 * Builds the client on first use, with pending one-time purchases enabled and this manager as
	 * its purchases listener. A ready client runs the task at once. A connecting client (state 1)
	 * is retried later through ConnectRetryTask on the main looper. Any other state starts a
	 * connection whose listener holds the task. Any exception, including one thrown while
	 * building, reaches the task as onFailure.
	 */
	public final synchronized void connectWithRetry(BillingTask runnable, int attempt) {
		try {
			if (this.billingClient == null) {
				Context context = this.context;
				BillingClient.Builder builder = BillingClient.newBuilder(context);
				builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
				builder.setListener(this);
				this.billingClient = builder.build();
			}

			BillingClient client = this.billingClient;
			int connectionState;
			if (!client.isReady()) {
				BillingClient current = this.billingClient;
				// The connection state is read while holding the client.
				synchronized (current) {
					connectionState = current.getConnectionState();
				}

				// still connecting: retry every 500 ms, at most 10 times
				if (connectionState == 1) {
					if (attempt < 10) {
						(new Handler(Looper.getMainLooper())).postDelayed(new ConnectRetryTask(this, runnable, attempt, 1), 500L);
					} else {
						runnable.onFailure(new GlobalException(this.context.getString(R.string.unable_to_connect_billing_server), false));
					}

					return;
				}

				this.billingClient.startConnection(new PurchaseFlowState(7, this, runnable));
			} else {
				runnable.onReady();
			}
		} catch (Exception e) {
			runnable.onFailure(new GlobalException(e));
		}

	}

	/**
	 * Races a 10-second timeout against the query. The timeout task, the wrapped listener and the
	 * query task share the called flag and one prepared result, so whichever finishes first can
	 * mark the flag and the others can see it was already handled.
	 */
	public final void queryPurchaseAsync(String skuType, PurchaseTimeoutListener callback) {
		Handler handler = new Handler(Looper.getMainLooper());
		AtomicBoolean called = new AtomicBoolean(false);
		BillingResult.Builder skuResponseBuilder = BillingResult.newBuilder();
		// Code 2 is the value buildBillingError maps to SERVICE_UNAVAILABLE.
		skuResponseBuilder.setResponseCode(2);
		BillingResult skuResponse = skuResponseBuilder.build();
		TaggedRunnable timeoutRunnable = new TaggedRunnable(called, callback, skuResponse, 10);
		TimeoutAwareListener listener = new TimeoutAwareListener(handler, called, timeoutRunnable, callback, skuResponse, 0);
		// reports the prepared response if no result arrives within 10 seconds
		handler.postDelayed(timeoutRunnable, 10000L);
		QueryPurchasesTask connectRunnable = new QueryPurchasesTask(this, called, skuType, listener, skuResponse);
		this.connectAndRun(connectRunnable);
	}


	/**
	 * Does nothing unless the context is an Activity. useFallback is true only when
	 * subscriptionSupport is set and the fallback flag is on. If tryFallback does not run
	 * fallbackRunnable, the launch task is wrapped and run once the client is connected.
	 */
	public final void showPurchaseFlow(String skuType, PurchaseFlowCallback pendingPurchaseProcessor) {
		Context context = this.context;
		if (context instanceof Activity) {
			boolean useFallback = false;
			if (this.subscriptionSupport != null && BillingFlags.isFallbackEnabled()) {
				useFallback = true;
			}

			Purchase existingPurchase = null;
			if (!this.purchases.isEmpty()) {
				existingPurchase = (Purchase) this.purchases.get(0);
			}

			boolean handled = this.tryFallback(existingPurchase, useFallback);
			if (!handled) {
				LaunchPurchaseFlowTask launchTask = new LaunchPurchaseFlowTask(this, skuType, useFallback, pendingPurchaseProcessor);
				PurchaseFlowState flowState = new PurchaseFlowState(8, this, launchTask);
				this.connectAndRun(flowState);
			}

		}
	}

	/**
	 * Precondition: fallbackRunnable must be set whenever subscriptionSupport is. Returns true
	 * only after running it, when there is no existing purchase or its purchase token is empty.
	 */
	public final boolean tryFallback(Purchase existingPurchase, boolean isSubscription) {
		SubscriptionHandler handler = this.subscriptionSupport;
		// When isSubscription is false the flag is checked here instead, so a caller passing false
		// still takes the fallback while the flag is on.
		if (handler != null && (isSubscription || BillingFlags.isFallbackEnabled())) {
			if (existingPurchase == null || existingPurchase.getPurchaseToken().isEmpty()) {
				this.fallbackRunnable.run();
				return true;
			}
		}

		return false;
	}
}
