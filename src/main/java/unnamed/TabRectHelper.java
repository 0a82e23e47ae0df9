/*
 * Helper implementing several unrelated interfaces, with some behaviour selected by an int type.
 * It computes tab indicator rectangles and interpolates indicator bounds, creates and caches
 * per-view insets holders, maps ints to enum constants, supplies a sharing command, turns a binder
 * into a service interface, and registers listeners in a shared registry.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.IInterface;
import android.view.View;

import ads_mobile_sdk.bw1;
import ads_mobile_sdk.cu;
import ads_mobile_sdk.t21;
import ads_mobile_sdk.y80;

import com.google.android.material.tabs.TabLayout;

import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.flow.SharingCommand;

public class TabRectHelper implements SharingStrategy, NumberEnumMap, ValueExtractor, BinderConverter, TabIndicatorCalculator, ListenerRegistrar, InsetsFactory, ServiceConnector {

		public static TabRectHelper instance;

	/**
	 * A null view gives an empty rect. If the indicator is not full-width and the view is a
	 * TabItemView, the rect fits the content; otherwise it covers the whole tab view.
	 */
	public static RectF tabIndicatorBounds(TabLayout tabLayout, View tabView) {
		if (tabView == null) {
			return new RectF();
		}
		if (!tabLayout.tabIndicatorFullWidth && tabView instanceof TabItemView) {
			TabItemView itemView = (TabItemView) tabView;
			int contentWidth = itemView.getContentWidth();
			int contentHeight = itemView.getContentHeight();
			int minWidth = (int) DisplayUtils.dpToPx(24, itemView.getContext());
			// Content narrower than 24 dp is widened to 24 dp.
			int width = contentWidth < minWidth ? minWidth : contentWidth;
			// Example: left 100, right 300 and content width 80 give centerX 200 and halfWidth 40,
			// so the rect spans 160 to 240. Odd widths and heights lose a pixel to integer
			// division.
			int centerX = (itemView.getLeft() + itemView.getRight()) / 2;
			int centerY = (itemView.getTop() + itemView.getBottom()) / 2;
			int halfWidth = width / 2;
			int top = centerY - contentHeight / 2;
			int bottom = centerY + contentHeight / 2;
			return new RectF(centerX - halfWidth, top, centerX + halfWidth, bottom);
		}
		return new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
	}

	/**
	 * Wraps the given int and string in a new SystemInsets.
	 */
	public static SystemInsets createKeyedEntry(int i, final String str) {
		WeakHashMap viewHolders = InsetsHolder.viewHolders;
		return new SystemInsets(i, str);
	}

	/**
	 * The int argument is ignored, and the entry gets zero insets and the given name.
	 */
	public static FixedInsets createFormatEntry(int i, String str) {
		WeakHashMap viewHolders = InsetsHolder.viewHolders;
		return new FixedInsets(new InsetsValue(0, 0, 0, 0), str);
	}

	/**
	 * Returns the single holder for a view, creating it on first request. Synchronizing on the
	 * shared map makes lookup and insert one step across threads.
	 */
	public static InsetsHolder forView(View view) {
			WeakHashMap viewHolders = InsetsHolder.viewHolders;
			synchronized(viewHolders) {
				Object obj = viewHolders.get(view);
				if (obj == null) {
					obj = new InsetsHolder(view);
					viewHolders.put(view, obj);
				}
				obj = (InsetsHolder)obj;
				return (InsetsHolder)obj;
			}
	
	}

	/**
	 * Identity extractor that returns the item unchanged.
	 */
	@Override
	public Object extract(Object item) {
		return item;
	}

	/**
	 * Ignores the subscription count and returns a flow built from SharingCommand.START, matching
	 * the Eagerly name that toString gives for type 3.
	 */
	@Override
	public FlowSource command(SubscriptionCountState stateFlow) {
		return new SingleValueFlow(SharingCommand.START, 1);
	}

	public final int type;
	public TabRectHelper(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Only type 3 has a custom name; others use the default Object string.
		switch (type) {
			case 3: return "SharingStarted.Eagerly";
		}
		return super.toString();
	}

	/**
	 * Type picks the enum: types 15, 14 and 11 use the fixed tables below, and any other type
	 * defers to bw1.a. Unknown indices return a fallback constant instead of null. For example,
	 * type 14 with index 9 returns UNSPECIFIED, the same as index 0.
	 */
	@Override
	public Object forNumber(int index) {
		switch (type) {
			case 15:
				t21 result;
				switch (index) {
					case 0:
						result = t21.FORMAT_UNKNOWN;
						break;
					case 1:
						result = t21.FORMAT_BANNER;
						break;
					case 2:
						result = t21.FORMAT_INTERSTITIAL;
						break;
					case 3:
						result = t21.FORMAT_REWARDED;
						break;
					case 4:
						result = t21.FORMAT_REWARDED_INTERSTITIAL;
						break;
					case 5:
						result = t21.FORMAT_APP_OPEN;
						break;
					case 6:
						result = t21.FORMAT_NATIVE;
						break;
					case 7:
						result = t21.FORMAT_ICON;
						break;
					case 8:
						result = t21.FORMAT_SWIPEABLE_INTERSTITIAL;
						break;
					case 9:
						result = t21.FORMAT_SQUEEZEBACK;
						break;
					default:
						result = null;
				}
				return result == null ? t21.UNRECOGNIZED : result;
			case 14:
				y80 siggenEvent;
				switch (index) {
					case 0:
						siggenEvent = y80.UNSPECIFIED;
						break;
					case 1:
						siggenEvent = y80.TAILORED_WARNING_CT_BASE;
						break;
					case 2:
						siggenEvent = y80.TAILORED_WARNING_CT;
						break;
					case 3:
						siggenEvent = y80.TAILORED_WARNING_CT_ACCOUNT_INFO;
						break;
					case 4:
						siggenEvent = y80.TAILORED_WARNING_SUSPICIOUS_BASE;
						break;
					case 5:
						siggenEvent = y80.TAILORED_WARNING_SUSPICIOUS;
						break;
					default:
						siggenEvent = null;
				}
				return siggenEvent == null ? y80.UNSPECIFIED : siggenEvent;
			case 11:
				cu signalState;
				switch (index) {
					case 0:
						signalState = cu.UNKNOWN;
						break;
					case 1:
						signalState = cu.COLLECTED_BIDDING_SIGNAL;
						break;
					default:
						signalState = null;
				}
				return signalState == null ? cu.UNKNOWN : signalState;

			default:
				bw1 result2 = bw1.a(index);
				return result2 == null ? bw1.UNRECOGNIZED : result2;
		}
	}

	/**
	 * Under the registry's class lock, finds or creates the group for the executor's key and adds
	 * the listener. A null executor skips registration but still notifies the current hook.
	 */
	public void registerListener(Context context, ListenerOwner executor, ErrorReportListener transaction) {
		ConcurrentHashMap registrations = ListenerRegistry.registrations;
		synchronized (ListenerRegistry.class) {
			if (executor != null) {
				ConcurrentHashMap groups = ListenerRegistry.registrations;
				ListenerGroup group = (ListenerGroup) groups.get(executor.getKey());
				if (group == null) {
					group = new ListenerGroup(executor);
					groups.put(executor.getKey(), group);
					executor.describe();
					executor.getKey();
				}
				group.addListener(transaction);
				executor.describe();
				executor.getKey();
			}
		}
		// The hook is notified outside the lock.
		RegistrationHook hook = RegistrationHooks.current;
		if (hook != null) {
			((RegistrationHookImpl) hook).onRegistered();
		}
	}

	/**
	 * A null binder gives null. Otherwise it returns the local implementation when the binder is
	 * in this process, or a proxy for the same descriptor.
	 */
	@Override
	public Object asInterface(IBinder iBinder) {
		int i = IntegrityServiceBase.version;
		if (iBinder == null) {
			return null;
		}
		IInterface queryLocalInterface = iBinder.queryLocalInterface(
				"com.google.android.play.core.hsdp.protocol.IHsdpService");
		return queryLocalInterface instanceof HsdpService ? (HsdpService) queryLocalInterface
				: new HsdpServiceProxy(iBinder, "com.google.android.play.core.hsdp.protocol.IHsdpService");
	}


	/**
	 * Moves the indicator's left and right edges between the start and end tab rects by fraction
	 * using lerp, and keeps its current top and bottom. A null title view contributes an empty
	 * rect at 0.
	 */
	public void updateIndicatorBounds(TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable indicator) {
		RectF lineLeftRect = tabIndicatorBounds(tabLayout, startTitle);
		RectF lineRightRect = tabIndicatorBounds(tabLayout, endTitle);
		indicator.setBounds(AnimationMath.lerp(fraction, (int) lineLeftRect.left, (int) lineRightRect.left),
				indicator.getBounds().top,
				AnimationMath.lerp(fraction, (int) lineLeftRect.right, (int) lineRightRect.right),
				indicator.getBounds().bottom);
	}
}
