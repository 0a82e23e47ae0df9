/*
 * Form for a calendar-event QR code: title, location and notes fields plus start and end time
 * pickers, feeding the host CreateQRActivity. Tapping a time row records which end is being
 * edited, opens a date picker and then a time picker; the chosen date is held in the pending
 * fields until the time is set, and then both are written into startCalendar or endCalendar. After
 * each time change and each title keystroke the form is re-validated (non-empty title, start
 * before end) to enable or disable generation. createQr turns the two calendars and the escaped
 * text into a VEVENT block.
 */
package com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cv.docscanner.R;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.CreateQRActivity;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.QRDetail;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.QRGeneratorLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CreateCalenderQRCodeLayout extends LinearLayout implements QRGeneratorLayout {

    EditText qrTypeCalenderTitle;
    EditText qrTypeCalenderLocation;
    EditText qrTypeCalenderNotes;
    LinearLayout startTime;
    TextView qrTypeStartTime;
    LinearLayout endTime;
    TextView qrTypeEndTime;
    Calendar startCalendar;
    Calendar endCalendar;
    CreateQRActivity createQRActivity;
    /**
     * Set by each time-row click before its dialogs open; both pickers and the time listener read
     * it to pick a calendar.
     */
    Boolean isCalenderOfStartTime;
    /**
     * Keeps the date from the date dialog until the time dialog returns, so a cancelled time
     * dialog leaves the calendar unchanged.
     */
    private int pendingYear;
    private int pendingMonth;
    private int pendingDayOfMonth;

    DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            pendingYear = year;
            pendingMonth = month;
            pendingDayOfMonth = dayOfMonth;

            showTimePicker(getContext(),timeListener);

        }
    };

    TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

            // The pending date and the new hour and minute go together into one calendar; seconds
            // and milliseconds keep their earlier values.
            if(isCalenderOfStartTime){
                startCalendar.set(pendingYear,pendingMonth,pendingDayOfMonth);
                startCalendar.set(Calendar.HOUR_OF_DAY,hourOfDay);
                startCalendar.set(Calendar.MINUTE,minute);
                qrTypeStartTime.setText(formatDate(startCalendar));
            }
            else {
                endCalendar.set(pendingYear,pendingMonth,pendingDayOfMonth);
                endCalendar.set(Calendar.HOUR_OF_DAY,hourOfDay);
                endCalendar.set(Calendar.MINUTE,minute);
                qrTypeEndTime.setText(formatDate(endCalendar));
            }

            // Re-checked after each time change, so moving the end before the start disables
            // generation.
            if(validateCalender().booleanValue()) createQRActivity.visible();
            else createQRActivity.inVisible();
        }
    };

    public CreateCalenderQRCodeLayout(Context context) {
        super(context);
    }

    public CreateCalenderQRCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateCalenderQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreateCalenderQRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.createQRActivity = (CreateQRActivity) context;

        View view = inflate(context, R.layout.create_calender_qr_layout, this);

        initializeViews(view);

        // The start defaults to the current moment and the end to one day later
        // (AlarmManager.INTERVAL_DAY), so a new form already passes the time check and only needs
        // a title.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        long date = System.currentTimeMillis();

        endCalendar.setTimeInMillis(date+AlarmManager.INTERVAL_DAY);
        qrTypeStartTime.setText(formatDate(startCalendar));
        qrTypeEndTime.setText(formatDate(endCalendar));
        addListenerToViews(context,view);
    }

    private void addListenerToViews(Context context,View view){

        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                onStartTimeClick(context, view);
            }
        });

        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                onEndTimeClick(context, view);
            }
        });
        qrTypeCalenderTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                createQRActivity.inVisible();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The length test and validateCalender both read the title, so generation is
                // enabled only when it is non-empty and the start still precedes the end.
                if(s.length() != 0 && validateCalender().booleanValue()) createQRActivity.visible();
                else createQRActivity.inVisible();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        qrTypeCalenderTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                onTitleFocusChange(view,focusedView,hasFocus);
            }
        });

        // Location and notes are optional and have no text watcher; editing them never changes
        // whether generation is enabled.
        qrTypeCalenderLocation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                onLocationFocusChange(view,focusedView,hasFocus);
            }
        });

        qrTypeCalenderNotes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                onNotesFocusChange(view,focusedView,hasFocus);
            }
        });
    }

    private void initializeViews(View view){
        qrTypeCalenderTitle = view.findViewById(R.id.qr_calender_title);
        qrTypeCalenderLocation = view.findViewById(R.id.qr_calender_location);
        qrTypeCalenderNotes = view.findViewById(R.id.qr_calender_notes);
        startTime = view.findViewById(R.id.qr_calender_start_time);
        qrTypeStartTime = view.findViewById(R.id.qr_calender_time_start);
        endTime = view.findViewById(R.id.qr_calender_end_time);
        qrTypeEndTime = view.findViewById(R.id.qr_calender_time_end);
        createQRActivity.inVisible();
    }
    private void onStartTimeClick(Context context, View view) {
        isCalenderOfStartTime = true;
        showDatePicker(context,dateListener);
    }
    private void onEndTimeClick(Context context, View view) {
        isCalenderOfStartTime = false;
        showDatePicker(context,dateListener);
    }
    private void onTitleFocusChange(View view, View focusedView, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    private void onLocationFocusChange(View view, View focusedView, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    private void onNotesFocusChange(View view, View focusedView, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) createQRActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showDatePicker(Context context, DatePickerDialog.OnDateSetListener listener){
        // The dialog opens at the date already stored for the chosen end, so reopening it shows
        // the last pick.
        if(isCalenderOfStartTime){
            new DatePickerDialog(context,listener,startCalendar.get(Calendar.YEAR),startCalendar.get(Calendar.MONTH),startCalendar.get(Calendar.DAY_OF_MONTH)).show();
        }else{
            new DatePickerDialog(context,listener,endCalendar.get(Calendar.YEAR),endCalendar.get(Calendar.MONTH),endCalendar.get(Calendar.DAY_OF_MONTH)).show();
        }

    }

    private void showTimePicker(Context context, TimePickerDialog.OnTimeSetListener listener){

        if(isCalenderOfStartTime){
            // The final false selects a 12-hour clock, matching the hh and aa fields used by
            // formatDate.
            new TimePickerDialog(context,listener,startCalendar.get(Calendar.HOUR_OF_DAY),startCalendar.get(Calendar.MINUTE),false).show();
        } else{
            new TimePickerDialog(context,listener,endCalendar.get(Calendar.HOUR_OF_DAY),endCalendar.get(Calendar.MINUTE),false).show();
        }

    }

    @Override
    public QRDetail createQr() {
        // Null signals an invalid form, with the same rule as the enable check.
        if(!validateCalender()){
            return null;
        }
        String BEGIN_VCALENDAR = "BEGIN:VEVENT\r";
        String END_VCALENDAR = "END:VEVENT\r";
        String eventTitle = qrTypeCalenderTitle.getText().toString();
        // yyyyMMdd'T'HHmmss'Z'
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        // Formatting in UTC makes the trailing literal Z correct: a start at 14:05 in a UTC+05:30
        // zone is written as T083500Z.
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String eventStartDate = utcFormat.format(startCalendar.getTime());
        String eventEndDate = utcFormat.format(endCalendar.getTime());
        String eventLocation = qrTypeCalenderLocation.getText().toString();
        String note = qrTypeCalenderNotes.getText().toString();
        String eventTitleLine = "SUMMARY:" + escapeText(eventTitle) + "\r";
        String eventStartDateLine = "DTSTART:" + eventStartDate + "\r";
        String eventEndDateLine = "DTEND:" + eventEndDate + "\r";
        String LocationLine = "LOCATION:" + escapeText(eventLocation) + "\r";
        String DescriptionLine = "DESCRIPTION:" + escapeText(note) + "\r";
        String EventTitleSubject = "Subject: "+eventTitle;
        // Each part already ends in "\r" and %n appends the platform line separator, so on a
        // system whose separator is "\n" every line ends in "\r\n", including END:VEVENT.
        String EventFormat = String.format("%s%n" + "%s%n" + "%s%n" + "%s%n" + "%s%n" + "%s%n" + "%s%n", new Object[]{BEGIN_VCALENDAR, eventTitleLine, eventStartDateLine,
                eventEndDateLine,LocationLine, DescriptionLine, END_VCALENDAR});

        // The subject string uses the raw title, without the escaping applied inside the event
        // text.
        return new QRDetail(EventFormat,"Calendar",EventTitleSubject);
    }


    /**
     * Backslashes are escaped first so the backslashes added by later steps are not doubled.
     * "\r\n" is replaced before the single characters, so one Windows line break becomes one "\n"
     * and not two: "a,b\r\nc" becomes "a\,b\nc".
     */
    private static String escapeText(String text) {
        return text.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,")
                .replace("\r\n", "\\n").replace("\n", "\\n").replace("\r", "\\n");
    }

    public String formatDate(Calendar date) {
        // Display format only, in the default locale and time zone, so 14:05 shows as "02:05 PM"
        // in an English locale; the QR content uses the separate UTC format.
        String DATE_FORMAT = "dd/MM/yy hh:mm aa";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        return dateFormat.format(new Date(date.getTimeInMillis()));
    }

    public Boolean validateCalender() {
        // Start equal to end fails because the comparison is strict; the title test is on the raw
        // text, so a title of spaces passes.
        return (startCalendar.getTimeInMillis() < endCalendar.getTimeInMillis() && !qrTypeCalenderTitle.getText().toString().isEmpty());
    }
}
