/*
 * Drives MainMenu through a logged-on session, with a new StandInService for each test, and reads
 * the message list rows and the ten menu button slots straight from the activity's views. The
 * tests cover which list each message starts in, what opening a row shows, how Yes, Save and
 * Delete move messages between the New, Saved and Answered lists, which screen each menu button
 * opens, and the toast shown when a company has a feature switched off. The usual call order is
 * open, then waitRows, then openRow, then button checks or press on the same MainMenu.
 */
package com.alrolin.peoplehours.telme.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.AppTest;
import com.alrolin.peoplehours.telme.MainMenu;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.employee.views.EmployeeQualificationsView;
import com.alrolin.peoplehours.telme.holidays.Holiday;
import com.alrolin.peoplehours.telme.holidays.HolidayBalanceView;
import com.alrolin.peoplehours.telme.links.WebLinks;
import com.alrolin.peoplehours.telme.manager.EmployeeLookup_More;
import com.alrolin.peoplehours.telme.scheduling.Schedule;
import com.alrolin.peoplehours.telme.uniform.Uniform;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.service.StandInService;

/** Main menu and messages: MainMenu's lists, a message opened, answered, saved and deleted. */
public class MainMenuTest extends AppTest {

    /** Answers, saves and deletes change the stand-in's data: every test starts from data.json. */
    @Before
    public void freshService() {
        // The old service is stopped before a new one starts, so changes made by the previous
        // test's answers, saves and deletes go away with it.
        service.stop();
        service = StandInService.start(0);
        // The new service has its own baseUrl, so telme.server is pointed at it again; keeping the
        // old value would send the app's requests to the stopped instance.
        System.setProperty("telme.server", service.baseUrl());
    }

    /**
     * Logs on with these credentials, presses Messages on the returned screen, and waits up to 10
     * s for MainMenu; assertNotNull fails the test if the menu never appears.
     */
    private MainMenu open(String company, String user, String pin) {
        press(logOn(company, user, pin), "Messages");
        MainMenu menu = host.waitFor(MainMenu.class, 10000);
        assertNotNull(menu);
        return menu;
    }

    /**
     * Returns the lstbut1 text of each table_list child, in screen order. isShown is part of the
     * loop condition, so a hidden list gives an empty result rather than its stale rows.
     */
    private static List<String> rows(Activity a) {
        List<String> out = new ArrayList<>();
        LinearLayout list = a.findViewById(R.id.table_list);
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.lstbut1)).getText().toString());
        }
        return out;
    }

    private List<String> waitRows(Activity a, String... expected) {
        // Waits up to 10 s for the rows to equal the expected titles in order, then returns
        // whatever rows are there, so a caller's assertEquals shows the real rows on a timeout.
        host.settle(10000, () -> rows(a).equals(Arrays.asList(expected)));
        return rows(a);
    }

    /**
     * BUTS and TXTS are parallel: index i pairs but_i with its label view buttxt_i, so both arrays
     * must keep the same length and order.
     */
    private static final int[] BUTS = {R.id.but_0, R.id.but_1, R.id.but_2, R.id.but_3, R.id.but_4, R.id.but_5,
            R.id.but_6, R.id.but_7, R.id.but_8, R.id.but_9};
    private static final int[] TXTS = {R.id.buttxt_0, R.id.buttxt_1, R.id.buttxt_2, R.id.buttxt_3, R.id.buttxt_4,
            R.id.buttxt_5, R.id.buttxt_6, R.id.buttxt_7, R.id.buttxt_8, R.id.buttxt_9};

    /** The shown menu button with this label (on the button itself or under its icon). */
    private static View button(Activity a, String label) {
        // Hidden slots are skipped and the first shown match wins. The label may be on the button
        // or on its text view, but the button is returned either way, so clicks and isEnabled
        // checks always go to the button.
        for (int i = 0; i < BUTS.length; i++) {
            TextView but = a.findViewById(BUTS[i]);
            TextView txt = a.findViewById(TXTS[i]);
            if (but.isShown() && (label.contentEquals(but.getText()) || label.contentEquals(txt.getText()))) {
                return but;
            }
        }
        // Reached only when no shown slot carries the label.
        throw new AssertionError("no button " + label);
    }

    /**
     * Clicks the row whose text equals the title. It then waits until table_message is shown and
     * its first line tab_line00 reads that title, so a message table still open from an earlier
     * row does not end the wait early.
     */
    private void openRow(Activity a, String title) {
        LinearLayout list = a.findViewById(R.id.table_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView b = list.getChildAt(i).findViewById(R.id.lstbut1);
            if (title.contentEquals(b.getText())) {
                b.performClick();
                host.settle(10000, () -> a.findViewById(R.id.table_message).isShown()
                        && title.contentEquals(((TextView) a.findViewById(R.id.tab_line00)).getText()));
                return;
            }
        }
        // The error lists the rows present, to show what was offered instead.
        throw new AssertionError("no row " + title + " in " + rows(a));
    }

    /**
     * Bob starts with two new messages, one saved message and one answered message.
     */
    @Test
    public void newMessagesOnEntryAndTheButtonsListEachKind() {
        MainMenu m = open("acme", "bob", "1234");
        assertEquals(Arrays.asList("Welcome to TelMe", "Extra shift on Saturday"), waitRows(m, "Welcome to TelMe", "Extra shift on Saturday"));
        assertFalse(button(m, "New messages").isEnabled());
        assertTrue(button(m, "Saved messages").isEnabled());
        assertTrue(button(m, "Answered").isEnabled());

        press(m, "Saved messages");
        assertEquals(Arrays.asList("Uniform collection"), waitRows(m, "Uniform collection"));
        press(m, "Answered");
        assertEquals(Arrays.asList("First aid course"), waitRows(m, "First aid course"));
        assertFalse(button(m, "Answered").isEnabled());
        assertTrue(button(m, "New messages").isEnabled());
    }

    /**
     * tab_line01 holds the message body under the title on tab_line00.
     */
    @Test
    public void aRowOpensItsMessage() {
        MainMenu m = open("acme", "bob", "1234");
        waitRows(m, "Welcome to TelMe", "Extra shift on Saturday");
        openRow(m, "Welcome to TelMe");
        assertEquals("Take your calls on time and read your site instructions before each shift.",
                ((TextView) m.findViewById(R.id.tab_line01)).getText().toString());
        // The uniform save button stays hidden on a plain message, and Yes is disabled because
        // this message asks nothing.
        assertFalse(m.findViewById(R.id.saveUniformButton).isShown());
        assertFalse(button(m, "Yes").isEnabled());
        assertTrue(button(m, "Save").isEnabled());
        assertTrue(button(m, "Delete").isEnabled());
        // the next message opened replaces it
        press(m, "New messages");
        // New messages closes the open message and lists the rows again before the second message
        // is opened.
        waitRows(m, "Welcome to TelMe", "Extra shift on Saturday");
        openRow(m, "Extra shift on Saturday");
        // The shift offer enables both Yes and No.
        assertTrue(button(m, "Yes").isEnabled());
        assertTrue(button(m, "No").isEnabled());
    }

    /**
     * Walks each message through the lists: Yes on the shift offer answers it, Save keeps the
     * welcome message, and Delete removes the saved uniform message.
     */
    @Test
    public void answerSaveAndDeleteMoveTheMessagesBetweenLists() {
        MainMenu m = open("acme", "bob", "1234");
        waitRows(m, "Welcome to TelMe", "Extra shift on Saturday");
        openRow(m, "Extra shift on Saturday");
        press(m, "Yes");
        // After Yes, only the welcome message is left in New.
        assertEquals(Arrays.asList("Welcome to TelMe"), waitRows(m, "Welcome to TelMe"));

        openRow(m, "Welcome to TelMe");
        press(m, "Save");
        // The message table closing marks the end of the save.
        host.settle(10000, () -> !m.findViewById(R.id.table_message).isShown());
        // rows is empty here whether the list is hidden or has no children.
        assertTrue(rows(m).isEmpty());
        assertFalse(button(m, "New messages").isEnabled());
        press(m, "Saved messages");
        // The newly saved message is listed ahead of the one saved earlier.
        assertEquals(Arrays.asList("Welcome to TelMe", "Uniform collection"), waitRows(m, "Welcome to TelMe", "Uniform collection"));

        openRow(m, "Uniform collection");
        // A message that is already saved cannot be saved again.
        assertFalse(button(m, "Save").isEnabled());
        press(m, "Delete");
        host.settle(10000, () -> !m.findViewById(R.id.table_message).isShown());
        press(m, "Saved messages");
        assertEquals(Arrays.asList("Welcome to TelMe"), waitRows(m, "Welcome to TelMe"));
        press(m, "Answered");
        // The answered list now holds the shift offer ahead of the course message.
        assertEquals(Arrays.asList("Extra shift on Saturday", "First aid course"), waitRows(m, "Extra shift on Saturday", "First aid course"));
    }

    /**
     * labels and screens are paired by index: the button with labels[i] must open an instance of
     * screens[i].
     */
    @Test
    public void theMenuButtonsOpenTheirScreens() {
        MainMenu m = open("acme", "bob", "1234");
        String[] labels = {"Schedule", "Holiday", "Items issued", "Qualifications", "Web links", "Location details"};
        Class<?>[] screens = {Schedule.class, Holiday.class, Uniform.class, EmployeeQualificationsView.class,
                WebLinks.class, EmployeeLookup_More.class};
        for (int i = 0; i < labels.length; i++) {
            press(m, labels[i]);
            Class<?> screen = screens[i];
            // Waits up to 10 s until the current activity is the expected screen class.
            host.settle(10000, () -> screen.isInstance(host.current()));
            assertTrue(labels[i] + " opened " + host.current(), screen.isInstance(host.current()));
            // Save changes shows only where there is something to save: bob may update his uniform sizes
            View save = host.current().findViewById(R.id.saveUniformButton);
            // Only the Uniform screen is expected to show its save button.
            boolean saves = screen == Uniform.class;
            // save is null on screens without that view; the condition counts null as not shown.
            host.settle(5000, () -> save != null && save.isShown() == saves);
            assertEquals(labels[i], saves, save != null && save.isShown());
            // Each screen is closed, and the test waits for the menu to be current again, so the
            // next pass does not find the previous screen as current.
            host.current().finish();
            host.settle(2000, () -> host.current() == m);
        }
    }

    @Test
    public void buttonsWhoseCapsAreOffSayNotAvailable() {
        // borealis: items issued off (TelMeUniformVersion 0), holiday balance on
        MainMenu m = open("borealis", "nina", "1111");
        press(m, "Items issued");
        // A fixed 500 ms pause gives the toast time to appear, since there is no view state to
        // wait on.
        host.settle(500);
        assertEquals("Not available in this version!", ShadowToast.getTextOfLatestToast());
        // The switched-off button leaves the menu in place.
        assertTrue(host.current() instanceof MainMenu);
        press(m, "Holiday");
        // For this company, Holiday leads to the balance view, not the Holiday screen that acme
        // reaches.
        assertNotNull(host.waitFor(HolidayBalanceView.class, 10000));
    }
}
