/*
 * Watches for system broadcasts that can change whether the UI should be dark, and reports the
 * answer as 1 or 2. Mode 0, built from a Context, listens for power-save changes and answers 2
 * while power saving is on. Mode 1, built from a VariantHolder, listens for time and time-zone
 * changes and answers 2 at night, using sunrise and sunset times computed for the last known
 * location. A refresh in either mode tells the NightModeDelegate to apply night mode again.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;

public final class SystemEventReceiver extends ComponentBase {
    public final Object source;
    public final NightModeDelegate callback;
    public final int mode;

    public SystemEventReceiver(NightModeDelegate nightModeDelegate, Context context) {
        super(nightModeDelegate);
        this.mode = 0;
        this.callback = nightModeDelegate;
        // Mode 0 keeps the PowerManager as source and mode 1 keeps the VariantHolder; getSpanCount
        // casts source back according to mode.
        this.source = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    public SystemEventReceiver(NightModeDelegate nightModeDelegate, VariantHolder variantHolder) {
        super(nightModeDelegate);
        this.mode = 1;
        this.callback = nightModeDelegate;
        this.source = variantHolder;
    }

    @Override // unnamed.ComponentBase
    public final IntentFilter createIntentFilter() {
        switch (this.mode) {
            case 0:
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return intentFilter;
            default:
                IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction("android.intent.action.TIME_SET");
                intentFilter2.addAction("android.intent.action.TIMEZONE_CHANGED");
                // TIME_TICK fires every minute, so the night check is asked for often, but it
                // reuses the cached answer until nextUpdate.
                intentFilter2.addAction("android.intent.action.TIME_TICK");
                return intentFilter2;
        }
    }

    @Override // unnamed.ComponentBase
    public final int getSpanCount() {
        switch (this.mode) {
            case 0:
                // Returns 2 in power-save mode and 1 otherwise.
                return !PowerSaveHelper.isPowerSaveMode((PowerManager) this.source) ? 1 : 2;
            default:
                // primary holds the Context, secondary the LocationManager and tertiary the cached
                // TwilightState.
                VariantHolder variantHolder = (VariantHolder) this.source;
                TwilightState twilightState = (TwilightState) variantHolder.tertiary;
                LocationManager locationManager = (LocationManager) variantHolder.secondary;
                boolean isNight;
                // The cached answer is reused until nextUpdate passes; only then are locations
                // read and times recalculated.
                if (twilightState.nextUpdate > System.currentTimeMillis()) {
                    isNight = twilightState.isNight;
                } else {
                    Context context = (Context) variantHolder.primary;
                    Location gpsLocation = null;
                    Location lastKnownLocation;
                    // A result of 0 means the permission is granted; without coarse permission the
                    // network fix is skipped, and an exception from the provider is logged and
                    // treated as no fix.
                    if (FileHelper.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("network")) {
                                lastKnownLocation = locationManager.getLastKnownLocation("network");
                            } else {
                                lastKnownLocation = null;
                            }
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                            lastKnownLocation = null;
                        }
                    } else {
                        lastKnownLocation = null;
                    }
                    // The gps fix needs both fine location permission and an enabled gps provider.
                    if (FileHelper.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("gps")) {
                                gpsLocation = locationManager.getLastKnownLocation("gps");
                            }
                        } catch (Exception e2) {
                            Log.d("TwilightManager", "Failed to get last known location", e2);
                        }
                    }
                    // Use the newer of the two fixes.
                    if (gpsLocation != null && lastKnownLocation != null
                            ? gpsLocation.getTime() > lastKnownLocation.getTime() : gpsLocation != null) {
                        lastKnownLocation = gpsLocation;
                    }
                    // isNight becomes true only when the calculation for now reports state 1, or
                    // in the fallback below.
                    isNight = false;
                    if (lastKnownLocation != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (SeekResult.instance == null) {
                            SeekResult.instance = new SeekResult();
                        }
                        SeekResult seekResult = SeekResult.instance;
                        // 86400000 ms is one day, so times are computed for the day before, for
                        // now and for the day after; each calculate call replaces the results of
                        // the one before it.
                        seekResult.calculate(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(),
                                currentTimeMillis - 86400000L);
                        seekResult.calculate(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), currentTimeMillis);
                        if (seekResult.state == 1) {
                            isNight = true;
                        }
                        // Today's sunrise and sunset are kept before the next-day call overwrites
                        // them; that later call is used only for the next sunrise.
                        long sunrise = seekResult.sunrise;
                        long sunset = seekResult.sunset;
                        seekResult.calculate(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(),
                                currentTimeMillis + 86400000L);
                        long nextSunrise = seekResult.sunrise;
                        long nextUpdate;
                        // The next check is set one minute after the next sun event: after sunset
                        // that is tomorrow's sunrise, after sunrise it is today's sunset, and
                        // otherwise it is today's sunrise. For sunrise 06:00, sunset 20:00 and now
                        // 14:00, it becomes 20:01.
                        if (sunrise != -1L && sunset != -1L) {
                            if (currentTimeMillis > sunset) {
                                sunrise = nextSunrise;
                            } else if (currentTimeMillis > sunrise) {
                                sunrise = sunset;
                            }
                            nextUpdate = sunrise + 60000L;
                        } else {
                            nextUpdate = currentTimeMillis + 43200000L;
                        }
                        // The cache is updated only when a location was found, so the fallback
                        // path recomputes on every call.
                        twilightState.isNight = isNight;
                        twilightState.nextUpdate = nextUpdate;
                    } else {
                        Log.i("TwilightManager",
                                "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                        // Without a location, 22:00 to 06:00 counts as night.
                        int i2 = Calendar.getInstance().get(11);
                        if (i2 < 6 || i2 >= 22) {
                            isNight = true;
                        }
                    }
                }
                // Answers 2 for night and 1 for day, the same shape as mode 0.
                return !isNight ? 1 : 2;
        }
    }

    @Override // unnamed.ComponentBase
    public final void onRefresh() {
        switch (this.mode) {
            case 0:
                // Both modes react in the same way, calling applyNightMode with true, true.
                this.callback.applyNightMode(true, true);
                return;
            default:
                this.callback.applyNightMode(true, true);
                return;
        }
    }
}
