/*
 * Drives the QR screens in Robolectric. CreateQRActivity turns the typed input into the "QR_DATA"
 * extra of an intent for EditQRActivity, and the editor's save starts QRCodeSavedActivity.
 * SavedQRActivity's HistoryFragment then lists, deletes and restores rows kept by MyQRDbHandler.
 * Screens are built with setup() and visible(), and the main Looper is idled after clicks so
 * posted work runs before the next assertion. For email, Wi-Fi and calendar input, the encoded
 * string is compared with an exact expected value.
 */
package com.cv.bellafen.qrgenratorpro.create_qr_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.qrgeneratorpro.util.QRTypes;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateBhimUpiQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateGooglePayQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreatePhonePeQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreatePhoneQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.create_qr_type.CreateWifiQRCodeLayout;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.EditQRActivity;
import com.cv.bellafen.qrgenratorpro.history_fragment.HistoryFragment;
import com.cv.bellafen.qrgenratorpro.home_fragment.SavedQRActivity;
import com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRData;
import com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRDbHandler;
import com.cv.bellafen.qrgenratorpro.saved_qr.QRCodeSavedActivity;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.TimeZone;

/**
 * The QR generator's form (its home's Create): a text code is made from the typed text, styled and
 * saved in the QR editor and listed in the saved codes; the website form makes no code while its
 * field is empty, and one from the typed address.
 */
@RunWith(HostTestRunner.class)
public class CreateQRActivityTest {

    /**
     * visible() attaches the window so the fields get laid out, and idling runs what the screen
     * posted while starting.
     */
    private static CreateQRActivity openForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateQRActivity.class).putExtra("JSON_NAME", "frame_00000.json");
        CreateQRActivity form = Robolectric.buildActivity(CreateQRActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /**
     * Selects each adapter position whose QRTypeItem has the wanted type. If none matches, nothing
     * is selected. The idle runs any work the selection posted before fields are looked up.
     */
    private static void selectType(CreateQRActivity form, QRTypes type) {
        for (int i = 0; i < form.fastItemAdapter.getAdapterItemCount(); i++) {
            if (((QRTypeItem) form.fastItemAdapter.getAdapterItem(i)).qrType == type) {
                form.fastItemAdapter.select(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTextCodeIsCreatedSavedAndListed() {
        CreateQRActivity form = openForm();
        EditText text = form.findViewById(R.id.qr_type_text);
        // The form has room: the text field is laid out with a height.
        assertTrue(text.getHeight() > 0);
        text.setText("Meet at the north gate");
        form.findViewById(R.id.create_qr_btn).performClick();

        // getNextStartedActivity takes the intent off Robolectric's queue, so a later call will
        // not return it again.
        Intent edit = shadowOf(form).getNextStartedActivity();
        assertEquals(EditQRActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Meet at the north gate", edit.getStringExtra("QR_DATA"));
        EditQRActivity editor = Robolectric.buildActivity(EditQRActivity.class, edit).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Styled: the colour tab's second solid colour.
        RecyclerView colours = editor.findViewById(R.id.foreground_solid_color_recycler_view);
        // A RecyclerView creates its item views only when measured and laid out. With a fixed 1080
        // by 200 box the second item exists, and without this getChildAt(1) would return null.
        colours.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        colours.layout(0, 0, 1080, 200);
        colours.getChildAt(1).performClick();
        // The foreground must have moved off black, which shows the click was taken as a pick.
        assertNotEquals("#000000", editor.foregroundColor);
        assertTrue(shadowOf(editor).clickMenuItem(R.id.save_qr));
        shadowOf(Looper.getMainLooper()).idle();
        // The start of QRCodeSavedActivity is the sign that the save went through.
        assertEquals(QRCodeSavedActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        SavedQRActivity saved = Robolectric.buildActivity(SavedQRActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        HistoryFragment history = (HistoryFragment) saved.getSupportFragmentManager().findFragmentById(R.id.history_screen);
        // A single row means the save above added one record, which this newly built screen reads.
        assertEquals(1, history.fastItemAdapter.getAdapterItemCount());
        // The history row names the code by its type and shows its content.
        RecyclerView rows = saved.findViewById(R.id.saved_qr_recycler_view);
        TestViews.layout(rows, 1000);
        View row = rows.getChildAt(0);
        assertEquals("Text", ((TextView) row.findViewById(R.id.history_qr_title)).getText().toString());
        // The description shows the content with "..." added at its end.
        assertEquals("Meet at the north gate...", ((TextView) row.findViewById(R.id.history_qr_description)).getText().toString());
    }

    @Test
    public void theSavedCodesScreenKeepsOneHistoryListWhenRecreated() {
        // recreate() tears the screen down and builds it again from saved state, so a history
        // fragment added on top of the restored one would count twice below.
        SavedQRActivity saved = Robolectric.buildActivity(SavedQRActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        int lists = 0;
        for (Fragment fragment : saved.getSupportFragmentManager().getFragments()) {
            // Fragments are counted by container id, because the fragment manager can hold other
            // fragments of the screen too.
            if (fragment.getId() == R.id.history_screen) lists++;
        }
        assertEquals(1, lists);
    }

    /** The saved codes screen over three codes, with the first two picked (long press, then tap). */
    private static HistoryFragment pickTwoOfThreeSavedCodes() throws Exception {
        // createNewFile returns false when the file already exists, so the assertion needs a fresh
        // files folder. Each row points at a real, empty image.
        for (String name : new String[]{"one", "two", "three"}) {
            File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
            assertTrue(image.createNewFile());
            MyQRDbHandler.getInstance().addMyQR(new MyQRData("Text", name, image.getPath(), System.currentTimeMillis()));
        }
        SavedQRActivity saved = Robolectric.buildActivity(SavedQRActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        HistoryFragment history = (HistoryFragment) saved.getSupportFragmentManager().findFragmentById(R.id.history_screen);
        RecyclerView rows = saved.findViewById(R.id.saved_qr_recycler_view);
        TestViews.layout(rows, 1000);
        // The long press starts picking with the first row, and after that a plain tap adds the
        // second, giving two selections.
        rows.getChildAt(0).performLongClick();
        rows.getChildAt(1).performClick();
        assertEquals(2, history.fastItemAdapter.getSelections().size());
        // This opens the confirmation dialog that confirmDelete then answers.
        history.onDeleteItems();
        return history;
    }

    private static void confirmDelete(boolean toTrash) {
        // The newest dialog is the delete confirmation. Its checkbox chooses the trash over a
        // plain delete, and the positive button confirms.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.setPromptCheckBoxChecked(toTrash);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deletedCodesLeaveTheListAndComeBackOnceOnUndo() throws Exception {
        HistoryFragment history = pickTwoOfThreeSavedCodes();
        confirmDelete(false);
        // Two of the three rows are gone, leaving one.
        assertEquals(1, history.fastItemAdapter.getAdapterItemCount());

        // The undo is the snackbar's action button, looked up in the activity's window.
        history.requireActivity().getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, history.fastItemAdapter.getAdapterItemCount());
        // Undo must bring each row back once: three in the list and three read with argument 0,
        // none doubled, and no picks left over.
        assertEquals(3, MyQRDbHandler.getInstance().getAllMyQR(0).size());
        assertTrue(history.fastItemAdapter.getSelections().isEmpty());
    }

    @Test
    public void codesMovedToTheTrashLeaveTheList() throws Exception {
        HistoryFragment history = pickTwoOfThreeSavedCodes();
        // The trash tasks are still waiting for the database when the dialog has closed.
        synchronized (MyQRDbHandler.getInstance()) {
            confirmDelete(true);
        }
        // Polls up to 500 times at 10 ms each, about five seconds, until the rows read with
        // argument 1 reach two.
        for (int wait = 0; wait < 500 && MyQRDbHandler.getInstance().getAllMyQR(1).size() < 2; wait++) {
            Thread.sleep(10);
        }
        // Up to 100 more tries of 10 ms each. Every try idles the main Looper so that list updates
        // posted from other threads can run.
        for (int wait = 0; wait < 100 && history.fastItemAdapter.getAdapterItemCount() != 1; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, MyQRDbHandler.getInstance().getAllMyQR(1).size());
        assertEquals(1, history.fastItemAdapter.getAdapterItemCount());
    }

    @Test
    public void aWebsiteCodeIsRefusedWhileItsFieldIsEmpty() {
        CreateQRActivity form = openForm();
        ((EditText) form.findViewById(R.id.qr_type_text)).setText("some text");
        for (int i = 0; i < form.fastItemAdapter.getAdapterItemCount(); i++) {
            if (((QRTypeItem) form.fastItemAdapter.getAdapterItem(i)).qrType == QRTypes.WEBSITE) {
                form.fastItemAdapter.select(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The website type is picked but its address field is still empty, so nothing starts, even
        // though the plain-text field still holds "some text".
        form.findViewById(R.id.create_qr_btn).performClick();
        assertNull(shadowOf(form).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.qr_website_type_url)).setText("https://example.org/menu");
        form.findViewById(R.id.create_qr_btn).performClick();
        // Once typed, the address is handed on unchanged.
        assertEquals("https://example.org/menu", shadowOf(form).getNextStartedActivity().getStringExtra("QR_DATA"));
    }

    @Test
    public void anEmailCodeEncodesItsSubjectAndBody() {
        CreateQRActivity form = openForm();
        selectType(form, QRTypes.EMAIL);
        ((EditText) form.findViewById(R.id.qr_type_email)).setText("ann@example.com");
        ((EditText) form.findViewById(R.id.qr_type_email_subject)).setText("Q&A");
        ((EditText) form.findViewById(R.id.qr_type_email_content)).setText("Tea & cake at 5");
        form.findViewById(R.id.create_qr_btn).performClick();
        // The subject and body are percent-encoded, with "&" as %26 and each space as %20. So "Tea
        // & cake at 5" becomes "Tea%20%26%20cake%20at%205", while the address stays as typed.
        assertEquals("mailto:ann@example.com?subject=Q%26A&body=Tea%20%26%20cake%20at%205", shadowOf(form).getNextStartedActivity().getStringExtra("QR_DATA"));
    }

    @Test
    public void aWifiCodeEscapesTheNameAndPassword() {
        CreateQRActivity form = openForm();
        selectType(form, QRTypes.WIFI);
        ((EditText) form.findViewById(R.id.qr_wifi_type_name)).setText("Home;Net");
        ((EditText) form.findViewById(R.id.qr_wifi_type_password)).setText("a;b:c");
        form.findViewById(R.id.create_qr_btn).performClick();
        // Each "\\" in the Java string is one backslash. A ";" or ":" inside the name or password
        // gets one in front, so "Home;Net" becomes Home\;Net. T:WPA appears although no security
        // type was set here.
        assertEquals("WIFI:S:Home\\;Net;T:WPA;P:a\\;b\\:c;;", shadowOf(form).getNextStartedActivity().getStringExtra("QR_DATA"));
    }

    @Test
    public void aPickedTypeAndItsFormAreKeptWhenTheScreenIsRecreated() {
        // The two arrays pair up by index, and each type must come back after recreate() with the
        // form class at the same index.
        QRTypes[] types = {QRTypes.PHONE, QRTypes.WIFI, QRTypes.GOOGLEPAY, QRTypes.BHIMUPI, QRTypes.PHONEPE};
        Class<?>[] forms = {CreatePhoneQRCodeLayout.class, CreateWifiQRCodeLayout.class, CreateGooglePayQRCodeLayout.class, CreateBhimUpiQRCodeLayout.class, CreatePhonePeQRCodeLayout.class};
        for (int t = 0; t < types.length; t++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateQRActivity.class).putExtra("JSON_NAME", "frame_00000.json");
            ActivityController<CreateQRActivity> controller = Robolectric.buildActivity(CreateQRActivity.class, intent).setup();
            selectType(controller.get(), types[t]);
            CreateQRActivity form = controller.recreate().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The type name is the failure message, so a failing round names its type. destroy()
            // ends each controller before the next round.
            assertEquals(types[t].name(), forms[t], form.qrGeneratorLayout.getClass());
            controller.destroy();
        }
    }

    @Test
    public void aCalendarEventGivesThePickedLocalTimeInUtc() {
        TimeZone zone = TimeZone.getDefault();
        // The zone is set before the form opens, because the picked date and time are taken as
        // local time.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            CreateQRActivity form = openForm();
            selectType(form, QRTypes.CALENDER);
            ((EditText) form.findViewById(R.id.qr_calender_title)).setText("Lunch, team");
            form.findViewById(R.id.qr_calender_start_time).performClick();
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months count from zero, so 2 is March and the pick is 5 March 2020.
            date.updateDate(2020, 2, 5);
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            // Kolkata is five and a half hours ahead of UTC, so 14:30 local becomes 09:00 UTC,
            // giving DTSTART:20200305T0900.
            time.updateTime(14, 30);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            form.findViewById(R.id.create_qr_btn).performClick();
            String event = shadowOf(form).getNextStartedActivity().getStringExtra("QR_DATA");
            // The comma in the title gets a backslash, and the SUMMARY line ends with a carriage
            // return.
            assertTrue(event, event.contains("SUMMARY:Lunch\\, team\r"));
            assertTrue(event, event.contains("DTSTART:20200305T0900"));
        } finally {
            // Restoring the zone in finally keeps the change from reaching other tests in the same
            // JVM.
            TimeZone.setDefault(zone);
        }
    }
}
