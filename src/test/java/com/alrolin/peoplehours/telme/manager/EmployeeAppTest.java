package com.alrolin.peoplehours.telme.manager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alrolin.peoplehours.telme.AppTest;
import com.alrolin.peoplehours.telme.Landing;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.supervisor.SupervisorMenu;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

/** The employee lookup tests' steps: log on, open the lookup from the role's menu, find an employee, open More's pages. */
abstract class EmployeeAppTest extends AppTest {

    /** Logs on and opens Employee lookup from Landing's Manager menu (max) or Supervisor menu (sue). */
    EmployeeLookupActivity openLookup(String user, String pin) {
        return openLookup(logOn("acme", user, pin), "max".equals(user));
    }

    EmployeeLookupActivity openLookup(Landing landing, boolean manager) {
        Class<? extends Activity> menu = manager ? ManagerMenu.class : SupervisorMenu.class;
        press(landing, manager ? "Manager" : "Supervisor");
        press(host.waitFor(menu, 10000), "Employee lookup");
        EmployeeLookupActivity l = host.waitFor(EmployeeLookupActivity.class, 10000);
        assertNotNull(host.visibleTexts().toString(), l);
        return l;
    }

    /** A device with NFC on. */
    static void nfcDevice() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
    }

    /** A tag with this UID ("0x" + hex), delivered as foreground dispatch does. */
    static void nfc(Activity a, String uid) {
        byte[] id = new byte[(uid.length() - 2) / 2];
        for (int i = 0; i < id.length; i++) {
            id[i] = (byte) Integer.parseInt(uid.substring(2 + 2 * i, 4 + 2 * i), 16);
        }
        Tag tag = Tag.createMockTag(id, new int[]{TagTechnology.NFC_A}, new Bundle[]{new Bundle()}, 0);
        Intent intent = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, id);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(a, intent);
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
        // The first page's reply comes while its progress dialog holds the screen, as a user waits.
        host.settle(10000, () -> !text(m, R.id.EmpLookUp_Service_StartDate).isEmpty());
        return m;
    }

    /** Picks a page from the spinner and waits until the view shows this text. */
    void page(EmployeeLookup_More m, String name, int id, String text) {
        pick(m.findViewById(R.id.LookUpspinner), name);
        waitText(m, id, text);
    }

    /** Selects an item as a tap does (the one-argument setSelection of Robolectric's spinner reports it twice). */
    static void pick(Spinner s, String item) {
        for (int i = 0; i < s.getCount(); i++) {
            if (item.equals(s.getItemAtPosition(i))) {
                s.setSelection(i, false);
            }
        }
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
