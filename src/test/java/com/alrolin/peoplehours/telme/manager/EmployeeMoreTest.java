/*
 * Walks a manager through the More screen of one looked-up employee, picking each page from the
 * spinner and checking what it shows. Service and HR are edited and then confirmed through saved,
 * which waits for the success toast and the page's re-read. saved then reloads the page by way of
 * Sickness, so the value must come back from the server. Other tests cover the Holiday page for a
 * manager and a supervisor and a document opened through a content URI. They also cover the
 * Schedule month pager, uniform sizes surviving a page switch, and MainMenu's own Location
 * details.
 */
package com.alrolin.peoplehours.telme.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.Landing;
import com.alrolin.peoplehours.telme.MainMenu;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.employee.EmployeeData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The employee's More pages, as a manager looking up Bob Baker. */
public class EmployeeMoreTest extends EmployeeAppTest {

    /** Dates must be valid; a valid change is saved and read back. */
    @Test
    public void serviceIsEditedAndSaved() {
        EmployeeLookup_More m = openMore();
        page(m, "Service", R.id.EmpLookUp_Service_MaxHrs, "48");
        assertEquals("2019-04-01", text(m, R.id.EmpLookUp_Service_StartDate));
        assertEquals("Weekly", ((Spinner) m.findViewById(R.id.EmpLookUp_Service_PayGroup)).getSelectedItem());
        // Edit is pressed before any field is typed into, and Save is pressed afterwards.
        m.findViewById(R.id.EditBtn).performClick();
        // Month 13 makes the date invalid, so Save must refuse with a toast and set an error on
        // the start date field.
        type(m, R.id.EmpLookUp_Service_StartDate, "2019-13-01");
        m.findViewById(R.id.SaveBtn).performClick();
        assertEquals("Invalid Date format. Please check the marked field", ShadowToast.getTextOfLatestToast());
        assertTrue(((EditText) m.findViewById(R.id.EmpLookUp_Service_StartDate)).getError() != null);

        type(m, R.id.EmpLookUp_Service_StartDate, "2019-05-01");
        // Onwards is typed into the finish date field instead of a date, and it must come back
        // unchanged after the save.
        type(m, R.id.EmpLookUp_Service_FinishDate, "Onwards");
        type(m, R.id.EmpLookUp_Service_MaxHrs, "40");
        pick(m.findViewById(R.id.EmpLookUp_Service_PayGroup), "Monthly");
        // Gives the spinner's new selection time to reach the activity before Save reads the form.
        host.settle(200);
        m.findViewById(R.id.SaveBtn).performClick();
        // saved reloads the Service page and waits for MaxHrs to read 40, so the checks below read
        // values fetched after the save.
        saved(m, "Service", R.id.EmpLookUp_Service_MaxHrs, "40");
        assertEquals("2019-05-01", text(m, R.id.EmpLookUp_Service_StartDate));
        assertEquals("Onwards", text(m, R.id.EmpLookUp_Service_FinishDate));
        assertEquals("Monthly", ((Spinner) m.findViewById(R.id.EmpLookUp_Service_PayGroup)).getSelectedItem());
    }

    /** The saved next of kin is read back, and the question rows are not repeated. */
    @Test
    public void hrIsEditedAndSaved() {
        EmployeeLookup_More m = openMore();
        page(m, "HR", R.id.EmpLookUp_HR_NINumber, "QQ123456C");
        assertEquals("1985-06-14", text(m, R.id.EmpLookUp_HR_DOB));
        assertEquals("Enhanced", text(m, R.id.EmpLookUp_HR_DisclosureLevel));
        // Two question rows before and after the save show that reloading HR replaces its rows
        // instead of adding a second set.
        assertEquals(2, questionRows(m));
        m.findViewById(R.id.EditBtn).performClick();
        type(m, R.id.EmpLookUp_HR_Name, "John Baker");
        type(m, R.id.EmpLookUp_HR_Relationship, "Brother");
        m.findViewById(R.id.SaveBtn).performClick();
        saved(m, "HR", R.id.EmpLookUp_HR_Relationship, "Brother");
        assertEquals("John Baker", text(m, R.id.EmpLookUp_HR_Name));
        assertEquals(2, questionRows(m));
    }

    @Test
    public void sicknessIsShown() {
        EmployeeLookup_More m = openMore();
        // Waiting for taken days of 2 means the reply has arrived before the year start and the
        // remaining days are read.
        page(m, "Sickness", R.id.EmpLookUp_Sickness_TakenDays, "2");
        assertEquals("2025-01-01", text(m, R.id.EmpLookUp_Sickness_YearStart));
        assertEquals("8", text(m, R.id.EmpLookUp_Sickness_RemainingDays));
    }

    /** Work history, bans, trainings and usual locations; a ban's row shows its dates. */
    @Test
    public void locationsAreShown() {
        EmployeeLookup_More m = openMore();
        // The Location page's wait covers only the heading, so the ban table is waited for on its
        // own before any rows are counted.
        page(m, "Location", R.id.Heading, "Location");
        ViewGroup bans = m.findViewById(R.id.EmpLookUp_Locations_EmployeeBans);
        host.settle(10000, () -> bans.getChildCount() == 1);
        assertEquals(2, ((ViewGroup) m.findViewById(R.id.EmpLookUp_Locations_EmployeeTraining)).getChildCount());
        assertEquals(1, ((ViewGroup) m.findViewById(R.id.EmpLookUp_Locations_UsualWorkLocation)).getChildCount());
        assertTrue(((ViewGroup) m.findViewById(R.id.EmpLookUp_Locations_PrevWrkHistory)).getChildCount() > 1);
        // Tapping the ban row opens a dialog; its col2 and col3 cells hold the ban's start and end
        // dates.
        bans.getChildAt(0).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("2023-01-01", ((TextView) d.findViewById(R.id.EmpLookUp_Locations_col2)).getText().toString());
        assertEquals("2030-12-31", ((TextView) d.findViewById(R.id.EmpLookUp_Locations_col3)).getText().toString());
    }

    /** A document is fetched, saved in the app's files and opened through the FileProvider. */
    @Test
    public void documentIsDownloadedAndOpened() throws Exception {
        EmployeeLookup_More m = openMore();
        page(m, "Documents", R.id.Heading, "Documents");
        ViewGroup docs = m.findViewById(R.id.DocumentTableLayout);
        // Two document rows are expected; the first is the SIA licence, whose Download button is
        // pressed.
        host.settle(10000, () -> docs.getChildCount() == 2);
        assertEquals("SIA licence", ((TextView) docs.getChildAt(0).findViewById(R.id.nEmpLookUp_Documents_Name)).getText().toString());
        docs.getChildAt(0).findViewById(R.id.nEmpLookUp_Documents_Download).performClick();
        // The dialog's title marks the end of the download, so the file can be read once it shows.
        host.settle(10000, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Download Complete!".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        // The saved file is named after the document plus .txt and sits in getFilesDir.
        File saved = new File(m.getFilesDir(), "SIA licence.txt");
        assertTrue(new String(Files.readAllBytes(saved.toPath())).startsWith("SIA door supervisor licence"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posted, so the VIEW intent has
        // been started by the time it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The space in the file name appears as %20 in the content URI.
        assertEquals("content://telme.provider/files/SIA%20licence.txt", open.getData().toString());
    }

    /** With TelMe_HolidayBalance (max) the balance; without it (sue, a supervisor) the holiday year and bookings. */
    @Test
    public void holidayShowsTheBalanceOrTheYear() {
        EmployeeLookup_More m = openMore();
        page(m, "Holiday", R.id.Heading, "Holiday");
        ViewGroup table = m.findViewById(R.id.laytable);
        host.settle(10000, () -> table.getChildCount() == 2);
        assertEquals("2.0", ((TextView) table.getChildAt(1).findViewById(R.id.tab_01)).getText().toString());

        // openLookup logs on afresh, this time through the Supervisor menu because the user isn't
        // max.
        find(openLookup("sue", "2345"), "carter", "Carter, Sue").findViewById(R.id.More).performClick();
        EmployeeLookup_More s = host.waitFor(EmployeeLookup_More.class, 10000);
        page(s, "Holiday", R.id.Heading, "Holiday");
        ViewGroup year = s.findViewById(R.id.laytable);
        // Eight rows, with the entitled-days label in row 2, as on the user's own Holiday screen
        // in HolidayTest.
        host.settle(10000, () -> year.getChildCount() == 8);
        assertEquals(s.getString(R.string.entitled_days), ((TextView) year.getChildAt(2).findViewById(R.id.tab_00)).getText().toString());
        assertEquals(2, ((ViewGroup) s.findViewById(R.id.laytable2)).getChildCount());
    }

    /** The looked-up employee's qualifications; the logged-on manager keeps the Manager role. */
    @Test
    public void qualificationsAreShown() {
        EmployeeLookup_More m = openMore();
        page(m, "Qualifications", R.id.EmpLookUp_Qualificaitons_contractualHours, "48.0");
        ViewGroup quals = m.findViewById(R.id.EmpLookUp_Qualificaitons_qualsTable);
        // Two children here, while QualificationsTest's screen has three because its heading
        // counts as a row.
        assertEquals(2, quals.getChildCount());
        assertEquals("29/04/2025", ((TextView) quals.getChildAt(0).findViewById(R.id.finishDateColumn)).getText().toString());
        assertEquals("[Manager]", EmployeeData.getInstance().getRoles().toString());
    }

    /** This month's duties; rates on request; the next month. */
    @Test
    public void scheduleShowsDutiesWithRates() {
        EmployeeLookup_More m = openMore();
        // Formatted with MMMM yyyy in Locale.UK, which gives the full English month name followed
        // by the four-digit year, as the page heading shows it.
        String month = new SimpleDateFormat("MMMM yyyy", Locale.UK).format(new Date());
        page(m, "Schedule", R.id.laytextview, month);
        ViewGroup rows = m.findViewById(R.id.tablelist);
        // More than two children are needed because the rate check reads row 1's dr1 cell.
        host.settle(10000, () -> rows.getChildCount() > 2);
        // Pressing DutyRate switches its label to With Rates and makes row 1's dr1 cell visible,
        // holding a rate that contains 12.50.
        m.findViewById(R.id.DutyRate).performClick();
        assertEquals("With Rates", text(m, R.id.DutyRate));
        View rate = rows.getChildAt(1).findViewById(R.id.dr1);
        assertEquals(View.VISIBLE, rate.getVisibility());
        assertTrue(((TextView) rate).getText().toString(), ((TextView) rate).getText().toString().contains("12.50"));

        m.findViewById(R.id.NextMnth).performClick();
        // Calendar.add rolls the year as well, so in December the expected heading is January of
        // the next year.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        waitText(m, R.id.laytextview, new SimpleDateFormat("MMMM yyyy", Locale.UK).format(next.getTime()));
        // curMonth is static and outlives the activity; setting it to 0 makes later tests start
        // from the same value.
        EmployeeLookup_More.curMonth = 0;
    }

    /** Uniform sizes are changed and saved (after the Holiday page was seen); equipment shows its details. */
    @Test
    public void equipmentAndUniformAreShownAndSaved() {
        EmployeeLookup_More m = openMore();
        page(m, "Holiday", R.id.Heading, "Holiday");
        // Waits for the Holiday table's two rows, so that page's reply is complete before
        // Equipment is picked.
        host.settle(10000, () -> ((ViewGroup) m.findViewById(R.id.laytable)).getChildCount() == 2);
        page(m, "Equipment", R.id.Heading, "Equipment");
        ViewGroup sizes = m.findViewById(R.id.EmpLookUp_Equipment_lay_table);
        ViewGroup items = m.findViewById(R.id.EmpLookUp_Equipment_lay_table_equipment);
        // Nine size rows and three equipment rows; the second cell of size row 8 is the one edited
        // below.
        host.settle(10000, () -> sizes.getChildCount() == 9 && items.getChildCount() == 3);
        ((TextView) ((ViewGroup) sizes.getChildAt(8)).getChildAt(1)).setText("XL");
        m.findViewById(R.id.EmpLookUp_Equipment_saveUniformButton).performClick();
        // The save first asks for confirmation; the positive button sends it, and success shows as
        // a toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle(10000, () -> "Save Successful".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Save Successful", ShadowToast.getTextOfLatestToast());

        ((ViewGroup) items.getChildAt(0)).getChildAt(1).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(shadowOf(d).getMessage()).startsWith("Serial Number: RD-44812\nQuantity: 1"));
        d.dismiss();

        page(m, "Sickness", R.id.EmpLookUp_Sickness_TakenDays, "2");
        // Keeps the current row view, so the wait below can tell a rebuilt table from the one
        // already shown.
        View typed = sizes.getChildAt(8);
        page(m, "Equipment", R.id.Heading, "Equipment");
        // XL in a new row view proves that the size came back from the page's reload and not from
        // the view that was edited.
        host.settle(10000, () -> sizes.getChildCount() == 9 && sizes.getChildAt(8) != typed && "XL".equals(((TextView) ((ViewGroup) sizes.getChildAt(8)).getChildAt(1)).getText().toString()));
        assertEquals("XL", ((TextView) ((ViewGroup) sizes.getChildAt(8)).getChildAt(1)).getText().toString());
    }

    /** After "Update Successful", the page is read again (from another page) and shows the saved value. */
    private void saved(EmployeeLookup_More m, String name, int id, String value) {
        // the page's re-read, sent with the toast, rewrites its fields; it must land before the page changes
        boolean[] reread = {false};
        ((TextView) m.findViewById(id)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence t, int a, int b, int c) { }
            public void onTextChanged(CharSequence t, int a, int b, int c) { }
            // Any text change on the field counts as the re-read, because only afterTextChanged
            // sets the flag.
            public void afterTextChanged(Editable e) { reread[0] = true; }
        });
        // The watcher is attached before this wait, so a re-read that arrives together with the
        // toast still sets the flag.
        host.settle(10000, () -> "Update Successful".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Update Successful", ShadowToast.getTextOfLatestToast());
        host.settle(10000, () -> reread[0]);
        // Switching to Sickness and back makes the page load again from the server.
        page(m, "Sickness", R.id.EmpLookUp_Sickness_TakenDays, "2");
        // Clearing the field first means the wait in page passes only once the reload has written
        // the value, not because it was already there.
        type(m, id, "");
        page(m, name, id, value);
    }

    /** MainMenu's Location details: only the user's own Location page; a later tag lookup is a full profile again. */
    @Test
    public void ownLocationDetailsFromMainMenu() {
        // NFC is turned on before log-on, so the lookup later in this test can take a tag.
        nfcDevice();
        Landing landing = logOn("acme", "sue", "2345");
        press(landing, "Messages");
        MainMenu menu = host.waitFor(MainMenu.class, 10000);
        press(menu, "Location details");
        EmployeeLookup_More m = host.waitFor(EmployeeLookup_More.class, 10000);
        assertEquals("Sue Carter's Location Details", m.getTitle().toString());
        // On this route the page spinner is hidden and only the Locations view is shown.
        assertFalse(m.findViewById(R.id.LookUpspinner).isShown());
        assertTrue(m.findViewById(R.id.EmpLookUp_Locations).isShown());
        host.settle(10000, () -> ((ViewGroup) m.findViewById(R.id.EmpLookUp_Locations_PrevWrkHistory)).getChildCount() > 0);
        // Both screens are closed and the host settles before the lookup is opened from the same
        // Landing.
        m.finish();
        menu.finish();
        host.settle(500);

        EmployeeLookupActivity l = openLookup(landing, false);
        l.findViewById(R.id.NFC).performClick();
        nfc(l, "0x04a1b2c3d4e5f6");
        EmployeeReadWriteActivity p = host.waitFor(EmployeeReadWriteActivity.class, 10000);
        // A More button on the profile shows the lookup gives the full profile again, not the
        // own-location view.
        assertEquals("More", text(p, R.id.More));
    }

    /**
     * Counts only the HR table's children whose id is EmpLookUp_HR_QA, skipping all other rows;
     * with none it returns 0.
     */
    private static int questionRows(EmployeeLookup_More m) {
        ViewGroup table = m.findViewById(R.id.EmpLookUp_HR_Table);
        int n = 0;
        for (int i = 0; i < table.getChildCount(); i++) {
            n += table.getChildAt(i).getId() == R.id.EmpLookUp_HR_QA ? 1 : 0;
        }
        return n;
    }
}
