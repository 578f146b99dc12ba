/*
 * Tests the location details screen, opened through LocationAppTest's lookup and search as
 * supervisor "sue" or manager "max". The supervisor sees read-only fields, the contacts table and
 * the active-only filter. The manager edits the details, stores a camera photo, and adds, undoes,
 * updates and applies contacts. The manager also runs into the required-field checks and the
 * contact limit. Each edit is checked through reopen, which finishes the screen and opens the same
 * lookup row again, so the assertions cover what the next read returns. The helpers read a view's
 * text, flatten a contacts table into lines and fill and confirm the contact dialog.
 */
package com.alrolin.peoplehours.telme.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A location's details and contacts: view, and a manager's edits. */
public class LocationDetailsTest extends LocationAppTest {

    static String text(Activity screen, int id) {
        // The cast covers EditText and Button as well, since both are TextView subclasses.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The rows of a contacts table, each as "name|position|method|phone|primary|active". */
    static String rows(LocationReadWriteActivity d, int table) {
        StringBuilder b = new StringBuilder();
        TableLayout t = d.findViewById(table);
        for (int i = 0; i < t.getChildCount(); i++) {
            TableRow r = (TableRow) t.getChildAt(i);
            for (int j = 0; j < r.getChildCount(); j++) {
                // Each row is expected to have six TextView cells: cells 0 to 4 are followed by a
                // pipe and cell 5 by a newline, so a shorter row would run into the next one.
                b.append(((TextView) r.getChildAt(j)).getText()).append(j < 5 ? "|" : "\n");
            }
        }
        // An empty table gives the empty string, which the Undo check relies on.
        return b.toString();
    }

    /** Back to the lookup and the same row opened again: the next read. */
    LocationReadWriteActivity reopen(LocationReadWriteActivity d) {
        d.finish();
        // The cast below needs the lookup to be current, so the test fails if settle stops before
        // that.
        host.settle(2000, () -> host.current() instanceof LocationLookupActivity);
        LocationLookupActivity l = (LocationLookupActivity) host.current();
        ((ListView) l.findViewById(R.id.locationListView)).performItemClick(null, 0, 0);
        return host.waitFor(LocationReadWriteActivity.class, 10000);
    }

    /** Fills the contact dialog that is showing and presses Ok. */
    static AlertDialog contact(String name, String position, String method, String phone) {
        // Acts on whichever dialog showed last, so the caller must open the contact dialog before
        // calling this.
        AlertDialog c = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) c.findViewById(R.id.Dialog_LocLookup_Contacts_ContactName)).setText(name);
        ((EditText) c.findViewById(R.id.Dialog_LocLookup_Contacts_Position)).setText(position);
        Spinner methods = c.findViewById(R.id.Dialog_LocLookup_Contacts_ContactMethod);
        for (int i = 0; i < methods.getCount(); i++) {
            // The spinner item is chosen by matching text: an unmatched method leaves the
            // selection unchanged, and if text repeats the last match wins.
            if (method.equals(methods.getItemAtPosition(i))) {
                methods.setSelection(i);
            }
        }
        ((EditText) c.findViewById(R.id.Dialog_LocLookup_Contacts_PhoneOrEmail)).setText(phone);
        c.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog is returned so the caller can check that it stayed open when validation
        // failed.
        return c;
    }

    @Test
    public void aSupervisorSeesTheLocationAndItsContacts() {
        LocationReadWriteActivity d = search(lookup("sue", "2345", "Supervisor"), "city", "City Tower (CITYTWR)");
        assertEquals("City Tower Details", d.getTitle().toString());
        StringBuilder fields = new StringBuilder();
        // getList gives the detail field ids in display order, so the expected string follows that
        // order, and an empty field shows as two pipes side by side.
        for (int id : new etLocationHolder(null).getList()) {
            fields.append(text(d, id)).append("|");
        }
        assertEquals("City Tower|CITYTWR|1001|020 7946 0500|42 Broad Street||London|EC2M 1QS|", fields.toString());
        assertEquals("Add Photo", text(d, R.id.btnChangePhotographLocation));
        // The supervisor has read-only access: the edit and add buttons are disabled and More is
        // GONE.
        assertFalse(d.findViewById(R.id.btnEditDetailsLocation).isEnabled());
        assertFalse(d.findViewById(R.id.LocLookup_Contacts_AddBtn).isEnabled());
        assertEquals(View.GONE, d.findViewById(R.id.More).getVisibility());
        // The inactive third contact is listed until the Active only box is ticked, and after that
        // it is filtered out.
        assertEquals("Harriet Cole|Facilities manager|Phone|020 7946 0501|Yes|Yes\n"
                + "Omar Reid|Building engineer|Email|omar.reid@citytower.example|No|Yes\n"
                + "Ann Price|Former manager|Phone|020 7946 0509|No|No\n", rows(d, R.id.ContactsTableLayout));
        ((CheckBox) d.findViewById(R.id.LocLookup_Contacts_ActiveOnly)).performClick();
        assertFalse(rows(d, R.id.ContactsTableLayout).contains("Ann Price"));
    }

    @Test
    public void aManagerSavesTheDetailsAndAPhotoThatTheNextReadReturns() {
        LocationReadWriteActivity d = search(lookup("max", "3456", "Manager"), "harb", "Harbour Depot (HARBOUR)");
        d.findViewById(R.id.btnEditDetailsLocation).performClick();
        type(d, R.id.editLocTelephone, "020 7946 0699");
        type(d, R.id.editLocAddress2, "Royal Docks");
        d.findViewById(R.id.btnSaveChangesLocation).performClick();
        host.settle(10000, () -> "Update Successful".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Update Successful", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        d.findViewById(R.id.btnChangePhotographLocation).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Clears the details toast so that the wait below can end only on the photo upload's own
        // Update Successful.
        ShadowToast.reset();
        // The bitmap goes in the "data" extra, where an ACTION_IMAGE_CAPTURE result carries its
        // thumbnail.
        shadowOf(d).receiveResult(camera, LocationReadWriteActivity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        host.settle(10000, () -> "Update Successful".equals(ShadowToast.getTextOfLatestToast()));

        LocationReadWriteActivity next = reopen(d);
        assertEquals("020 7946 0699", text(next, R.id.editLocTelephone));
        assertEquals("Royal Docks", text(next, R.id.editLocAddress2));
        // Once a photo is stored for the location, the button reads "Change photo" instead of "Add
        // Photo".
        assertEquals("Change photo", text(next, R.id.btnChangePhotographLocation));
    }

    @Test
    public void aManagerAddsUndoesUpdatesAndAppliesContacts() {
        LocationReadWriteActivity d = search(lookup("max", "3456", "Manager"), "north", "Northgate Retail Park (NGATE)");
        Button add = d.findViewById(R.id.LocLookup_Contacts_AddBtn);
        add.performClick();
        contact("Nia Shaw", "Site manager", "Phone", "0113 496 0701");
        // A pending contact shows the confirmation buttons; Undo empties the new-contacts table
        // and hides them again.
        assertTrue(d.findViewById(R.id.LocLookup_Contacts_ConfirmationBtns).isShown());
        d.findViewById(R.id.LocLookup_Contacts_UndoBtn).performClick();
        assertEquals("", rows(d, R.id.NewContactsTableLayout));
        assertFalse(d.findViewById(R.id.LocLookup_Contacts_ConfirmationBtns).isShown());

        add.performClick();
        contact("Nia Shaw", "Site manager", "Phone", "0113 496 0701");
        d.findViewById(R.id.LocLookup_Contacts_UpdateBtn).performClick();
        // Update shows a list dialog, and picking item 0 brings up the contact dialog that the
        // next call fills.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        contact("Nia Shaw", "Centre manager", "Email", "nia.shaw@northgate.example");
        // A newly added contact shows as not primary and active, hence No|Yes.
        assertEquals("Nia Shaw|Centre manager|Email|nia.shaw@northgate.example|No|Yes\n", rows(d, R.id.NewContactsTableLayout));
        d.findViewById(R.id.LocLookup_Contacts_ApplyChangeBtn).performClick();
        host.settle(10000, () -> "Update Successful".equals(ShadowToast.getTextOfLatestToast()));

        // After Apply and a fresh read, the contact appears in the saved table and not in the
        // new-contacts one.
        assertEquals("Nia Shaw|Centre manager|Email|nia.shaw@northgate.example|No|Yes\n", rows(reopen(d), R.id.ContactsTableLayout));
    }

    @Test
    public void nameAndShortNameAndContactNameAreRequiredAndContactsStopAtTheMaximum() {
        LocationReadWriteActivity d = search(lookup("max", "3456", "Manager"), "city", "City Tower (CITYTWR)");
        d.findViewById(R.id.btnEditDetailsLocation).performClick();
        type(d, R.id.editLocName, " ");
        type(d, R.id.editLocShortName, "");
        d.findViewById(R.id.btnSaveChangesLocation).performClick();
        assertEquals("Name cannot be blank", ((EditText) d.findViewById(R.id.editLocName)).getError().toString());
        assertEquals("Short Name cannot be blank", ((EditText) d.findViewById(R.id.editLocShortName)).getError().toString());
        assertTrue(d.findViewById(R.id.btnSaveChangesLocation).isEnabled());

        Button add = d.findViewById(R.id.LocLookup_Contacts_AddBtn);
        add.performClick();
        // With a blank name, Ok leaves the dialog open and puts the error on the name field.
        AlertDialog blank = contact(" ", "Guard", "Phone", "");
        assertTrue(blank.isShowing());
        assertEquals("Name cannot be blank", ((EditText) blank.findViewById(R.id.Dialog_LocLookup_Contacts_ContactName)).getError().toString());
        // This fills the same dialog again, since it is still the latest one, and this time the
        // contact is valid.
        contact("Tom Hale", "Guard", "Phone", "07700 900111");
        add.performClick();
        contact("Kay Lund", "Cleaner", "Phone", "07700 900222");
        add.performClick();
        // City Tower starts with three contacts and two are added, 3 + 2 = 5, so the third Add is
        // refused with a toast.
        assertEquals("A location can have at most 5 contacts.", ShadowToast.getTextOfLatestToast());
    }
}
