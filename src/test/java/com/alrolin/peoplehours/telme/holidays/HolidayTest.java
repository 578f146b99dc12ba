/*
 * Presses MainMenu's Holiday button for different users and companies and checks where each one
 * lands. The Holiday screen has a balance table and a one-row-per-day bookings table, and shows a
 * not-available section when there is no record. HolidayBalanceView has a figures table and an
 * HTML summary loaded into a WebView. openHoliday logs on, presses Messages and then Holiday; cell
 * reads the text of one view inside a table row.
 */
package com.alrolin.peoplehours.telme.holidays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.AppTest;
import com.alrolin.peoplehours.telme.MainMenu;
import com.alrolin.peoplehours.telme.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.host.Host;

/** Holiday and holiday balance, opened from MainMenu's Holiday button. */
public class HolidayTest extends AppTest {

    /**
     * Defaults the company to acme.
     */
    private void openHoliday(String user, String pin) {
        openHoliday("acme", user, pin);
    }

    private void openHoliday(String company, String user, String pin) {
        press(logOn(company, user, pin), "Messages");
        press(host.waitFor(MainMenu.class, 10000), "Holiday");
    }

    /**
     * row is a child index of the table, so heading rows count; a missing id gives a
     * NullPointerException and a non-TextView a ClassCastException.
     */
    private static String cell(ViewGroup table, int row, int id) {
        return ((TextView) table.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void holidayShowsTheBalanceTableAndTheBookedHolidays() {
        openHoliday("bob", "1234");
        Holiday h = host.waitFor(Holiday.class, 10000);
        ViewGroup balance = h.findViewById(R.id.lay_table);
        ViewGroup booked = h.findViewById(R.id.lay_table_2);
        // Waits for all eight balance rows and at least one booked row before any cell is read;
        // row 0 holds the year-start label and row 2 the entitled-days label.
        host.settle(10000, () -> balance.getChildCount() == 8 && booked.getChildCount() > 0);
        assertEquals(h.getString(R.string.year_start), cell(balance, 0, R.id.tab_00));
        assertEquals(h.getString(R.string.entitled_days), cell(balance, 2, R.id.tab_00));
        // The regex drops a trailing point and zeros, so both "30" and "30.0" pass, while "30.05"
        // would stay as it is and fail.
        assertEquals("30", cell(balance, 2, R.id.tab_01).replaceAll("\\.0+$", ""));
        // 3 + 5 + 1 booked days, one row each
        assertEquals(9, booked.getChildCount());
        assertEquals("Summer holiday", cell(booked, 3, R.id.tab_00));
        assertEquals("09:00", cell(booked, 3, R.id.tab_01));
        assertEquals("17:00", cell(booked, 3, R.id.tab_02));
    }

    @Test
    public void holidayWithoutARecordSaysSo() {
        // ivy has no holiday record, and reading her schedule at log-on adds none
        openHoliday("ivy", "2580");
        Holiday h = host.waitFor(Holiday.class, 10000);
        host.settle(10000, () -> h.findViewById(R.id.lay_table_holidaynotthere).isShown());
        assertTrue(h.findViewById(R.id.lay_table_holidaynotthere).isShown());

        // on borealis Holiday opens the balance: oli has none, so its not-available text and alert
        host = new Host();
        openHoliday("borealis", "oli", "2222");
        HolidayBalanceView v = host.waitFor(HolidayBalanceView.class, 10000);
        host.settle(10000, () -> v.findViewById(R.id.lay_table_holidaynotthere).isShown());
        assertTrue(v.findViewById(R.id.lay_table_holidaynotthere).isShown());
        // Besides the not-available section, a dialog must also be showing; Robolectric's
        // ShadowDialog tracks the latest one.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void holidayBalanceShowsItsFiguresAndTheHtml() {
        // max has TelMe_HolidayBalance: 25 hours entitled, 5 carried forward, nothing taken
        openHoliday("max", "3456");
        HolidayBalanceView v = host.waitFor(HolidayBalanceView.class, 10000);
        assertNotNull(v);
        ViewGroup table = v.findViewById(R.id.lay_table);
        // Two children: the heading row and one row of figures.
        host.settle(10000, () -> table.getChildCount() == 2);
        assertEquals(v.getString(R.string.hoursytd), cell(table, 0, R.id.heading_01));
        assertEquals("0.0", cell(table, 1, R.id.tab_00));
        assertEquals("5.0", cell(table, 1, R.id.tab_01));
        // tab_02 and tab_03 both expect 30.0, which equals the 25 entitled hours plus the 5
        // carried forward.
        assertEquals("30.0", cell(table, 1, R.id.tab_02));
        assertEquals("30.0", cell(table, 1, R.id.tab_03));
        // The WebView is the first child of HolidayBalance_layout; its shadow keeps the last
        // loadDataWithBaseURL call, so the HTML is read back as it was loaded.
        WebView web = (WebView) ((ViewGroup) v.findViewById(R.id.HolidayBalance_layout)).getChildAt(0);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // Passing html as the message prints the whole page when the row is missing.
        assertTrue(html, html.contains("<td>Carried forward</td><td>5</td>"));
    }
}
