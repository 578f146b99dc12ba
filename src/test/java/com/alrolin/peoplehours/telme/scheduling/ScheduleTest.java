/*
 * Robolectric tests open the Schedule screen from the main menu as bob and check what it shows
 * against a service restarted before every test: the month title, the duty rows, the Previous/Next
 * buttons, the rates toggle, confirming duties and the Holiday button. The helpers build on one
 * another. open() reaches the screen and waits for the current month. rows() strips the totals
 * rows that unconfirmed() and lines() read from. toUnconfirmed() and step() click a month button
 * and must then call waitMonth(), because the title and list are only checked once they have
 * caught up.
 */
package com.alrolin.peoplehours.telme.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.AppTest;
import com.alrolin.peoplehours.telme.MainMenu;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.holidays.Holiday;
import com.alrolin.peoplehours.telme.tmdata;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import standin.service.StandInService;

/** Schedule: the month's duties, month stepping, rates, confirming duties, the holiday button. */
public class ScheduleTest extends AppTest {

    /** Confirming changes the stand-in's duties: every test starts from data.json. */
    @Before
    public void freshService() {
        // The new service's base URL can differ from the old one's, so the property the app reads
        // the server from is set again after the restart.
        service.stop();
        service = StandInService.start(0);
        System.setProperty("telme.server", service.baseUrl());
    }

    /**
     * JUnit makes a new test instance per test, so this is null at the start of every test and is
     * reused only by later open() calls in the same test, as when confirmOneDutyThenAll reopens
     * the schedule.
     */
    private MainMenu menu;

    private Schedule open() {
        if (menu == null) {
            // The log-on happens only on the first open(); later calls press Schedule on the menu
            // already reached.
            press(logOn("acme", "bob", "1234"), "Messages");
            menu = host.waitFor(MainMenu.class, 10000);
        }
        press(menu, "Schedule");
        Schedule s = host.waitFor(Schedule.class, 10000);
        assertNotNull(s);
        // Offset 0 is the current month, so callers always start from a loaded list for today's
        // month.
        waitMonth(s, 0);
        return s;
    }

    /**
     * Calendar.add rolls the year, so offset 1 in December gives January of the next year,
     * formatted in UK English as the title shows it.
     */
    private static String month(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("MMMM yyyy", Locale.UK).format(c.getTime());
    }

    /** Waits for the month's title and its list (a totals row first and last when it has entries). */
    private void waitMonth(Schedule s, int offset) {
        // Both the title and a non-empty list are awaited, so a row check after a month change
        // does not read a list that has not been filled yet.
        host.settle(10000, () -> month(offset).contentEquals(((TextView) s.findViewById(R.id.lay_textview)).getText())
                && ((LinearLayout) s.findViewById(R.id.table_list)).getChildCount() > 0);
        assertEquals(month(offset), ((TextView) s.findViewById(R.id.lay_textview)).getText().toString());
    }

    private static List<View> rows(Schedule s) {
        List<View> out = new ArrayList<>();
        LinearLayout list = s.findViewById(R.id.table_list);
        // Index 0 and the last index are the totals rows and are skipped, so a list of one or two
        // children yields no rows.
        for (int i = 1; i < list.getChildCount() - 1; i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    private static List<TextView> unconfirmed(Schedule s) {
        List<TextView> out = new ArrayList<>();
        for (View row : rows(s)) {
            TextView status = row.findViewById(R.id.tv7);
            // A status view that is hidden, or whose text is anything but exactly "Unconfirmed",
            // is left out.
            if (status.isShown() && "Unconfirmed".contentEquals(status.getText().toString())) {
                out.add(status);
            }
        }
        return out;
    }

    private static Button but(Schedule s, int id) {
        Button b = s.findViewById(id);
        // A hidden button fails the test here instead of being clicked silently.
        assertTrue(b.isShown());
        return b;
    }

    /** Steps Next from this month until a month with an unconfirmed duty (the data has some 1-3 and 65-70 days ahead). */
    private int toUnconfirmed(Schedule s) {
        int offset = 0;
        // At most four Next presses (offsets 1 to 4), enough for duties 65 to 70 days ahead; the
        // assertion after the loop fails if none of those months has an unconfirmed duty.
        while (unconfirmed(s).isEmpty() && offset < 4) {
            but(s, R.id.butorig_9).performClick();
            waitMonth(s, ++offset);
        }
        assertFalse(unconfirmed(s).isEmpty());
        return offset;
    }

    /** Presses a Previous/Next button and checks the month it shows: the stand-in's entries of that month, one row each. */
    private void step(Schedule s, int button, String label, int offset) {
        // The label check makes sure the id pressed really is the Previous or Next named by the
        // caller.
        assertEquals(label, but(s, button).getText().toString());
        but(s, button).performClick();
        waitMonth(s, offset);
        // tmdata.getSchedule() holds the entries of the last month read, so the row count must
        // equal its size, and every entry must start in the month shown.
        assertEquals(tmdata.getSchedule().size(), rows(s).size());
        for (ScheduleData d : tmdata.getSchedule()) {
            assertEquals(month(offset), new SimpleDateFormat("MMMM yyyy", Locale.UK).format(d.getStart()));
        }
    }

    private static List<String> lines(Schedule s) {
        List<String> out = new ArrayList<>();
        for (View row : rows(s)) {
            out.add(((TextView) row.findViewById(R.id.tv2)).getText().toString());
        }
        return out;
    }

    /** One Previous/Next pair above the list (butorig_0/1) and one below it (butorig_8/9); holiday rows show their description. */
    @Test
    public void monthsDutiesAndPreviousNext() {
        Schedule s = open();
        // this month holds the duty that starts in a few minutes
        List<String> lines = lines(s);
        // The list itself is the failure message, so a mismatch shows every duty line.
        assertTrue(lines.toString(), lines.stream().anyMatch(l -> l.startsWith("Day shift (SIN = ")));
        // On the current month neither butorig_6 nor butorig_7 may be visible.
        assertFalse(s.findViewById(R.id.butorig_6).isShown() || s.findViewById(R.id.butorig_7).isShown());
        step(s, R.id.butorig_9, "Next", 1);
        // Lines of both months are pooled, because the holiday 20 days ahead falls in this month
        // or the next depending on today's date.
        lines.addAll(lines(s));
        // bob's five days of "Summer holiday" start 20 days ahead
        assertTrue(lines.toString(), lines.contains("Summer holiday"));
        // Stepping from offset 1 back to 0, down to -1 and up to 0 again presses each of the four
        // month buttons once.
        step(s, R.id.butorig_0, "Previous", 0);
        step(s, R.id.butorig_8, "Previous", -1);
        step(s, R.id.butorig_1, "Next", 0);
    }

    @Test
    public void ratesLinesFollowTheRatesButton() {
        Schedule s = open();
        toUnconfirmed(s);
        // The rate line dr1 is looked up in the row that holds the first unconfirmed status view.
        TextView rate = (TextView) ((View) unconfirmed(s).get(0).getParent()).findViewById(R.id.dr1);
        assertTrue(rate.isShown());
        assertTrue(rate.getText().toString().startsWith("Hours "));
        Button rates = but(s, R.id.butorig_2);
        assertEquals("With Rates", rates.getText().toString());
        rates.performClick();
        assertEquals("Without Rates", rates.getText().toString());
        // The view is looked up again after the click, so the check reads the row as the list now
        // holds it.
        rate = (TextView) ((View) unconfirmed(s).get(0).getParent()).findViewById(R.id.dr1);
        assertFalse(rate.isShown());
    }

    @Test
    public void confirmOneDutyThenAll() {
        Schedule s = open();
        int offset = toUnconfirmed(s);
        int before = unconfirmed(s).size();
        unconfirmed(s).get(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The short settle lets the dialog lay out its list, so getChildAt(0) returns a duty row.
        host.settle(500);
        ListView duties = findList(dialog.getWindow().getDecorView());
        // Tapping the first duty selects it, and the positive button then confirms the selection.
        duties.getChildAt(0).findViewById(R.id.DutyLayout).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle(10000, () -> unconfirmed(s).size() == before - 1);
        assertEquals(before - 1, unconfirmed(s).size());

        // With only one unconfirmed duty before, none remain after the single confirmation, so
        // Confirm all is tried only when there were more.
        if (before > 1) {
            but(s, R.id.butorig_10).performClick();
            AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            host.settle(10000, () -> unconfirmed(s).isEmpty());
            assertTrue(unconfirmed(s).isEmpty());
        }
        // a new read of the month from the stand-in returns them confirmed
        s.finish();
        // Finishing the schedule returns to the main menu, and open() then reuses the cached menu.
        host.waitFor(MainMenu.class, 5000);
        Schedule again = open();
        // The month is reached again with the offset toUnconfirmed returned.
        for (int i = 0; i < offset; i++) {
            but(again, R.id.butorig_9).performClick();
            waitMonth(again, i + 1);
        }
        assertTrue(unconfirmed(again).isEmpty());
    }

    /** The dialog's duty list (its custom view). */
    private static ListView findList(View v) {
        // A depth-first search returns the first ListView in child order; it does not look inside
        // a ListView and returns null when there is none.
        for (int i = 0; v instanceof ViewGroup && !(v instanceof ListView) && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = findList(((ViewGroup) v).getChildAt(i));
            if (l != null) {
                return l;
            }
        }
        return v instanceof ListView ? (ListView) v : null;
    }

    @Test
    public void holidayButtonOpensHoliday() {
        Schedule s = open();
        Button holiday = but(s, R.id.butorig_3);
        assertEquals("Holiday", holiday.getText().toString());
        holiday.performClick();
        assertNotNull(host.waitFor(Holiday.class, 10000));
        // Opening Holiday must also close the schedule.
        assertTrue(s.isFinishing() || s.isDestroyed());
    }
}
