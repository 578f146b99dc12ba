/*
 * Tests the location lookup, first as a manager searching by name and then as a supervisor using
 * tags. The name search checks the extras passed to the details screen, and Up must lead back to
 * ManagerMenu. Before logging on, the tag test reports NFC as present and grants camera
 * permission. It then sends three NFC tags: two produce different refusal alerts and the third
 * opens location 501. The same UID passed through BarCodeScanner then opens City Tower.
 */
package com.alrolin.peoplehours.telme.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.util.BarCodeScanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

/** Location lookup by name and by NFC or QR tag. */
public class LocationLookupTest extends LocationAppTest {

    @Test
    public void searchByNameOpensTheLocationAndUpReturnsToTheMenu() {
        LocationLookupActivity l = lookup("max", "3456", "Manager");
        LocationReadWriteActivity d = search(l, "harb", "Harbour Depot (HARBOUR)");
        // The id and the role reach the details screen as the locationID and accessType extras.
        assertEquals("502", d.getIntent().getStringExtra("locationID"));
        assertEquals("Manager", d.getIntent().getStringExtra("accessType"));
        d.finish();
        host.settle(2000, () -> host.current() == l);
        // Up (android.R.id.home) must lead to ManagerMenu.
        shadowOf(l).clickMenuItem(android.R.id.home);
        assertNotNull(host.waitFor(ManagerMenu.class, 10000));
    }

    @Test
    public void nfcAndQrTagsOpenALocationAndOtherTagsSaySo() {
        // The feature and the hardware are faked before lookup creates the screen.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LocationLookupActivity l = lookup("sue", "2345", "Supervisor");

        l.findViewById(R.id.NFC).performClick();
        // alert waits for each message and dismisses it, so every tag meets a screen with no
        // dialog open.
        nfc(l, "0x04a1b2c3d4e5f6");
        alert("This tag does not belong to a location.");
        nfc(l, "0x04deadbeef0001");
        alert("This tag is not assigned to anyone or anywhere.");
        nfc(l, "0x04112233445566");
        LocationReadWriteActivity d = host.waitFor(LocationReadWriteActivity.class, 10000);
        assertEquals("501", d.getIntent().getStringExtra("locationID"));
        d.finish();
        host.settle(2000, () -> host.current() == l);

        l.findViewById(R.id.QR).performClick();
        // The scan result is handed over through the static BarCodeScanner.value, and then
        // barCodeRead is called directly.
        BarCodeScanner.value = "0x04112233445566";
        l.barCodeRead();
        assertEquals("City Tower Details", host.waitFor(LocationReadWriteActivity.class, 10000).getTitle().toString());
    }
}
