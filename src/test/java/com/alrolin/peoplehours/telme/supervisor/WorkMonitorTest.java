/*
 * Robolectric tests log on as a supervisor, reach WorkMonitorScreen through SupervisorMenu, and
 * check its call rows, view filter, timed refresh and scroll paging. They also check taking a call
 * from a row, DutyMonitor's dial, take and change-times actions, and reallocation in
 * ChangeEmployee. Results are checked on screen, where rows() flattens each table row after the
 * four header children into one string, and in the service's JSON store, which duty(), call() and
 * lastAudit() read through reflection. Dialogs in a chain are found with dialogAfter(), which
 * waits for a newer AlertDialog than the one just answered. The static auto-refresh future is
 * cancelled after every test so its timer does not run on into the next.
 */
package com.alrolin.peoplehours.telme.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.AppTest;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.ChangeEmployee;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.DutyMonitor;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WorkMonitorScreen;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Future;

/** The work monitor: WorkMonitorScreen, taking a call, DutyMonitor and ChangeEmployee. */
public class WorkMonitorTest extends AppTest {
    /**
     * Parses and formats the EventStart field text, in the default locale.
     */
    static final SimpleDateFormat DT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    @BeforeClass
    public static void realSpinners() {
        // a spinner reports a choice once, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void shadowSpinners() {
        // Cleared after the class so other test classes get the default spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @After
    public void stopAutoRefresh() {
        // Reads the private static field; it stays null when no auto refresh was scheduled, and
        // cancel(true) interrupts a run in progress.
        Future<?> f = ReflectionHelpers.getStaticField(WorkMonitorScreen.class, "autoRefreshFuture");
        if (f != null) {
            f.cancel(true);
        }
    }

    /** Landing → Supervisor → Work monitor, once the first view's calls are shown. */
    WorkMonitorScreen open(String company, String user, String pin) {
        press(logOn(company, user, pin), "Supervisor");
        SupervisorMenu menu = host.waitFor(SupervisorMenu.class, 10000);
        assertNotNull(menu);
        press(menu, "Work monitor");
        WorkMonitorScreen wm = host.waitFor(WorkMonitorScreen.class, 10000);
        assertNotNull(wm);
        // More than four children means at least one call row is drawn; both reason lists must
        // also be loaded before the refresh below.
        host.settle(10000, () -> table(wm).getChildCount() > 4 && wm.getCallReasons() != null
                && ReflectionHelpers.getField(wm, "EventChangeReasons") != null);
        refresh(wm); // each row takes both reason lists as it is drawn, so the rows are drawn with them
        return wm;
    }

    static TableLayout table(Activity wm) {
        return wm.findViewById(R.id.workMonitorTable);
    }

    /** The call rows below the four header children: "time | call | employee | premises post". */
    static List<String> rows(Activity wm) {
        List<String> out = new ArrayList<>();
        // Children 0 to 3 are the header, so the first call row is index 4.
        for (int i = 4; i < table(wm).getChildCount(); i++) {
            ViewGroup r = (ViewGroup) table(wm).getChildAt(i);
            List<String> cells = new ArrayList<>();
            for (int j = 0; j < r.getChildCount(); j++) {
                // Line breaks inside a cell become spaces, so a cell set over two lines matches
                // one-line search text.
                cells.add(((TextView) r.getChildAt(j)).getText().toString().replace("\n", " "));
            }
            out.add(String.join(" | ", cells));
        }
        return out;
    }

    static ViewGroup row(Activity wm, String text) {
        for (int i = 4; i < table(wm).getChildCount(); i++) {
            // The first row whose joined text contains the text wins; rows(wm).get(i - 4) maps
            // child i to its string.
            if (rows(wm).get(i - 4).contains(text)) {
                return (ViewGroup) table(wm).getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows(wm));
    }

    /** Refresh, then the rows once they are drawn again. */
    List<String> refresh(WorkMonitorScreen wm) {
        // The refresh counts as done once a different view object sits at index 4, even if its
        // text is unchanged.
        View first = table(wm).getChildAt(4);
        wm.findViewById(R.id.viewRefresh).performClick();
        host.settle(10000, () -> table(wm).getChildCount() > 4 && table(wm).getChildAt(4) != first);
        return rows(wm);
    }

    /** The newest shown dialog other than a progress dialog, once it is not the given one. */
    AlertDialog dialogAfter(Dialog previous) {
        host.settle(10000, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A previous of null accepts any dialog; ProgressDialog is excluded because it extends
            // AlertDialog.
            return d != previous && d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing();
        });
        Dialog d = ShadowDialog.getLatestDialog();
        // The failure message lists the texts visible on screen.
        assertTrue("no new dialog: " + host.visibleTexts(), d != previous && d instanceof AlertDialog && !(d instanceof ProgressDialog));
        return (AlertDialog) d;
    }

    /** Picks a reason in a prompts dialog, types the description and presses the button. */
    static void answer(AlertDialog d, int reason, String description, int button) {
        ((Spinner) d.findViewById(R.id.reasonSpinner)).setSelection(reason);
        ((EditText) d.findViewById(R.id.descriptionText)).setText(description);
        // The reason and description are set before the button is pressed, since pressing submits
        // them.
        d.getButton(button).performClick();
    }

    /** Taps the row with this text and waits for the duty monitor. */
    DutyMonitor monitor(WorkMonitorScreen wm, String text) {
        // A row tap in this company opens DutyMonitor.
        row(wm, text).performClick();
        DutyMonitor dm = host.waitFor(DutyMonitor.class, 10000);
        assertNotNull(dm);
        // the branch list, asked for on entry, is what Change PIN hands on
        host.settle(10000, () -> ReflectionHelpers.<Intent>getField(dm, "EmployeeSearch").hasExtra("branchData"));
        return dm;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The stand-in's duty record. */
    static JsonObject duty(int id) {
        // Reads the service's private store and its root object, so assertions see the data as the
        // app's calls left it; duties of every company are searched and the first matching id is
        // returned.
        JsonObject root = ReflectionHelpers.getField(ReflectionHelpers.getField(service, "store"), "root");
        for (JsonElement co : root.getAsJsonArray("companies")) {
            for (JsonElement d : co.getAsJsonObject().getAsJsonArray("duties")) {
                if (d.getAsJsonObject().get("id").getAsInt() == id) {
                    return d.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no duty " + id);
    }

    static JsonObject call(int dutyId, int n) {
        // n is a zero-based index into the duty's calls.
        return duty(dutyId).getAsJsonArray("calls").get(n).getAsJsonObject();
    }

    static JsonObject lastAudit(int dutyId) {
        // The last element of the audit array is the most recent entry.
        return duty(dutyId).getAsJsonArray("audit").get(duty(dutyId).getAsJsonArray("audit").size() - 1).getAsJsonObject();
    }

    @Test
    public void workMonitorShowsTheViewsCallsAndRefreshesThemByItself() {
        // The refresh rate is written before the screen opens so the screen reads 1, and the
        // redraw below arrives within the 5-second wait.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("refreshrate", 1).commit();
        WorkMonitorScreen wm = open("acme", "sue", "2345");
        Spinner views = wm.findViewById(R.id.viewSpinner);
        // Three views: "All branches" is index 0 and "North" index 2.
        assertEquals(3, views.getCount());
        assertEquals("All branches", views.getSelectedItem());
        assertEquals(View.GONE, wm.findViewById(R.id.BranchMsg).getVisibility());
        String rows = rows(wm).toString();
        assertTrue(rows, rows.contains("Ken Hughes | Harbour Depot") && rows.contains("Bob Baker | City Tower"));
        // Ken's missed book-on is red
        assertEquals(wm.getColor(R.color.red), ((ColorDrawable) row(wm, "Ken Hughes").getChildAt(1).getBackground()).getColor());

        views.setSelection(2);
        // Choosing the North view reloads the list, which must shrink to two rows.
        host.settle(10000, () -> rows(wm).size() == 2);
        assertEquals("North", views.getSelectedItem());
        for (String r : rows(wm)) {
            assertTrue(r, r.contains("Northgate Retail Park"));
        }

        // every RefreshRate seconds the list is drawn again without a tap
        View first = table(wm).getChildAt(4);
        // Nothing is tapped, so only the timer can replace the first row.
        host.settle(5000, () -> table(wm).getChildAt(4) != first && rows(wm).size() == 2);
        assertNotSame(first, table(wm).getChildAt(4));
        assertEquals(2, rows(wm).size());
    }

    @Test
    public void moreCallsAreShownOnScrollEachOnceAndRefreshStartsAgain() {
        WorkMonitorScreen wm = open("borealis", "oli", "2222");
        ((Spinner) wm.findViewById(R.id.viewSpinner)).setSelection(1);
        // 65 calls: the first 30 are drawn and the next (up to 100) are fetched ahead
        host.settle(10000, () -> rows(wm).size() == 30 && wm.getFullList() != null && wm.getFullList().getCalls().size() == 35);
        // The ScrollView holding the table; scrolling it is what asks for more calls.
        ScrollView list = wm.findViewById(R.id.workMonitorView);
        for (int i = 0; i < 2; i++) {
            // The fetched list is remembered so the wait ends when a new one replaces it, or when
            // every call is loaded; scrolling back to the top makes the next bottom scroll a fresh
            // change, and two passes cover the 65 calls.
            Object fetched = wm.getFullList();
            list.scrollTo(0, table(wm).getHeight());
            // the next frame tells the scroll listeners, as a device's draw pass does
            ReflectionHelpers.callInstanceMethod(list.getViewTreeObserver(), "dispatchOnScrollChanged");
            host.settle(10000, () -> wm.getFullList() != fetched || wm.getCurrentlyLoadedCalls() >= wm.getTotalCallCount());
            list.scrollTo(0, 0);
        }
        assertEquals(65, rows(wm).size());
        // A set of the row strings has 65 members only if no call was drawn twice.
        assertEquals(65, new HashSet<>(rows(wm)).size());
        // A refresh starts again from the first 30 calls.
        assertEquals(30, refresh(wm).size());
    }

    @Test
    public void aCallIsTakenFromItsRowWithTheChosenReason() {
        WorkMonitorScreen wm = open("borealis", "oli", "2222");
        // Here a row tap shows the take-call dialog instead of DutyMonitor.
        row(wm, "Nina Moss").performClick();
        AlertDialog take = dialogAfter(null);
        assertEquals("Taking call for Nina Moss", ((TextView) take.findViewById(R.id.callInfo)).getText().toString());
        answer(take, 0, "Rang her", DialogInterface.BUTTON_POSITIVE);
        host.settle(10000, () -> rows(wm).toString().contains("CHK | Nina Moss"));
        assertTrue(rows(wm).toString(), rows(wm).toString().contains("CHK | Nina Moss"));
        // The stored reason is the chosen reason's label, a space, then the description: "Called
        // the officer" plus "Rang her".
        assertEquals("Called the officer Rang her", call(3101, 0).get("reason").getAsString());
    }

    @Test
    public void dutyMonitorShowsTheDutyDialsTakesTheCallAndChangesTheTimes() throws Exception {
        WorkMonitorScreen wm = open("acme", "sue", "2345");
        DutyMonitor dm = monitor(wm, "City Tower");
        assertEquals("ON", text(dm, R.id.CallType));
        assertEquals("Bob Baker", text(dm, R.id.Employee));
        assertEquals("1234", text(dm, R.id.PIN));
        assertEquals("1001", text(dm, R.id.SIN));
        dm.findViewById(R.id.Phone1).performClick();
        // Phone1 starts an ACTION_DIAL intent carrying a tel: URI of the shown number, which
        // Robolectric records instead of launching.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + text(dm, R.id.Phone1), dial.getDataString());

        ((Spinner) dm.findViewById(R.id.Reason)).setSelection(2);
        ((EditText) dm.findViewById(R.id.Comment)).setText("Seen at the gate");
        // Taking the call returns to the work monitor, and the stored reason joins reason 2's
        // label with the comment.
        dm.findViewById(R.id.Take).performClick();
        assertTrue(host.settle(10000, () -> host.current() == wm) == wm);
        assertEquals("Supervisor visit Seen at the gate", call(3003, 0).get("reason").getAsString());

        // new times: a wrong format is refused on the spot; then "Update and Take" with the reasons chosen
        dm = monitor(wm, "Pete Fisher");
        EditText start = dm.findViewById(R.id.EventStart);
        // The new start is the shown start plus 30 minutes (1,800,000 ms).
        long newStart = DT.parse(start.getText().toString()).getTime() + 30 * 60000L;
        start.setText("soon");
        dm.findViewById(R.id.ChangeEventData).performClick();
        // An unparsable start sets an error on the field and no dialog opens.
        assertNotNull(start.getError());
        start.setText(DT.format(newStart));
        dm.findViewById(R.id.ChangeEventData).performClick();
        // The chain is: change-reason dialog, a message starting "The duty now runs", then a
        // call-reason dialog, each found as newer than the last.
        AlertDialog change = dialogAfter(null);
        answer(change, 1, "Client call", DialogInterface.BUTTON_POSITIVE);
        AlertDialog done = dialogAfter(change);
        assertTrue(shadowOf(done).getMessage().toString().startsWith("The duty now runs"));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        answer(dialogAfter(done), 1, "Phoned", DialogInterface.BUTTON_POSITIVE);
        assertTrue(host.settle(10000, () -> host.current() == wm) == wm);
        assertEquals(12, lastAudit(3031).get("auditTypeId").getAsInt());
        assertEquals("Officer on site, phone fault Phoned", call(3031, 0).get("reason").getAsString());
        assertEquals(newStart, duty(3031).get("startMs").getAsLong());
        // After the change the duty shows OFF for Pete Fisher.
        assertTrue(refresh(wm).stream().anyMatch(r -> r.contains("OFF | Pete Fisher")));
    }

    @Test
    public void changeEmployeeReallocatesTheDutyAndTakesItsCall() {
        WorkMonitorScreen wm = open("acme", "sue", "2345");
        DutyMonitor dm = monitor(wm, "Sue Carter");
        // Change PIN opens ChangeEmployee.
        dm.findViewById(R.id.ChangePIN).performClick();
        ChangeEmployee ce = host.waitFor(ChangeEmployee.class, 10000);
        assertNotNull(host.visibleTexts().toString(), ce);
        // The change-reason list must be filled before an employee is picked.
        host.settle(10000, () -> !ReflectionHelpers.<List<?>>getField(ce, "EmpChangeReasonsStringList").isEmpty());
        Spinner branches = ce.findViewById(R.id.branches);
        host.settle(10000, () -> host.visibleTexts().contains("Pete Fisher"));
        // The branch spinner starts on North; choosing index 1 and searching "Pat" must leave Pat
        // Evans and drop Pete Fisher.
        assertEquals("North", branches.getSelectedItem().toString());
        branches.setSelection(1);
        ((EditText) ce.findViewById(R.id.searchbar)).setText("Pat");
        host.settle(10000, () -> host.visibleTexts().contains("Pat Evans") && !host.visibleTexts().contains("Pete Fisher"));
        ((TableLayout) ce.findViewById(R.id.EmployeeTable)).getChildAt(1).performClick();
        AlertDialog reason = dialogAfter(null);
        assertEquals("Changing Employee to Pat Evans", ((TextView) reason.findViewById(R.id.callInfo)).getText().toString());
        answer(reason, 1, "No show", DialogInterface.BUTTON_POSITIVE);
        AlertDialog done = dialogAfter(reason);
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        answer(dialogAfter(done), 1, "Phoned Pat", DialogInterface.BUTTON_POSITIVE);
        // ChangeEmployee finishes with RESULT_OK and returns to the duty monitor.
        host.settle(10000, () -> host.current() == dm);
        assertEquals(Activity.RESULT_OK, shadowOf(ce).getResultCode());
        // the result goes back to the duty monitor, as the system would deliver it
        ReflectionHelpers.callInstanceMethod(dm, "onActivityResult", ClassParameter.from(int.class, 1),
                ClassParameter.from(int.class, shadowOf(ce).getResultCode()), ClassParameter.from(Intent.class, shadowOf(ce).getResultIntent()));
        // Handling the result sends the duty monitor back to the work monitor.
        assertTrue(host.settle(10000, () -> host.current() == wm) == wm);
        assertEquals(104, duty(3010).get("employeeId").getAsInt());
        assertEquals(22, lastAudit(3010).get("auditTypeId").getAsInt());
        assertEquals("Officer on site, phone fault Phoned Pat", call(3010, 1).get("reason").getAsString());
        assertTrue(refresh(wm).stream().anyMatch(r -> r.contains("Pat Evans | Northgate")));
    }
}
