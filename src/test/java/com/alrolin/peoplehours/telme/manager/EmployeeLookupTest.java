/*
 * Covers three ways EmployeeLookupActivity reaches an employee, using EmployeeAppTest's steps: a
 * typed search, a delivered NFC tag and a QR value fed through the scan result path. The employee
 * paths end on EmployeeReadWriteActivity, and a location's code ends on LocationReadWriteActivity.
 * dialog waits for the latest alert to carry a given message before a test presses its buttons.
 * One test stops the service to see the offline row and restarts it afterwards.
 */
package com.alrolin.peoplehours.telme.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.nfc.NfcAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.patrol.ScanMode;
import com.alrolin.peoplehours.telme.util.BarCodeScanner;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.service.StandInService;

/** Employee lookup: by name as you type, by NFC tag and by QR code; the up arrow. */
public class EmployeeLookupTest extends EmployeeAppTest {

    @Test
    public void searchOpensTheProfileAndUpReturnsToTheMenu() {
        EmployeeLookupActivity l = openLookup("max", "3456");
        EmployeeReadWriteActivity p = find(l, "bak", "Baker, Bob");
        assertEquals("Bob Baker Profile", p.getTitle().toString());
        assertEquals("07700 900101", text(p, R.id.editMobile));
        p.finish();
        // host.settle(500) is compared with l, so once the profile has finished, the lookup must
        // be what settle yields.
        assertEquals(l, host.settle(500));
        // android.R.id.home is the id the action bar's up arrow sends to onOptionsItemSelected.
        l.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertNotNull(host.waitFor(ManagerMenu.class, 5000));
    }

    @Test
    public void offlineSearchShowsTheNoConnectionRow() {
        EmployeeLookupActivity l = openLookup("max", "3456");
        // Stopping the service makes the search fail; the finally block starts a new one whatever
        // happens, so later tests still have a server.
        service.stop();
        try {
            ((EditText) l.findViewById(R.id.editTextSearchEmployeeName)).setText("b");
            ListView list = l.findViewById(R.id.employeeListView);
            host.settle(20000, () -> list.getAdapter() != null);
            assertEquals("No items. Check your internet connection.", list.getAdapter().getItem(0));
        } finally {
            service = StandInService.start(0);
            // telme.server is set to the new service's base URL for any code that reads the
            // property.
            System.setProperty("telme.server", service.baseUrl());
        }
    }

    /** An employee's tag opens the profile; a tag given to nobody says so. */
    @Test
    public void nfcTagOpensTheEmployee() {
        nfcDevice();
        EmployeeLookupActivity l = openLookup("sue", "2345");
        // Foreground dispatch fills the tag into the adapter's pending intent, which it cannot do
        // with an immutable one.
        assertFalse(shadowOf(NfcAdapter.getDefaultAdapter(l)).getIntent().isImmutable());
        l.findViewById(R.id.NFC).performClick();
        // The first tag belongs to nobody, so the unassigned-tag dialog must appear and be
        // dismissed before the second tag is delivered.
        nfc(l, "0x04deadbeef0001");
        dialog(l.getString(R.string.NFCUnassignedTag)).dismiss();
        nfc(l, "0x04a1b2c3d4e5f6");
        EmployeeReadWriteActivity p = host.waitFor(EmployeeReadWriteActivity.class, 10000);
        assertNotNull(host.visibleTexts().toString(), p);
        assertEquals("Bob Baker Profile", p.getTitle().toString());
    }

    /** The camera can't run here: the decoded value goes through the scan result path; a location's tag is offered as one. */
    @Test
    public void qrCodeOfALocationIsOfferedAsALocation() {
        EmployeeLookupActivity l = openLookup("sue", "2345");
        l.mode = ScanMode.TM_QRCode;
        // BarCodeScanner.value is static; barCodeRead takes it and sets it back to null, as the
        // next assertion checks.
        BarCodeScanner.value = "0x04112233445566";
        l.barCodeRead();
        assertEquals(null, BarCodeScanner.value);
        // The positive button accepts the offer to open the scanned code as a location.
        dialog(l.getString(R.string.NFCnotEmpTag)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LocationReadWriteActivity loc = host.waitFor(LocationReadWriteActivity.class, 10000);
        assertNotNull(host.visibleTexts().toString(), loc);
        // The location id is passed in the locationID extra.
        assertEquals("501", loc.getIntent().getStringExtra("locationID"));
    }

    /** The latest dialog, once it shows this message. */
    private AlertDialog dialog(String message) {
        // Both a dialog and a matching message are required, because an older dialog can still be
        // the latest one until the new dialog shows.
        host.settle(10000, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, String.valueOf(shadowOf(d).getMessage()));
        assertTrue(d.isShowing());
        return d;
    }
}
