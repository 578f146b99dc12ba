/*
 * Drives the app from log-on through MainMenu's Qualifications button to
 * EmployeeQualificationsView. Once the screen's data has arrived, it checks the contractual hours,
 * the text of each qualification table row and the roles held in the EmployeeData singleton.
 */
package com.alrolin.peoplehours.telme.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.AppTest;
import com.alrolin.peoplehours.telme.MainMenu;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.employee.views.EmployeeQualificationsView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Qualifications / additional info: TelMeAdditionalInfo refreshes roles, service and qualifications. */
public class QualificationsTest extends AppTest {

    @Test
    public void contractualHoursQualificationsAndRolesFromAdditionalInfo() {
        press(logOn("acme", "bob", "1234"), "Messages");
        press(host.waitFor(MainMenu.class, 10000), "Qualifications");
        EmployeeQualificationsView v = host.waitFor(EmployeeQualificationsView.class, 10000);
        assertNotNull(v);
        ViewGroup table = v.findViewById(R.id.qualsTable);
        List<String> rows = new ArrayList<>();
        // The check may run more than once, so it clears rows first and rebuilds the list instead
        // of appending to the last pass.
        host.settle(10000, () -> {
            rows.clear();
            for (int i = 0; i < table.getChildCount(); i++) {
                View q = table.getChildAt(i).findViewById(R.id.qualificationColumn);
                // Children without a qualificationColumn are skipped; the heading row has one, so
                // it is collected like a data row.
                if (q != null) {
                    rows.add(((TextView) q).getText() + " " + ((TextView) table.getChildAt(i).findViewById(R.id.finishDateColumn)).getText());
                }
            }
            // Three entries are the heading row plus two qualifications, matching the expected
            // list below.
            return rows.size() == 3;
        });
        assertEquals("48.0", ((TextView) v.findViewById(R.id.contractualHours)).getText().toString());
        // under the table's heading; the end date is shown one day earlier
        assertEquals(Arrays.asList("Qualification Finish date", "SIA Door Supervisor licence 29/04/2025", "First Aid at Work 10/09/2026"), rows);
        // getRoles reads the shared EmployeeData instance, so it reflects whatever the screen's
        // refresh stored, here a single Guard role.
        assertEquals(Arrays.asList("Guard"), EmployeeData.getInstance().getRoles());
    }
}
