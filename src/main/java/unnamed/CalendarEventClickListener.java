/*
 * Dialog button handler with two behaviors, chosen by the constructor used. The first constructor
 * sets kind 0: onClick builds an ACTION_EDIT intent on the calendar Events URI from the title,
 * location, description and optional start and end times, then hands it to the sender's c.a. The
 * second constructor sets kind 1: onClick launches an a22 job on holder.d with the same texts, the
 * activity and the request context. The three Object fields hold different types in each mode, and
 * onClick casts them back according to kind.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;

public final class CalendarEventClickListener implements DialogInterface.OnClickListener {

    /**
     * Set to 0 or 1 by the constructors. Any value other than 0 takes the default branch, so
     * first, second and third must have been filled by the second constructor.
     */
    public final int kind;
    public final Object third;
    public final Object second;
    public final Object first;
    public final String description;
    public final String location;
    public final String title;

    public CalendarEventClickListener(String title, String location, String description, Long startMillis, Long endMillis, ads_mobile_sdk.b02 sender) {
        this.kind = 0;
        this.title = title;
        this.location = location;
        this.description = description;
        this.first = startMillis;
        this.second = endMillis;
        this.third = sender;
    }

    public CalendarEventClickListener(ads_mobile_sdk.b22 holder, String title, String location, String description, Activity activity, ads_mobile_sdk.s41 requestContext) {
        this.kind = 1;
        this.first = holder;
        this.title = title;
        this.location = location;
        this.description = description;
        this.second = activity;
        this.third = requestContext;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                Long startMillis = (Long) this.first;
                Long endMillis = (Long) this.second;
                ads_mobile_sdk.b02 calendarIntentSender = (ads_mobile_sdk.b02) this.third;
                Intent intent = new Intent(Intent.ACTION_EDIT)
                        .setData(CalendarContract.Events.CONTENT_URI);

                intent.putExtra(CalendarContract.Events.TITLE, title);
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
                intent.putExtra(CalendarContract.Events.DESCRIPTION, description);

                // The begin and end extras are added only when the value is non-null, so a missing
                // time leaves that extra unset instead of writing 0.
                if (startMillis != null) {
                    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis.longValue());
                }
                if (endMillis != null) {
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis.longValue());
                }
                // FLAG_ACTIVITY_NEW_TASK lets Android start the intent from a context that is not
                // an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                calendarIntentSender.c.a(intent);
                break;
            }
            default: {
                ads_mobile_sdk.b22 holder = (ads_mobile_sdk.b22) first;
                Activity activity = (Activity) second;
                ads_mobile_sdk.s41 adRequestContext = (ads_mobile_sdk.s41) third;

                // The casts above succeed only because kind 1 guarantees the second constructor's
                // types; the texts, activity and request context all travel into the a22 job.
                ObjectUtils.launch(holder.d, null, null, new ads_mobile_sdk.a22(holder, title, adRequestContext, location, description, activity, null), 3);
                break;
            }
        }
    }
}
