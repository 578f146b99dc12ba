package com.alrolin.peoplehours.telme.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alrolin.peoplehours.telme.AppTest;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.supervisor.SupervisorMenu;

import org.robolectric.shadows.ShadowAlertDialog;

/** The location screens' tests: the lookup reached through Landing and its menus, a row opened, tags handed in. */
abstract class LocationAppTest extends AppTest {

    /** Logs on and follows Landing's role button and the menu's Location lookup button. */
    LocationLookupActivity lookup(String user, String pin, String role) {
        press(logOn("acme", user, pin), role);
        Class<? extends Activity> menu = role.equals("Manager") ? ManagerMenu.class : SupervisorMenu.class;
        press(host.waitFor(menu, 10000), "Location lookup");
        LocationLookupActivity l = host.waitFor(LocationLookupActivity.class, 10000);
        assertNotNull(host.visibleTexts().toString(), l);
        return l;
    }

    /** Types into the search box and opens the only row found. */
    LocationReadWriteActivity search(LocationLookupActivity l, String part, String row) {
        type(l, R.id.editTextSearchLocationName, part);
        ListView list = l.findViewById(R.id.locationListView);
        host.settle(10000, () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(row, list.getAdapter().getItem(0));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        LocationReadWriteActivity d = host.waitFor(LocationReadWriteActivity.class, 10000);
        assertNotNull(host.visibleTexts().toString(), d);
        return d;
    }

    /** The tag with this UID ("0x" + hex) handed to the screen as foreground dispatch would. */
    void nfc(Activity a, String uid) {
        byte[] id = new byte[(uid.length() - 2) / 2];
        for (int i = 0; i < id.length; i++) {
            id[i] = (byte) Integer.parseInt(uid.substring(2 + 2 * i, 4 + 2 * i), 16);
        }
        Tag tag = Tag.createMockTag(id, new int[]{TagTechnology.NFC_A}, new Bundle[]{new Bundle()}, 0);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(a,
                new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
    }

    /** Waits for the alert with this text, then closes it. */
    void alert(String text) {
        host.settle(10000, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && text.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(text, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }
}
