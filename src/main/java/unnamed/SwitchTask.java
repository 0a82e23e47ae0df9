/*
 * Packs many unrelated actions behind one ValueSupplier: a constructor stores a task number and
 * three argument objects, and invoke switches on that number, casts the arguments to the types
 * that branch expects and runs it. A task number paired with arguments of other types fails with
 * ClassCastException when invoked. The actions touch list scrolling, composition state, network
 * callbacks, camera graphs, work progress and screen navigation. Any throwable a branch raises,
 * checked or not, leaves invoke unwrapped through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

import com.cv.docscanner.SignatureActivity;
import com.cv.docscanner.activity.OCRSetting;
import com.cv.docscanner.activity.SuccessActivity;
import com.cv.docscanner.intents.SavePathDialogFragment;
import com.cv.docscanner.model.AdsBannerDataModel;
import com.cv.docscanner.protection.activity.ProtectionManagerActivity;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.helper.PDFOperation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.xmlpull.v1.XmlPullParser;

// Runs one of several bundled actions, chosen by taskType, on the three captured values.
public final class SwitchTask implements ValueSupplier {
	/**
	 * Picks the branch in invoke; 0 through 14 have their own case, and every other value,
	 * including negatives, goes to the default branch.
	 */
	public final int taskType;
	public final Object first;
	public final Object second;
	public final Object third;

	/**
	 * taskType is the last parameter, so the three argument objects come first, in the order
	 * invoke casts them.
	 */
	public SwitchTask(Object first, Object second, Object third, int taskType) {
		this.taskType = taskType;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * Fixes taskType to 2, binding the composer, provider scope and slot state that this branch
	 * swaps in.
	 */
	public SwitchTask(CompositionEngine first, ProviderScope second, SlotState third, MovableContent fourth) {
		super();
		this.taskType = 2;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public final Object invoke() {
		try {
			int taskType = this.taskType;
			// Shared return value for the branches that only run side effects.
			Unit unit = Unit.INSTANCE;
			Object third = this.third;
			Object second = this.second;
			// Stays null unless a branch assigns it, so branch 1 returns null when no local rect
			// is found.
			Object result = null;
			Object first = this.first;
			switch (taskType) {
				case 0: {
					SuccessCallback callback = (SuccessCallback) first;
					TaskSlot slot = (TaskSlot) second;
					ValueHolder tmp = (ValueHolder) third;

					// The success callback runs before the counter update, so it fires even when
					// the tag no longer matches.
					callback.onSuccess();
					AtomicInteger counter = (StateCounter) slot.counter;
					// The compare-and-set loop retries whenever another thread changes the counter
					// between get and set. Example: with expected tag 3 and low bits 5, current is
					// (3<<27)+5 and becomes (3<<27)+4; if the tag bits read 2, the same value is
					// written back and nothing changes.
					int expectedTag = tmp.value;
					int current;
					// Decrement only while the tag held in bits 27-30 still matches.
					do {
						current = counter.get();
					} while (!counter.compareAndSet(current,
							(current >>> 27 & 0xf) == expectedTag ? current - 1 : current));
					return unit;
				}
				case 1: {
					ViewportResponderNode tmp = (ViewportResponderNode) first;
					// A null rect means there is nothing to bring into view, and the branch
					// returns null.
					BoundsRect targetSize = ViewportResponderNode.localRectOf(tmp, (NodeCoordinates) second, (SwitchedInvokeFunction0) third);
					if (targetSize != null) {
						ScrollIntoViewNode coordinator = tmp.scrollNode;
						// A packed viewport size of 0L means the scroll node has no size yet, and
						// this is reported before the relocation is computed.
						if (PackedSize.areEqual(coordinator.viewportSize, 0L)) {
							StateErrors.report("Expected BringIntoViewRequester to not be used before parents are placed.");
						}

						long relocation = coordinator.computeRelocation(targetSize, coordinator.viewportSize, 0L);
						// Flipping the sign bits of both packed floats negates the offset.
						long offset = relocation ^ 0x8000000080000000L;
						// Example: a relocation packing (10f, -4f) becomes an offset of (-10f,
						// 4f), so the rect moves opposite to the relocation.
						result = targetSize.translate(offset);
					}

					return result;
				}
				case 2: {
					CompositionEngine composer = (CompositionEngine) first;
					ProviderScope value = (ProviderScope) second;
					SlotState state = (SlotState) third;
					ProviderTracker provider = composer.providers;
					// Each piece of composer state is saved before it is replaced, and the nested
					// finally blocks restore it in reverse order, even though the body throws.
					ProviderScope old_provider = provider.current;
					try {
						provider.current = value;
						SlotState old_state = composer.slotState;
						int[] old_providedValueStates = composer.providedValueStates;
						ProviderMapCache old_providerMaps = composer.providerMaps;
						// Cleared for the duration of the block and put back from the saved copies
						// in the finally below.
						composer.providedValueStates = null;
						composer.providerMaps = null;
						try {
							composer.slotState = state;
							boolean oldIsProvidersInvalid = provider.invalid;
							try {
								provider.invalid = false;
								// Always ends in a NullPointerException.
								throw null;
							} finally {
								provider.invalid = oldIsProvidersInvalid;
							}
						} finally {
							composer.slotState = old_state;
							composer.providedValueStates = old_providedValueStates;
							composer.providerMaps = old_providerMaps;
						}
					} finally {
						provider.current = old_provider;
					}
				}
				case 3: {
					ScrollIntoViewNode next = (ScrollIntoViewNode) first;
					MeasureOutput measureResult = (MeasureOutput) second;
					ScrollSpec constraints = (ScrollSpec) third;

					// Drains pending requests from the newest end of the queue. A request whose
					// bounds are null or already fully visible is removed and resumed with Unit.
					// The loop stops at the first request whose bounds are still not fully
					// visible, or when the queue is empty.
					RequestQueue oldLookaheadDelegate = next.requestQueue;

					while (true) {
						NodeList2 requests = oldLookaheadDelegate.requests;
						int size = requests.size;
						if (size == 0) {
							break;
						}

						if (size == 0) {
							MultiHandler.throwNoSuchElement("MutableVector is empty.");
							return null;
						}
						size--;
						PendingRequest pendingRequest = (PendingRequest) requests.content[size];
						BoundsRect targetRect = (BoundsRect) pendingRequest.currentBounds.invoke();
						boolean early_T = targetRect != null;
						if (early_T) {
							early_T = !ScrollIntoViewNode.isMaxVisible(next, targetRect, 0L, 0L, 3);
						}

						if (early_T) {
							break;
						}

						// Removes the same last request whose bounds were just read.
						NodeList2 remaining = oldLookaheadDelegate.requests;
						((PendingRequest) remaining.removeAt(remaining.size - 1)).continuation.resumeWith(unit);
					}

					// Focused-child tracking turns off once the child's bounds are known and fully
					// visible; null bounds leave it on.
					if (next.trackingFocusedChild) {
						BoundsRect targetRect = (BoundsRect) next.focusedChildBounds.invoke();
						boolean layoutDiff = targetRect != null;
						if (layoutDiff) {
							layoutDiff = ScrollIntoViewNode.isMaxVisible(next, targetRect, 0L, 0L, 3);
						}

						if (layoutDiff) {
							next.trackingFocusedChild = false;
						}
					}

					// Writes the delta into the caller's measure output; the branch itself returns
					// Unit.
					measureResult.scrollDelta = ScrollIntoViewNode.computeScrollDelta(next, constraints, 0L);
					return unit;
				}
				case 4: {
					CallbackState registration = (CallbackState) first;
					ConnectivityManager cm = (ConnectivityManager) second;
					ConstraintNetworkCallback networkCallback = (ConstraintNetworkCallback) third;

					// Unregisters only when the registration flag is set, so a callback that was
					// never registered is not passed to ConnectivityManager.
					if (registration.registered) {
						ReaderCallback.get().debug(NetworkConstraintLog.TAG, "NetworkRequestConstraintController unregister callback");
						cm.unregisterNetworkCallback(networkCallback);
					}

					return unit;
				}
				case 5: {
					LazyValue clazz = (LazyHolder) first;
					LazyValue u = (LazyHolder) second;
					ValueSupplier d = (ValueSupplier) third;
					// Both lazy values are resolved here, and the supplier's result must be a
					// Number; intValue truncates, so 2.9 becomes 2.
					return new ComposedTransform((TransformFunction) clazz.getValue(),
							(ActionFunction) u.getValue(), ((Number) d.invoke()).intValue());
				}
				case 6: {
					DerivedValue contentState = (DerivedValue) first;
					ListScrollState listState = (ListScrollState) second;
					ItemScope itemScope = (ItemScope) third;
					// Reads the current content and the list's nearest index range, builds the
					// dispatcher from both, and hands it with the state and scope to the item
					// provider.
					IntervalContent content =
							(IntervalContent) contentState.getValue();
					IndexRange nearestRange =
							(IndexRange) ((RangeState) listState.scrollPosition.nearestRange).getValue();
					EventDispatcher2 keyIndexMap
							= new EventDispatcher2(
									nearestRange,
							content);
					return new ListItemProvider(listState,
							content, itemScope,
							keyIndexMap);
				}
				case 7: {
					ScrollAnchor previous = (ScrollAnchor) first;
					ListReader reader = (ListReader) second;
					ListLoader loader = (ListLoader) third;
					// With a previous anchor, the list scrolls by the gap to it. Example: an
					// anchor at offset 300 with scrollOffset 120 gives scrollBy(180).
					if (previous != null) {
						int scrolltoOffset = reader.offsetOf(previous);
						reader.scrollBy(scrolltoOffset - reader.scrollOffset);
					}

					List visibleItems = CaptureSessionStore.collectItems(reader,
							(Integer) null, reader.scrollOffset, (Integer) null);
					ListEntry firstVisibleItem = (ListEntry) CollectionUtils.firstOrNull(visibleItems);
					Integer firstKey = firstVisibleItem != null ? firstVisibleItem.key : null;
					// Loads the entries before the first visible key; with no visible item, the
					// key passed is null.
					List previousKeys = loader.loadList(firstKey);
					// The last loaded entry is replaced by one in the same group whose final field
					// is the first visible key; a null key or an empty load leaves the loaded list
					// as it is.
					if (firstKey != null && !previousKeys.isEmpty()) {
						ListEntry lastItem = (ListEntry) CollectionUtils.last(previousKeys);
						List partialList = CollectionUtils.dropLast((Iterable) previousKeys);
						ListEntry emptyItem = new ListEntry(lastItem.group, (Integer) null, firstKey);
						previousKeys = CollectionUtils.concat((Iterable) partialList,
								(Collection) CameraKeyMapper.singletonList(emptyItem));
					}

					// Loaded entries come first, followed by the visible items.
					ArrayList combined = CollectionUtils.concat((Iterable) previousKeys, (Collection) visibleItems);
					return new EntryList(combined);
				}
				case 8: {
					ValueSupplier nextAction = (ValueSupplier) first;
					AdsBannerDataModel configModel = (AdsBannerDataModel) second;
					SuccessActivity activity = (SuccessActivity) third;
					// The follow-up action runs before the link is opened, whatever happens
					// afterwards.
					nextAction.invoke();

					try {
						DocScannerUtils2.logFirebaseEvent(configModel.getEventName());
						Uri uri = Uri.parse(configModel.getClickPath());
						activity.startActivity(new Intent("android.intent.action.VIEW", uri));
					} catch (RuntimeException e) {
						ErrorLogger.log(e);
					}

					return unit;
				}
				case 9: {
					ValueSupplier nextAction = (ValueSupplier) first;
					SuccessActivity activity = (SuccessActivity) second;
					SuccessBanner bannerType = (SuccessBanner) third;
					nextAction.invoke();
					// OCR, signature and protection banners finish this activity before starting
					// their screen; the compression banner keeps it open and shows a save-path
					// dialog limited to images.
					switch (bannerType.type) {
						case OCR: {
							Intent i = new Intent(activity, OCRSetting.class);
							activity.finish();
							activity.startActivity(i);
							break;
						}
						case SIGNATURE: {
							Intent i = new Intent(activity, SignatureActivity.class);
							activity.finish();
							activity.startActivity(i);
							break;
						}
						case DOCUMENT_PROTECTION: {
							Intent i = new Intent(activity, ProtectionManagerActivity.class);
							activity.finish();
							activity.startActivity(i);
							break;
						}
						case ADVANCE_COMPRESSION: {
							FragmentManager fragmentManager = activity.getSupportFragmentManager();
							if (fragmentManager.O()) {
								break;
							}

							SavePathDialogFragment fragment = new SavePathDialogFragment();
							Bundle newBundle = new Bundle();
							newBundle.putBoolean("OPEN_FOR_IMPORT", false);
							newBundle.putString("ENABLE_DOCS", "ONLY_IMAGE_ENABLE");
							fragment.setArguments(newBundle);
							fragment.show(activity.getSupportFragmentManager(),
									"ExternalIntentPdfToImage");
							break;
						}
						case PDF_TOOLS: {
							PdfToolListData pdfList = new PdfToolListData();
							pdfList.operation = PDFOperation.PDF_TOOLKIT;
							Intent intent = (new Intent(activity, AdvancePDFActivity.class))
									.putExtra("PDF_TOOL_LIST_DATA", pdfList);
							// PDF tools also finish the activity and then fall through to the
							// empty default; other banner types do nothing.
							activity.finish();
							activity.startActivity(intent);
						}
						default:
					}

					return unit;
				}
				case 10: {
					CameraSessionState controller = (CameraSessionState) first;
					GraphFactory cameraPipe = (GraphFactory) second;
					CameraGraphHolder graphState = (CameraGraphHolder) third;
					// The selected mode counts only when mode support reports it as available;
					// otherwise the graph is built with a null mode and session type 0.
					OperatingMode selectedMode =
							!((ModeSupport) controller.modeSupport.getValue()).isAvailable() ? null
									: (OperatingMode) controller.selectedMode.getValue();

					int sessionType;
					// A null mode gives type 0, types 0 and 1 are kept, and any other session type
					// is passed through unchanged to create.
					if (selectedMode != null) {
						sessionType = selectedMode.sessionType;
						if (sessionType == 1) {
							sessionType = 1;
						} else if (sessionType != 0) {
							if (sessionType == 0 || sessionType == 1) {
								Log.e("CXCP", "Custom operating mode " + sessionType + " conflicts with standard modes");
								ArgumentChecks.reportInvalid("kotlin.Unit");
								return result;
							}
						} else {
							sessionType = 0;
						}
					} else {
						sessionType = 0;
					}

					// Session and stream parameters are read from the controller's state at call
					// time, and the created graph is the branch result.
					result = cameraPipe.create(sessionType, selectedMode, false, graphState, null,
							(Map) controller.sessionParameters.getValue(),
							(Map) controller.streamParameters.getValue());
					return result;
				}
				case 11: {
					ProgressUpdater updater = (ProgressUpdater) first;
					UUID id = (UUID) second;
					ProgressData progress = (ProgressData) third;

					// The id string serves both as the key for the work spec lookup and as the key
					// of the saved progress row.
					String progresskey = id.toString();
					ReaderCallback logger = ReaderCallback.get();
					String tag = ProgressUpdater.TAG;
					logger.debug(tag,
							"Updating progress for " + id + " (" + progress + ")");
					WorkDatabase database = updater.workDatabase;
					database.b();
					try {
						WorkSpecRecord workSpec = database.x().findWorkSpec(progresskey);
						// A missing spec throws here; the catch below logs it and rethrows it, and
						// the finally still runs.
						if (workSpec == null) {
							throw new IllegalStateException(
									"Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
						}

						// Progress is saved only for RUNNING work, through a case-10 dispatch on
						// the progress DAO run by performWork; any other state only logs a
						// warning.
						if (workSpec.state == WorkInfo.State.RUNNING) {
							WorkProgress progressToSave = new WorkProgress(progresskey,
									progress);
							ProgressDao dao = database.w();
							CaseDispatchFunction saveTask = new CaseDispatchFunction(10, dao,
									progressToSave);
							CameraKeyMapper.performWork(dao.database, false, true, saveTask);
						} else {
							ReaderCallback.get()
									.warning(tag, "Ignoring setProgressAsync(...). WorkSpec (" + progresskey + ") is not in a RUNNING state.");
						}
						database.q();
					} catch (Throwable e) {
						ReaderCallback.get().error(tag, "Error updating Worker progress", e);
						throw e;
					} finally {
						database.m();
					}

					// Returns null rather than Unit on success.
					return null;
				}
				case 12: {
					ValueSupplier nextAction = (ValueSupplier) first;
					com.inmobi.media.s2 configModel = (com.inmobi.media.s2) second;
					com.inmobi.media.l20 activity = (com.inmobi.media.l20) third;
					return com.inmobi.media.e.a(nextAction, configModel, activity);
				}
				case 13:
					return com.ironsource.p6.T((com.ironsource.p6) first, (Activity) second, (ObjectHolder) third);
				case 14:
					return com.inmobi.media.rh0.a((XmlPullParser) first, (com.inmobi.media.rh0) second, (ValueHolder) third);
				// Reached for taskType 15 and any value outside 0 to 14; it differs from case 14
				// only in casting third to ArrayList.
				default:
					return com.inmobi.media.rh0.a((XmlPullParser) first, (com.inmobi.media.rh0) second, (ArrayList) third);
			}
		} catch (Throwable thrown) {
			// rethrow never returns normally; the throw keyword only tells the compiler that
			// invoke ends on this path.
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable, checked or not, without wrapping it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable is thrown as it is, and
		// the compiler does not demand a throws clause for checked types.
		throw (T) thrown;
	}
}
