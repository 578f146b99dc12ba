package com.alrolin.peoplehours.telme.manager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.AppTest;
import com.alrolin.peoplehours.telme.Landing;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.supervisor.SupervisorMenu;

/** The employee lookup tests' steps: log on, open the lookup from the role's menu, find an employee, open More's pages. */
abstract class EmployeeAppTest extends AppTest {

    /** Logs on and opens Employee lookup from the Manager menu (max) or the Supervisor menu (sue). */
    EmployeeLookupActivity openLookup(String user, String pin) {
        Landing landing = logOn("acme", user, pin);
        Class<? extends Activity> menu = "max".equals(user) ? ManagerMenu.class : SupervisorMenu.class;
        host.start(new Intent(landing, menu));
        press(host.waitFor(menu, 10000), "Employee lookup");
        EmployeeLookupActivity l = host.waitFor(EmployeeLookupActivity.class, 10000);
        assertNotNull(host.visibleTexts().toString(), l);
        return l;
    }

    /** Types into the search box and opens the first row once the rows are there. */
    EmployeeReadWriteActivity find(EmployeeLookupActivity l, String text, String row) {
        ((EditText) l.findViewById(R.id.editTextSearchEmployeeName)).setText(text);
        ListView list = l.findViewById(R.id.employeeListView);
        host.settle(10000, () -> list.getAdapter() != null && row.equals(list.getAdapter().getItem(0)));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        EmployeeReadWriteActivity p = host.waitFor(EmployeeReadWriteActivity.class, 10000);
        assertNotNull(host.visibleTexts().toString(), p);
        return p;
    }

    /** The manager's More screen for Bob Baker. */
    EmployeeLookup_More openMore() {
        find(openLookup("max", "3456"), "bak", "Baker, Bob").findViewById(R.id.More).performClick();
        EmployeeLookup_More m = host.waitFor(EmployeeLookup_More.class, 10000);
        assertNotNull(host.visibleTexts().toString(), m);
        return m;
    }

    /** Picks a page from the spinner and waits until the view shows this text. */
    void page(EmployeeLookup_More m, String name, int id, String text) {
        Spinner s = m.findViewById(R.id.LookUpspinner);
        for (int i = 0; i < s.getCount(); i++) {
            if (name.equals(s.getItemAtPosition(i))) {
                s.setSelection(i);
            }
        }
        waitText(m, id, text);
    }

    void waitText(Activity a, int id, String text) {
        TextView v = a.findViewById(id);
        host.settle(10000, () -> v.getText().toString().equals(text));
        assertTrue("expected '" + text + "', saw '" + v.getText() + "'", v.getText().toString().equals(text));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
