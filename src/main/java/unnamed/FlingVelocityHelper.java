/*
 * Turns a stream of motion events into fling decisions along one axis. Each event feeds a
 * VelocityTracker, the axis velocity is scaled by the target's scroll factor, and the target is
 * told to stop or start a fling. Minimum and maximum fling speeds are looked up per source, device
 * and axis, and are cached in flingLimits until one of those changes. A minimum of
 * Integer.MAX_VALUE marks the axis as unable to fling, and the tracker is then released. Below API
 * 34, rotary encoder samples are also kept in a RotaryVelocityTracker, held in a shared map keyed
 * by the tracker, which estimates their velocity itself.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class FlingVelocityHelper {

    public VelocityTracker velocityTracker;

    public final FlingTarget flingCallback;

    /**
     * The velocity last handed to startFling, or 0 when the target refused it. Its sign is
     * compared with each new velocity to detect a reversal.
     */
    public float lastFlingVelocity;

    public final Context context;

    /**
     * The three cached keys start at -1, so the first event recomputes the limits.
     */
    public int cachedAxis = -1;

    public int cachedSource = -1;

    public int cachedDeviceId = -1;

    /**
     * Index 0 holds the minimum fling speed and index 1 the maximum, both in pixels per second.
     */
    public final int[] flingLimits = {Integer.MAX_VALUE, 0};

    public FlingVelocityHelper(Context context, FlingTarget flingTarget) {
        this.context = context;
        this.flingCallback = flingTarget;
    }

    public final void handleMotionEvent(MotionEvent motionEvent, int axis) {
        boolean limitsChanged;
        int minFlingVelocity;
        int maxFlingVelocity;
        int source = motionEvent.getSource();
        int deviceId = motionEvent.getDeviceId();
        int[] limits = this.flingLimits;

        // The fling limits are recomputed only when the source, device or axis changes
        if (this.cachedSource != source || this.cachedDeviceId != deviceId || this.cachedAxis != axis) {
            Context context = this.context;
            ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
            int minDeviceId = motionEvent.getDeviceId();
            int minSource = motionEvent.getSource();
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 34) {
                Method method = ViewConfigHelper.scaledVelocityMethod;
                minFlingVelocity = Api34Helper.getScaledMinimumFlingVelocity(viewConfiguration, minDeviceId, axis, minSource);
            } else {
                Method method = ViewConfigHelper.scaledVelocityMethod;
                InputDevice device = InputDevice.getDevice(minDeviceId);
                // Below API 34, a device without a motion range for this axis and source gets
                // Integer.MAX_VALUE, which disables flinging.
                if (device != null && device.getMotionRange(axis, minSource) != null) {
                    Resources resources = context.getResources();
                    int identifier = -1;
                    // Only rotary encoder scrolling looks up a framework dimension. -1 means no
                    // lookup was made, so the generic ViewConfiguration value is used. 0 means
                    // getIdentifier found nothing, and that case and a negative size both disable
                    // flinging.
                    if (minSource == InputDevice.SOURCE_ROTARY_ENCODER && axis == MotionEvent.AXIS_SCROLL) {
                        identifier = resources.getIdentifier("config_viewMinRotaryEncoderFlingVelocity", "dimen",
                                "android");
                    }
                    if (identifier == -1) {
                        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
                    } else if (identifier != 0) {
                        minFlingVelocity = resources.getDimensionPixelSize(identifier);
                        if (minFlingVelocity < 0) {
                            minFlingVelocity = Integer.MAX_VALUE;
                        }
                    } else {
                        minFlingVelocity = Integer.MAX_VALUE;
                    }
                } else {
                    minFlingVelocity = Integer.MAX_VALUE;
                }
            }
            limits[0] = minFlingVelocity;
            int maxDeviceId = motionEvent.getDeviceId();
            int maxSource = motionEvent.getSource();
            if (sdkInt >= 34) {
                maxFlingVelocity = Api34Helper.getScaledMaximumFlingVelocity(viewConfiguration, maxDeviceId, axis, maxSource);
            } else {
                InputDevice device = InputDevice.getDevice(maxDeviceId);
                if (device != null && device.getMotionRange(axis, maxSource) != null) {
                    Resources resources = context.getResources();
                    int identifier = -1;
                    if (maxSource == InputDevice.SOURCE_ROTARY_ENCODER && axis == MotionEvent.AXIS_SCROLL) {
                        identifier = resources.getIdentifier("config_viewMaxRotaryEncoderFlingVelocity", "dimen",
                                "android");
                    }
                    // The maximum follows the same rules, with Integer.MIN_VALUE as the value for
                    // an unsupported case.
                    if (identifier == -1) {
                        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
                    } else if (identifier != 0) {
                        maxFlingVelocity = resources.getDimensionPixelSize(identifier);
                        if (maxFlingVelocity < 0) {
                            maxFlingVelocity = Integer.MIN_VALUE;
                        }
                    } else {
                        maxFlingVelocity = Integer.MIN_VALUE;
                    }
                } else {
                    maxFlingVelocity = Integer.MIN_VALUE;
                }
            }
            limits[1] = maxFlingVelocity;
            this.cachedSource = source;
            this.cachedDeviceId = deviceId;
            this.cachedAxis = axis;
            // A change of limits forces stopFling below, even when the direction stays the same.
            limitsChanged = true;
        } else {
            limitsChanged = false;
        }
        int minLimit = limits[0];
        // Integer.MAX_VALUE means no fling is possible, so no tracking is done and the else branch
        // recycles any existing tracker.
        if (minLimit != Integer.MAX_VALUE) {
            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }
            VelocityTracker velocityTracker = this.velocityTracker;
            Map trackerMap = VelocityTrackerHelper.fallbacks;
            velocityTracker.addMovement(motionEvent);
            // Below API 34 rotary encoder samples are tracked separately
            if (Build.VERSION.SDK_INT < 34 && motionEvent.getSource() == InputDevice.SOURCE_ROTARY_ENCODER) {
                Map map = VelocityTrackerHelper.fallbacks;
                if (!map.containsKey(velocityTracker)) {
                    map.put(velocityTracker, new RotaryVelocityTracker());
                }
                RotaryVelocityTracker rotaryTracker = (RotaryVelocityTracker) map.get(velocityTracker);
                long[] eventTimes = rotaryTracker.eventTimes;
                long eventTime = motionEvent.getEventTime();
                // A gap of more than 40 ms since the newest sample discards the buffer and starts
                // a new gesture.
                if (rotaryTracker.count != 0 && eventTime - eventTimes[rotaryTracker.index] > 40) {
                    rotaryTracker.count = 0;
                    rotaryTracker.velocity = 0.0f;
                }
                // This is a twenty-slot ring buffer. The index wraps (for example, 19 becomes 0),
                // while count grows to 20 and then stays there as old slots are overwritten.
                int index = (rotaryTracker.index + 1) % 20;
                rotaryTracker.index = index;
                int count = rotaryTracker.count;
                if (count != 20) {
                    count++;
                    rotaryTracker.count = count;
                }
                rotaryTracker.axisValues[index] = motionEvent.getAxisValue(MotionEvent.AXIS_SCROLL);
                eventTimes[rotaryTracker.index] = eventTime;
            }
            // Units of 1000 give pixels per second, and Float.MAX_VALUE places no cap on the
            // result.
            velocityTracker.computeCurrentVelocity(1000, Float.MAX_VALUE);
            Map fallbackMap = VelocityTrackerHelper.fallbacks;
            RotaryVelocityTracker fallback = (RotaryVelocityTracker) fallbackMap.get(velocityTracker);
            if (fallback != null) {
                float[] axisValues = fallback.axisValues;
                long[] sampleTimes = fallback.eventTimes;
                long newestTime = sampleTimes[fallback.index];
                int sampleCount = fallback.count;
                float velocity = 0.0f;
                if (sampleCount >= 2) {
                    int newest = fallback.index;
                    // oldest is found by stepping count - 1 slots back from newest. For example,
                    // newest 3 and count 5 give (23 - 4) % 20 = 19.
                    int oldest = ((newest + 20) - (sampleCount - 1)) % 20;
                    // Samples more than 100 ms older than the newest one are dropped
                    while (newestTime - sampleTimes[oldest] > 100) {
                        sampleCount--;
                        fallback.count = sampleCount;
                        oldest = (oldest + 1) % 20;
                    }
                    if (sampleCount >= 2) {
                        if (sampleCount == 2) {
                            long oldestTime = sampleTimes[oldest];
                            int next = (oldest + 1) % 20;
                            long nextTime = sampleTimes[next];
                            if (oldestTime != nextTime) {
                                // With two samples, the later sample's axis value is taken as its
                                // movement over the time gap. Equal timestamps leave the velocity
                                // at 0 instead of dividing by zero.
                                velocity = axisValues[next] / (nextTime - oldestTime);
                            }
                        } else {
                            // For three or more samples, each step adds |v| * (v - previous) to
                            // work, where previous is the velocity recovered as sign(work) *
                            // sqrt(2|work|). The first counted step is halved, and steps with
                            // equal timestamps are skipped.
                            float work = 0.0f;
                            int samples = 0;
                            for (int step = 0; step < fallback.count - 1; step++) {
                                int position = step + oldest;
                                long time = sampleTimes[position % 20];
                                int nextPosition = (position + 1) % 20;
                                if (sampleTimes[nextPosition] != time) {
                                    samples++;
                                    float previousVelocity = (work < 0.0f ? -1.0f : 1.0f) * ((float) Math.sqrt(Math.abs(work) * 2.0f));
                                    float sampleVelocity = axisValues[nextPosition] / (sampleTimes[nextPosition] - time);
                                    work += Math.abs(sampleVelocity) * (sampleVelocity - previousVelocity);
                                    if (samples == 1) {
                                        work *= 0.5f;
                                    }
                                }
                            }
                            // Example: work of 8 gives sqrt(16) = 4 per millisecond, which becomes
                            // 4000 per second once multiplied below.
                            velocity = (work < 0.0f ? -1.0f : 1.0f) * ((float) Math.sqrt(Math.abs(work) * 2.0f));
                        }
                    }
                }
                fallback.velocity = velocity * 1000.0f;
                // The result is clamped to plus or minus Float.MAX_VALUE, matching the cap given
                // to computeCurrentVelocity.
                float lowerBound = Math.abs(Float.MAX_VALUE) * (-1.0f);
                if (fallback.velocity < lowerBound) {
                    fallback.velocity = lowerBound;
                } else {
                    float upperBound = Math.abs(Float.MAX_VALUE);
                    if (fallback.velocity > upperBound) {
                        fallback.velocity = upperBound;
                    }
                }
            }
            float axisVelocity = 0.0f;
            // Below API 34, axis 0 reads the X velocity, axis 1 the Y velocity, AXIS_SCROLL the
            // rotary estimate when one exists, and any other axis gives 0.
            if (Build.VERSION.SDK_INT >= 34) {
                axisVelocity = Api34Helper.getAxisVelocity(velocityTracker, axis);
            } else if (axis == 0) {
                axisVelocity = velocityTracker.getXVelocity();
            } else if (axis == 1) {
                axisVelocity = velocityTracker.getYVelocity();
            } else {
                RotaryVelocityTracker axisFallback = (RotaryVelocityTracker) fallbackMap.get(velocityTracker);
                if (axisFallback != null && axis == MotionEvent.AXIS_SCROLL) {
                    axisVelocity = axisFallback.velocity;
                }
            }
            FlingTarget flingTarget = this.flingCallback;
            float scaledVelocity = flingTarget.getScrollFactor() * axisVelocity;
            float direction = Math.signum(scaledVelocity);
            // A sign change stops the current fling. For example, a previous 500 and a new -300
            // stop it, while a new velocity of 0 does not.
            if (limitsChanged || (direction != Math.signum(this.lastFlingVelocity) && direction != 0.0f)) {
                flingTarget.stopFling();
            }
            // Speeds below the minimum start nothing and leave lastFlingVelocity unchanged.
            // Otherwise the speed is clamped to the maximum: for example, 12000 with a limit of
            // 8000 becomes 8000.
            if (!(Math.abs(scaledVelocity) < limits[0])) {
                int maxLimit = limits[1];
                float clampedVelocity = Math.max(-maxLimit, Math.min(scaledVelocity, maxLimit));
                // A refused fling is recorded as 0, so the next nonzero velocity of either sign
                // counts as a direction change and calls stopFling.
                if (!flingTarget.startFling(clampedVelocity)) {
                    clampedVelocity = 0.0f;
                }
                this.lastFlingVelocity = clampedVelocity;
                return;
            }
        } else {
            VelocityTracker currentTracker = this.velocityTracker;
            if (currentTracker != null) {
                currentTracker.recycle();
                this.velocityTracker = null;
            }
        }
    }
}
